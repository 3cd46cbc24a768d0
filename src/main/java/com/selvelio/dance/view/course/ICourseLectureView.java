/*
 * Declares two callbacks on top of IBaseView: one receives the Result of a paged load, the other
 * the Result of a content search.
 */
package com.selvelio.dance.view.course;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface ICourseLectureView extends IBaseView {
    void loadLectureSuccess(Result result);
    void loadLectureByContantSuccess(Result result);

}
