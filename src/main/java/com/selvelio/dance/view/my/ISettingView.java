/*
 * Callbacks for a settings screen: edition-check success and sign-out success results.
 */
package com.selvelio.dance.view.my;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface ISettingView extends IBaseView {
    void checkEditionSuccess(Result result);

    void signOutSuccess(Result result);

}
