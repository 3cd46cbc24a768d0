/*
 * Callbacks for a Daren detail view, each receiving the Result of one finished request, from its
 * posts and zan through follow, details and blank.
 */
package com.selvelio.dance.view.find;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

public interface IDarenDetailsView extends IBaseView {

    void initFabuTieziSuccess(Result object);

    void zanSuccess(Result object);

    void followUserSuccess(Result object);

    void loadDarenDetailsSuccess(Result loadDarenDetailsSuccess);

    void blankSuccess(Result object);
}
