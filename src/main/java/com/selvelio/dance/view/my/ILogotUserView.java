/*
 * Callbacks for the LogotUser screen: the request succeeded, and the code fetch succeeded.
 */
package com.selvelio.dance.view.my;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface ILogotUserView extends IBaseView {

    void LogotUserSucccess(Result result);

    void LogotUserGetCodeSucccess(Result result);
}
