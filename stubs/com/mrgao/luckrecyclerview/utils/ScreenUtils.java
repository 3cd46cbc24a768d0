package com.mrgao.luckrecyclerview.utils;

import android.content.Context;

/** Stand-in for LuckRecyclerView's ScreenUtils (com.mrgao:luckrecyclerview, not served): screen size. */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
