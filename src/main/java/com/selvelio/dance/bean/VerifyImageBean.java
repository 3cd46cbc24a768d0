package com.selvelio.dance.bean;

/**
 * A captcha: Base64 PNG image and the token to send back with the answer.
 */
public class VerifyImageBean {
    private String image;
    private String token;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
