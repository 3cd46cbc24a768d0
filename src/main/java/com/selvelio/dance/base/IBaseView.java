/*
 * View-side load callbacks; unlike BaseLoadListener, loadStart receives an int action.
 */
package com.selvelio.dance.base;

import com.selvelio.dance.bean.Result;

public interface IBaseView {

    void loadStart(int action);

    void loadSuccess(Result msgInfo);

    void loadFailure(String msgInfo);

    void loadComplete();
}
