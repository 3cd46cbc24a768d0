/*
 * Holds the filter and paging values of a video query: seven String filters (name, type,
 * typeSonId, teacherId, teacherAlbumId, level, trainingId) and two ints for page number and page
 * size. Each is read and written through a plain getter and setter, and toString renders all nine
 * on one braced line.
 */
package com.selvelio.dance.bean;

public class VideoFilterBean {
    /**
     * Strings start empty rather than null, so a getter returns "" for any filter never set; only
     * a setter called with null makes one null.
     */
    private String name = "";
    private String type = "";
    private String typeSonId = "";
    private String teacherId = "";
    private String teacherAlbumId = "";
    private String level = "";
    private String trainingId = "";
    /**
     * Both paging values start at 0 until set; nothing here checks their range.
     */
    private int pageNum = 0;
    private int pageSize = 0;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    public void setTrainingId(String trainingId) {
        this.trainingId = trainingId;
    }

    public String getTrainingId() {
        return trainingId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherAlbumId(String teacherAlbumId) {
        this.teacherAlbumId = teacherAlbumId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherAlbumId() {
        return teacherAlbumId;
    }

    public void setTypeSonId(String typeSonId) {
        this.typeSonId = typeSonId;
    }

    public String getTypeSonId() {
        return typeSonId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Values print unquoted and trainingId comes before level, unlike field order. Example:
        // with only name "a" and pageSize 10 set, the text is
        // {name=a,type=,typeSonId=,teacherId=,teacherAlbumId=,trainingId=,level=,pageNum=0,pageSize=10}.
        return "{" +
                "name=" + name +
                ",type=" + type +
                ",typeSonId=" + typeSonId +
                ",teacherId=" + teacherId +
                ",teacherAlbumId=" + teacherAlbumId +
                ",trainingId=" + trainingId +
                ",level=" + level +
                ",pageNum=" + pageNum +
                ",pageSize=" + pageSize +
                "}"
                ;
    }
}
