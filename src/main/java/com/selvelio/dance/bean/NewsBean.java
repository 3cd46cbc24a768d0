/*
 * Holds a list of news entries, each with thumbnail, name and description text, the same three
 * fields that SimpleNewsBean keeps as observables. No class here is Serializable, and every
 * accessor only stores or returns its field.
 */
package com.selvelio.dance.bean;

import java.util.List;

public class NewsBean {
    /**
     * Null until setOthers is called; the getter hands back the stored list itself.
     */
    private List<OthersBean> others;

    public List<OthersBean> getOthers() {
        return others;
    }

    public void setOthers(List<OthersBean> others) {
        this.others = others;
    }

    public static class OthersBean {
        private String thumbnail;
        private String name;
        private String description;

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
