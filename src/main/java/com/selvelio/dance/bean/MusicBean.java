/*
 * Holds one music track in full: the track fields, the user's own buy, clap, collect, like and
 * download state as strings, counters as ints, and two clap prices as strings. It only stores and
 * returns values, computes nothing, and is not Serializable.
 */
package com.selvelio.dance.bean;

/**
 * No constructor is declared, so a new instance starts with ints at 0 and references at null.
 */
public class MusicBean {
    private int id;
    private String name;
    private String beat;
    private String beatRate;
    /**
     * beginTime is text, so using it as an offset needs parsing.
     */
    private String beginTime;
    private String music;
    private String musicMp4;
    private String photo;
    /**
     * danceTypeId is an int here, unlike the String field of that name in DanceBean.ListBean.
     */
    private int danceTypeId;
    private String danceTypeName;
    /**
     * The flags are strings, so checks are text comparisons. Each flag starts null rather than
     * false until set.
     */
    private String isBuy;
    private String isClap;
    private String isCollect;
    private String isLike;
    private String isDownload;
    /**
     * Counters are not tied to their flags. A caller that toggles isLike through setIsLike must
     * also change likeNumber, for example from 3 to 4.
     */
    private int collectNumber;
    private int likeNumber;
    private int downloadNumber;
    /**
     * clapPrice and clapVipPrice are strings, so comparing them needs parsing. Double.parseDouble
     * throws on null or non-numeric text.
     */
    private String clapPrice;
    private String clapVipPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBeat() {
        return beat;
    }

    public void setBeat(String beat) {
        this.beat = beat;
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

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public String getMusicMp4() {
        return musicMp4;
    }

    public void setMusicMp4(String musicMp4) {
        this.musicMp4 = musicMp4;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getDanceTypeId() {
        return danceTypeId;
    }

    public void setDanceTypeId(int danceTypeId) {
        this.danceTypeId = danceTypeId;
    }

    public String getDanceTypeName() {
        return danceTypeName;
    }

    public void setDanceTypeName(String danceTypeName) {
        this.danceTypeName = danceTypeName;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getIsClap() {
        return isClap;
    }

    public void setIsClap(String isClap) {
        this.isClap = isClap;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(String isDownload) {
        this.isDownload = isDownload;
    }

    public int getCollectNumber() {
        return collectNumber;
    }

    public void setCollectNumber(int collectNumber) {
        this.collectNumber = collectNumber;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public int getDownloadNumber() {
        return downloadNumber;
    }

    public void setDownloadNumber(int downloadNumber) {
        this.downloadNumber = downloadNumber;
    }

    public String getClapPrice() {
        return clapPrice;
    }

    public void setClapPrice(String clapPrice) {
        this.clapPrice = clapPrice;
    }

    public String getClapVipPrice() {
        return clapVipPrice;
    }

    public void setClapVipPrice(String clapVipPrice) {
        this.clapVipPrice = clapVipPrice;
    }
}
