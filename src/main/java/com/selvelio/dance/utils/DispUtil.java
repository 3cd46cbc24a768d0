package com.selvelio.dance.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Keeps the layouts at the device's stock density: undoes a user's "display size" change so the
 * screens are laid out as designed.
 */
public class DispUtil {

    public static void disabledDisplayDpiChange(Resources res) {
        if (res == null || android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            return;
        }
        Configuration config = res.getConfiguration();
        DisplayMetrics metrics = res.getDisplayMetrics();
        int stable = DisplayMetrics.DENSITY_DEVICE_STABLE;
        if (stable <= 0 || config.densityDpi == stable) {
            return;
        }
        config.densityDpi = stable;
        metrics.densityDpi = stable;
        metrics.density = stable / (float) DisplayMetrics.DENSITY_DEFAULT;
        metrics.scaledDensity = metrics.density * config.fontScale;
        res.updateConfiguration(config, metrics);
    }
}
