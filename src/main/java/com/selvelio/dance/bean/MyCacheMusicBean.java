/*
 * Groups cached songs under one numeric type and its display name, holding the player library's
 * BaseAudioInfo entries exactly as given. The fields are only stored and returned.
 */
package com.selvelio.dance.bean;

import com.music.player.lib.bean.BaseAudioInfo;
import java.util.List;

/**
 * One group of cached songs: the dance type code, its name and its songs.
 */
public class MyCacheMusicBean {
    private long musicType;
    private String musicTypeName;
    /**
     * The list reference is kept as given, so edits made through getBaseAudioInfos change this
     * group; it is null until set.
     */
    private List<BaseAudioInfo> baseAudioInfos;

    public long getMusicType() {
        return musicType;
    }

    public void setMusicType(long musicType) {
        this.musicType = musicType;
    }

    public String getMusicTypeName() {
        return musicTypeName;
    }

    public void setMusicTypeName(String musicTypeName) {
        this.musicTypeName = musicTypeName;
    }

    public List<BaseAudioInfo> getBaseAudioInfos() {
        return baseAudioInfos;
    }

    public void setBaseAudioInfos(List<BaseAudioInfo> baseAudioInfos) {
        this.baseAudioInfos = baseAudioInfos;
    }
}
