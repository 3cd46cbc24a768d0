package com.music.player.lib.bean;

/**
 * One lyric line: its start time (ms).
 */
public class MusicLrcRow {

    private long time;

    public long getTime() {
        return time;
    }
}
