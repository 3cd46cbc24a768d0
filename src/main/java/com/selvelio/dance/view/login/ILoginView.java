/*
 * Callbacks for a password login screen: password toggle, code sent, login done.
 */
package com.selvelio.dance.view.login;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface ILoginView extends IBaseView {
    void changePass();

    void  loadGetYZMSuccess(Result result);

    void loadLoginSuccess(Result result);

}
