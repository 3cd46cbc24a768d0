/*
 * Receives the results of searching all dance types, searching data by type and content, and
 * loading videos.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface VideoMainLoadListenner extends BaseLoadListener
{
    void searchDanceAllTypeSuccess(Result result);

    void searchDataByTypeAndContant(Result result);

    void loadVedioSuccess(Result result);

}
