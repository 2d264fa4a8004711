/*
 * Two-string status holder; code is text, so test it with "0".equals(code), which is also safe
 * when code is null.
 */
package com.dw.xlj.vo;

/**
 * A code and message carried inside a result; code "0" means allowed.
 */
public class BaseVo {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
