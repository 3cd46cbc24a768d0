/*
 * Holds a list of training entries, each with an id, title, photo, originator, join count and two
 * prices. The outer class only wraps the list, and each nested ListBean only stores and returns
 * its fields, with no checks or conversion.
 */
package com.selvelio.dance.bean;

import java.util.List;

public class TrainBean {
    /**
     * Null until setList is called. getList returns this same reference, so changes a caller makes
     * to the returned list show up here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String title;
        private String photo;
        private String originator;
        /**
         * An int, so it reads as 0 when never set.
         */
        private int joinNumber;
        /**
         * Both prices are kept as text, not numbers. Nothing here parses or checks them, so
         * whatever string is set comes back unchanged.
         */
        private String price;
        private String memberPrice;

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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getOriginator() {
            return originator;
        }

        public void setOriginator(String originator) {
            this.originator = originator;
        }

        public int getJoinNumber() {
            return joinNumber;
        }

        public void setJoinNumber(int joinNumber) {
            this.joinNumber = joinNumber;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }
    }
}
