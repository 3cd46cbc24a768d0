/*
 * Callbacks for a phone-update screen: next-step and code-request success results.
 */
package com.selvelio.dance.view.my;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface IUpdatePhoneView  extends IBaseView {
    void updatePhoneNextSucccess(Result result);

    void updatePhoneGetCodeSucccess(Result result);
}
