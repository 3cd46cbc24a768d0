/*
 * Success callbacks a view receives for a Daren search and for a followUser request.
 */
package com.selvelio.dance.view.search;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

public interface IDarenView extends IBaseView {
        void searchDarenSuccess(Result result);

        void followUserSuccess(Result result);

}
