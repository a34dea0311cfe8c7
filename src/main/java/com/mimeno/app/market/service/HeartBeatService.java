/*
 * Started service that periodically extends the stored user's session through
 * HttpClientCommon.makeSessionValidLonger. A beat timer fires every 150 minutes. A result code of
 * 200 restarts that cycle and resets the failure count. Other results and failures switch to a
 * 30-second retry timer, and after eight failures in a row the service goes back to the 150-minute
 * cycle. On API levels up to N it also enters the foreground: directly below JELLY_BEAN_MR2, or
 * through a binding to AssistService otherwise.
 */
package com.mimeno.app.market.service;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 心跳保持sdk在线
 */
public class HeartBeatService extends BaseForgroundService {


    private Timer beatTimer;
    private Timer retryTimer;
    /**
     * Consecutive failed beats, reset only by a 200 result; once it reaches 8, every further
     * failure goes straight back to the 150-minute cycle.
     */
    private int failureCount;
    /**
     * Cleared by both callbacks; while set, timer ticks from either timer skip the beat instead of
     * sending a second request.
     */
    private boolean beatInProgress;
    /**
     * Once set by onDestroy, late callbacks cannot create new timers through scheduleBeat or
     * scheduleRetry.
     */
    private volatile boolean destroyed;
    private AssistConnection assistConnection;

    public HeartBeatService() {
    }

    public static void startHeartBeat(Context context) {
        Intent intent = new Intent(context, HeartBeatService.class);
        context.startService(intent);
    }

    public static void stopHeartBeat(Context context) {
        Intent intent = new Intent(context, HeartBeatService.class);
        context.stopService(intent);
    }

    @Override
    public void onCreate() {
        log("HeartBeatService oncreate.....");
        super.onCreate();
        // The first beat runs only after the initial 150-minute delay, not at creation.
        scheduleBeat();
        if (Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N) {
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                startForegroundCompat(ResourceIds.StringRes.mimeno_foreground_service_started, new Notification());
            } else {
                if (assistConnection == null) {
                    assistConnection = new AssistConnection();
                }
                Intent intent = new Intent(this, AssistService.class);
                // BIND_AUTO_CREATE creates AssistService for this binding;
                // AssistConnection.onServiceConnected then does the foreground work and unbinds.
                bindService(intent, assistConnection, Context.BIND_AUTO_CREATE);
            }
        }
    }


    @Override
    public void onStart(Intent intent, int startId) {
        log("HeartBeatService onStart.....");
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        log("HeartBeatService onStartCommand.....");
        // super is not called, so the framework does not route this start through onStart;
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        log("HeartBeatService onDestroy.....");
        super.onDestroy();
        destroyed = true;
        cancelTimers();
        stopForegroundCompat(ResourceIds.StringRes.mimeno_foreground_service_started);
    }


    @Override
    public void onLowMemory() {
        log("HeartBeatService onLowMemory.....");
        super.onLowMemory();
    }


    @Override
    public void onRebind(Intent intent) {
        log("HeartBeatService onRebind.....");
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        log("HeartBeatService onUnbind.....");
        return super.onUnbind(intent);
    }

    private void scheduleBeat() {
        if (destroyed)
            return;
        beatTimer = new Timer();
        // 150 * 60 * 1000 ms is 9,000,000 ms, or 150 minutes, used as both first delay and period;
        // exceptions from beat are printed so the Timer thread keeps running.
        beatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    beat();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 150 * 60 * 1000L, 150 * 60 * 1000L);
    }

    public void beat() throws Exception {
        GameUserInfo gameUserInfo = StoreGameUserDatas.getInstance().getGameUserInfo();
        // Skips when no user is stored, the certificate is empty or a request is pending; the
        // timer stays scheduled and tries again on its next tick.
        if (gameUserInfo == null || beatInProgress || TextUtils.isEmpty(gameUserInfo.userCertificate)) {
            log("beat  null ...");
            return;
        }
        log("beat begin...");

        String userCertificate = gameUserInfo.userCertificate;
        beatInProgress = true;
        HttpClientCommon.makeSessionValidLonger(userCertificate, new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((ApiError) o);
            }

            public void handleResult(ApiError result) {
                // Cleared first, so the failure path below, reached for a null result or an
                // unlisted code, sees no pending request.
                beatInProgress = false;
                if (result != null) {
                    switch (result.resultCode) {
                        case 200:
                            log("beat onSuccess...");
                            restartBeat();
                            onBeatStateChanged(true);
                            return;
                        case 301:
                        case 302:
                            // Codes 301 and 302 change neither the timers nor the failure count,
                            // so whichever timer is running keeps its schedule.
                            return; // nothing to do.
                    }
                }
                // Any other outcome goes through the same path as a transport failure, with status
                // -1 and an empty message.
                onFailure(null, -1, "", false);
            }


            @Override
            public void onFailure(Throwable error, int statusCode, String message, boolean cancelled) {
                try {
                    beatInProgress = false;
                    log("obeat nFailure..." + statusCode + "..." + message);
                    log("获取在线登记服务失败");
                    failureCount++;
                    cancelTimers();
                    // Example: failures one to seven each schedule a retry 30 seconds later; the
                    // eighth returns to the 150-minute cycle.
                    if (failureCount < 8) {
                        scheduleRetry();
                    } else {
                        scheduleBeat();
                        onBeatStateChanged(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void onBeatStateChanged(boolean success) {
    }

    private void restartBeat() {
        cancelTimers();
        scheduleBeat();
        failureCount = 0;
    }

    /**
     * Cancelled timers stay referenced; each schedule method puts a new Timer in the field,
     * because a cancelled Timer cannot schedule again.
     */
    private void cancelTimers() {
        if (beatTimer != null)
            beatTimer.cancel();
        if (retryTimer != null)
            retryTimer.cancel();
    }

    private void scheduleRetry() {
        if (destroyed)
            return;
        retryTimer = new Timer();
        // Repeats every 30 seconds, but each failure cancels it and creates a new one, so in
        // practice one retry follows each failure.
        retryTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    beat();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 30 * 1000L, 30 * 1000L);
    }

    private void log(String msg) {
        DyLog.logDebug(HeartBeatService.class.getSimpleName(), "" + msg);
    }


    private class AssistConnection implements ServiceConnection {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            log("AssistService: onServiceDisconnected");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            log(" AssistService: onServiceConnected");
            // Only a binder from this process is a LocalBinder; any other binder is ignored and
            // the connection stays bound.
            if (service instanceof AssistService.LocalBinder) {
                AssistService.LocalBinder binder = (AssistService.LocalBinder) service;
                final AssistService assistService = binder.getService();
                // both services go foreground with the same notification id, then AssistService stops again
                startForegroundCompat(ResourceIds.StringRes.mimeno_foreground_service_started, new Notification());
                assistService.startForegroundCompat(ResourceIds.StringRes.mimeno_foreground_service_started, new Notification());
                assistService.stopForegroundCompat(ResourceIds.StringRes.mimeno_foreground_service_started);
                // unbind this AssistService
                unbindService(assistConnection);
                assistConnection = null;
            }
        }
    }
}
