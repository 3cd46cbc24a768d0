/*
 * Holds a list of records with the same fields as CoinRecordBean's entries, yet as a separate
 * type, so neither can be used in place of the other.
 */
package com.selvelio.dance.bean;

import java.util.List;

public class ConsumeRecordBean {
    /**
     * Null until set, not empty.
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
        private String consumeName;
        /**
         * Price is text; parse it before summing, since string order puts "10" before "9".
         */
        private String price;
        /**
         * Pay type is a string code, compared with equals rather than ==.
         */
        private String payType;
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getConsumeName() {
            return consumeName;
        }

        public void setConsumeName(String consumeName) {
            this.consumeName = consumeName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
