/*
 * Holds a list of image results. Each ListBean carries the image's id, name, photo, creation time,
 * four counts, a like flag and a nested AppUserModelBean with a user's id, nickname, photo and
 * follow flag. Every method only stores or returns a field, and none of these classes is
 * Serializable.
 */
package com.selvelio.dance.bean;

import java.util.List;

public class SearchImageBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String photo;
        /**
         * createTime stays text, so ordering by it needs parsing first.
         */
        private String createTime;
        /**
         * The four counts are ints, so an unset one reads as 0 and cannot be told apart from a
         * real zero.
         */
        private int viewNumber;
        private int commentNumber;
        private int shareNumber;
        private int likeNumber;
        /**
         * The like flag is a String, not a boolean, so it may hold any text or null. Test it with
         * equals against the exact value the data uses.
         */
        private String isLike;
        private AppUserModelBean appUserModel;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getViewNumber() {
            return viewNumber;
        }

        public void setViewNumber(int viewNumber) {
            this.viewNumber = viewNumber;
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

        public int getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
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
         * This user class is separate from TieZiBean's AppUserModelBean of the same name and has
         * no authentication or updateTime, so a value of one cannot be assigned to the other.
         */
        public static class AppUserModelBean {
            private int id;
            private String nickname;
            private String photo;
            /**
             * isFollow is text like isLike and is null when not set.
             */
            private String isFollow;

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

            public String getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(String isFollow) {
                this.isFollow = isFollow;
            }
        }
    }
}
