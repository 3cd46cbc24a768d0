/*
 * Pairs a success flag with a code string; success defaults to false and code to null when unset.
 */
package com.selvelio.dance.bean;

/**
 * The answer to an SMS code request.
 */
public class CodeBean {
    private boolean success;
    private String code;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
