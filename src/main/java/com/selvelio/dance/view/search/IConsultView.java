/*
 * Callback for receiving consult search results; SearchConsultativeFragment implements it.
 */
package com.selvelio.dance.view.search;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

public interface IConsultView extends IBaseView {
        void searchConsultSuccess(Result result);
}
