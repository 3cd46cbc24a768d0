/*
 * Extends the base view callbacks with a callback for a successful video query.
 */
package com.selvelio.dance.view.dancetype;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface VideoLoadView extends IBaseView {
    void loadVideoSuccess(Result result);
}
