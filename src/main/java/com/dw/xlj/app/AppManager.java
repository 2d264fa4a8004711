/*
 * Process-wide holder of weak references to activities in push order, so the stack itself does not
 * keep a finished activity alive.
 */
package com.dw.xlj.app;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/** Keeps the started activities (weakly) in start order. */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<WeakReference<Activity>> mActivities = new Stack<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void pushActivity(Activity activity) {
        mActivities.push(new WeakReference<>(activity));
    }
}
