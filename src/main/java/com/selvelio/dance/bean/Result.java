package com.selvelio.dance.bean;

/**
 * The answer envelope of every server call: code "0000" is success, msg the server text, data Base64 of JSON.
 */
public class Result {
    private String code;
    private String msg;
    private String data;

    @Override
    public String toString() {
        return "Result{" + "code='" + code + '\'' + ", msg='" + msg + '\'' + ", data='" + data + '\'' + '}';
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
