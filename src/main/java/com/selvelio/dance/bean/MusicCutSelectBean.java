/*
 * Carries one song entry for a cut selection. It is filled either all at once by the five-argument
 * constructor or field by field through the setters after the empty constructor. No value is
 * checked, so an unset String stays null and an unset long stays 0.
 */
package com.selvelio.dance.bean;

/**
 * One cached song offered for a cut: name, audio id, duration, the audio's text and type.
 */
public class MusicCutSelectBean {
    private String name;
    private long audioId;
    private long duration;
    private String info;
    private String audioType;

    public MusicCutSelectBean() {
    }

    /**
     * The argument order is name, audioId, duration, info, audioType. audioId and duration are
     * both long, so passing them the wrong way round still compiles and goes unnoticed.
     */
    public MusicCutSelectBean(String name, long audioId, long duration, String info, String audioType) {
        this.name = name;
        this.audioId = audioId;
        this.duration = duration;
        this.info = info;
        this.audioType = audioType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getAudioId() {
        return audioId;
    }

    public void setAudioId(long audioId) {
        this.audioId = audioId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAudioType() {
        return audioType;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }
}
