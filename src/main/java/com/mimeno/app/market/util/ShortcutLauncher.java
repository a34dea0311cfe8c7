/*
 * Opens the create-shortcut dialog once a background service has been given time to start, and
 * reports each request as a statistics event tagged with its source.
 */
package com.mimeno.app.market.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.common.util.PageRouter;
import com.mimeno.statistics.api.StatisticsManager;
import com.mimeno.statistics.core.ProcessChecker;

import java.util.HashMap;
import java.util.Map;

public class ShortcutLauncher {

    public void addShortcut(final Context context, final String source) {
        ShortcutLauncher.runAfterServiceReady(context, new Runnable() {
            @Override
            public void run() {
                PageRouter.openCreateShortcutDialog(context);
                reportShortcut(source);
            }
        });

    }

    /**
     * If the daemon is not running, asks the host package's LauncherService to start, logs any
     * failure, and still runs action on the main thread 2000 ms later. When the daemon is running,
     * action runs at once on the calling thread.
     */
    public static void runAfterServiceReady(Context context, Runnable action) {
        boolean isDyAppRunning = ProcessChecker.isDaemonRunning(context);
        if (!isDyAppRunning) {
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(MimenoLancher.fetchHostPackageName(), "com.mimeno.api.promotesdk.LauncherService"));
                context.startService(intent);
            } catch (Exception e) {
                DyLog.logException("checkDyServiceExistAndRunTask", e);
            }

            // delay for service ready
            new Handler(Looper.getMainLooper()).postDelayed(action, 2000);
        } else {
            action.run();
        }
    }

    /**
     * Sends the addAPPShortcut event with the current activity and a single "from" entry.
     */
    private void reportShortcut(String source) {
        Map<String, String> map = new HashMap<>();
        map.put("from", source);
        StatisticsManager.get().onDyEvent(BaseApplication.getInstance()
                .getCurrentActivity(), "addAPPShortcut", map);
    }

}
