/*
 * Stand-in for the com.update.sdk.api updater SDK (not served on Maven Central), with the members
 * AppInitializer calls: init(app, callback).start(). The SDK's own update server is not here, so a
 * started check finds no update and tells the callback nothing.
 */
package com.update.sdk.api;

import android.app.Application;
import android.util.Log;

public class UpdateAPI {

    private final Application app;
    private final UpdateCallback callback;

    private UpdateAPI(Application app, UpdateCallback callback) {
        this.app = app;
        this.callback = callback;
    }

    public static UpdateAPI init(Application app, UpdateCallback callback) {
        return new UpdateAPI(app, callback);
    }

    public void start() {
        Log.i("UpdateAPI", "update check for " + app.getPackageName() + ": no update server, no update");
    }
}
