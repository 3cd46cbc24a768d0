package com.music.player.lib.bean;

/**
 * State message sent through MusicSubjectObservable: which track, its cover/title and the
 * player state (the player's own state codes, or 1 paused / 2 playing for the mini window).
 */
public class MusicStatus {

    private long id;
    private String cover;
    private String title;
    private int playerStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPlayerStatus() {
        return playerStatus;
    }

    public void setPlayerStatus(int playerStatus) {
        this.playerStatus = playerStatus;
    }

    @Override
    public String toString() {
        return "MusicStatus{id=" + id + ", cover='" + cover + "', title='" + title + "', playerStatus=" + playerStatus + '}';
    }
}
