/*
 * Receives the results of loading videos and of searching courses and dances by type and content.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface VideoLoadListenner extends BaseLoadListener
{
    void loadVideoSuccess(Result result);

    void searchCourseDanceByTypeAndContant(Result result);

}
