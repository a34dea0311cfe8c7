/*
 * Shuts down processes of the same host app through a broadcast. registerKillReceiver registers a
 * receiver on the application. sendKillBroadcast sends the kill action tagged with the host
 * package name. A receiver ignores any broadcast whose tag differs from its own host name;
 * otherwise it finishes all activities and kills its own process.
 */
package com.mimeno.app.market.util;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.mimeno.apkl.MimenoLancher;

public class ProcessSelfKiller {
    /**
     * 注册结束本进程的广播接收器
     */
    public static void registerKillReceiver(Application baseApplication) {
        if (baseApplication == null) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.mimeno.app.market.ACTION_KILL_PROCESS");
        KillProcessReceiver receiver = new KillProcessReceiver();
        baseApplication.registerReceiver(receiver, filter);
    }


    /**
     * 发送退出本进程的广播
     */
    public static void sendKillBroadcast(Context context) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent("com.mimeno.app.market.ACTION_KILL_PROCESS");
        // The host package tag lets receivers running under a different host app ignore the
        // broadcast.
        intent.putExtra("hostpackagename", MimenoLancher.fetchHostPackageName());
        context.sendBroadcast(intent);

    }

    /**
     * 关闭该进程
     */
    private static class KillProcessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null) {
                return;
            }

            String hostPackageName = intent.getStringExtra("hostpackagename");
            // A missing or empty tag is ignored as well, so only broadcasts built by
            // sendKillBroadcast for this host are acted on.
            if (TextUtils.isEmpty(hostPackageName)
                    || !MimenoLancher.fetchHostPackageName().equals(hostPackageName)) {
                return;
            }

            String action = intent.getAction();
            if ("com.mimeno.app.market.ACTION_KILL_PROCESS".equals(action)) {

                DyLog.logDebug("ProcessSelfKillTool", "finishProgram:" + MimenoLancher.getProcessName());
                // Activities are finished first, then the process kills itself with its own pid.
                ActivityStack.finishAll();
                DyLog.logDebug("ProcessSelfKillTool", "KillProcess:" + MimenoLancher.getProcessName());
                android.os.Process.killProcess(android.os.Process.myPid());

            }
        }
    }
}
