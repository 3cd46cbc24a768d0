/*
 * Holds one album's id, name, cover photo, introduction and a nested teacher record as plain data.
 */
package com.selvelio.dance.bean;

public class CourseAlbumDetailsBean {
    private int id;
    private String name;
    private String photo;
    /**
     * Introduction text kept exactly as given, with no length or format check.
     */
    private String introduce;
    /**
     * Reuses the teacher type nested in CourseDetailBean, so both share one shape; it is null
     * until set, so check it before reading teacher fields.
     */
    private CourseDetailBean.AppTeacherModelBean appTeacherModel;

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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public CourseDetailBean.AppTeacherModelBean getAppTeacherModel() {
        return appTeacherModel;
    }

    public void setAppTeacherModel(CourseDetailBean.AppTeacherModelBean appTeacherModel) {
        this.appTeacherModel = appTeacherModel;
    }
}
