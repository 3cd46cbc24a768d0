/*
 * Wraps a list of recommended songs. Each ListBean carries the song's id, name, beat, music and
 * photo text, plus the dance type's id and name. All methods only store or return fields.
 */
package com.selvelio.dance.bean;

import java.io.Serializable;
import java.util.List;

public class NewSongRecommendBean {
    /**
     * The list is null until set and is returned as the same object, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is Serializable while the wrapper is not, so one song can be put through Java
     * serialization on its own. Its fields are all String or int; a new field of a
     * non-serializable type would make that throw NotSerializableException.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String name;
        private String beat;
        private String music;
        private String photo;
        /**
         * danceTypeId is an int, so an unset value reads as 0 rather than null, while
         * danceTypeName reads null.
         */
        private int danceTypeId;
        private String danceTypeName;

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

        public String getBeat() {
            return beat;
        }

        public void setBeat(String beat) {
            this.beat = beat;
        }

        public String getMusic() {
            return music;
        }

        public void setMusic(String music) {
            this.music = music;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getDanceTypeId() {
            return danceTypeId;
        }

        public void setDanceTypeId(int danceTypeId) {
            this.danceTypeId = danceTypeId;
        }

        public String getDanceTypeName() {
            return danceTypeName;
        }

        public void setDanceTypeName(String danceTypeName) {
            this.danceTypeName = danceTypeName;
        }
    }
}
