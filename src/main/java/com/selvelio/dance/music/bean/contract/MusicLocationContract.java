/*
 * Pairs a view that shows loading, an error with a code and message, or a song list, with a
 * presenter that loads on-device songs using a Context.
 */
package com.selvelio.dance.music.bean.contract;

import android.content.Context;

import com.music.player.lib.bean.BaseAudioInfo;

import java.util.List;

/**
 * Music kept on the device.
 */
public interface MusicLocationContract {

    interface View {
        void showLoading();

        void showError(int code, String errorMsg);

        void showAudios(List<BaseAudioInfo> data);
    }

    interface Presenter<V> {
        void getLocationAudios(Context context);
    }
}
