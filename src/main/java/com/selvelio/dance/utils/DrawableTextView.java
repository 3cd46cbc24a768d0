package com.selvelio.dance.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView whose compound drawables can be swapped by resource id (the like / collect / download
 * counters switch between their "on" and "off" icons). Setting one side keeps the others.
 */
public class DrawableTextView extends AppCompatTextView {

    private static final int LEFT = 0, TOP = 1, RIGHT = 2, BOTTOM = 3;

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableLeft(int resId) {
        setDrawable(LEFT, resId);
    }

    public void setDrawableTop(int resId) {
        setDrawable(TOP, resId);
    }

    /**
     * A resource id of 0 removes the drawable on that side.
     */
    private void setDrawable(int side, int resId) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable d = null;
        if (resId != 0) {
            d = getResources().getDrawable(resId);
            Drawable old = drawables[side];
            if (old != null && !old.getBounds().isEmpty()) {
                d.setBounds(old.getBounds());
            } else {
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            }
        }
        drawables[side] = d;
        setCompoundDrawables(drawables[LEFT], drawables[TOP], drawables[RIGHT], drawables[BOTTOM]);
    }
}
