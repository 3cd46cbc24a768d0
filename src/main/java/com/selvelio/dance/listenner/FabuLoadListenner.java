/*
 * Extends BaseLoadListener with four Result callbacks; zanSuccess and followUserSuccess repeat
 * signatures found in several other listeners of this package.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface FabuLoadListenner extends BaseLoadListener {
    void loadDarenDetailsSuccess(Result result);

    void initFabuTieziSuccess(Result result);

    void zanSuccess(Result result);

    void followUserSuccess(Result result);


}
