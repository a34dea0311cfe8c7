/*
 * Background service that runs update checks on request. onCreate picks the updaters once: an
 * SdkUpdater when running from the ApkStorage root directory, plus a CustomPackageUpdater if the
 * standalone client package is absent, otherwise an AppUpdateChecker. An ACTION_CHECK_UPDATE
 * intent makes onStartCommand queue two delayed tasks that start those updaters unless already
 * running, reporting to a listener that ignores every callback.
 */
package com.mimeno.app.market;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.mimeno.app.market.util.AppUpdateChecker;
import com.mimeno.app.market.util.CustomPackageUpdater;
import com.mimeno.app.market.util.DelayedRunner;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.SdkUpdater;
import com.mimeno.app.market.util.UpdateChecker;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.cpa.helper.DeviceUtil;

/**
 * 负责升级的后台服务
 */
public class CheckUpdateService extends Service {
    private static final String TAG = "CheckUpdateService";

    private EmptyProgressListener listener = new EmptyProgressListener();
    private UpdateChecker updater = null;
    private CustomPackageUpdater dyUpdater = null;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is driven through startService.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (ApkStorage.isInApklRootDir(getBaseContext())) {
            updater = new SdkUpdater(getBaseContext(), listener);
            //未安装独立客户端时，另外准备客户端的自动升级
            if (!DeviceUtil.isAppInstalled(getBaseContext(), "com.mimeno.app.market.dyclient")){
                // Stays null in the other branches, which is why the second delayed task checks
                // it.
                dyUpdater = CustomPackageUpdater.checkUpdate();
            }
        } else {
            updater = new AppUpdateChecker(getBaseContext(), listener);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if ("ACTION_CHECK_UPDATE".equals(intent.getAction())) {
                // Each matching request queues a fresh pair of tasks, so repeated calls rely on
                // the isRunning checks below.
                DyLog.logDebug(updater.getLogTag(), "onStartCommand: ACTION_CHECK_UPDATE");
                scheduleChecks();
            }
        } else {
            // A null intent arrives when the system restarts the service; no checks are scheduled
            // then.
            DyLog.logDebug(updater.getLogTag(), "onStartCommand:intent is null");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void scheduleChecks() {
        //同步及应用更新
        new DelayedRunner().runDelayed(new DelayedRunner.Task() {
            @Override
            public void execute() {
                if (updater.isRunning()) {
                    DyLog.logDebug(updater.getLogTag(), "updating now ,return");
                    return;
                }
                updater.start();
            }
        }, 15 * 1000L);

        //客户端APK的升级
        new DelayedRunner().runDelayed(new DelayedRunner.Task() {
            @Override
            public void execute() {
                // This task is queued with the longer delay, 20 * 1000L against 15 * 1000L, so it
                // is set to fire after the main update check.
                if (dyUpdater != null ){
                    if (!dyUpdater.isRunning()){
                        dyUpdater.setListener(listener);
                        dyUpdater.setForceUpdate(false);
                        dyUpdater.start();
                    }
                }
            }
        }, 20 * 1000L);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CheckUpdateService.class);
        intent.setAction("ACTION_CHECK_UPDATE");
        // The action set here must match the string compared in onStartCommand, or the request is
        // ignored.
        context.startService(intent);
    }

    private class EmptyProgressListener implements UpdateChecker.UpdateListener {

        @Override
        public void onState(int stateCode) {

        }

        @Override
        public void onProgress(long receivedSize, long contentSize) {

        }
    }
}
