/*
 * Extends BaseLoadListener with two callbacks, downloadSucccess and downloadMp3Succcess, each
 * taking a Result.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface DownLoadListenner extends BaseLoadListener {
    void downloadSucccess(Result result);

    void downloadMp3Succcess(Result result);

}
