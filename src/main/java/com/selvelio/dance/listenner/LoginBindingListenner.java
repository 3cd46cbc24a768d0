/*
 * Extends BaseLoadListener with two Result callbacks, loginBindingSuccess and
 * getBindingCodeSuccess.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface LoginBindingListenner extends BaseLoadListener {
    void loginBindingSuccess(Result result);
    void getBindingCodeSuccess(Result result);
}
