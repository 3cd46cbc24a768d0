/*
 * Callbacks a view gets for video and course load results.
 */
package com.selvelio.dance.view.fragment;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface ITabBar2View extends IBaseView {
    void loadVedioSuccess(Result result);

    void loadCourseSuccess(Result result);
}
