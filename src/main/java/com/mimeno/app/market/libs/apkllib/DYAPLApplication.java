/*
 * Application subclass that hooks extra startup and lifecycle work in around the superclass's
 * handling. Each overridden callback delegates to the superclass first, then forwards the event to
 * the MimeNoManager singleton. attachBaseContext and onCreate are bracketed by AppStartupTimer
 * calls and debug logs of the elapsed milliseconds.
 */
package com.mimeno.app.market.libs.apkllib;

import android.content.Context;
import android.content.res.Configuration;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.api.promotesdk.MimeNoManager;
import com.mimeno.api.promotesdk.PromoteSdk;
import com.mimeno.app.market.MimenoApplication;
import com.mimeno.app.market.util.AppStartupTimer;
import com.mimeno.app.market.util.DyLog;

public class DYAPLApplication extends MimenoApplication {

    @Override
    protected void attachBaseContext(Context base) {
        AppStartupTimer.getInstance().recordAttachBaseContextStart(base);
        // t is used only to compute the elapsed time printed in the end log.
        long t = System.currentTimeMillis();
        DyLog.logDebug("DY_APKL", "ApklApplication attachBaseContext begin...");
        // The superclass call must come first so the base context is attached before any SDK call
        // receives this Application as a Context.
        super.attachBaseContext(base);
        // Only the process whose name ends in ":dyService" calls isApklLoaded; every other process
        // skips it.
        if (MimenoLancher.getProcessName().endsWith(":dyService")){
            PromoteSdk.getInstance().isApklLoaded(this);
        }
        // The main-process check is left to loadSdkIfMainProcess itself, so this line runs in
        // every process.
        MimeNoManager.getInstance().loadSdkIfMainProcess(this);
        // release runs in every process, after the SDK load step.
        PromoteSdk.getInstance().release();
        DyLog.logDebug("DY_APKL", "ApklApplication attachBaseContext end..." + (System.currentTimeMillis() - t));
        AppStartupTimer.getInstance().logAttachBaseContextEnd(base);
    }

    @Override
    public void onCreate() {
        AppStartupTimer.getInstance().recordOnCreateStart(this);
        long t = System.currentTimeMillis();
        DyLog.logDebug("DY_APKL", "ApklApplication onCreate begin...");
        // MimeNoManager is told about app creation only after the superclass has finished
        // onCreate.
        super.onCreate();
        MimeNoManager.getInstance().onAppCreate();
        DyLog.logDebug("DY_APKL", "ApklApplication onCreate end>>" + (System.currentTimeMillis() - t));
        AppStartupTimer.getInstance().logOnCreateEnd(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        MimeNoManager.getInstance().onAppTerminate();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MimeNoManager.getInstance().onConfigChanged(newConfig);
    }
}
