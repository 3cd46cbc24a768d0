/*
 * Callbacks the search screen receives from CourseSearchVM after history loads, single or full
 * deletes, and inserts.
 */
package com.selvelio.dance.view.course.search;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

public interface ICourseSearchView extends IBaseView {
    void searchHistorySuccess(Result result);

    void searchDeleteOneSuccess(Result result);

    void searchDeleteAllSuccess(Result result);

    void insertSuccess(Result result);
}
