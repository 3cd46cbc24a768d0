/*
 * Holds the full detail of one post: the same fields as TieZiBean.ListBean plus info, jigou,
 * wanghong, scene and an isDownload flag. Its nested AppUserModelBean also carries a state. Every
 * method only stores or returns a field. Unlike the list row, the type here is kept raw with no
 * layout mapping, so callers branch on the text themselves. The outer class is not Serializable
 * while its nested user class is, so only the user part can go through Java serialization.
 */
package com.selvelio.dance.bean;

import java.io.Serializable;

public class TieZiDetailBean {
    private int id;
    /**
     * There is no getItemType here, so code that picks a layout from this bean reads the raw text
     * and must handle null.
     */
    private String type;
    private String name;
    private String info;
    private String jigou;
    private String wanghong;
    /**
     * scene is an int, so an unset value reads 0, unlike the String fields around it, which read
     * null.
     */
    private int scene;
    private String photo;
    private String video;
    private String tags;
    private String createTime;
    private String updateTime;
    /**
     * The counters are ints and read 0 when the data leaves them out, the same as in the list row.
     */
    private int viewNumber;
    private int likeNumber;
    private int commentNumber;
    private int shareNumber;
    private int downloadNumber;
    private String isLike;
    /**
     * isDownload, like isLike, is text rather than a boolean; compare it with equals and treat
     * null as unset.
     */
    private String isDownload;
    /**
     * This is null when the data has no user, so check it before reading its fields.
     */
    private AppUserModelBean appUserModel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getJigou() {
        return jigou;
    }

    public void setJigou(String jigou) {
        this.jigou = jigou;
    }

    public String getWanghong() {
        return wanghong;
    }

    public void setWanghong(String wanghong) {
        this.wanghong = wanghong;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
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

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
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

    public int getViewNumber() {
        return viewNumber;
    }

    public void setViewNumber(int viewNumber) {
        this.viewNumber = viewNumber;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public int getShareNumber() {
        return shareNumber;
    }

    public void setShareNumber(int shareNumber) {
        this.shareNumber = shareNumber;
    }

    public int getDownloadNumber() {
        return downloadNumber;
    }

    public void setDownloadNumber(int downloadNumber) {
        this.downloadNumber = downloadNumber;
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

    public AppUserModelBean getAppUserModel() {
        return appUserModel;
    }

    public void setAppUserModel(AppUserModelBean appUserModel) {
        this.appUserModel = appUserModel;
    }

    /**
     * This user class is separate from TieZiBean.ListBean.AppUserModelBean even though their
     * fields overlap, and it adds state. A value of one cannot be assigned to the other, so
     * copying between them must go field by field.
     */
    public static class AppUserModelBean implements Serializable {
        private int id;
        private String nickname;
        private String photo;
        /**
         * state is kept as text and is null when not set.
         */
        private String state;
        private String authentication;
        private String isFollow;
        /**
         * This updateTime belongs to the user and is separate from the post's own updateTime.
         */
        private String updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getAuthentication() {
            return authentication;
        }

        public void setAuthentication(String authentication) {
            this.authentication = authentication;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
