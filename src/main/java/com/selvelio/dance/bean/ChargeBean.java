/*
 * Holds one price option as plain data; month and price are strings, so any arithmetic or
 * comparison needs parsing first.
 */
package com.selvelio.dance.bean;

/**
 * The price of a VIP period (type "0" course VIP, "1" music VIP).
 */
public class ChargeBean {
    private int id;
    /**
     * A string code, not an int; compare it with equals, since == on strings compares references.
     */
    private String type;
    private String month;
    private String price;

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

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
