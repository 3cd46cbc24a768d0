/*
 * Callbacks for the MyDarenRenzheng screen: a file upload succeeded, and a RenZheng submission
 * succeeded.
 */
package com.selvelio.dance.view.my;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface IMyDarenRenzhengView extends IBaseView {
    void upFileMsgSuccess(Result result);
    void upRenZhengMsgSuccess(Result result);

}
