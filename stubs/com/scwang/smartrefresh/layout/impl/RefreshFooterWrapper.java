package com.scwang.smartrefresh.layout.impl;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x RefreshFooterWrapper (library not served): uses any view
 * (e.g. a header) as the footer.
 */
public class RefreshFooterWrapper implements RefreshFooter {
    private final View mWrappedView;

    public RefreshFooterWrapper(View wrappedView) {
        mWrappedView = wrappedView;
    }

    @NonNull
    @Override
    public View getView() {
        return mWrappedView;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (mWrappedView instanceof RefreshInternal) {
            ((RefreshInternal) mWrappedView).setPrimaryColors(colors);
        }
    }

    @Override
    public void onActive(RefreshLayout layout, boolean active) {
        if (mWrappedView instanceof RefreshInternal) {
            ((RefreshInternal) mWrappedView).onActive(layout, active);
        }
    }
}
