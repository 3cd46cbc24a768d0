/*
 * Screen callbacks that FabuDetailsVM calls with the Result of a successful hot search, post
 * publish or file upload.
 */
package com.selvelio.dance.view.fabu;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

public interface IFabuDetailsView extends IBaseView {

    void searchHotSuccess(Result result);

    void publicTieZiSuccess(Result result);

    void upFileMsgSuccess(Result result);
}
