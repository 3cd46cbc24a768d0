/*
 * Extends BaseLoadListener with two callbacks, searchBlackListSucccess and blankSuccess, each
 * receiving a Result.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface BlackListLoadListenner extends BaseLoadListener {
    void searchBlackListSucccess(Result result);

    void blankSuccess(Result result);
}
