/*
 * Callbacks SearchActivity receives for the history list, the hot terms, and deleting one or all
 * history entries.
 */
package com.selvelio.dance.view.search;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

public interface ISearchView extends IBaseView {
        void searchHistorySuccess(Result result);


        void searchHotSuccess(Result result);

        void searchDeleteOneSuccess(Result result);

        void searchDeleteAllSuccess(Result result);
}
