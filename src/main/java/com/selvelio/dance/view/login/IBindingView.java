/*
 * Callbacks a phone-binding screen receives for a sent code and a finished bind.
 */
package com.selvelio.dance.view.login;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface IBindingView extends IBaseView {
    void getBindingCodeSuccess(Result result);
    void loginBindingSuccess(Result result);
}
