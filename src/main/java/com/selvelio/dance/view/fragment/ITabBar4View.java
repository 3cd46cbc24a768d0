/*
 * Callbacks a view gets for loading and updating its own data and files.
 */
package com.selvelio.dance.view.fragment;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface ITabBar4View extends IBaseView {
    void initSelfMsgSuccess(Result result);

    void upSelfMsgSuccess(Result result);

    void upFileMsgSuccess(Result result);
}
