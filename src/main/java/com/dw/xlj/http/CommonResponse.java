/*
 * Has setters only; subclasses read code and message through the protected fields, which stay null
 * until set.
 */
package com.dw.xlj.http;

/** A payload that also takes the envelope's code and message (RxHelper copies them in). */
public class CommonResponse {
    protected String code;
    protected String message;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
