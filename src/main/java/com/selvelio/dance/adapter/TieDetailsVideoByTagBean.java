/*
 * Holds a list of video entries, and each entry nests the user it belongs to. The classes only get
 * and set fields; they have no logic. Unset fields keep Java defaults: the list and strings are
 * null and ints read 0. Entries and users are Serializable but the wrapper is not, so a single
 * entry can go through Java serialization, for example as a Bundle extra, while the whole wrapper
 * cannot.
 */
package com.selvelio.dance.adapter;

import java.io.Serializable;
import java.util.List;

public class TieDetailsVideoByTagBean {
    /**
     * Null until set rather than an empty list, so callers check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String name;
        private String photo;
        private String video;
        /**
         * Tags are kept as one string, not a list; splitting them into separate tags is up to the
         * caller.
         */
        private String tags;
        private String type;
        /**
         * A plain int count that reads 0 when the value was never set.
         */
        private int viewNumber;
        /**
         * Both timestamps are kept as raw text with no parsing, so ordering or formatting them is
         * up to the reader.
         */
        private String createTime;
        private String updateTime;
        /**
         * The nested user record is null until set, so reading its nickname or photo needs a null
         * check.
         */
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getViewNumber() {
            return viewNumber;
        }

        public void setViewNumber(int viewNumber) {
            this.viewNumber = viewNumber;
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

        public AppUserModelBean getAppUserModel() {
            return appUserModel;
        }

        public void setAppUserModel(AppUserModelBean appUserModel) {
            this.appUserModel = appUserModel;
        }

        /**
         * Must stay Serializable: ListBean holds it in a field, so serializing an entry with a
         * non-null user would throw NotSerializableException otherwise.
         */
        public static class AppUserModelBean implements Serializable {
            private int id;
            private String nickname;
            private String photo;
            /**
             * Kept as a string code rather than a boolean or enum; compare it with equals, not ==.
             */
            private String authentication;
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

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
