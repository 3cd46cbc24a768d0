/*
 * Callbacks for a fans screen: the fans list loaded, and a follow request succeeded.
 */
package com.selvelio.dance.view.my;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

public interface IMyFansView extends IBaseView {

    void getFansListSuccess(Result result);
    void followUserSuccess(Result result);

}
