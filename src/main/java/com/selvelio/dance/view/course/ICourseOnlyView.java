/*
 * Declares two callbacks on top of IBaseView: one receives the Result of a course load, the other
 * the Result of a content-based load.
 */
package com.selvelio.dance.view.course;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface ICourseOnlyView extends IBaseView {
    void loadCourseSuccess(Result result);
    void loadCourseByContantSuccess(Result result);

}
