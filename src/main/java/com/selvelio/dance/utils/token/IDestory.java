/*
 * Single-method contract for tearing an object down; SyncTimeManager implements it with an empty
 * body.
 */
package com.selvelio.dance.utils.token;

public interface IDestory {
    /** 销毁 */
    void destory();
}
