/*
 * Holds one group of songs: a type string and a list of MusicBean entries, each a flat record of
 * an id, text fields, a dance type id and two prices kept as text. Every accessor only stores or
 * returns its field and checks nothing, so an unset String reads null and an unset int reads 0.
 */
package com.selvelio.dance.bean;

import java.io.Serializable;
import java.util.List;

public class MusicCollectBean {
    private String type;
    /**
     * The list is stored and returned as the same object, not a copy, so changes made through
     * getMusic show in this bean; it is null until setMusic is called.
     */
    private List<MusicBean> music;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<MusicBean> getMusic() {
        return music;
    }

    public void setMusic(List<MusicBean> music) {
        this.music = music;
    }

    /**
     * MusicBean is Serializable while the outer class is not, so one song can go through Java
     * serialization on its own but the group cannot. Every field here is a String or int, which
     * keeps that working, and a field of a non-serializable type would make it throw
     * NotSerializableException.
     */
    public static class MusicBean implements Serializable {
        private int id;
        private String name;
        private String beat;
        private String music;
        private String photo;
        private int danceTypeId;
        /**
         * Both prices are text, not numbers, so any arithmetic needs a parse first, and that parse
         * fails on null or non-numeric text.
         */
        private String clapPrice;
        private String clapVipPrice;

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

        public String getClapPrice() {
            return clapPrice;
        }

        public void setClapPrice(String clapPrice) {
            this.clapPrice = clapPrice;
        }

        public String getClapVipPrice() {
            return clapVipPrice;
        }

        public void setClapVipPrice(String clapVipPrice) {
            this.clapVipPrice = clapVipPrice;
        }
    }
}
