/*
 * Extends BaseLoadListener with separate video and music callbacks, each taking a Result.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface CacheLoadListenner extends BaseLoadListener {
    void searchCacheVideoSuccess(Result result);

    void searchCacheMusicSuccess(Result result);
}
