/*
 * Holds one video's playback data as plain mutable fields: identifiers, title, cover and network
 * address, the cached file name, publisher details, category, counts and timestamps. Each field
 * has a getter and setter pair that performs no checks. getHeadTitle adds a second read of the
 * title. Because the class is Serializable, the whole object can be written out or handed over as
 * one unit, and toString dumps every field for inspection.
 */
package com.video.player.lib.bean;

import java.io.Serializable;

/**
 * 一个视频的播放参数。由 VideoUtils 从服务器实体转换而来，也是 video_cache.db 中一行缓存记录
 * （SqlLiteVideoCacheManager），并通过 Intent 在页面之间传递，所以实现 Serializable。
 */
public class VideoParams implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * fields stay compatible. Changing it makes previously serialized forms fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 视频 ID */
    private String videoiId;
    /** 视频标题 */
    private String videoTitle;
    /** 封面地址 */
    private String videoCover;
    /** 网络播放地址 */
    private String videoUrl;
    /** 缓存到本地后的文件名（位于 video_cache 目录下） */
    private String absoluteUrl;
    /** 发布者昵称 */
    private String nickName;
    /** 视频描述 / 标签 */
    private String videoDesp;
    /** 加入缓存的时间戳 */
    private long addtime;
    /** 视频分类 ID */
    private String videoType;
    /** 视频分类名称 */
    private String videoTypeName;
    /** 更新时间 */
    private String updateTime;
    /** 配套 MP3 地址 */
    private String mp3Path;
    /** 发布者头像 */
    private String userFront;
    /** 发布者认证信息 */
    private String userSinger;
    /** 发布者最后更新时间戳 */
    private long lastTime;
    /** 浏览次数 */
    private int previewCount;
    /** 时间戳（VideoUtils 填入的是创建时间） */
    private long durtion;

    /**
     * Every accessor reads or writes exactly one field with no validation, so any value, null
     * included, is stored and returned unchanged.
     */
    public String getVideoiId() {
        return videoiId;
    }

    public void setVideoiId(String videoiId) {
        this.videoiId = videoiId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    /** 播放器顶部显示的标题，即视频标题 */
    public String getHeadTitle() {
        // It has no setter of its own, so changing the title through setVideoTitle also changes
        // what this returns.
        return videoTitle;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getAbsoluteUrl() {
        return absoluteUrl;
    }

    public void setAbsoluteUrl(String absoluteUrl) {
        this.absoluteUrl = absoluteUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getVideoDesp() {
        return videoDesp;
    }

    public void setVideoDesp(String videoDesp) {
        this.videoDesp = videoDesp;
    }

    /**
     * addtime, lastTime, previewCount and durtion are primitives, so an unset value reads as 0
     * rather than null.
     */
    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getMp3Path() {
        return mp3Path;
    }

    public void setMp3Path(String mp3Path) {
        this.mp3Path = mp3Path;
    }

    public String getUserFront() {
        return userFront;
    }

    public void setUserFront(String userFront) {
        this.userFront = userFront;
    }

    public String getUserSinger() {
        return userSinger;
    }

    public void setUserSinger(String userSinger) {
        this.userSinger = userSinger;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public int getPreviewCount() {
        return previewCount;
    }

    public void setPreviewCount(int previewCount) {
        this.previewCount = previewCount;
    }

    public long getDurtion() {
        return durtion;
    }

    public void setDurtion(long durtion) {
        this.durtion = durtion;
    }

    @Override
    public String toString() {
        // Lists all seventeen fields in declaration order. A null string prints inside the quotes,
        // so an unset title shows as videoTitle='null'.
        return "VideoParams{" +
                "videoiId='" + videoiId + '\'' +
                ", videoTitle='" + videoTitle + '\'' +
                ", videoCover='" + videoCover + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", absoluteUrl='" + absoluteUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", videoDesp='" + videoDesp + '\'' +
                ", addtime=" + addtime +
                ", videoType='" + videoType + '\'' +
                ", videoTypeName='" + videoTypeName + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", mp3Path='" + mp3Path + '\'' +
                ", userFront='" + userFront + '\'' +
                ", userSinger='" + userSinger + '\'' +
                ", lastTime=" + lastTime +
                ", previewCount=" + previewCount +
                ", durtion=" + durtion +
                '}';
    }
}
