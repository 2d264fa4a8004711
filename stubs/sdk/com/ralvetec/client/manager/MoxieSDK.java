// Stand-in for the carrier sign-in SDK (not served by any registry): no carrier is reached and no sign-in page opens; every start reports the import done (code 1) as a user who signed in at the carrier would, with a task id named after the login phone that the app gave it.
package com.ralvetec.client.manager;

import android.app.Activity;

import com.ralvetec.client.model.MxParam;

public class MoxieSDK {
    private static final MoxieSDK INSTANCE = new MoxieSDK();

    public static MoxieSDK getInstance() {
        return INSTANCE;
    }

    public void start(Activity activity, final MxParam param, final MoxieCallBack callBack) {
        final String taskId = param.getTaskType() + "-" + param.getLoginCustom().getLoginParams().get("phone");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.callback(new MoxieContext(), new MoxieCallBackData(1, param.getTaskType(), taskId, "导入成功"));
            }
        });
    }
}
