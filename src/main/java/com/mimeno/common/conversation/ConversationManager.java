/*
 * Singleton that fetches operation tasks from the server and passes each one to
 * ForegroundActivityTracker, and also reports, once, that a shortcut exists. Each fetch sends the
 * last stored update time, and a requesting flag drops calls made while a fetch is still open.
 * After a successful fetch, the largest updateTime seen is written back to CommonPrefs for the
 * next request. Shortcut reporting stores a flag only on success, so later calls return early.
 */
package com.mimeno.common.conversation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.common.conversation.task.ForegroundActivityTracker;
import com.mimeno.common.entity.conversation.OperateTaskSC;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

import java.util.List;

public class ConversationManager {

    private static final String TAG = "a";
    private Context context;
    /**
     * Set before the HTTP call and cleared in both callbacks; if neither callback runs, every
     * later sync returns early.
     */
    private boolean requesting = false;

    private ConversationManager() {
    }

    public static ConversationManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Stores ctx in the shared field and runs an unfiltered sync five seconds later on the main
     * thread. Calling again before the delay ends replaces context for every pending runnable.
     */
    public void scheduleTask(Context ctx) {
        context = ctx;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                syncOperateTasks(context, null);


            }
        }, 5000);
    }

    /**
     * 同步运营的任务
     *
     * @param taskType 任务类型
     */
    public void syncOperateTasks(Context ctx, Integer taskType) {


        // With no network the request is skipped and requesting is left as it was.
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }

        if (requesting) {
            DyLog.logVerbose(TAG, "isRequestTask> reutrn");
            return;
        }

        requesting = true;
        DyLog.logVerbose(TAG, "requestOperateTask>");

        // Defaults to 0 when nothing has been stored yet.
        final Long lastUpdateTime = CommonPrefs.getInstance().getOrDefault("task_last_update_time", 0L);

        HttpClient.requestOperateTask(taskType, lastUpdateTime, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                handleOperateTasks((OperateTaskSC) data);
            }

            public void handleOperateTasks(OperateTaskSC data) {

                DyLog.logVerbose(TAG, "requestOperateTask>onSuccess");
                // Cleared before the data is processed, so a new sync can start even if processing
                // throws.
                requesting = false;

                if (data != null && data.Data != null) {
                    //记录最新的更新时间，没有更晚的任务时沿用上次记录
                    long maxUpdateTime = lastUpdateTime;
                    List<OperateTaskSC.OperateTaskData> taskDatas = data.Data;
                    for (OperateTaskSC.OperateTaskData t : taskDatas) {
                        long updateTime = t.updateTime;

                        //分发出去处理
                        ForegroundActivityTracker.getInstance().acceptTask(t);

                        maxUpdateTime = updateTime > maxUpdateTime ? updateTime : maxUpdateTime;
                    }
                    // Written only when the response has a Data list; an empty list writes the old
                    // value back unchanged.
                    CommonPrefs.getInstance().put("task_last_update_time", maxUpdateTime);
                }
            }

            @Override
            public void onFailure(Throwable tr, int code, String method, boolean offline) {
                DyLog.logVerbose(TAG, "requestOperateTask>onFailure");
                requesting = false;
            }
        });

    }


    /***
     * 已生成快捷方式时上报记录，只上报一次。
     */
    public void reportShortcutInstalled(Context ctx) {

        boolean hasReported = CommonPrefs.getInstance().getOrDefault("hasReportShortcutRecord", false);
        if (hasReported) {
            DyLog.logVerbose(TAG, "reportShortcutCanInstall>>hasReported>" + hasReported);
            return;
        }

        // A missing shortcut returns without setting the flag, so the next call checks again.
        boolean hasInstallShortcut = new ShortcutHelper().hasShortcut(ctx);

        if (!hasInstallShortcut) {
            DyLog.logVerbose(TAG, "reportShortcutCanInstall>>hasInstallShortcut>" + hasInstallShortcut);
            return;
        }

        HttpClient.reportGenerateShortctRecord(new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                handleReportResult((ApiError) data);
            }

            public void handleReportResult(ApiError data) {
                // The flag is set only here, so a failed report is retried on a later call.
                CommonPrefs.getInstance().put("hasReportShortcutRecord", true);
                DyLog.logVerbose(TAG, "reportShortcutCanInstall>>onSuccess>");
            }

            @Override
            public void onFailure(Throwable tr, int code, String method, boolean offline) {
                DyLog.logVerbose(TAG, "reportShortcutCanInstall>>onFailure>");
            }
        });
    }


    /**
     * The holder class creates the instance on the first getInstance call, and class
     * initialisation makes that happen once.
     */
    private static class SingletonHolder {
        static ConversationManager INSTANCE = new ConversationManager();
    }
}
