/*
 * Holds a list of comment entries. Each has an id, content text, a creation time as text, a
 * commentNumber count and a nested CommentByBean with the writer's id, nickname and photo. Every
 * method only stores or returns a field, and none of these classes is Serializable.
 */
package com.selvelio.dance.bean;

import java.util.List;

public class OnePingBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String content;
        /**
         * createTime is kept as the raw string, so any ordering or formatting by time has to parse
         * it first.
         */
        private String createTime;
        /**
         * This is an int, so a missing count reads as 0 and cannot be told apart from a real zero.
         */
        private int commentNumber;
        /**
         * This is null when not set, so code reading nickname or photo must check it first.
         */
        private CommentByBean commentBy;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public CommentByBean getCommentBy() {
            return commentBy;
        }

        public void setCommentBy(CommentByBean commentBy) {
            this.commentBy = commentBy;
        }

        public static class CommentByBean {
            private int id;
            private String nickname;
            private String photo;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }
        }
    }
}
