/*
 * Extends BaseLoadListener with two Result callbacks, loadGetYZMSuccess and loadLoginSuccess.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface LoginLoadListenner extends BaseLoadListener {
    void loadGetYZMSuccess(Result result);
    void loadLoginSuccess(Result result);
}
