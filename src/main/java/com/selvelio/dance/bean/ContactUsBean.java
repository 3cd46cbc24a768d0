/*
 * Holds two contact strings as plain data; each is null until set, and nothing here checks its
 * format.
 */
package com.selvelio.dance.bean;

public class ContactUsBean {
    private String contact;
    private String wechatCode;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }
}
