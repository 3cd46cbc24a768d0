/*
 * Extends BaseLoadListener with ten Result callbacks. zanSuccess and followUserSuccess match
 * signatures in several other listeners of this package, so a class implementing more than one of
 * them supplies each method only once.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface TieziDetailsLoadListenner extends BaseLoadListener {
    void searchTieZiById(Result result);

    void searchOnePingLunSuccess(Result result);

    void searchTwoPingLunSuccess(Result result);

    void searchTieByTagSuccess(Result result);

    void sendOnePingLunSuccess(Result result);

    void sendTwoPingLunSuccess(Result result);

    void zanSuccess(Result result);

    void followUserSuccess(Result result);

    void downMp3Success(Result result);

    void downVideoSuccess(Result result);

}
