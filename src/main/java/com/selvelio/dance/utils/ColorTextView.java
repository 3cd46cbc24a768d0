/*
 * A plain AppCompatTextView subclass: each constructor only passes its arguments to the
 * superclass, so it behaves and draws exactly like its parent.
 */
package com.selvelio.dance.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView of the VIP end date (activity_mycourse_center).
 */
public class ColorTextView extends AppCompatTextView {

    public ColorTextView(Context context) {
        super(context);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three-argument form keeps the caller's default style attribute.
     */
    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
