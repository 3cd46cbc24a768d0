/*
 * Extends BaseLoadListener with four Result callbacks; zanSuccess and followUserSuccess share
 * signatures with GuanzhuLoadListenner and other listeners.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface GuangchangLoadListenner extends BaseLoadListener {
    void selectTieBytypeSuccess(Result result);

    void zanSuccess(Result result);

    void followUserSuccess(Result result);

    void selectDaRenNostateSuccess(Result result);
}
