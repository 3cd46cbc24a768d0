/*
 * Extends BaseLoadListener with nine callbacks taking a Result. SearchCourseLoadListenner declares
 * the same nine signatures, so one class can implement both with a single set of methods.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface CourseLoadListenner extends BaseLoadListener {
    void loadCourseSuccess(Result result);

    void loadTeachSuccess(Result result);

    void loadAlbumSuccess(Result result);

    void loadAlbumCourseSuccess(Result result);

    void loadAlbumDetailsSuccess(Result result);

    void loadCourseByContantSuccess(Result result);

    void loadTeachByContantSuccess(Result result);

    void loadAlbumByContantSuccess(Result result);

    void zanSuccess(Result result);
}
