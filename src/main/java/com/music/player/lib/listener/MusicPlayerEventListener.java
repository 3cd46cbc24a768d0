package com.music.player.lib.listener;

import com.music.player.lib.bean.BaseAudioInfo;

/**
 * Player events. States: 0 stopped, 1 preparing, 2 buffering, 3 playing, 4 paused, 5 error.
 * Callbacks come from the main thread or the progress timer thread.
 */
public interface MusicPlayerEventListener {

    void onMusicPlayerState(int playerState, String message);

    void onPrepared(long totalDurtion);

    void onBufferingUpdate(int percent);

    void onInfo(int event, int extra);

    void onPlayMusiconInfo(BaseAudioInfo musicInfo, int position);

    void onMusicPathInvalid(BaseAudioInfo musicInfo, int position);

    /**
     * @param totalDurtion        total length in ms
     * @param currentDurtion      position in ms
     * @param alarmResidueDurtion seconds left on the sleep timer (-1 when none)
     * @param bufferPercent       buffered percent
     */
    void onTaskRuntime(long totalDurtion, long currentDurtion, long alarmResidueDurtion, int bufferPercent);

    void onPlayerConfig(int playModel, int alarmModel, boolean isToast);
}
