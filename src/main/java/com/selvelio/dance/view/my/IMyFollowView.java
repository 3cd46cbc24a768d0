/*
 * Callbacks for a follow-list screen: selectDaRenGuanzhu succeeded, and a follow request
 * succeeded.
 */
package com.selvelio.dance.view.my;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

public interface IMyFollowView extends IBaseView {

    void selectDaRenGuanzhuSuccess(Result result);

    void followUserSuccess(Result result);
}
