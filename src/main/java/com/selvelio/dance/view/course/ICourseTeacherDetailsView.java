/*
 * Declares the single callback, selectByTeacherId, that receives a raw Result on top of IBaseView.
 */
package com.selvelio.dance.view.course;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface ICourseTeacherDetailsView extends IBaseView {
    void selectByTeacherId(Result result);
}
