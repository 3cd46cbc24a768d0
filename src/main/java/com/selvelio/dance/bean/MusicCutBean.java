/*
 * Serializable record describing one interlude music cut placed in an arrangement: it ties an
 * audio id and item id to a cut's id, name, singer, duration, path, cut length and type, plus a
 * long status, a colour string and five long time values. Being Serializable, it can be passed
 * whole through Intent extras or Bundles. Every accessor is a plain get or set with no validation
 * or derived value.
 */
package com.selvelio.dance.bean;

import java.io.Serializable;

public class MusicCutBean implements Serializable {
    private long AudioId;// 音频id
    private long DrTime;// 放入时间
    private long DcTime;//切换倒计时间
    private long LbTime;// 逻辑回拨
    private long STime;//开始时间
    private long ETime;//结束时间
    private long status;//状态
    private String bgColor;//颜色
    private long itemId;// 编排id
    private long CutId;// 间奏音乐id
    private String name;// 间奏音乐名称
    private String singer;// 间奏音乐演唱者
    private long duration;// 间奏音乐时长
    private String path;// 间奏音乐地址
    private long cutDuration;// 切割长度
    private String type;// 音乐类型
    /**
     * Leaves every long at 0 and every String at null, so callers filling it through setters must
     * set each value they later read.
     */
    public MusicCutBean() {
    }

    /**
     * Parameter order differs from field order: item and cut fields come first, then status,
     * bgColor, audioId and the times DrTime, DcTime, LbTime, STime, ETime last; eleven of the
     * sixteen parameters are long, so swapped arguments still compile.
     */
    public MusicCutBean(long itemId, long CutId, String name, String singer, long duration, String path, long cutDuration, String type,long status, String bgColor, long audioId,
                        long drTime, long dcTime, long lbTime, long sTime, long eTime ) {
        this.itemId = itemId;
        this.CutId = CutId;
        this.name = name;
        this.singer = singer;
        this.duration = duration;
        this.path = path;
        this.cutDuration = cutDuration;
        this.type = type;
        this.status=status;
        this.bgColor=bgColor;
        this.AudioId=audioId;
        this.DrTime=drTime;
        this.DcTime=dcTime;
        this.LbTime=lbTime;
        this.STime=sTime;
        this.ETime=eTime;
    }

    public long getSTime() {
        return STime;
    }

    public void setSTime(long STime) {
        this.STime = STime;
    }

    public long getETime() {
        return ETime;
    }

    public void setETime(long ETime) {
        this.ETime = ETime;
    }

    public long getDrTime() {
        return DrTime;
    }

    public void setDrTime(long drTime) {
        DrTime = drTime;
    }

    public long getDcTime() {
        return DcTime;
    }

    public void setDcTime(long dcTime) {
        DcTime = dcTime;
    }

    public long getLbTime() {
        return LbTime;
    }

    public void setLbTime(long lbTime) {
        LbTime = lbTime;
    }

    public long getAudioId() {
        return AudioId;
    }

    public void setAudioId(long id) {
        AudioId = id;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public long getCutId() {
        return CutId;
    }

    public void setCutId(long CutId) {
        this.CutId = CutId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCutDuration() {
        return cutDuration;
    }

    public void setCutDuration(long cutDuration) {
        this.cutDuration = cutDuration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Covers every field except STime and ETime; itemId and CutId print under the keys itemid
        // and cutid, and name, singer, path and type are quoted while bgColor is not. Example:
        // AudioId 5 and name "A" give text starting MusicCutBean{AudioId=5, and containing
        // name='A'.
        return "MusicCutBean{" +
                "AudioId=" + AudioId +
                ",DrTime=" + DrTime +
                ",DcTime=" + DcTime +
                ",LbTime=" + LbTime +
                ",status=" + status +
                ",bgColor=" + bgColor +
                ",itemid=" + itemId +
                ",cutid=" + CutId +
                ",name='" + name + '\'' +
                ", singer='" + singer + '\'' +
                ", duration=" + duration +
                ", path='" + path + '\'' +
                ", cutDuration=" + cutDuration +
                ", type='" + type + '\'' +
                '}';
    }
}
