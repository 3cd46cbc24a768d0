/*
 * Adds the two album-query success callbacks to the base load listener; the content-search one
 * carries no page number.
 */
package com.selvelio.dance.view.camera;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface CameraSearchLoadListenner extends BaseLoadListener {
    void selectSecondAlbumByFirstAlbumIdSuccess(Result result);
    void selectSecondAlbumByContantSuccess(Result result);
}
