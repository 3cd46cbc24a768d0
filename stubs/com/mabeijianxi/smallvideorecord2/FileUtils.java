package com.mabeijianxi.smallvideorecord2;

import java.io.File;

/** Stand-in for small-video-record2's FileUtils (not served): file helpers. */
public class FileUtils {
    /** Size of the file in bytes, 0 when it does not exist. */
    public static long getFileSize(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }
}
