/*
 * Holds one album entry: id, name, photo and tag text, and a courseNumber count. Every accessor
 * only stores or returns its field; an int reads 0 and a String reads null when unset.
 */
package com.selvelio.dance.bean;

public class TeacherAlbumBean {
    private int id;
    private String name;
    private String photo;
    private String tag;
    private int courseNumber;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(int courseNumber) {
        this.courseNumber = courseNumber;
    }
}
