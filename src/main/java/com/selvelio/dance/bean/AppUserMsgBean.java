package com.selvelio.dance.bean;

import java.io.Serializable;

/**
 * The signed-in user's profile. It is kept as JSON under the pref "appuser", from which the token is read, so it carries the login fields too.
 * authentication: "0" none, "1" pending, "2" certified talent.
 */
public class AppUserMsgBean implements Serializable {
    private int id;
    private String token;
    private String phone;
    private String nickname;
    private String photo;
    private String sex;
    private String birthday;
    private String signature;
    private String money;
    private int release;
    private int fans;
    private int follow;
    private String musicVip;
    private String courseVip;
    private String musicEndTime;
    private String courseEndTime;
    private String authentication;
    private String isClap;
    private String isBlank;
    private String isFollow;
    private AppAuthenticationModelBean appAuthenticationModel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getRelease() {
        return release;
    }

    public void setRelease(int release) {
        this.release = release;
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

    public String getMusicVip() {
        return musicVip;
    }

    public void setMusicVip(String musicVip) {
        this.musicVip = musicVip;
    }

    public String getCourseVip() {
        return courseVip;
    }

    public void setCourseVip(String courseVip) {
        this.courseVip = courseVip;
    }

    public String getMusicEndTime() {
        return musicEndTime;
    }

    public void setMusicEndTime(String musicEndTime) {
        this.musicEndTime = musicEndTime;
    }

    public String getCourseEndTime() {
        return courseEndTime;
    }

    public void setCourseEndTime(String courseEndTime) {
        this.courseEndTime = courseEndTime;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getIsClap() {
        return isClap;
    }

    public void setIsClap(String isClap) {
        this.isClap = isClap;
    }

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
