/*
 * Pairs a type string with a list of id and type entries. Both are plain stored values, and the
 * list is shared by reference with callers.
 */
package com.selvelio.dance.bean;

import java.util.List;

public class DanceLevelType {
    private String type;
    private List<DanceTypesBean> danceTypes;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<DanceTypesBean> getDanceTypes() {
        return danceTypes;
    }

    public void setDanceTypes(List<DanceTypesBean> danceTypes) {
        this.danceTypes = danceTypes;
    }

    /**
     * Unlike most nested beans in this package, it does not implement Serializable.
     */
    public static class DanceTypesBean {
        private int id;
        private String type;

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
    }
}
