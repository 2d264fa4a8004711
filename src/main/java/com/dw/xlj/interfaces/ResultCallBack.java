package com.dw.xlj.interfaces;

public interface CallBack1 {
    void onResult(Object result);
}
