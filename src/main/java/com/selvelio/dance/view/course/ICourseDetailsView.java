/*
 * Declares eight success callbacks that a view implements on top of IBaseView. Each callback is
 * handed the raw Result of one request, so a view model can report album, pay, zan, share,
 * download, selectMoneyo and search-detail outcomes to the screen.
 */
package com.selvelio.dance.view.course;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface ICourseDetailsView extends IBaseView {

    void loadAlbumByDetailsSuccess(Result result);
    void loadAlbumCourseSuccess(Result result);
    void getPayResultSuccess(Result result);
    void zanSuccess(Result result);
    void shareSuccess(Result result);
    void downloadSuccess(Result result);
     void selectMoneyoSuccess(Result result);
     void getSearchDeatilSuccess(Result result);

}
