/*
 * Extends BaseLoadListener with three Result callbacks; upFileMsgSuccess and searchHotSuccess
 * match signatures in SelfMsgLoadListenner and SearchLoadListenner.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface FabuDetailsLoadListenner extends BaseLoadListener {
    void upFileMsgSuccess(Result result);

    void searchHotSuccess(Result result);

    void publicTieZiSuccess(Result result);

}
