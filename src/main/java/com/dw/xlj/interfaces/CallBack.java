/*
 * One callback with no arguments and no result, run when something finishes.
 */
package com.dw.xlj.interfaces;

public interface CallBack {
    void onFinish();
}
