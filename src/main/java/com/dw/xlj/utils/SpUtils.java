/*
 * Typed getters and setters over one private preferences file named by NAME. They reach it through
 * the application context, so callers need no Context.
 */
package com.dw.xlj.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dw.xlj.app.App;

/** The app's stored values (login token, user, first-run flag ...). */
public class SpUtils {
    /**
     * Package-visible so that SharedPreferencesUtils opens the same file, and both classes see the
     * same keys.
     */
    static final String NAME = "xlj";

    /**
     * Looked up on every call; each writer ends with apply(), which saves in the background and
     * reports no failure.
     */
    private static SharedPreferences sp() {
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** "" when absent. */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * A key written as a string through SharedPreferencesUtils makes getInt throw
     * ClassCastException, so a key must keep a single type.
     */
    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
