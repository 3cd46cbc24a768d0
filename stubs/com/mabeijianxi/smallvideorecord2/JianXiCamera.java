package com.mabeijianxi.smallvideorecord2;

import android.os.Environment;

import java.io.File;

/**
 * Stand-in for small-video-record2's JianXiCamera (com.mabeijianxi:small-video-record2, not
 * served): where recordings are written.
 */
public class JianXiCamera {
    private static String sVideoCachePath;
    private static boolean sDebug;

    public static void setVideoCachePath(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        sVideoCachePath = path.endsWith("/") ? path : path + "/";
    }

    public static String getVideoCachePath() {
        if (sVideoCachePath == null) {
            setVideoCachePath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    + "/mabeijianxi/");
        }
        return sVideoCachePath;
    }

    /** @param logPath where the library's encoder writes its log; unused here */
    public static void initialize(boolean isDebug, String logPath) {
        sDebug = isDebug;
        getVideoCachePath();
    }

    public static boolean isDebug() {
        return sDebug;
    }
}
