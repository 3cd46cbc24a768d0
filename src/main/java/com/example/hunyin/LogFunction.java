package com.example.hunyin;

import android.util.Log;

/**
 * Error log of the mixer (tag MCUT, like the rest of the audio code).
 */
public class LogFunction {

    private static final String TAG = "MCUT";

    public static void error(String title, String message) {
        Log.e(TAG, title + ":" + message);
    }

    public static void error(String title, Throwable throwable) {
        Log.e(TAG, title, throwable);
    }
}
