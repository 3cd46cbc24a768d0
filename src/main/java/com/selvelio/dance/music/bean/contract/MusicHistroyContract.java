/*
 * Pairs a view that shows loading, an error with a code and message, or a song list, with a
 * presenter that fetches recent or collected songs.
 */
package com.selvelio.dance.music.bean.contract;

import com.music.player.lib.bean.BaseAudioInfo;

import java.util.List;

/**
 * Recently played and collected music.
 */
public interface MusicHistroyContract {

    interface View {
        void showLoading();

        void showError(int code, String errorMsg);

        void showAudios(List<BaseAudioInfo> data);
    }

    interface Presenter<V> {
        void getHistroyAudios();

        void getCollectAudios();
    }
}
