/*
 * Receives the results of loading cached videos and of searching cached courses and dances.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface VideoCacheLoadListenner extends BaseLoadListener
{
    void loadCacheVideoSuccess(Result result);

    void searchCacheCourseAndDanceSuccess(Result result);

}
