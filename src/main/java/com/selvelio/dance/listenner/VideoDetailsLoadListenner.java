/*
 * Receives one Result per request: loading and searching videos, posts by tag or by id, all dance
 * types, likes, follows, and video or MP3 downloads.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface VideoDetailsLoadListenner extends BaseLoadListener
{
    void loadVedioSuccess(Result result);

    void searchTieByTagSuccess(Result result);

    void searchDanceAllTypeSuccess(Result result);

    void searchVideoSuccess(Result result);

    void searchTieZiById(Result result);

    void zanSuccess(Result result);

    void followUserSuccess(Result result);

    void downVideoSuccess(Result result);

    void downMp3Success(Result result);

}
