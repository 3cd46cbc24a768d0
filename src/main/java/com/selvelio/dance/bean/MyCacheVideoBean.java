/*
 * Groups cached videos like the song group does, but its type code is a String rather than a long,
 * so comparing the two type codes needs a conversion first. The accessors only store and return
 * their fields.
 */
package com.selvelio.dance.bean;

import com.video.player.lib.bean.VideoParams;
import java.util.List;

/**
 * One group of cached videos: the type code, its name and its videos.
 */
public class MyCacheVideoBean {
    private String videoType;
    private String videoTypeName;
    /**
     * The VideoParams list is stored by reference and is null until setVideoParamsList is called.
     */
    private List<VideoParams> videoParamsList;

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getVideoTypeName() {
        return videoTypeName;
    }

    public void setVideoTypeName(String videoTypeName) {
        this.videoTypeName = videoTypeName;
    }

    public List<VideoParams> getVideoParamsList() {
        return videoParamsList;
    }

    public void setVideoParamsList(List<VideoParams> videoParamsList) {
        this.videoParamsList = videoParamsList;
    }
}
