package com.selvelio.dance.bean.mnsc;

/**
 * A mock competition item as created by the server; its id opens the competition screen.
 */
public class ScItem {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
