/*
 * Wraps a list of subtype entries, each with an id, a type name, a photo and the id of the
 * category it belongs to. The accessors only store and return values.
 */
package com.selvelio.dance.bean;

import java.io.Serializable;
import java.util.List;

public class DanceSmallTypeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String type;
        private String photo;
        /**
         * danceCategoryId is a plain int link to a category that defaults to 0 when unset. Nothing
         * here checks that the category exists.
         */
        private int danceCategoryId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getDanceCategoryId() {
            return danceCategoryId;
        }

        public void setDanceCategoryId(int danceCategoryId) {
            this.danceCategoryId = danceCategoryId;
        }
    }
}
