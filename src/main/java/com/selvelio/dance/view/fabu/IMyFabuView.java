/*
 * Screen callbacks that MyFabuVM calls with the Result of a successful profile load, post list
 * load, like or delete.
 */
package com.selvelio.dance.view.fabu;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

public interface IMyFabuView extends IBaseView {

    void loadDarenDetailsSuccess(Result result);

    void initFabuTieziSuccess(Result result);

    void zanSuccess(Result result);

    void deleteTieziSuccess(Result result);
}
