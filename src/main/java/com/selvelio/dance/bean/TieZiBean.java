/*
 * Holds a list of posts. Each ListBean carries the post's content fields, its counters, a like
 * flag and a nested AppUserModelBean for its user. The only method that computes anything is
 * getItemType, which turns the type text into a row layout number on every call, so the layout
 * always follows whatever type was last set. ListBean and its user class are Serializable while
 * the outer wrapper is not, so one post can be passed on through Java serialization but the whole
 * list holder cannot.
 */
package com.selvelio.dance.bean;

import java.io.Serializable;
import java.util.List;

public class TieZiBean {
    /**
     * Null until set, and getList returns the stored list itself, so edits through it change this
     * bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Being Serializable needs every field to be serializable too. All fields are String, int or
     * the Serializable AppUserModelBean, and adding a field of another type would make serializing
     * a post throw NotSerializableException.
     */
    public static class ListBean implements Serializable {
        private int id;
        /**
         * "0" video, "1" pictures, anything else text.
         */
        private String type;
        private String name;
        /**
         * Picture URLs, comma-separated.
         */
        private String photo;
        /**
         * Nothing here ties video to type, so a post with type "0" can still have a null video,
         * and readers should check it.
         */
        private String video;
        private String tags;
        private String createTime;
        private String updateTime;
        /**
         * The counters are ints and read 0 when the data leaves them out.
         */
        private int viewNumber;
        private int likeNumber;
        private int commentNumber;
        private int shareNumber;
        private int downloadNumber;
        /**
         * isLike is text, not a boolean, so read it with equals on the exact value.
         */
        private String isLike;
        private AppUserModelBean appUserModel;

        /**
         * The row layout of the post lists, worked out from type so that layout and content always
         * agree: 2 video, 1 text, 0 pictures.
         */
        public int getItemType() {
            // equals is called on the constant, so a null type does not throw; null falls through
            // both tests and returns 1.
            if ("0".equals(type)) {
                return 2;
            }
            // For example, type "1" returns 0 here, while type "2" fails both tests and returns 1.
            if ("1".equals(type)) {
                return 0;
            }
            // Text posts and any type value not listed above land here, so an unknown type shows
            // as a text row.
            return 1;
        }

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

        public AppUserModelBean getAppUserModel() {
            return appUserModel;
        }

        public void setAppUserModel(AppUserModelBean appUserModel) {
            this.appUserModel = appUserModel;
        }

        /**
         * This class must stay Serializable because ListBean holds it; without that, serializing a
         * ListBean with a user set would throw NotSerializableException.
         */
        public static class AppUserModelBean implements Serializable {
            private int id;
            private String nickname;
            private String photo;
            /**
             * authentication and isFollow are text flags; compare them with equals and expect null
             * when not set.
             */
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
}
