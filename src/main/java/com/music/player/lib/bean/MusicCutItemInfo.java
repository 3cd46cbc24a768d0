package com.music.player.lib.bean;

/**
 * One row of mycut_item: a cached song placed in a medley. Cut start/end/length are in ms, the
 * fade-in (dr), fade-out (dc) and lead gap (lb) in seconds. Status 0 = added but not cut yet,
 * 1 = cut range saved (only these go into the mix).
 */
public class MusicCutItemInfo extends BaseAudioInfo {

    private long id;
    private int status;
    private long cut_id;
    private long cut_time;
    private long cut_start_time;
    private long cut_end_time;
    private long dr_time;
    private long dc_time;
    private long lb_time;
    private int sortnum;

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

    public long getCut_id() {
        return cut_id;
    }

    public void setCut_id(long cut_id) {
        this.cut_id = cut_id;
    }

    public long getCut_time() {
        return cut_time;
    }

    public void setCut_time(long cut_time) {
        this.cut_time = cut_time;
    }

    public long getCut_start_time() {
        return cut_start_time;
    }

    public void setCut_start_time(long cut_start_time) {
        this.cut_start_time = cut_start_time;
    }

    public long getCut_end_time() {
        return cut_end_time;
    }

    public void setCut_end_time(long cut_end_time) {
        this.cut_end_time = cut_end_time;
    }

    public long getDr_time() {
        return dr_time;
    }

    public void setDr_time(long dr_time) {
        this.dr_time = dr_time;
    }

    public long getDc_time() {
        return dc_time;
    }

    public void setDc_time(long dc_time) {
        this.dc_time = dc_time;
    }

    public long getLb_time() {
        return lb_time;
    }

    public void setLb_time(long lb_time) {
        this.lb_time = lb_time;
    }

    public int getSortnum() {
        return sortnum;
    }

    public void setSortnum(int sortnum) {
        this.sortnum = sortnum;
    }

    @Override
    public String toString() {
        return "MusicCutItemInfo{id=" + id + ", status=" + status + ", cut_id=" + cut_id + ", cut_time=" + cut_time
                + ", cut_start_time=" + cut_start_time + ", cut_end_time=" + cut_end_time + ", dr_time=" + dr_time
                + ", dc_time=" + dc_time + ", lb_time=" + lb_time + ", sortnum=" + sortnum
                + ", audioId=" + getAudioId() + ", audioName='" + getAudioName() + "', audioDurtion=" + getAudioDurtion()
                + ", audioPath='" + getAudioPath() + "', musicType=" + getMusicType() + '}';
    }
}
