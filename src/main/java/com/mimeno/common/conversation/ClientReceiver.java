/*
 * Takes a broadcast that carries a task as JSON plus a host package name, parses the JSON into an
 * OperateTaskData and hands it to ForegroundActivityTracker. A missing or empty extra, or JSON
 * that fails to parse, ends handling quietly.
 */
package com.mimeno.common.conversation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.conversation.task.ForegroundActivityTracker;
import com.mimeno.common.entity.conversation.OperateTaskSC;

public class ClientReceiver extends BroadcastReceiver {
    private static final String TAG = "ClientReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        // The toast is shown before any check, so it appears even for intents that are dropped
        // later.
        ToastUtil.getInstance().show("接受到SDK发送过来的任务");

        if (intent == null) return;
        try {

            String jsonKey = "task_to_client_json";
            String hostAppPkgnameKey = "hostpackagename";
            boolean hasJsonValue = intent.hasExtra(jsonKey);
            boolean hasPkgNameValue = intent.hasExtra(hostAppPkgnameKey);
            // Both extras must be present; the host package name is then checked only for
            // emptiness.
            if (!hasJsonValue || !hasPkgNameValue) {
                return;
            }
            String taskJson = intent.getStringExtra(jsonKey);
            String hostAppPkgname = intent.getStringExtra(hostAppPkgnameKey);
            if (TextUtils.isEmpty(hostAppPkgname) || TextUtils.isEmpty(taskJson)) {
                return;
            }
            OperateTaskSC.OperateTaskData opTaskData = null;
            // A parse error is logged and leaves opTaskData null, which the next check turns into
            // an early return.
            try {
                opTaskData = JsonHelper.getInstance().fromJsonClass(taskJson, OperateTaskSC.OperateTaskData.class);
            } catch (Exception e) {
                DyLog.logDebug(TAG, "jsonParseError>" + e.getMessage());
            }

            if (opTaskData == null) return;
            Context applicationContext = context.getApplicationContext();
            dispatchOperateTask(applicationContext, opTaskData);
        } catch (Exception e) {
            DyLog.logDebug(TAG, "" + e.getMessage());
        }
    }

    /**
     * Forwards to the same tracker entry point that ConversationManager uses for tasks fetched
     * from the server.
     */
    private void dispatchOperateTask(Context applicationContext, OperateTaskSC.OperateTaskData opTaskData) {

        ForegroundActivityTracker.getInstance().acceptTask(opTaskData);

    }

}
