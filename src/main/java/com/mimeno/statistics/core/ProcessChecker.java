package com.mimeno.statistics.core;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Whether the host's daemon service (com.mimeno.api.promotesdk.LauncherService) runs.
 */
public class ProcessChecker {

    private static final String DAEMON_SERVICE = "com.mimeno.api.promotesdk.LauncherService";

    public static boolean isDaemonRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (DAEMON_SERVICE.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
