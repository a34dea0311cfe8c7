/*
 * Background service that keeps one PushClient connection and sends it periodic heartbeats.
 * onCreate starts a single-thread scheduler that first runs after 120 seconds and then every 60
 * seconds, calling heartbeat on the current connection if there is one. The connection is created
 * by the first start intent whose SEND_ACTION_NAME extra is IM_TYPE_ACTION, and later such intents
 * pass their bundle to handleAction. onDestroy stops the timer and then disconnects.
 */
package com.mimeno.im.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.im.util.push.PushClient;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CoreService extends Service {

    /**
     * Written from onStartCommand and read from the scheduler thread.
     */
    private PushClient connection;
    private ScheduledExecutorService heartbeatExecutor;

    @Override
    public void onCreate() {
        super.onCreate();
        startHeartbeat2();
    }

    private void stopHeartbeat() {
        if (null != heartbeatExecutor) {
            // shutdown cancels future ticks but lets a running one finish. Setting the field to
            // null lets startHeartbeat2 build a new executor.
            heartbeatExecutor.shutdown();
            heartbeatExecutor = null;
        }
    }

    /**
     * 打开心跳后台线程
     */
    private void startHeartbeat2() {
        // Stopping first means no more than one heartbeat executor exists at a time.
        stopHeartbeat();
        //开新线程
        heartbeatExecutor = Executors.newSingleThreadScheduledExecutor();
        heartbeatExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                DyLog.logDebug("PushService", "startHeartbeat()");
                // Copying to a local means the null check and the heartbeat call both see the same
                // reference, even if onDestroy clears the field between them.
                PushClient client = connection;
                if (client != null) {
                    client.heartbeat();
                }
            }
        }, 120L, 60L, TimeUnit.SECONDS);//延迟120s发送，每60s发一次心跳
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only through start
        // intents.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (null != intent && null != intent.getExtras()) {
            Bundle bundle = intent.getExtras();
            String actionName = bundle.getString("SEND_ACTION_NAME");
            if (!TextUtils.isEmpty(actionName) && actionName.equals("IM_TYPE_ACTION")) {
                // The first matching intent only connects; its bundle is not passed to
                // handleAction.
                if (connection == null) {
                    connection = new PushClient(this);
                    connection.connect();
                } else {
                    connection.handleAction(bundle);
                }
            }
        }
        return super.onStartCommand(intent, 1, startId);
    }

    @Override
    public void onDestroy() {
        stopHeartbeat();
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}
