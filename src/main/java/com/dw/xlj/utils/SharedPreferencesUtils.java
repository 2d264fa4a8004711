/*
 * Reads and writes values as text in the same private preferences file that SpUtils uses, so a
 * value of any type comes back as a String.
 */
package com.dw.xlj.utils;

import android.content.Context;

/** Values kept as text in the app's store. */
public class SharedPreferencesUtils {

    /**
     * Stores value.toString(); a null value is written as null, which the preferences editor
     * treats as removing the key.
     */
    public static void setParam(Context context, String key, Object value) {
        context.getSharedPreferences(SpUtils.NAME, Context.MODE_PRIVATE).edit()
                .putString(key, value == null ? null : value.toString()).apply();
    }

    /**
     * Always returns a String or null, even when defValue was another type: an Integer 5 stored
     * here reads back as "5", so callers must parse it.
     */
    public static Object getParam(Context context, String key, Object defValue) {
        return getString(context, key, defValue == null ? null : defValue.toString());
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(SpUtils.NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
