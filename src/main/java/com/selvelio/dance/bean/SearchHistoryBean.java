/*
 * Holds a list of past search entries, each an id and the search text. The accessors only store
 * and return, and the list is null until set.
 */
package com.selvelio.dance.bean;

import java.util.List;

public class SearchHistoryBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        /**
         * This is null when not set, so showing an entry or running its search again needs a null
         * check.
         */
        private String searchContent;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSearchContent() {
            return searchContent;
        }

        public void setSearchContent(String searchContent) {
            this.searchContent = searchContent;
        }
    }
}
