/*
 * Callbacks a view gets for message-count, video and course results.
 */
package com.selvelio.dance.view.fragment;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface ITabBar1View extends IBaseView {
    void selectMessageCountSuccess(Result result);

    void loadVedioSuccess(Result result);

    void loadCourseSuccess(Result result);
}
