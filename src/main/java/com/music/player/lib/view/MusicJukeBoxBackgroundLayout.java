/*
 * Shows a blurred, darkened picture of the cover behind the player, and fades from the old
 * background to the new one. mCurrent holds the drawable the next fade starts from.
 * setBackgroundCover asks Glide for a small bitmap, then blur runs three passes of boxBlur on it,
 * and fadeTo crosses over with a dark tint. Late results for an older URL are dropped by comparing
 * against mCoverUrl. onDestroy clears the pending Glide target and forgets the URL, so a later
 * call with the same URL loads it again.
 */
package com.music.player.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Root of the player screen: its background is the cover of the current track, blurred and
 * darkened, cross-faded when the track changes.
 */
public class MusicJukeBoxBackgroundLayout extends RelativeLayout {

    private static final int DEFAULT_COLOR = Color.parseColor("#2B2B2B");
    /**
     * Last requested URL; it is used both to skip repeated requests and to drop results that
     * arrive after the URL changed.
     */
    private String mCoverUrl;
    /**
     * After each fade this is the tinted target drawable, not the TransitionDrawable, so
     * transitions never nest inside each other.
     */
    private Drawable mCurrent;
    /**
     * Kept only so onDestroy can cancel the pending load.
     */
    private SimpleTarget<Bitmap> mTarget;

    public MusicJukeBoxBackgroundLayout(Context context) {
        this(context, null);
    }

    public MusicJukeBoxBackgroundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicJukeBoxBackgroundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A background given through XML attributes is kept as the starting point of the first
        // fade.
        if (getBackground() == null) {
            mCurrent = new ColorDrawable(DEFAULT_COLOR);
            setBackground(mCurrent);
        } else {
            mCurrent = getBackground();
        }
    }

    /**
     * Loads the cover and fades to its blurred picture in duration ms. An empty URL fades to the
     * plain dark colour.
     */
    public void setBackgroundCover(String coverUrl, final int duration) {
        // TextUtils.equals treats two nulls as equal, so repeating the same URL (or null after
        // null) does nothing.
        if (TextUtils.equals(coverUrl, mCoverUrl)) return;
        mCoverUrl = coverUrl;
        if (TextUtils.isEmpty(coverUrl)) {
            fadeTo(new ColorDrawable(DEFAULT_COLOR), duration);
            return;
        }
        // Captured per request: if A is requested, then B, and A's bitmap arrives late, requested
        // is A while mCoverUrl is B, so A is ignored.
        final String requested = coverUrl;
        // 120×120 keeps the blur cheap: 14400 pixels × 17 window samples × 6 directional passes is
        // about 1.47 million reads.
        mTarget = new SimpleTarget<Bitmap>(120, 120) {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (!TextUtils.equals(requested, mCoverUrl)) return;
                Bitmap blurred = blur(resource, 8);
                fadeTo(new BitmapDrawable(getResources(), blurred), duration);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (TextUtils.equals(requested, mCoverUrl)) fadeTo(new ColorDrawable(DEFAULT_COLOR), duration);
            }
        };
        // If starting the load throws, the plain colour is shown instead.
        try {
            Glide.with(getContext()).asBitmap().load(coverUrl).into(mTarget);
        } catch (Exception e) {
            fadeTo(new ColorDrawable(DEFAULT_COLOR), duration);
        }
    }

    private void fadeTo(Drawable next, int duration) {
        // Semi-transparent black drawn with SRC_ATOP darkens only where the drawable has pixels;
        // every caller passes a freshly made drawable, so no shared one is tinted.
        next.setColorFilter(Color.parseColor("#99000000"), android.graphics.PorterDuff.Mode.SRC_ATOP);
        Drawable from = mCurrent != null ? mCurrent : new ColorDrawable(DEFAULT_COLOR);
        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{from, next});
        // With cross-fade on, the old layer fades out while the new one fades in, so the old
        // picture does not stay visible under a translucent new one.
        transition.setCrossFadeEnabled(true);
        setBackground(transition);
        // A negative duration becomes 0, which switches at once.
        transition.startTransition(Math.max(0, duration));
        // The next fade must start from this final picture, not from the transition wrapper.
        mCurrent = next;
    }

    /**
     * Box blur of radius r, run three times (close to a gaussian blur) on a small copy.
     */
    static Bitmap blur(Bitmap source, int r) {
        // The mutable ARGB_8888 copy leaves the Glide bitmap untouched and allows setPixels at the
        // end.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Each pass blurs rows from pix into tmp, then columns from tmp back into pix, so the
        // result always ends in pix.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pix, tmp, w, h, r, true);
            boxBlur(tmp, pix, w, h, r, false);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Separable box average: outer walks rows (horizontal) or columns, inner walks along them, and
     * in and out are row-major arrays of w*h.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int outer = horizontal ? h : w;
        int inner = horizontal ? w : h;
        for (int o = 0; o < outer; o++) {
            for (int i = 0; i < inner; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so n shrinks there: with r = 8, i = 0
                // averages 9 samples while a middle pixel averages 17.
                for (int k = Math.max(0, i - r); k <= Math.min(inner - 1, i + r); k++) {
                    int p = horizontal ? in[o * w + k] : in[k * w + o];
                    // The unsigned shift keeps alpha in 0..255 even though ARGB ints with high
                    // alpha are negative.
                    a += (p >>> 24);
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int idx = horizontal ? o * w + i : i * w + o;
                // Integer division truncates each channel; sums stay small (at most 255 × 17), so
                // nothing overflows.
                out[idx] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    /**
     * Clearing the target cancels any pending load, and the null URL lets the next
     * setBackgroundCover load even the same cover again.
     */
    public void onDestroy() {
        if (mTarget != null) {
            try {
                Glide.with(getContext()).clear(mTarget);
            } catch (Exception ignored) {
            }
            mTarget = null;
        }
        mCoverUrl = null;
    }
}
