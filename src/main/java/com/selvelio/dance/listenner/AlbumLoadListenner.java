/*
 * Extends BaseLoadListener with four callbacks, each handed a Result; all four appear with
 * identical signatures in CourseLoadListenner.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface AlbumLoadListenner extends BaseLoadListener {
    void loadAlbumSuccess(Result result);

    void loadAlbumCourseSuccess(Result result);

    void loadAlbumDetailsSuccess(Result result);

    void loadAlbumByContantSuccess(Result result);
}
