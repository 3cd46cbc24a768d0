package com.selvelio.dance.event;

/**
 * Pay result, posted by the WeChat pay screen: type is the screen that started the payment, msg the WeChat error code (0 = paid).
 */
public class PayEvent {
    private String type;
    private int payType;
    private int msg;

    public PayEvent(String type, int payType, int msg) {
        this.type = type;
        this.payType = payType;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "PayEvent{type='" + type + "', payType=" + payType + ", msg=" + msg + '}';
    }

    public String getType() {
        return type;
    }

    public int getPayType() {
        return payType;
    }

    public int getMsg() {
        return msg;
    }
}
