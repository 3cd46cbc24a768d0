/*
 * Adds two Result callbacks to BaseLoadListener; the second has exactly the same signature as
 * DanceDetailsListenner's only method.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface DanceLevelTypeListenner extends BaseLoadListener {
    void searchDanceAllTypeSuccess(Result result);

    void searchCourseDanceByTypeAndContant(Result result);
}
