/*
 * Banner sets the dot count and the selection through the package-private setCount and
 * setSelected. onMeasure sizes the row as the dots plus the gaps between them, with the selected
 * dot three dots wide unless the style is 0. onDraw then draws one rounded rect per page from left
 * to right, each 6 dp high.
 */
package com.to.aboomy.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for com.to.aboomy.banner.IndicatorView (library not served): a row of dots, one
 * per banner page, the current one in the selector colour. Style 0 draws round dots; other
 * styles draw the current one as a longer bar.
 */
public class IndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private int mIndicatorColor = Color.GRAY;
    private int mSelectorColor = Color.WHITE;
    private int mStyle = 0;
    private int mCount;
    private int mSelected;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public IndicatorView setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        mSelectorColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorStyle(int style) {
        mStyle = style;
        requestLayout();
        return this;
    }

    /** Called by Banner when the pages change. */
    void setCount(int count) {
        mCount = count;
        mSelected = Math.min(mSelected, Math.max(0, count - 1));
        requestLayout();
        invalidate();
    }

    /** Called by Banner when the current page changes. */
    void setSelected(int position) {
        mSelected = position;
        invalidate();
    }

    public int getCount() {
        return mCount;
    }

    private float dot() {
        return 6 * mDensity;
    }

    private float gap() {
        return 6 * mDensity;
    }

    private float selectedWidth() {
        return mStyle == 0 ? dot() : dot() * 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = mCount <= 0 ? 0 : (int) (dot() * (mCount - 1) + selectedWidth() + gap() * (mCount - 1));
        int h = (int) dot();
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft();
        float top = getPaddingTop();
        float r = dot() / 2;
        for (int i = 0; i < mCount; i++) {
            float w = i == mSelected ? selectedWidth() : dot();
            mPaint.setColor(i == mSelected ? mSelectorColor : mIndicatorColor);
            mRect.set(x, top, x + w, top + dot());
            canvas.drawRoundRect(mRect, r, r, mPaint);
            x += w + gap();
        }
    }
}
