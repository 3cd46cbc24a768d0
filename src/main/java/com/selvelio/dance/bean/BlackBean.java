/*
 * Holds a list of user entries, each with an id, nickname and photo plus a nested record carrying
 * one more photo; plain data with no logic.
 */
package com.selvelio.dance.bean;

import java.util.List;

public class BlackBean {
    /**
     * Null until set, not empty; check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Not Serializable, so an entry cannot be put into a Bundle as a Serializable extra as it
     * stands.
     */
    public static class ListBean {
        private int id;
        private String nickname;
        private String photo;
        private AppAuthenticationModelBean appAuthenticationModel;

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

        public AppAuthenticationModelBean getAppAuthenticationModel() {
            return appAuthenticationModel;
        }

        public void setAppAuthenticationModel(AppAuthenticationModelBean appAuthenticationModel) {
            this.appAuthenticationModel = appAuthenticationModel;
        }

        /**
         * A one-field type of its own, separate from the certification record in AppUserMsgBean;
         * it carries only a photo.
         */
        public static class AppAuthenticationModelBean {
            private String photo;

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }
        }
    }
}
