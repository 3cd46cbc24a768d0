package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.x RefreshHeader (library not served): the pull-down part. */
public interface RefreshHeader extends RefreshInternal {
}
