/*
 * Receives the results of two phone-update requests, on top of the BaseLoadListener callbacks.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface UpdatePhoneLoadListenner extends BaseLoadListener {
    void updatePhoneGetCodeSucccess(Result result);
    void updatePhoneNextSucccess(Result result);
}
