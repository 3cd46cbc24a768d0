/*
 * Callbacks for a pay-password screen: code-request success and a password change.
 */
package com.selvelio.dance.view.my;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface ISettingPayPassView extends IBaseView {
    void getCodeSuccess(Result result);

    void changePass();
}
