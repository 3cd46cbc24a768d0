/*
 * Callbacks for one load: a start, a success carrying a Result or a failure message, and a
 * completion.
 */
package com.selvelio.dance.base;

import com.selvelio.dance.bean.Result;

public interface BaseLoadListener<T> {

    /**
     * 开始
     */
    void loadStart();

    void loadSuccess(Result result);

    void loadFailure(String msgInfo);

    /**
     * 完成
     */
    void loadComplete();
}
