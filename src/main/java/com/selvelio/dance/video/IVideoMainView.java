/*
 * Success callbacks for the video home screen, each passing on the request's Result.
 */
package com.selvelio.dance.video;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

//视频首页
interface IVideoMainView extends IBaseView {

    void searchDanceAllTypeSuccess(Result result);

    void loadVedioSuccess(Result result);

    void searchDataByTypeAndContant(Result result);
}
