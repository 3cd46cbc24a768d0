/*
 * Holds a list of song search hits, each only an id and a name. The accessors only store and
 * return, so the list is null until set and an unset id reads 0.
 */
package com.selvelio.dance.bean;

import java.util.List;

public class SearchMusicBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String name;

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
    }
}
