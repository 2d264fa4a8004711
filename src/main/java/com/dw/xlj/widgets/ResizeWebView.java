/*
 * Resizes an activity's content view to the visible part of its window. The view shrinks when the
 * hidden part exceeds a quarter of the root view's height and returns to full height otherwise.
 * attachTo registers a global layout listener on the first child of android.R.id.content. On each
 * layout pass, the view is re-laid out only if the visible height changed since the last pass.
 */
package com.dw.xlj.widgets;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class ResizeWebView {

    private Activity mActivity;
    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    private int lastVisibleHeight;

    /**
     * No handle is returned. The instance stays reachable through the listener it registers.
     */
    public static void attachTo(Activity activity) {
        new ResizeWebView(activity);
    }

    private ResizeWebView(Activity activity) {
        mActivity = activity;
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustContentHeight();
            }
        });
    }

    private void adjustContentHeight() {
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int hiddenHeight = rootViewHeight - visibleHeight;
            // Example: root 1920, visible 1000 gives hidden 920, which is over 480, so height
            // becomes 1000. With visible 1800, hidden is 120, so height is 1920.
            if (hiddenHeight > (rootViewHeight / 4)) {
                contentParams.height = rootViewHeight - hiddenHeight;
            } else {
                contentParams.height = rootViewHeight;
            }
            contentView.requestLayout();
            // lastVisibleHeight starts at 0, so the first layout pass always adjusts.
            lastVisibleHeight = visibleHeight;
        }
    }

    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // With a translucent status bar, height counts from the window top, so rect.top is not
        // subtracted.
        if (isTranslucent(mActivity)) {
            return rect.bottom;
        }
        return rect.bottom - rect.top;
    }

    private boolean isTranslucent(Activity activity) {
        boolean isTranslucent = false;
        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) {
            isTranslucent = true;
        }
        return isTranslucent;
    }
}
