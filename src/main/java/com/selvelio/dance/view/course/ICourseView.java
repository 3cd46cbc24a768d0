/*
 * Declares the single callback, loadVideoSuccess, that receives a raw Result on top of IBaseView.
 */
package com.selvelio.dance.view.course;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface ICourseView extends IBaseView {
    void loadVideoSuccess(Result result);
}
