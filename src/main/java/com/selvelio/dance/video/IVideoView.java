/*
 * Success callbacks for the video sharing screen, covering type lists, videos, posts, likes,
 * follows and downloads.
 */
package com.selvelio.dance.video;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

//分享视频
interface IVideoView extends IBaseView {


    void searchDanceAllTypeSuccess(Result result);

    void loadVedioSuccess(Result result);

    void searchTieZiById(Result result);

    void searchTieByTagSuccess(Result result);

    void zanSuccess(Result result);

    void followUserSuccess(Result result);

    void downVideoSuccess(Result result);

}
