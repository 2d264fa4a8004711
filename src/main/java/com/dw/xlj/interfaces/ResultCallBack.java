/*
 * One untyped result per call; the receiver casts the Object to whatever type it expects.
 */
package com.dw.xlj.interfaces;

public interface ResultCallBack {
    void onResult(Object result);
}
