/*
 * Single-method contract for setup; SyncTimeManager implements it by starting a time sync.
 */
package com.selvelio.dance.utils.token;

public interface IInit {
    /** 初始化 */
    void init();
}
