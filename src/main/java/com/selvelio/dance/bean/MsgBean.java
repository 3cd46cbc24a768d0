/*
 * Wraps a list of messages, each with an id, title, body, creation time and read flag. The
 * accessors only store and return values, sharing the list by reference.
 */
package com.selvelio.dance.bean;

import java.io.Serializable;
import java.util.List;

public class MsgBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String title;
        private String content;
        /**
         * createTime stays as the text received. Ordering messages by it needs parsing, or a
         * format whose text order matches time order.
         */
        private String createTime;
        /**
         * "1" = read.
         */
        private String isRead;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns the stored string itself. A null value means the flag was never set, which is a
         * separate state from any value that was set.
         */
        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }
    }
}
