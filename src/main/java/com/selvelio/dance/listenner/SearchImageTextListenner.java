/*
 * Extends BaseLoadListener with three Result callbacks; searchImgTextSuccess has the same
 * signature as the method in SearchLoadListenner.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface SearchImageTextListenner  extends BaseLoadListener {
    void searchImgTextSuccess(Result result);
    void zanSuccess(Result result);
    void followUserSuccess(Result result);
}
