/*
 * Holds a list of entries, each with an id, name, cover photo and three counters; plain data, with
 * Serializable entries and a wrapper that is not.
 */
package com.selvelio.dance.bean;

import java.io.Serializable;
import java.util.List;

public class CameraListBean {
    /**
     * Null until set rather than empty; guard before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable so a single entry can be handed on by itself, for example as an extra when
     * opening another screen.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String name;
        private String photo;
        /**
         * The three counts are ints that read 0 when unset, so 0 cannot tell a missing value from
         * a real zero; an int also caps each count at 2,147,483,647.
         */
        private int photoNumber;
        private int shareNumber;
        private int viewNumber;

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

        public int getPhotoNumber() {
            return photoNumber;
        }

        public void setPhotoNumber(int photoNumber) {
            this.photoNumber = photoNumber;
        }

        public int getShareNumber() {
            return shareNumber;
        }

        public void setShareNumber(int shareNumber) {
            this.shareNumber = shareNumber;
        }

        public int getViewNumber() {
            return viewNumber;
        }

        public void setViewNumber(int viewNumber) {
            this.viewNumber = viewNumber;
        }
    }
}
