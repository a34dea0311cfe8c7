/*
 * Answers which activity is in front: one method asks ActivityManager for the top task's activity
 * class, the other compares a given activity against the application's tracked current activity.
 */
package com.mimeno.cpa.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.DyLog;

import java.util.List;

public class AppUtil {
    /**
     * 获取栈顶 Activity 的类名
     */
    public static String getTopActivityClassName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // Requests at most one task, the most recent, so index 0 is the foreground task.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
            ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(0);
            ComponentName componentName = runningTaskInfo.topActivity;
            String activityName = componentName.getClassName();
            return activityName;
        }
        // Reached only when the activity service is unavailable.
        return null;
    }

    /**
     * 校验activity是否在栈顶
     */
    public static boolean isTopActivity(Activity activity) {
        // Uses the activity that BaseApplication records as current rather than querying
        // ActivityManager; comparing class names means any instance of the same class counts as on
        // top.
        final Activity currentActivity = BaseApplication.getInstance().getCurrentActivity();
        String currentActivityName = currentActivity.getClass().getName();
        DyLog.logInfo("AppUtil::isTopActivity",currentActivityName);
        // This is an exact match, so "com.a.MainActivity" on top does not match an activity named
        // "com.a.Main".
        return currentActivityName != null && currentActivityName.equals(activity.getClass().getName());
    }
}
