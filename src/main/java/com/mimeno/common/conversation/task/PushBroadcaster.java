/*
 * Sends an app-wide broadcast with one fixed action. Each broadcast carries the host package name,
 * a fixed app package name, push type 200 and one payload string. sendTaskPush takes the payload
 * from the task's goUrl, and sendGameCenterLaunch takes it from the given hid. Any exception is
 * only logged, so callers never see a failure.
 */
package com.mimeno.common.conversation.task;

import android.content.Context;
import android.content.Intent;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.util.DYLogUtils;
import com.mimeno.common.entity.conversation.OperateTaskSC.OperateTaskData;
import com.mimeno.common.entity.conversation.OperateTaskSC.TaskContent;

public class PushBroadcaster {
    private static final String TAG = "";
    // 广播的action与extra键
    String action = "com.mimeno.app.market.ACTION_PUSH_TO_APP";
    String hostPackageKey = "hostpackagename";
    String appPackageKey = "apppackagename";
    /**
     * The same code, 200, is sent under extraKey by both methods.
     */
    int pushType = 200;
    String extraKey = "mimeno_push_extra";
    String taskInfoKey = "mimeno_push_task_Info";

    private PushBroadcaster() {
    }

    public static PushBroadcaster getInstance() {
        return BroadcasterHolder.INSTANCE;
    }

    /**
     * Only args[0] is examined and it must be an OperateTaskData; otherwise nothing is sent. An
     * empty array throws inside the try block and is only logged.
     */
    public void sendTaskPush(Context context, Object... args) {
        try {
            if (args != null && args[0] instanceof OperateTaskData) {
                OperateTaskData data = (OperateTaskData) args[0];
                TaskContent taskInfo = data.taskContent;
                // A null taskContent sends nothing. A null goUrl is still sent as the payload.
                if (taskInfo != null) {
                    String goUrl = taskInfo.goUrl;
                    Intent broadcast = new Intent(action);
                    broadcast.putExtra(hostPackageKey, MimenoLancher.fetchHostPackageName());
                    broadcast.putExtra(appPackageKey, "com.mimeno.app.market");
                    broadcast.putExtra(extraKey, pushType);
                    broadcast.putExtra(taskInfoKey, goUrl);
                    context.sendBroadcast(broadcast);
                }
            }
        } catch (Exception e) {
            DYLogUtils.logVerbose(TAG, " error>>" + e.getMessage());
        }
    }

    /**
     * Uses the same extras as sendTaskPush; only the payload differs.
     */
    public void sendGameCenterLaunch(Context context, String hid) {
        try {
            DYLogUtils.logVerbose(TAG, "onSuspendedWindowMenuClick>> game center has launched>> " + hid);
            Intent broadcast = new Intent(action);
            broadcast.putExtra(hostPackageKey, MimenoLancher.fetchHostPackageName());
            broadcast.putExtra(appPackageKey, "com.mimeno.app.market");
            broadcast.putExtra(extraKey, pushType);
            broadcast.putExtra(taskInfoKey, hid);
            context.sendBroadcast(broadcast);
        } catch (Exception e) {
            DYLogUtils.logVerbose(TAG, " error>>" + e.getMessage());
        }
    }

    private static class BroadcasterHolder {
        private static PushBroadcaster INSTANCE = new PushBroadcaster();
    }
}
