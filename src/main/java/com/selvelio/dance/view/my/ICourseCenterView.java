/*
 * Callbacks for a course center screen: charge selection, profile load, pay result and album
 * search.
 */
package com.selvelio.dance.view.my;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface ICourseCenterView extends IBaseView {

    void selectChargeSuccess(Result result);

    void initSelfMsgSuccess(Result result);

    void getPayResultSuccess(Result result);

    void searchAlbumSuccess(Result result);

}
