/*
 * A plain mutable holder for a reply's code, message and typed result, with no checks; a field the
 * reply lacks stays null.
 */
package com.dw.xlj.http;

/**
 * The backend's reply envelope: code "0" is success, message explains any other code, result is
 * the payload.
 */
public class HttpResult<T> {

    private String code;
    private String message;
    private T result;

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

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
