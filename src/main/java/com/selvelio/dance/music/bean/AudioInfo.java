package com.selvelio.dance.music.bean;

import com.music.player.lib.bean.BaseAudioInfo;

/**
 * A song as the player carries it: the library audio plus the app's cover, beat data and title.
 */
public class AudioInfo extends BaseAudioInfo {
    private String image;
    private String beatRate;
    private String beginTime;
    private String title;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBeatRate() {
        return beatRate;
    }

    public void setBeatRate(String beatRate) {
        this.beatRate = beatRate;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
