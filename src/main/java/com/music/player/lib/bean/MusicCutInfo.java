package com.music.player.lib.bean;

/**
 * One row of the mycut table: a medley. Status 0 is the medley being edited, 1 a saved one.
 * cutTime is the total length in ms.
 */
public class MusicCutInfo {

    private long id;
    private int status;
    private String title;
    private long cutTime;
    private long addtime;
    private String path;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCutTime() {
        return cutTime;
    }

    public void setCutTime(long cutTime) {
        this.cutTime = cutTime;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "MusicCutInfo{id=" + id + ", status=" + status + ", title='" + title + "', cutTime=" + cutTime
                + ", addtime=" + addtime + ", path='" + path + "'}";
    }
}
