/*
 * Singleton that sends a broadcast with action com.mimeno.app.market.ACTION_PUSH_TO_APP carrying a
 * task string. pushToApp packs the host package name, a fixed app package, push type 200 and the
 * task into the intent. Any exception raised while building or sending is logged and swallowed.
 */
package com.mimeno.beauty.push;

import android.content.Context;
import android.content.Intent;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.util.DyLog;

public class PushLauncher {
    private final static String logTag = "a";

    String pushAction = "com.mimeno.app.market.ACTION_PUSH_TO_APP";
    String hostPackageKey = "hostpackagename";
    String appPackageKey = "apppackagename";
    int pushType = 200;
    String extraKey = "mimeno_push_extra";
    String taskInfoKey = "mimeno_push_task_Info";

    private PushLauncher() {

    }

    /**
     * The single instance is created when getInstance first loads this holder class.
     */
    private static class InstanceHolder {
        private static PushLauncher instance = new PushLauncher();
    }

    public static PushLauncher getInstance() {
        return InstanceHolder.instance;
    }

    public void pushToApp(Context context, String task) {
        try {
            DyLog.logVerbose(logTag, "onSuspendedWindowMenuClick>> game center has launched>> " + task);
            Intent pushIntent = new Intent(pushAction);
            pushIntent.putExtra(hostPackageKey, MimenoLancher.fetchHostPackageName());
            pushIntent.putExtra(appPackageKey, "com.mimeno.app.market");
            // The push type travels as an int under the "mimeno_push_extra" key.
            pushIntent.putExtra(extraKey, pushType);
            pushIntent.putExtra(taskInfoKey, task);
            context.sendBroadcast(pushIntent);
        } catch (Exception e) {
            DyLog.logVerbose(logTag, " error>>" + e.getMessage());
        }

    }
}
