/*
 * Reads a whole file into memory as bytes and turns byte counts into short readable sizes;
 * getFileSize takes a path's length and hands it to formatSize.
 */
package com.selvelio.dance.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * The file's bytes, or null when it cannot be read.
     */
    public static byte[] File2byte(File file) {
        // A null, missing or directory path gives null before any stream is opened.
        if (file == null || !file.isFile()) {
            return null;
        }
        // The buffer is presized to the file length, capped at Integer.MAX_VALUE; both streams
        // close when the block exits.
        try (InputStream in = new FileInputStream(file);
             ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.min(file.length(), Integer.MAX_VALUE))) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The size of the file at {@code path} in readable form ("0B", "12.30KB", "1.05MB", ...).
     */
    public static String getFileSize(String path) {
        // A null path counts as zero, so it prints "0B".
        long size = path == null ? 0 : new File(path).length();
        return formatSize(size);
    }

    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            // Example: 12595 bytes gives 12595 / 1024.0 = 12.2998..., printed as "12.30KB".
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
