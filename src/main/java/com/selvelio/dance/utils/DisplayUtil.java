/*
 * Converts dp to pixels by screen density, rounding to the nearest pixel: 10dp at density 1.5
 * gives 15px.
 */
package com.selvelio.dance.utils;

import android.content.Context;

/**
 * dp / px conversion.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
