/*
 * Extends BaseLoadListener with one selectCharge callback that receives a Result.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface SelectChargeListenner  extends BaseLoadListener {
    void selectCharge(Result result);
}
