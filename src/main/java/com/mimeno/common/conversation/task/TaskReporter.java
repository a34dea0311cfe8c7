/*
 * Reports task outcomes and resource hits to the server through HttpClient. reportTaskBack skips
 * ids already recorded, checking first an in-memory list and then a JSON list in
 * SharedPreferences. An id is recorded in both only after the server call succeeds, so a failed
 * report is sent again on the next call. reportHitBack has no deduplication: every call sends a
 * request.
 */
package com.mimeno.common.conversation.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.util.DYLogUtils;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

import java.util.ArrayList;
import java.util.List;

public class TaskReporter {
    /**
     * In-memory mirror of reported ids. It is filled from preference hits and from successful
     * reports, and it only grows for the life of the process.
     */
    private static List<Integer> reportedTaskIds = new ArrayList<>();

    public static void reportTaskBack(final int taskTypeId, final int fromType,final int status, final String remark) {
        // Zero and negative ids are never reported.
        if (taskTypeId <= 0) {
            return;
        }
        boolean inCache = isReportedInCache(taskTypeId);
        if (inCache) {
            DYLogUtils.logVerbose("CLINET_TaskReportTool", "taskBack>> inCache 任务已经上报过:" + taskTypeId);
            return;
        }
        boolean inPref = isReportedInPrefs(taskTypeId);
        if (inPref) {
            // The hit is copied into memory, so the next call for this id stops at the cheaper
            // in-memory check.
            cacheReportedId(taskTypeId);
            DYLogUtils.logVerbose("CLINET_TaskReportTool", "taskBack>> 任务已经上报过:" + taskTypeId);
            return;
        }
        HttpClient.taskBack(fromType,remark, status, taskTypeId, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                // The id is written to preferences first and then to memory, and only on success.
                saveReportedId(taskTypeId);
                cacheReportedId(taskTypeId);
                DYLogUtils.logVerbose("CLINET_TaskReportTool", "taskBack>>success>fromType:" + fromType + ",taskTypeId:" + taskTypeId + ",status:" + status + ",remark:" + remark);
            }
            @Override
            public void onFailure(Throwable error, int statusCode, String errorMsg, boolean isNetworkError) {
                DYLogUtils.logVerbose("CLINET_TaskReportTool", "taskBack>>fail>" + errorMsg+">fromType:" + fromType + ",taskTypeId:" + taskTypeId + ",status:" + status + ",remark:" + remark);
            }
        });
    }
    //资源命中上报
    public static void reportHitBack(final int taskTypeId, final int fromType, final int triggerType) {
        // Nothing records the hit, so repeated calls send repeated requests; failures are only
        // logged.
        HttpClient.hitBack(fromType,taskTypeId,triggerType, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                DYLogUtils.logVerbose("CLINET_TaskReportTool", "hitBack>>success>fromType:" + fromType + ",taskTypeId:" + taskTypeId + ",triggerType:" + triggerType );
            }
            @Override
            public void onFailure(Throwable error, int statusCode, String errorMsg, boolean isNetworkError) {
                DYLogUtils.logVerbose("CLINET_TaskReportTool", "hitBack>>fail>" + errorMsg+">fromType:" + fromType + ",taskTypeId:" + taskTypeId + ",triggerType:" + triggerType);
            }
        });
    }

    /**
     * Synchronized on the class. cacheReportedId calls this method while already holding the same
     * lock, which works because Java monitors are reentrant.
     */
    private synchronized static boolean isReportedInCache(int taskId) {
        for (Integer cacheId : reportedTaskIds) {
            if (cacheId != null && cacheId == taskId) {
                return true;
            }
        }
        return false;
    }

    private synchronized static void cacheReportedId(int taskId) {
        if (isReportedInCache(taskId)) {
            return;
        }
        reportedTaskIds.add(taskId);
    }

    /**
     * Performs a read-modify-write of the stored JSON list, with the new id placed first. For
     * example, a stored [3,7] followed by saving 9 becomes [9,3,7]. There is no duplicate check
     * here; its only caller runs after isReportedInPrefs returned false.
     */
    private static void saveReportedId(int taskId) {
        List<Integer> localIds = new ArrayList<>();
        localIds.add(taskId);
        SharedPreferences sharedPreferences = BaseApplication.getInstance().getSharedPreferences("dy_reportedId", Context.MODE_PRIVATE);
        String idsStr = sharedPreferences.getString(key_report_taskid_list, "");
        if (!TextUtils.isEmpty(idsStr)) {
            List<Integer> prefIds = JsonHelper.getInstance().fromJson(idsStr, new TypeReference<List<Integer>>() {
            });
            if (prefIds != null && prefIds.size() > 0) {
                localIds.addAll(prefIds);
            }
        }
        sharedPreferences.edit().putString(key_report_taskid_list, JsonHelper.getInstance().toJson(localIds)).apply();
    }

    /**
     * Parses the whole stored list on every call.
     */
    private static boolean isReportedInPrefs(int taskId) {
        boolean inPref = false;
        List<Integer> prefIds = loadReportedIds();
        for (Integer cacheId : prefIds) {
            if (taskId == cacheId) {
                inPref = true;
                break;
            }
        }
        return inPref;
    }

    /**
     * Used by both save and load, inside the "dy_reportedId" preferences file.
     */
    private final static String key_report_taskid_list = "key_report_taskid_list";

    /**
     * Never returns null. A missing value, an empty string, or JSON that parses to null or an
     * empty list all yield an empty list.
     */
    private static List<Integer> loadReportedIds() {
        List<Integer> prefIds = new ArrayList<>();
        SharedPreferences sharedPreferences = BaseApplication.getInstance().getSharedPreferences("dy_reportedId", Context.MODE_PRIVATE);
        String idsStr = sharedPreferences.getString(key_report_taskid_list, "");
        if (!TextUtils.isEmpty(idsStr)) {
            List<Integer> temp = JsonHelper.getInstance().fromJson(idsStr, new TypeReference<List<Integer>>() {
            });
            if (temp != null && temp.size() > 0) {
                prefIds = temp;
            }
        }
        return prefIds;
    }

}
