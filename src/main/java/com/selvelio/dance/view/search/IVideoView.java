/*
 * Callback a view implements to receive the outcome of a video search.
 */
package com.selvelio.dance.view.search;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

public interface IVideoView extends IBaseView {
        void searchVideoSuccess(Result result);
}
