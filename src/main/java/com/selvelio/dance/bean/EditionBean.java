/*
 * Holds version data as plain fields with accessors; no comparison with the installed app happens
 * here.
 */
package com.selvelio.dance.bean;

/**
 * The newest app version; ifUpdate other than 0 forces the update.
 */
public class EditionBean {
    /**
     * versionCode is an int and can be compared numerically, for example 12 > 11. versionName is
     * text and orders differently, since "10" sorts before "9" as a string.
     */
    private int versionCode;
    private String versionName;
    private String content;
    private int ifUpdate;
    /**
     * url is stored as given, with no check that it is well formed.
     */
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIfUpdate() {
        return ifUpdate;
    }

    public void setIfUpdate(int ifUpdate) {
        this.ifUpdate = ifUpdate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
