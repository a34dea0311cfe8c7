/*
 * Runs the app's startup setup in a fixed order, all with the same Application: the monitor
 * install, then the update SDK with an empty callback, then an empty hook.
 */
package com.mimeno.app.market.util;

import android.app.Application;

import com.monitor.core.MonitorInstaller;
import com.update.sdk.api.UpdateAPI;
import com.update.sdk.api.UpdateCallback;

/**
 * 负责App一些模块的统一初始化
 */

public class AppInitializer {

    public static void initAll(Application baseApp) {
        initWithCheck(baseApp);
        initUpdater(baseApp);
        initPlaceholder(baseApp);
    }

    private static void initWithCheck(Application baseApp) {
        // The monitor is installed only outside its own service process, so that process skips it.
        if (MonitorInstaller.isInServiceProcess(baseApp)) {
            return;
        }
        MonitorInstaller.install(baseApp);
    }

    private static void initUpdater(Application baseApp) {
        UpdateAPI.init(baseApp, new UpdateCallback() {

        }).start();
    }

    private static void initPlaceholder(Application baseApp) {
    }
}
