/*
 * Extends BaseLoadListener with four Result callbacks; upFileMsgSuccess has the same signature as
 * the method in FabuDetailsLoadListenner.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface SelfMsgLoadListenner extends BaseLoadListener {
    void initSelfMsgSuccess(Result result);

    void upSelfMsgSuccess(Result result);

    void upFileMsgSuccess(Result result);

    void renZhengMsgUpSuccess(Result result);
}
