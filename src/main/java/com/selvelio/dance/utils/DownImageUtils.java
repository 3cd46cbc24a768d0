/*
 * Saves a bitmap as a PNG in the shared Pictures/dance folder and reports the result with a toast.
 * request chooses a path by API level. From Android 10 on, it inserts a MediaStore entry and
 * streams the image into it. Earlier versions write a file directly and ask the media scanner to
 * index it. Both savers catch exceptions and return false, so request shows the failure toast
 * instead of throwing.
 */
package com.selvelio.dance.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves a bitmap (the customer-service QR code) into the phone's picture gallery.
 */
public class DownImageUtils {

    private static final String DIR_NAME = "dance";

    /**
     * Writes {@code bitmap} as a PNG into Pictures/dance and tells the user whether it worked.
     */
    public static void request(Context context, Bitmap bitmap) {
        if (context == null) {
            return;
        }
        if (bitmap == null) {
            Utils.toastShort(context, "图片保存失败");
            return;
        }
        // The millisecond timestamp gives saves made at different moments distinct names, so a
        // later save does not overwrite an earlier one.
        String name = "erweima_" + System.currentTimeMillis() + ".png";
        boolean ok;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ok = saveToMediaStore(context, bitmap, name);
        } else {
            ok = saveToFile(context, bitmap, name);
        }
        Utils.toastShort(context, ok ? "图片已保存到相册" : "图片保存失败");
    }

    private static boolean saveToMediaStore(Context context, Bitmap bitmap, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + DIR_NAME);
        Uri uri = null;
        try {
            // insert returns null when the provider refuses the entry, and that is reported as a
            // failure.
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // try-with-resources closes the stream before the compress result is returned.
                return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception after the insert, the entry is deleted so no empty item is left in
            // the gallery.
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
            return false;
        }
    }

    private static boolean saveToFile(Context context, Bitmap bitmap, String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), DIR_NAME);
        // Creation is attempted only when the folder is missing; if mkdirs fails, the save ends
        // before any file is opened.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Broadcasting the file URI asks the media scanner to index the image; without it, the
        // gallery may not show the image until a later scan.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
