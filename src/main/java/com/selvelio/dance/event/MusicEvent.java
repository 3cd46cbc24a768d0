package com.selvelio.dance.event;

import com.selvelio.dance.music.bean.AudioInfo;

/**
 * A player command or state: msg names it ("播放键", "Seek", "音乐", ...), with the song, duration and position in ms.
 */
public class MusicEvent {
    private String msg;
    private int progress;
    private AudioInfo audioInfo;
    private long duration;
    private long currPosition;

    public MusicEvent() {
    }

    public MusicEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public AudioInfo getAudioInfo() {
        return audioInfo;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getCurrPosition() {
        return currPosition;
    }
}
