/*
 * Event payload that carries an activity, a jump type string and a device id to
 * EventController.handleMessage, which reads all three. Each constructor sets a different subset
 * of these, and the rest stay null until set through a setter.
 */
package com.dw.xlj.even;

import android.app.Activity;
import android.content.Context;

public class ActivityTypeEvent {

    /**
     * EventController branches on this value: "1" enters the order flow, any other non-null value
     * opens the loan list, and null does nothing once all checks pass.
     */
    private String type;
    private Context applicationContext;

    private String deviceId;
    private Activity activity;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ActivityTypeEvent(Activity activity) {
        this.activity = activity;
    }


    /**
     * Leaves activity null, yet handleMessage passes the activity on as both its Context and its
     * Activity.
     */
    public ActivityTypeEvent(String type) {
        this.type = type;
    }

    public ActivityTypeEvent(Activity activity, String type, String deviceId) {
        this.activity = activity;
        this.type = type;
        this.deviceId = deviceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * No constructor sets this; EventController uses the activity for intents, toasts and colours.
     */
    public Context getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
