/*
 * Reads per-build values from string resources through App's static context, so it works only
 * after App.onCreate.
 */
package com.dw.xlj.app;

import com.dw.xlj.R;

/**
 * The backend address and the channel (app market) this build reports, both from res/values/config.xml.
 */
public class ConfigUtils {

    public String getBaseUrl() {
        return App.getContext().getString(R.string.base_url);
    }

    public static String getServer() {
        return App.getContext().getString(R.string.channel);
    }
}
