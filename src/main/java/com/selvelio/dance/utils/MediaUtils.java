package com.selvelio.dance.utils;

import android.content.Context;

import com.selvelio.dance.R;

/**
 * Icons and names of the music player's play modes.
 * <p>
 * Mode numbers: 0 single-track repeat, 1 list repeat, 2 play in order, 3 shuffle. Any other
 * number is shown as list repeat.
 */
public class MediaUtils {

    public static final int MODEL_SINGLE = 0;
    public static final int MODEL_LOOP = 1;
    public static final int MODEL_ORDER = 2;
    public static final int MODEL_RANDOM = 3;

    private static volatile MediaUtils instance;

    private MediaUtils() {
    }

    public static MediaUtils getInstance() {
        if (instance == null) {
            synchronized (MediaUtils.class) {
                if (instance == null) {
                    instance = new MediaUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The white play-mode icon (for the dark player screens) of {@code playModel}.
     */
    public int getPlayerModelToWhiteRes(int playModel) {
        switch (playModel) {
            case MODEL_SINGLE:
                return R.mipmap.music_model_single_white;
            case MODEL_ORDER:
                return R.mipmap.music_model_order_white;
            case MODEL_RANDOM:
                return R.mipmap.music_model_random_white;
            case MODEL_LOOP:
            default:
                return R.mipmap.music_model_loop_white;
        }
    }

    /**
     * The name of {@code playModel}, e.g. "单曲循环".
     */
    public String getPlayerModelToString(Context context, int playModel) {
        int res;
        switch (playModel) {
            case MODEL_SINGLE:
                res = R.string.music_model_single;
                break;
            case MODEL_ORDER:
                res = R.string.music_model_order;
                break;
            case MODEL_RANDOM:
                res = R.string.music_model_random;
                break;
            case MODEL_LOOP:
            default:
                res = R.string.music_model_loop;
                break;
        }
        return context.getString(res);
    }
}
