/*
 * Holds the answer to a pay request as plain data: a code string plus one response field per
 * payment channel, with no logic.
 */
package com.selvelio.dance.bean;

public class AliPayBean {
    private String code;
    private String aliPayResp;
    private String danceMoneyPayResp;
    /**
     * Reuses the type nested in PayResultBean rather than declaring its own, so both classes share
     * that shape.
     */
    private PayResultBean.WechatRespBean wechatResp;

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

    public PayResultBean.WechatRespBean getWechatResp() {
        return wechatResp;
    }

    public void setWechatResp(PayResultBean.WechatRespBean wechatResp) {
        this.wechatResp = wechatResp;
    }
}
