/*
 * Clips an ImageView's drawing to a rounded rectangle covering the whole view, so any drawable it
 * shows gets rounded corners. The radius starts at 6 dp, converted to pixels by screen density,
 * and setCornerRadius replaces it and redraws.
 */
package com.selvelio.dance.utils.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView drawn with rounded corners. The corners are clipped at draw time,
 * so any drawable (Glide bitmaps, placeholders, resources) is rounded. Default radius 6 dp.
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = 6 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Corner radius in pixels; 0 draws square corners.
     */
    public void setCornerRadius(float radiusPx) {
        // Negative values are raised to 0, which onDraw treats as square corners.
        this.cornerRadius = Math.max(0, radiusPx);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // A zero-size view or a zero radius skips the clip and draws normally.
        if (w == 0 || h == 0 || cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        rect.set(0, 0, w, h);
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Saving before the clip and restoring to that count afterwards keeps the clip from
        // affecting anything drawn later on the same canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
