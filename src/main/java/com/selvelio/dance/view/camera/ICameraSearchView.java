/*
 * View contract for the album search and details screens, with separate callbacks for the
 * album-list reply and the content-search reply.
 */
package com.selvelio.dance.view.camera;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

public interface ICameraSearchView extends IBaseView {
    void selectSecondAlbumByFirstAlbumIdSuccess(Result result);

    void selectSecondAlbumByContantSuccess(Result result, int currPage);

}
