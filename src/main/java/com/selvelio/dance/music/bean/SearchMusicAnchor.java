package com.selvelio.dance.music.bean;

/**
 * A singer of an outside music search result.
 */
public class SearchMusicAnchor {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
