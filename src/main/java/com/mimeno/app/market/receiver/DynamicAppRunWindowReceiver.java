/*
 * Reacts to loading-window broadcasts and to system dialogs closing. Loading show and dismiss
 * events for the current host are passed to listeners as progress codes for the game package.
 * Pressing Home or the recent-apps key dismisses the WallpaperWindow. Events about this app's own
 * package are ignored.
 */
package com.mimeno.app.market.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.WallpaperWindow;

public class DynamicAppRunWindowReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String hostPkgName = intent.getStringExtra("hostpackagename");
        String gamePkgName = intent.getStringExtra("packagename");
        String currentHostPkgName = MimenoLancher.fetchHostPackageName();

        DyLog.logVerbose("AppRunWindow", "host>> real-"+currentHostPkgName+",intent-"+hostPkgName+",gamePackageName-"+gamePkgName);
        // The close-system-dialogs broadcast comes from the system and carries no host extra, so
        // it is exempt from the host check. Every other action must name the current host.
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction()) && !TextUtils.equals(currentHostPkgName,hostPkgName)) {
            DyLog.logVerbose("AppRunWindow", "not same host>>");
            return;
        }

        // A system broadcast has no game package, so this check in practice stops loading events
        // about this app's own package.
        if (TextUtils.equals(context.getPackageName(), gamePkgName)) {
            DyLog.logVerbose("AppRunWindow", "client launche>>");
            return;
        }

        if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra("reason");
            DyLog.logDebug("DynamicAppRunWindowReceiver", "onReceive reason: " + reason);
            // Only homekey and recentapps dismiss the window. Lock and assist are only logged, and
            // other reasons are ignored.
            if ("homekey".equals(reason)) {
                //短按home键
                WallpaperWindow.getInstance().dismiss();
            } else if ("recentapps".equals(reason)) {
                //长按home键 或者activity切换键
                DyLog.logDebug("DynamicAppRunWindowReceiver", "onReceive  long press home key or activity switch");
                WallpaperWindow.getInstance().dismiss();
            } else if ("lock".equals(reason)) {
                DyLog.logDebug("DynamicAppRunWindowReceiver", "onReceive lock");//锁屏
            } else if ("assist".equals(reason)) {
                DyLog.logDebug("DynamicAppRunWindowReceiver", "onReceive  assist");
            }
        }

        // Progress code 1 means the loading window is shown, and 2 means it is dismissed.
        if ("com.apkl.action.LOADING_SHOW".equals(intent.getAction())) {
            DyLog.logVerbose("AppRunWindow","MimenoApplication---ACTION_LOADING_SHOW");
            ListenerRegistry.getInstance().notifyProgress(gamePkgName, 1);
        }else if("com.apkl.action.LOADING_DISMISS".equals(intent.getAction())){
            DyLog.logVerbose("AppRunWindow","MimenoApplication---ACTION_LOADING_DISMISS");
            ListenerRegistry.getInstance().notifyProgress(gamePkgName, 2);
        }
    }


    /**
     * Each call registers a new receiver instance, so calling it more than once handles every
     * broadcast more than once.
     */
    public static void register(Application mContext) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.apkl.action.LOADING_SHOW");
        filter.addAction("com.apkl.action.LOADING_DISMISS");
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        mContext.registerReceiver(new DynamicAppRunWindowReceiver(), filter);
    }
}
