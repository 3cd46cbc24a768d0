/*
 * Extends BaseLoadListener with four Result callbacks; selectDaRenGuanzhuSuccess and
 * followUserSuccess also appear, identically, in MyFollowLoadListenner.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface GuanzhuLoadListenner extends BaseLoadListener {
    void selectGuanzhuTieSuccess(Result result);

    void zanSuccess(Result result);

    void followUserSuccess(Result result);

    void selectDaRenGuanzhuSuccess(Result result);
}
