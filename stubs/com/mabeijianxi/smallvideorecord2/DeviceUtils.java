package com.mabeijianxi.smallvideorecord2;

import android.os.Build;

/** Stand-in for small-video-record2's DeviceUtils (not served): device checks. */
public class DeviceUtils {
    /** ZTE phones keep the SD card under /sdcard-ext/. */
    public static boolean isZte() {
        String m = Build.MANUFACTURER;
        return m != null && m.toLowerCase().contains("zte");
    }
}
