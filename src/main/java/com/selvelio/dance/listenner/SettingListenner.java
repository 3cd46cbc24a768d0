/*
 * Extends BaseLoadListener with two callbacks, checkEditionSuccess and signOutSuccess, each taking
 * a Result.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface SettingListenner  extends BaseLoadListener {
    void checkEditionSuccess(Result result);

    void signOutSuccess(Result result);
}
