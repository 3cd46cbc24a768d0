package com.selvelio.dance.utils;

import android.content.Context;

/**
 * Screen size helpers.
 */
public class DensityUtil {

    /**
     * The screen width in pixels (full-width banners are this wide and half as tall).
     */
    public static int getScreenWidthTwo(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
