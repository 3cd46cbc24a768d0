/*
 * Wraps a list of teacher records, each a bean of plain fields with getters and setters. The list
 * is stored and returned as the same reference, so whoever holds it can add or remove entries and
 * the wrapper sees the change.
 */
package com.selvelio.dance.bean;

import java.io.Serializable;
import java.util.List;

public class CourseTeachBean {
    /**
     * This is null until setList is called, and an empty list and a missing one are different
     * states. Iterate only after a null check.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Carries the same ten fields as CourseDetailBean.AppTeacherModelBean but is a separate type.
     * One cannot be assigned to the other, so any copy between them is field by field.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String name;
        private String photo;
        private String introduce;
        private String detailPhoto;
        /**
         * sort is an int that defaults to 0. The class applies no ordering of its own to the list.
         */
        private int sort;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;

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

        public String getDetailPhoto() {
            return detailPhoto;
        }

        public void setDetailPhoto(String detailPhoto) {
            this.detailPhoto = detailPhoto;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
