/*
 * Application entry that publishes itself as a static context, registers the event controller on
 * the default EventBus once, and holds the login state kept in SpUtils. logOut clears that state
 * and then broadcasts OnLogoutEvent.
 */
package com.dw.xlj.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.dw.xlj.R;
import com.dw.xlj.even.EventController;
import com.dw.xlj.interfaces.OnLogoutEvent;
import com.dw.xlj.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class App extends Application {
    /**
     * Set in onCreate; getContext returns null and getAppName throws if called before that.
     */
    public static App mApp;
    private static ConfigUtils sConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        // The isRegistered check keeps a second register of the same subscriber from throwing.
        if (!EventBus.getDefault().isRegistered(EventController.getInstance())) {
            EventBus.getDefault().register(EventController.getInstance());
        }
    }

    public static Context getContext() {
        return mApp;
    }

    public static String getAppName() {
        return mApp.getString(R.string.app_name);
    }

    public static ConfigUtils getConfig() {
        // Created on first call and then reused for the life of the process.
        if (sConfig == null) {
            sConfig = new ConfigUtils();
        }
        return sConfig;
    }

    /** Logged in while a token is stored. */
    public boolean hasLogin() {
        return !TextUtils.isEmpty(SpUtils.getString("token"));
    }

    /** Forgets the signed-in user; the phone number stays to prefill the next sign-in. */
    public void clearLocalConfig() {
        SpUtils.remove("token");
        SpUtils.remove("userName");
    }

    public void logOut() {
        clearLocalConfig();
        // State is cleared before the post, so subscribers that check hasLogin already see false.
        EventBus.getDefault().post(new OnLogoutEvent());
    }
}
