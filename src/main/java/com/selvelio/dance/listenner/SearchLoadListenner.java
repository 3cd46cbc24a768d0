/*
 * Extends BaseLoadListener with nine Result callbacks. searchHotSuccess and searchImgTextSuccess
 * share signatures with FabuDetailsLoadListenner and SearchImageTextListenner, so a class
 * implementing both serves them through one method.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface SearchLoadListenner extends BaseLoadListener {
    void searchHistorySuccess(Result result);

    void searchDeleteAllSuccess(Result result);

    void searchDeleteOneSuccess(Result result);

    void searchHotSuccess(Result result);

    void searchConsultSuccess(Result result);

    void searchImgTextSuccess(Result result);

    void searchVideoSuccess(Result result);

    void searchMusicSuccess(Result result);

    void searchDarenSuccess(Result result);
}
