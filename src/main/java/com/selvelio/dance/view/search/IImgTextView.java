/*
 * Success callbacks for an image/text search and for the zan and followUser requests on its
 * results.
 */
package com.selvelio.dance.view.search;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

public interface IImgTextView extends IBaseView {
        void searchImgTextSuccess(Result result);

        void zanSuccess(Result result);

        void followUserSuccess(Result result);
}
