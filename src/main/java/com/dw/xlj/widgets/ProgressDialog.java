package com.dw.xlj.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dw.xlj.R;

public class ProgressDialog extends Dialog {

    /**
     * Only the most recent dialog is kept. A second showLoading call closes the earlier one first.
     */
    private static ProgressDialog instance;

    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 显示加载对话框
     *
     * @param context
     * @param message
     * @param cancelable 可否用后退键取消
     */
    public static void showLoading(Context context, CharSequence message, boolean cancelable) {
        dismissLoading();
        instance = new ProgressDialog(context, R.style.loading_dialog);
        instance.setCanceledOnTouchOutside(false);
        instance.setTitle("");
        instance.setContentView(R.layout.loading_layout);
        instance.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A null or empty message hides the text line and leaves only the loading layout.
        if (message == null || TextUtils.isEmpty(message)) {
            instance.findViewById(R.id.loading_tv).setVisibility(View.GONE);
        } else {
            ((TextView) instance.findViewById(R.id.loading_tv)).setText(message);
        }
        instance.setCancelable(cancelable);
        instance.show();
    }

    /**
     * 关闭加载对话框
     */
    public static void dismissLoading() {
        // Does nothing if showLoading was never called. The reference is dropped after dismissal.
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
    }
}
