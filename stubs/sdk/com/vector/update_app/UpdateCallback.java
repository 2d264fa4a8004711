// Stand-in for the app-update library (not served by any registry): turns the update reply into a bean and handles the outcome.
package com.vector.update_app;

public abstract class UpdateCallback {
    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    protected abstract void noNewApp(String error);
}
