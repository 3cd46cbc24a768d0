/*
 * Extends BaseLoadListener with one callback, initContactUsSuccess, which receives a Result.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface ContactUsListenner extends BaseLoadListener {
    void initContactUsSuccess(Result result);
}
