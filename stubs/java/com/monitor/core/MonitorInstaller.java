/*
 * Stand-in for the com.monitor.core monitoring SDK (not served on Maven Central), with the members
 * AppInitializer calls. The SDK runs its own service process; here it has none, so the app is never
 * in it, and install only logs.
 */
package com.monitor.core;

import android.app.Application;
import android.util.Log;

public class MonitorInstaller {

    /** The monitor's own process would be named "<package>:monitor"; this stand-in starts none. */
    public static boolean isInServiceProcess(Application app) {
        return false;
    }

    public static void install(Application app) {
        Log.i("MonitorInstaller", "monitor for " + app.getPackageName() + ": no monitor service here");
    }
}
