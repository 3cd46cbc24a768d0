/*
 * View contract for the album list, which receives each page's result together with its page
 * number.
 */
package com.selvelio.dance.view.camera;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

public interface ICameraListView extends IBaseView {
    void updatePhotoListSuccess(Result result, int currPage);

}
