/*
 * Stores the detail fields of one training in plain getters and setters, with no validation or
 * conversion of any value.
 */
package com.selvelio.dance.bean;

/**
 * One special training in detail; isBuy is 1 when the user bought it, content is HTML.
 */
public class TrainDetailBean {
    private int id;
    /**
     * A plain int. Nothing here limits it to 0 or 1, and it reads as 0 until set.
     */
    private int isBuy;
    private String title;
    private String price;
    private String memberPrice;
    private String photo;
    /**
     * Kept as raw text. Nothing in this class escapes, parses or trims it before getContent
     * returns it.
     */
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
