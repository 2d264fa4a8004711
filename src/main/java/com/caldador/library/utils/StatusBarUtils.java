/*
 * Sets the status bar colour and icon tone by editing the decor view's system UI flags in place,
 * keeping bits that are already set.
 */
package com.caldador.library.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Status bar look of a screen.
 */
public class StatusBarUtils {

    /**
     * @param transparent 内容延伸到透明状态栏下
     * @param darkText    状态栏用深色图标和文字
     */
    public static void setStatusBarMode(Activity activity, boolean transparent, boolean darkText) {
        // Below Lollipop there is no setStatusBarColor, so the whole call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // Starts from the current flags so unrelated bits, including those from an earlier call,
        // survive.
        int flags = decorView.getSystemUiVisibility();
        if (transparent) {
            window.setStatusBarColor(Color.TRANSPARENT);
            // The layout flags let content draw under the bar; transparent=false does not clear
            // them, so an earlier transparent call stays in effect.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light-status-bar flag exists from Marshmallow; below it darkText is ignored.
            flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
