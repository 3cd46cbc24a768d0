/*
 * Holds one course record as plain fields, with a getter and setter for each, plus a nested
 * teacher record reached through getAppTeacherModel. Nothing is computed or checked: each setter
 * stores its argument as given and each getter returns the stored field, so a value is only as
 * valid as what was put in. Flags and prices are kept as strings and counters as ints, so callers
 * compare or parse them themselves. The outer class does not implement Serializable but the nested
 * teacher class does, so only the teacher part can go through Java object serialization on its
 * own.
 */
package com.selvelio.dance.bean;

import java.io.Serializable;

/**
 * One course or dance video in detail, with the counters and the user's own like/collect/download/buy flags ("1" = yes).
 */
public class CourseDetailBean {
    /**
     * No constructor is declared, so a new instance starts with every int at 0 and every reference
     * at null. A getter read before its setter returns these defaults, so a 0 id or count cannot
     * be told apart from one never set.
     */
    private int id;
    private String name;
    private String introduce;
    /**
     * Tags, comma-separated.
     */
    private String tag;
    /**
     * "1".."6" dance type of the video.
     */
    private String type;
    private String level;
    private String photo;
    private String video;
    /**
     * Both prices are strings and are never parsed here. A caller doing arithmetic must parse them
     * and handle null or non-numeric text itself.
     */
    private String price;
    private String vipPrice;
    /**
     * Each is-flag is a String rather than a boolean, so tests must be string comparisons. Each
     * flag starts null, so calling a method on an unset flag throws NullPointerException.
     */
    private String isBuy;
    private String isLike;
    /**
     * Nothing here keeps the counters in step with their flags. Changing isLike through setIsLike
     * leaves likeNumber as it was, so code that toggles a flag must adjust the count itself, for
     * example raising 10 to 11 when a like is added.
     */
    private int likeNumber;
    private String isCollect;
    private int collectNumber;
    private String isDownload;
    private int downloadNumber;
    private int shareNumber;
    private int viewNumber;
    private String mp3file;
    private String mp3fileName;
    /**
     * These ids point to other records by number only. Those records are not held here, unlike the
     * teacher, which is embedded as a whole object in appTeacherModel.
     */
    private int trainingId;
    private int teacherAlbumId;
    /**
     * Times are kept as the text received; this class does no date parsing or time zone handling.
     */
    private String createTime;
    private String updateTime;
    /**
     * This is null until set, so callers must check it before reading teacher fields.
     * getAppTeacherModel hands back the stored reference itself, so edits made through it change
     * this course's teacher data.
     */
    private AppTeacherModelBean appTeacherModel;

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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public int getCollectNumber() {
        return collectNumber;
    }

    public void setCollectNumber(int collectNumber) {
        this.collectNumber = collectNumber;
    }

    public String getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(String isDownload) {
        this.isDownload = isDownload;
    }

    public int getDownloadNumber() {
        return downloadNumber;
    }

    public void setDownloadNumber(int downloadNumber) {
        this.downloadNumber = downloadNumber;
    }

    public int getShareNumber() {
        return shareNumber;
    }

    public void setShareNumber(int shareNumber) {
        this.shareNumber = shareNumber;
    }

    public int getViewNumber() {
        return viewNumber;
    }

    public void setViewNumber(int viewNumber) {
        this.viewNumber = viewNumber;
    }

    public String getMp3file() {
        return mp3file;
    }

    public void setMp3file(String mp3file) {
        this.mp3file = mp3file;
    }

    public String getMp3fileName() {
        return mp3fileName;
    }

    public void setMp3fileName(String mp3fileName) {
        this.mp3fileName = mp3fileName;
    }

    public int getTrainingId() {
        return trainingId;
    }

    public void setTrainingId(int trainingId) {
        this.trainingId = trainingId;
    }

    public int getTeacherAlbumId() {
        return teacherAlbumId;
    }

    public void setTeacherAlbumId(int teacherAlbumId) {
        this.teacherAlbumId = teacherAlbumId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public AppTeacherModelBean getAppTeacherModel() {
        return appTeacherModel;
    }

    public void setAppTeacherModel(AppTeacherModelBean appTeacherModel) {
        this.appTeacherModel = appTeacherModel;
    }

    /**
     * The class is static, so it can be built without a CourseDetailBean. It implements
     * Serializable without a serialVersionUID, so Java derives one from the class shape; adding,
     * removing or retyping a field makes earlier serialized copies unreadable.
     */
    public static class AppTeacherModelBean implements Serializable {
        private int id;
        private String name;
        private String photo;
        private String introduce;
        private String detailPhoto;
        /**
         * sort is an int ordering key that defaults to 0 when unset. The class sorts nothing
         * itself.
         */
        private int sort;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;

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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getDetailPhoto() {
            return detailPhoto;
        }

        public void setDetailPhoto(String detailPhoto) {
            this.detailPhoto = detailPhoto;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
