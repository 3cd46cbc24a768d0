package com.music.player.lib.listener;

import com.music.player.lib.bean.BaseAudioInfo;

/**
 * Told once each time a track starts to play (used to write the play history).
 */
public interface MusicPlayerInfoListener {

    void onPlayMusiconInfo(BaseAudioInfo musicInfo, int position);
}
