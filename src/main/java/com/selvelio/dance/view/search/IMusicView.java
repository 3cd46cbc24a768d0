/*
 * Callback a view implements to receive the outcome of a music search.
 */
package com.selvelio.dance.view.search;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

public interface IMusicView extends IBaseView {
        void searchMusicSuccess(Result result);
}
