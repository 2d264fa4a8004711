// Stand-in for the carrier sign-in SDK (not served by any registry): the carrier service cannot be reached, so every start reports an error (code -4).
package com.ralvetec.client.manager;

import android.app.Activity;

import com.ralvetec.client.model.MxParam;

public class MoxieSDK {
    private static final MoxieSDK INSTANCE = new MoxieSDK();

    public static MoxieSDK getInstance() {
        return INSTANCE;
    }

    public void start(Activity activity, final MxParam param, final MoxieCallBack callBack) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.callback(new MoxieContext(),
                        new MoxieCallBackData(-4, param.getTaskType(), null, "运营商认证服务不可用"));
            }
        });
    }
}
