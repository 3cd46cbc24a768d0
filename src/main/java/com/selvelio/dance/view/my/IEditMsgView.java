/*
 * Callbacks that EditSelfMsgVM forwards to the profile edit screen: profile loaded, profile saved,
 * file uploaded.
 */
package com.selvelio.dance.view.my;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface IEditMsgView extends IBaseView {
    void initSelfMsgSuccess(Result result);

    void upSelfMsgSuccess(Result result);

    void upFileMsgSuccess(Result result);
}
