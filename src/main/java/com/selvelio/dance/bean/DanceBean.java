/*
 * Wraps a list of dance video summaries, each holding names, media paths, prices, a view count and
 * timestamps. All members only store or return values, and the list and its entries pass by
 * reference to whoever calls the getters.
 */
package com.selvelio.dance.bean;

import java.io.Serializable;
import java.util.List;

public class DanceBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String name;
        /**
         * tag is one string, and any splitting into separate tags is left to the caller.
         */
        private String tag;
        private String photo;
        private String video;
        private String type;
        /**
         * Prices are strings and are not parsed here. Arithmetic needs the caller to parse them
         * and cope with null.
         */
        private String price;
        private String vipPrice;
        /**
         * viewNumber is an int starting at 0, and nothing here increments it.
         */
        private int viewNumber;
        private String introduce;
        /**
         * danceTypeId is a String here, while HottestMusicBean and MusicBean hold an int field of
         * the same name. Matching records across these types needs a conversion such as
         * Integer.parseInt, which throws on null or non-numeric text.
         */
        private String danceTypeId;
        private String createTime;
        private String updateTime;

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

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public int getViewNumber() {
            return viewNumber;
        }

        public void setViewNumber(int viewNumber) {
            this.viewNumber = viewNumber;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getDanceTypeId() {
            return danceTypeId;
        }

        public void setDanceTypeId(String danceTypeId) {
            this.danceTypeId = danceTypeId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
