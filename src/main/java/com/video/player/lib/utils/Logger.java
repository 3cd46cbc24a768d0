/*
 * Thin wrappers over android.util.Log that add a fixed prefix to every tag. They write nothing
 * unless sEnable is true, and sEnable is initialised from the build's DEBUG flag.
 */
package com.video.player.lib.utils;

import android.util.Log;

import com.video.player.lib.BuildConfig;

/**
 * 视频播放器模块的日志工具，只在 DEBUG 构建中输出
 */
public final class Logger {

    private static final String PREFIX = "VideoPlayer-";
    private static boolean sEnable = BuildConfig.DEBUG;

    private Logger() {
    }

    public static void d(String tag, String message) {
        if (sEnable) {
            // String.valueOf turns a null message into the text "null", so Log always receives a
            // string.
            Log.d(PREFIX + tag, String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        if (sEnable) {
            Log.i(PREFIX + tag, String.valueOf(message));
        }
    }

    public static void w(String tag, String message) {
        if (sEnable) {
            Log.w(PREFIX + tag, String.valueOf(message));
        }
    }

    public static void e(String tag, String message) {
        if (sEnable) {
            Log.e(PREFIX + tag, String.valueOf(message));
        }
    }
}
