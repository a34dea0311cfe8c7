package com.mimeno.statistics.api;

import android.app.Activity;
import android.content.Context;

import com.mimeno.statistics.core.StatisticsCore;
import com.mimeno.statistics.http.StatisticsHttpClient;
import com.mimeno.statistics.service.StatisticsService;

import java.util.Map;

/**
 * The app's statistics API: page stays and events are recorded by StatisticsService and
 * uploaded to the statistics server (the DY API). Nothing is recorded while statistics are
 * disabled.
 */
public class StatisticsManager {

    private static final StatisticsManager INSTANCE = new StatisticsManager();

    private boolean enabled;
    /** Session time-out in milliseconds. */
    private int sessionTime = 30 * 1000;

    public static StatisticsManager get() {
        return INSTANCE;
    }

    public void enableStatistics(boolean enable) {
        this.enabled = enable;
    }

    public void resetApiBaseUrl(String baseUrl) {
        StatisticsService.getInstance().setBaseUrl(baseUrl);
    }

    public void setCpaUserId(String userId) {
        StatisticsHttpClient.setUserId(userId);
    }

    /** The session time-out, in seconds. */
    public void setSessionTimeOut(int seconds) {
        this.sessionTime = seconds * 1000;
    }

    /** The session time-out, in milliseconds. */
    public int getSessionTime() {
        return sessionTime;
    }

    /** The upload interval, in seconds. */
    public void setUploadTimeInterval(short seconds) {
        StatisticsService.getInstance().setUploadInterval(seconds);
    }

    /** The server's current time, in millis, to stamp records on its clock. */
    public void setServerTime(Context context, long serverTime) {
        StatisticsCore.get().setServerTime(context, serverTime);
    }

    public void onAppStartup(Context context) {
        if (!enabled) {
            return;
        }
        StatisticsService.getInstance().recordAppStartup(context, context.getPackageName(),
                StatisticsCore.get().getUploadCurrentTime(context));
    }

    public void onAppExit(Context context) {
        if (!enabled) {
            return;
        }
        StatisticsService.getInstance().recordAppExit(context, context.getPackageName(),
                StatisticsCore.get().getUploadCurrentTime(context));
    }

    public void onPageStart(Context context, String fromPage, String pageName) {
        if (!enabled) {
            return;
        }
        StatisticsService.getInstance().recordPageStart(context, fromPage, pageName, null,
                StatisticsCore.get().getUploadCurrentTime(context));
    }

    public void onPageEnd(Context context, String pageName) {
        if (!enabled) {
            return;
        }
        StatisticsService.getInstance().recordPageEnd(context, pageName,
                StatisticsCore.get().getUploadCurrentTime(context));
    }

    /** The activity's page starts (named by its class). */
    public void onResume(Activity activity, String fromPage, Map<String, String> extendContent) {
        if (!enabled) {
            return;
        }
        StatisticsService.getInstance().recordPageStart(activity, fromPage, activity.getClass().getName(),
                extendContent, StatisticsCore.get().getUploadCurrentTime(activity));
    }

    public void onPause(Activity activity) {
        onPageEnd(activity, activity.getClass().getName());
    }

    public void onDyEvent(Context context, String eventName) {
        onDyEvent(context, "", eventName, null);
    }

    public void onDyEvent(Context context, String eventName, Map<String, String> extendContent) {
        onDyEvent(context, "", eventName, extendContent);
    }

    public void onDyEvent(Context context, String curPage, String eventName) {
        onDyEvent(context, curPage, eventName, null);
    }

    /** An event on the page curPage (the context's class when empty). */
    public void onDyEvent(Context context, String curPage, String eventName, Map<String, String> extendContent) {
        if (!enabled) {
            return;
        }
        StatisticsService.getInstance().recordEvent(context, curPage, eventName, extendContent);
    }
}
