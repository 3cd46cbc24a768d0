/*
 * Extends BaseLoadListener with two Result callbacks whose signatures GuanzhuLoadListenner also
 * declares.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface MyFollowLoadListenner extends BaseLoadListener {
    void selectDaRenGuanzhuSuccess(Result result);
    void followUserSuccess(Result result);
}
