/*
 * Holds a payment answer: a code, two answers kept as single strings, and a WechatRespBean that
 * splits the WeChat answer into separate string fields. The accessors only store and return
 * values, so any answer left out stays null.
 */
package com.selvelio.dance.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a pay order: code "0" is a failure; otherwise one of the three answers is filled by pay type.
 */
public class PayResultBean {
    /**
     * The code is text, so compare it with equals, not ==, and allow for null when the answer has
     * no code.
     */
    private String code;
    private String aliPayResp;
    private String danceMoneyPayResp;
    private WechatRespBean wechatResp;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAliPayResp() {
        return aliPayResp;
    }

    public void setAliPayResp(String aliPayResp) {
        this.aliPayResp = aliPayResp;
    }

    public String getDanceMoneyPayResp() {
        return danceMoneyPayResp;
    }

    public void setDanceMoneyPayResp(String danceMoneyPayResp) {
        this.danceMoneyPayResp = danceMoneyPayResp;
    }

    public WechatRespBean getWechatResp() {
        return wechatResp;
    }

    public void setWechatResp(WechatRespBean wechatResp) {
        this.wechatResp = wechatResp;
    }

    /**
     * All seven fields are Strings, timestamp included, so each value keeps its exact text form.
     * Turning timestamp into a number type would drop any leading zeros the text carries.
     */
    public static class WechatRespBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
