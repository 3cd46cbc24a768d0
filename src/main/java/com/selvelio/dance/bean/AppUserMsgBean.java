/*
 * Adds extra profile data to the inherited user fields: two flags kept as strings and a nested
 * certification record. It holds data only, with a getter and setter per field and no checks.
 */
package com.selvelio.dance.bean;

import java.io.Serializable;

/**
 * The signed-in user's profile: the login fields, plus what the profile answer adds. It is kept as JSON under the pref "appuser", from which the token is read.
 * authentication: "0" none, "1" pending, "2" certified talent.
 */
public class AppUserMsgBean extends LoginResult.AppUserBean {
    /**
     * Flag kept as text, not boolean; test it with equals on its string value, and note it is null
     * when unset.
     */
    private String isBlank;
    /**
     * Same as isBlank: a string flag, null until set, compared with equals.
     */
    private String isFollow;
    /**
     * Null until set, so guard before reading its fields.
     */
    private AppAuthenticationModelBean appAuthenticationModel;

    public String getIsBlank() {
        return isBlank;
    }

    public void setIsBlank(String isBlank) {
        this.isBlank = isBlank;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public AppAuthenticationModelBean getAppAuthenticationModel() {
        return appAuthenticationModel;
    }

    public void setAppAuthenticationModel(AppAuthenticationModelBean appAuthenticationModel) {
        this.appAuthenticationModel = appAuthenticationModel;
    }

    /**
     * Serializable on its own, so this nested record can be passed separately from the profile; it
     * carries a real name, a title and a photo.
     */
    public static class AppAuthenticationModelBean implements Serializable {
        private int id;
        private String realname;
        private String title;
        private String photo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
