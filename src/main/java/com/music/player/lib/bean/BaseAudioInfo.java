package com.music.player.lib.bean;

/**
 * One track as the player, the play queue and the local databases know it. The columns of the
 * cache/history/collect tables map onto these fields.
 * The MP4 with the clap/beat tracks and the beat text live in fields named audioMp4Url/audioBeat,
 * so a subclass may declare its own musicMp4/beat fields without clashing in Gson.
 */
public class BaseAudioInfo {

    private long audioId;
    private long audioDurtion;
    private String audioName;
    private String audioCover;
    private String audioPath;
    private String nickname;
    private String userid;
    private String avatar;
    private long audioSize;
    private String audioAlbumName;
    private String audioType;
    private String audioDescribe;
    private String audioHashKey;
    private long addtime;
    private long musicType;
    private String musicTypeName;
    private String audioMp4Url;
    private String audioBeat;
    private boolean selected;

    public long getAudioId() {
        return audioId;
    }

    public void setAudioId(long audioId) {
        this.audioId = audioId;
    }

    public long getAudioDurtion() {
        return audioDurtion;
    }

    public void setAudioDurtion(long audioDurtion) {
        this.audioDurtion = audioDurtion;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getAudioCover() {
        return audioCover;
    }

    public void setAudioCover(String audioCover) {
        this.audioCover = audioCover;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getAudioSize() {
        return audioSize;
    }

    public void setAudioSize(long audioSize) {
        this.audioSize = audioSize;
    }

    public String getAudioAlbumName() {
        return audioAlbumName;
    }

    public void setAudioAlbumName(String audioAlbumName) {
        this.audioAlbumName = audioAlbumName;
    }

    public String getAudioType() {
        return audioType;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public String getAudioDescribe() {
        return audioDescribe;
    }

    public void setAudioDescribe(String audioDescribe) {
        this.audioDescribe = audioDescribe;
    }

    public String getAudioHashKey() {
        return audioHashKey;
    }

    public void setAudioHashKey(String audioHashKey) {
        this.audioHashKey = audioHashKey;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public long getMusicType() {
        return musicType;
    }

    public void setMusicType(long musicType) {
        this.musicType = musicType;
    }

    public String getMusicTypeName() {
        return musicTypeName;
    }

    public void setMusicTypeName(String musicTypeName) {
        this.musicTypeName = musicTypeName;
    }

    /**
     * URL of the MP4 whose audio tracks 0/1/2 are accompaniment, clap (合拍) and beat (节拍).
     * Empty when the track has no mix.
     */
    public String getMusicMp4() {
        return audioMp4Url;
    }

    public void setMusicMp4(String musicMp4) {
        this.audioMp4Url = musicMp4;
    }

    public String getBeat() {
        return audioBeat;
    }

    public void setBeat(String beat) {
        this.audioBeat = beat;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "BaseAudioInfo{audioId=" + audioId + ", audioDurtion=" + audioDurtion + ", audioName='" + audioName
                + "', audioCover='" + audioCover + "', audioPath='" + audioPath + "', nickname='" + nickname
                + "', audioSize=" + audioSize + ", audioAlbumName='" + audioAlbumName + "', audioType='" + audioType
                + "', musicType=" + musicType + ", musicTypeName='" + musicTypeName + "', musicMp4='" + audioMp4Url
                + "', beat='" + audioBeat + "', selected=" + selected + '}';
    }
}
