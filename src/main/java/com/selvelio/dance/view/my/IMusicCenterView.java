/*
 * Callbacks for a music center screen: dance small-type search, charge selection, profile load and
 * pay result.
 */
package com.selvelio.dance.view.my;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface IMusicCenterView extends IBaseView {

    void searchDanceAllSmallTypeSuccess(Result result);

    void selectChargeSuccess(Result result);

    void initSelfMsgSuccess(Result result);

    void getPayResultSuccess(Result result);
}
