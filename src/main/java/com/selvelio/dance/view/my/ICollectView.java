/*
 * Callbacks for a collection screen, one per successful search: collected music and collected
 * videos.
 */
package com.selvelio.dance.view.my;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

public interface ICollectView extends IBaseView {

    void searchCollectMusicSuccess(Result result);

    void searchCollectVideoSuccess(Result result);

}
