/*
 * Extends BaseLoadListener with three Result callbacks; loadCourseSuccess matches the method in
 * CourseLoadListenner and SearchCourseLoadListenner.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface FirstPageLoadListenner extends BaseLoadListener {
    void loadCourseSuccess(Result result);

    void selectMessageCountSuccess(Result result);

    void loadVedioSuccess(Result result);

}
