package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x MaterialHeader (library not served): a round progress
 * spinner shown while refreshing.
 */
public class MaterialHeader extends FrameLayout implements RefreshHeader {
    protected final ProgressBar mProgress;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(INVISIBLE);
        addView(mProgress, new LayoutParams(size, size, Gravity.CENTER));
        int pad = size / 4;
        setPadding(0, pad, 0, pad);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /** colors[0] is the background behind the layout, colors[1] (if any) the spinner colour. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 1) {
            mProgress.setIndeterminateTintList(ColorStateList.valueOf(colors[1]));
        }
    }

    @Override
    public void onActive(RefreshLayout layout, boolean active) {
        // The spinner is hidden until the layout reports it active and then spins without end;
        // nothing follows the drag, unlike SmartRefreshLayout's MaterialHeader, whose arc grows as
        // the layout is pulled.
        mProgress.setVisibility(active ? VISIBLE : INVISIBLE);
    }
}
