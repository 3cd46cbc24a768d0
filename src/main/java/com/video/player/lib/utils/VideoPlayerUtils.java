/*
 * Static helpers with no shared state. They format milliseconds as clock text, walk a Context's
 * wrapper chain to find its Activity, and classify and normalise media paths by their scheme
 * prefix.
 */
package com.video.player.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Locale;

/**
 * 播放器用到的小工具：时间格式化、从 Context 找到 Activity、判断本地路径
 */
public final class VideoPlayerUtils {

    private VideoPlayerUtils() {
    }

    /**
     * 毫秒转为 mm:ss，超过一小时为 h:mm:ss，例如 65000 -> "01:05"
     */
    public static String stringForTime(long timeMs) {
        // Negative positions are shown as zero rather than with a minus sign.
        if (timeMs <= 0) {
            return "00:00";
        }
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        // Hours do not wrap. For example, 90000000 ms is 90000 s, which gives 25 hours, 0 minutes
        // and 0 seconds, printed as "25:00:00".
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device's locale is.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * 沿着 ContextWrapper 链找到 Activity，找不到返回 null
     */
    public static Activity getActivity(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            if (current instanceof ContextWrapper) {
                Context base = ((ContextWrapper) current).getBaseContext();
                // A wrapper whose base is itself would loop forever, so the walk stops there.
                if (base == current) {
                    return null;
                }
                current = base;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * 不是网络地址（http/https/rtsp/rtmp）的都按本地文件处理
     */
    public static boolean isLocalPath(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.trim().toLowerCase(Locale.US);
        return !(lower.startsWith("http://") || lower.startsWith("https://")
                || lower.startsWith("rtsp://") || lower.startsWith("rtmp://"));
    }

    /**
     * 去掉 file:// 前缀，得到文件系统路径
     */
    public static String toFilePath(String path) {
        if (path != null && path.startsWith("file://")) {
            return path.substring("file://".length());
        }
        return path;
    }
}
