package com.music.player.lib.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.music.player.lib.bean.BaseAudioInfo;

import java.util.List;
import java.util.Locale;

/**
 * Small helpers of the music player: queue lookup, time text, sizes.
 */
public class MusicUtils {

    private static volatile MusicUtils mInstance;

    public static MusicUtils getInstance() {
        if (mInstance == null) {
            synchronized (MusicUtils.class) {
                if (mInstance == null) {
                    mInstance = new MusicUtils();
                }
            }
        }
        return mInstance;
    }

    private MusicUtils() {
    }

    /**
     * Index of the track with this id in the list, or 0 when it is not there (or the list is empty).
     */
    public int getCurrentPlayIndex(List<?> audios, long audioId) {
        if (audios == null) return 0;
        for (int i = 0; i < audios.size(); i++) {
            Object item = audios.get(i);
            if (item instanceof BaseAudioInfo && ((BaseAudioInfo) item).getAudioId() == audioId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * ms to "mm:ss", or "hh:mm:ss" from one hour on. Negative values give "00:00".
     */
    public String stringForAudioTime(long timeMs) {
        if (timeMs <= 0) return "00:00";
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Picture for a track: its cover, else the album art URL kept in avatar, else "".
     */
    public String getMusicFrontPath(BaseAudioInfo audioInfo) {
        if (audioInfo == null) return "";
        if (!TextUtils.isEmpty(audioInfo.getAudioCover())) return audioInfo.getAudioCover();
        if (!TextUtils.isEmpty(audioInfo.getAvatar())) return audioInfo.getAvatar();
        return "";
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        if (result <= 0) result = dpToPxInt(context, 24);
        return result;
    }

    public String getPackageName(Context context) {
        return context.getPackageName();
    }

    public int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public int dpToPxInt(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Formats a byte size as "x.xM".
     */
    public String formatSize(long bytes) {
        return String.format(Locale.US, "%.1fM", bytes / 1024f / 1024f);
    }
}
