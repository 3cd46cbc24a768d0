/*
 * Holds one user record as plain data: identity, session token, contact, balance, counters and
 * status codes, with a getter and setter per field and no logic.
 */
package com.selvelio.dance.bean;

import java.io.Serializable;

/**
 * Every field is a String or an int, so implementing Serializable is enough for the whole record
 * to serialize with no further work.
 */
public class BindPhoneBean implements Serializable {
    private int id;
    private String token;
    private String phone;
    private String nickname;
    private String photo;
    /**
     * Money is text, not a number, so callers parse it before any arithmetic and pick their own
     * rounding.
     */
    private String money;
    /**
     * The three counts are plain ints that default to 0 when unset, so 0 cannot tell an absent
     * value from a real zero.
     */
    private int release;
    private int fans;
    private int follow;
    /**
     * The VIP and authentication fields are string codes rather than booleans; compare them with
     * equals.
     */
    private String musicVip;
    private String courseVip;
    private String authentication;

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

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }
}
