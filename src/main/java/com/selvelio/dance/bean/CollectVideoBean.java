/*
 * Holds a group of course videos: a dance type id and a type at group level, plus a list of course
 * entries that each carry their own type and dance type id. The classes are plain data with no
 * logic. Nothing keeps the group values and the entry values in step, so code reading them must
 * choose which to trust. Entries are Serializable; the wrapper is not.
 */
package com.selvelio.dance.bean;

import java.io.Serializable;
import java.util.List;

public class CollectVideoBean {
    /**
     * Kept as a string even though it names an id, so compare it with equals against the entries'
     * matching field.
     */
    private String danceTypeId;
    private String type;
    /**
     * Null until set; an empty list and a missing list are different states.
     */
    private List<CourseBean> course;

    public String getDanceTypeId() {
        return danceTypeId;
    }

    public void setDanceTypeId(String danceTypeId) {
        this.danceTypeId = danceTypeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    public static class CourseBean implements Serializable {
        private int id;
        private String name;
        private String photo;
        private String video;
        /**
         * A single tag string, named tag here where TieDetailsVideoByTagBean uses tags.
         */
        private String tag;
        private String type;
        private String danceTypeId;
        private int viewNumber;
        /**
         * Both timestamps stay raw text; nothing here parses or orders them.
         */
        private String createTime;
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

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDanceTypeId() {
            return danceTypeId;
        }

        public void setDanceTypeId(String danceTypeId) {
            this.danceTypeId = danceTypeId;
        }

        public int getViewNumber() {
            return viewNumber;
        }

        public void setViewNumber(int viewNumber) {
            this.viewNumber = viewNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
