/*
 * Screen callbacks that receive the create reply and the loaded dance-type list.
 */
package com.selvelio.dance.view.music;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

public interface MoNiSaiChangView extends IBaseView {
    void CreateMoNiSaiChang(Result result);

    void loadCourseSuccess(Result result);
}
