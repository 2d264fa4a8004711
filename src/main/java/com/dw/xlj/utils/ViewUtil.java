/*
 * Gathers the version name, device id, model and OS release as strings; the first two are passed
 * straight through to Utils.
 */
package com.dw.xlj.utils;

import android.content.Context;
import android.os.Build;

/** The app and device values sent with every request. */
public class ViewUtil {

    public static String getAppVersion(Context context) {
        return Utils.getVersionName(context);
    }

    public static String getDeviceId(Context context) {
        return Utils.getDeviceId(context);
    }

    public static String getDeviceName() {
        // The model name that the device maker sets, taken from the build as it stands.
        return Build.MODEL;
    }

    public static String getOsVersion() {
        // The user-visible release string, such as "8.1.0", not the numeric API level.
        return Build.VERSION.RELEASE;
    }
}
