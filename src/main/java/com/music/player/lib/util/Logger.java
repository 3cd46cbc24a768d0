package com.music.player.lib.util;

import android.util.Log;

/**
 * Debug log of the music player module. Output can be switched off for release builds.
 */
public class Logger {

    public static boolean IS_DEBUG = true;

    public static void d(String tag, String msg) {
        if (IS_DEBUG && msg != null) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (IS_DEBUG && msg != null) Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (msg != null) Log.e(tag, msg);
    }
}
