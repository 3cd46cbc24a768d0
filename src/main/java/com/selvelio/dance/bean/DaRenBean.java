/*
 * Wraps a list of user profile records, each with display fields, follow-state strings, three
 * counters and an optional nested authentication record. Every method is a plain accessor, so the
 * list, the entries and the nested record are shared by reference with callers. Nothing checks or
 * derives values.
 */
package com.selvelio.dance.bean;

import java.io.Serializable;
import java.util.List;

public class DaRenBean {
    /**
     * This is null until set, and getList returns this same list object rather than a copy.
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
        private String nickname;
        private String photo;
        /**
         * isFollow, isBlank and authentication are strings, not booleans. State checks are
         * therefore text comparisons, and an unset field is null rather than false.
         */
        private String isFollow;
        private String isBlank;
        private String authentication;
        /**
         * The counters are independent ints, and changing isFollow does not touch fans. Code that
         * follows or unfollows must update the count itself, for example from 5 to 6.
         */
        private int fans;
        private int follow;
        private int release;
        /**
         * This is null unless set. The authentication string above and this object are stored
         * apart and nothing keeps them consistent, so read this one only after a null check.
         */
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

        public String getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public String getIsBlank() {
            return isBlank;
        }

        public void setIsBlank(String isBlank) {
            this.isBlank = isBlank;
        }

        public String getAuthentication() {
            return authentication;
        }

        public void setAuthentication(String authentication) {
            this.authentication = authentication;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getRelease() {
            return release;
        }

        public void setRelease(int release) {
            this.release = release;
        }

        public AppAuthenticationModelBean getAppAuthenticationModel() {
            return appAuthenticationModel;
        }

        public void setAppAuthenticationModel(AppAuthenticationModelBean appAuthenticationModel) {
            this.appAuthenticationModel = appAuthenticationModel;
        }

        /**
         * The class is static and nested two levels deep, so it can be built on its own. Like its
         * parent entry, it implements Serializable without a declared serialVersionUID.
         */
        public static class AppAuthenticationModelBean implements Serializable {
            private String title;
            private String realname;
            private String photo;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }
        }
    }
}
