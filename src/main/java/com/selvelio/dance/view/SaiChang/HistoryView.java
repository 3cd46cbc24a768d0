/*
 * Callback through which HistoryVM delivers each list response to its screen.
 */
package com.selvelio.dance.view.SaiChang;

import com.selvelio.dance.bean.Result;

public interface HistoryView {
    void loadListSuccess(Result result);
}
