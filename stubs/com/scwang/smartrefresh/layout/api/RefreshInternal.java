package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x RefreshInternal (library not served): what the layout
 * needs from a header or footer.
 */
public interface RefreshInternal {
    @NonNull
    View getView();

    void setPrimaryColors(int... colors);

    /** The layout tells the part that it started (true) or stopped (false) refreshing/loading. */
    void onActive(RefreshLayout layout, boolean active);
}
