// Stand-in for the carrier sign-in SDK (not served by any registry): told how the operator step ended.
package com.ralvetec.client.manager;

public interface MoxieCallBack {
    boolean callback(MoxieContext moxieContext, MoxieCallBackData moxieCallBackData);
}
