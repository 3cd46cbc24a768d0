/*
 * Declares the single callback, loadBuyedCourseSuccess, that a view implements on top of
 * IBaseView.
 */
package com.selvelio.dance.view.course;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface ICourseBuyedView extends IBaseView {
    void loadBuyedCourseSuccess(Result result);
}
