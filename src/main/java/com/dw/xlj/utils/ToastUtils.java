/*
 * Shows short toasts through the application context, so callers need no Activity.
 */
package com.dw.xlj.utils;

import android.widget.Toast;

import com.dw.xlj.app.App;

public class ToastUtils {

    public static void showToast(String message) {
        Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Looks up the string resource first, then shows it the same way as showToast.
     */
    public static void showToastRes(int resId) {
        showToast(App.getContext().getString(resId));
    }
}
