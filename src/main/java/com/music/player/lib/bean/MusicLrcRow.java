package com.music.player.lib.bean;

/**
 * One lyric line: start time (ms) and text.
 */
public class MusicLrcRow implements Comparable<MusicLrcRow> {

    private String timeStr;
    private long time;
    private String content;

    public MusicLrcRow() {
    }

    public MusicLrcRow(String timeStr, long time, String content) {
        this.timeStr = timeStr;
        this.time = time;
        this.content = content;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int compareTo(MusicLrcRow another) {
        return Long.compare(time, another.time);
    }

    @Override
    public String toString() {
        return "[" + timeStr + "]" + content;
    }
}
