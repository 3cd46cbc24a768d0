/*
 * Extends BaseLoadListener with separate video and music callbacks, searchCollectVideoSuccess and
 * searchCollectMusicSuccess, each given a Result.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface SearchCollectLoadListenner extends BaseLoadListener {
    void searchCollectVideoSuccess(Result result);

    void searchCollectMusicSuccess(Result result);
}
