/*
 * Receives the results of searching all small dance types and of searching albums.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface VipCenterLoadListenner extends BaseLoadListener
{
    void searchDanceAllSmallTypeSuccess(Result result);

    void searchAlbumSuccess(Result result);

}
