/*
 * Clips the normal ImageView drawing to the largest circle centred in the view, while CENTER_CROP
 * fills the box behind the clip.
 */
package com.music.player.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView drawn inside a circle (cover art of discs, rows and the floating jukebox).
 */
public class MusicRoundImageView extends AppCompatImageView {

    /**
     * Reused and reset on every draw, so onDraw allocates nothing.
     */
    private final Path mClipPath = new Path();

    public MusicRoundImageView(Context context) {
        this(context, null);
    }

    public MusicRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Before layout there is no size, so it draws without a clip.
        if (w == 0 || h == 0) {
            super.onDraw(canvas);
            return;
        }
        mClipPath.reset();
        // The radius is half the shorter side: a 200×150 view gets a circle of radius 75 centred
        // at (100, 75).
        mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // Restoring to the saved count keeps the clip from affecting later drawing on this canvas.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
