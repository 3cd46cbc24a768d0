/*
 * Receives each Result that DanceDetailsVM relays from the model, one method per request kind,
 * alongside the callbacks inherited from IBaseView.
 */
package com.selvelio.dance.view.dancetype;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface IDanceDetailsView extends IBaseView {

    void loadAlbumByDetailsSuccess(Result result);
    void loadAlbumCourseSuccess(Result result);
    void zanSuccess(Result result);
    void getPayResultSuccess(Result result);
    void downloadSuccess(Result result);
    void downloadMp3Success(Result result);
    void getSearchDeatilSuccess(Result result);
    void shareSuccess(Result result);
    void searchCourseDanceByTypeAndContant(Result result);
    void selectMoneySuccess(Result result);
}
