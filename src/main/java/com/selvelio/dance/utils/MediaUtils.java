package com.selvelio.dance.utils;

import android.content.Context;

import com.music.player.lib.constants.MusicConstants;
import com.selvelio.dance.R;

/**
 * Icons and names of the music player's play modes (MusicConstants.MUSIC_MODEL_*: list loop,
 * single-track loop, shuffle). An unknown mode is shown as list loop.
 */
public class MediaUtils {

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
            case MusicConstants.MUSIC_MODEL_SINGLE:
                return R.mipmap.music_model_single_white;
            case MusicConstants.MUSIC_MODEL_RANDOM:
                return R.mipmap.music_model_random_white;
            case MusicConstants.MUSIC_MODEL_LOOP:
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
            case MusicConstants.MUSIC_MODEL_SINGLE:
                res = R.string.music_model_single;
                break;
            case MusicConstants.MUSIC_MODEL_RANDOM:
                res = R.string.music_model_random;
                break;
            case MusicConstants.MUSIC_MODEL_LOOP:
            default:
                res = R.string.music_model_loop;
                break;
        }
        return context.getString(res);
    }
}
