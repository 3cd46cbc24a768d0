/*
 * Extends BaseLoadListener with two callbacks, selectDanceTypeByLatin and
 * searchDataByTypeAndContant, each given a Result.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface LatinListenner extends BaseLoadListener {
    void selectDanceTypeByLatin(Result result);

    void searchDataByTypeAndContant(Result result);
}
