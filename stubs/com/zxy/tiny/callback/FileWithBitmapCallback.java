package com.zxy.tiny.callback;

import android.graphics.Bitmap;

/** Stand-in for Tiny's FileWithBitmapCallback (com.zxy.android:tiny, not served). */
public interface FileWithBitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t);
}
