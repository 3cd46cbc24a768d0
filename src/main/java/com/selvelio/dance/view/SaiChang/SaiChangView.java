/*
 * Callback contract through which a view receives a loaded item result.
 */
package com.selvelio.dance.view.SaiChang;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

public interface SaiChangView  extends IBaseView{

    void loadItemSuccess(Result result);
}
