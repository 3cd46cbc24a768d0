package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.x RefreshFooter (library not served): the pull-up part. */
public interface RefreshFooter extends RefreshInternal {
}
