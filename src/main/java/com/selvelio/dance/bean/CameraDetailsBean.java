/*
 * Holds an id and one photo string as plain data, with getters and setters only.
 */
package com.selvelio.dance.bean;

public class CameraDetailsBean {
    private int id;
    private String photo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
