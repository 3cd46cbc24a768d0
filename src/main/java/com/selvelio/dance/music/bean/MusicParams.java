package com.selvelio.dance.music.bean;

import java.util.List;

/**
 * The play queue handed to the player as JSON.
 */
public class MusicParams {
    private List<AudioInfo> audioInfos;

    public List<AudioInfo> getAudioInfos() {
        return audioInfos;
    }

    public void setAudioInfos(List<AudioInfo> audioInfos) {
        this.audioInfos = audioInfos;
    }
}
