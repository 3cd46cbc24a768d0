/*
 * Callbacks the video details screen receives when each of its requests succeeds; every callback
 * is handed the server's Result for that request.
 */
package com.selvelio.dance.video;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

//视频详情
interface IVideoDetailsView extends IBaseView {
    void loadVideoSuccess(Result result);

    void loadAlbumCourseSuccess(Result result);

    void loadAlbumByDetailsSuccess(Result result);

    void shareSuccess(Result result);

    void downloadSuccess(Result result);

    void downloadMp3Success(Result result);

    void zanSuccess(Result result);

    void searchCourseDanceByTypeAndContant(Result result);

    void getSearchDeatilSuccess(Result result);

    void getPayResultSuccess(Result result);

}
