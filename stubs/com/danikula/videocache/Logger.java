package com.danikula.videocache;

/** Stand-in for AndroidVideoCache's Logger (not served): writes to logcat under "videocache". */
public final class Logger {
    private static final String TAG = "videocache";

    private Logger() {
    }

    public static void debug(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void info(String message) {
        android.util.Log.i(TAG, message);
    }

    public static void warn(String message) {
        android.util.Log.w(TAG, message);
    }

    public static void error(String message, Throwable e) {
        android.util.Log.e(TAG, message, e);
    }
}
