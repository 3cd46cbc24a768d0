package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x ClassicsFooter (library not served): a footer line of
 * text that tells whether more can be loaded or is loading.
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";

    protected final TextView mTitleText;
    protected float mDrawableSizeDp = 20;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mTitleText = new TextView(context);
        mTitleText.setText(REFRESH_FOOTER_PULLING);
        addView(mTitleText);
    }

    /** Size (dp) of the footer's arrow/progress icon; this stand-in scales its text to it. */
    public ClassicsFooter setDrawableSize(float dp) {
        mDrawableSizeDp = dp;
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.max(10f, dp * 0.7f));
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // With a single color the text color stays unchanged here; the library then picks a
        // contrasting accent color itself.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        }
    }

    @Override
    public void onActive(RefreshLayout layout, boolean active) {
        mTitleText.setText(active ? REFRESH_FOOTER_LOADING : REFRESH_FOOTER_PULLING);
    }
}
