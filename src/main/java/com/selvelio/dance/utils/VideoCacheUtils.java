/*
 * Saves a remote video into a folder named after the package on external storage. getFileName
 * builds the target path from the URL's last segment and tells the user when that file already
 * exists. Otherwise it starts a background thread running DOWNLOAD, which streams the URL to the
 * file and deletes the file when any error occurs.
 */
package com.selvelio.dance.utils;

import android.content.Context;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class VideoCacheUtils {

    private final static String TAG = "VideoCacheUtils";

    public void getFileName(Context context, final String path) {
        // mkdir creates only this last folder, so the external storage root must already exist.
        final String sdPath = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        File file = new File(sdPath);
        if (!file.exists()) {
            file.mkdir();
        }
        final String name = path.substring(path.lastIndexOf("/"), path.length());
        final String fileName = sdPath + name;
        file = new File(fileName);
        if (file.exists()) {
            Utils.toastShort(context, "已经缓存成功，请到我的缓存中查看！");
        } else {
            // Network I/O runs off the calling thread, and the caller gets no completion callback;
            // only a log line marks the end.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DOWNLOAD(path, fileName);
                }
            }).start();
        }
    }

    private void startVideo(String fileName) {
    }

    private void DOWNLOAD(String url, String fileName) {
        InputStream inputStream = null;
        OutputStream out = null;
        try {
            URL video = new URL(url);
            URLConnection connection = video.openConnection();
            inputStream = connection.getInputStream();
            byte[] b = new byte[1024];
            int len;
            out = new FileOutputStream(fileName);
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while ((len = inputStream.read(b)) != -1) {
                out.write(b, 0, len);
            }
            Utils.Logger(TAG, ("download-finish"));
            out.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.Logger(TAG,"e.getMessage() --- "+e.getMessage());
            closeQuietly(out);
            // Removes a partly written file so that a later getFileName call does not report it as
            // cached.
            new File(fileName).delete();
        } finally {
            closeQuietly(out);
            closeQuietly(inputStream);
        }
    }

    /**
     * Close errors are swallowed so cleanup in the catch and finally blocks cannot throw.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
