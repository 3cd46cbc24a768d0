package com.selvelio.dance.bean;

/**
 * One cell of the home grid: icon resource and title.
 */
public class Tab1GridBean {
    private int resId;
    private String title;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
