/*
 * Measures cold-start timing by storing wall-clock timestamps when each phase starts and logging
 * the elapsed milliseconds when the matching end hook runs, almost always under the tag
 * "ActivityManager: Displayed". The single instance from getInstance keeps one start field per
 * phase, so each record call must come before its log calls. The attachBaseContext start time
 * feeds both its own end log and the "from start" figure of the main tab logs. Application-level
 * begin and end logs are limited to the process whose name equals the package name, while activity
 * and fragment logs are not filtered.
 */
package com.mimeno.app.market.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.mimeno.apkl.MimenoLancher;

/**
 * 冷启动测量工具，用于定位应用启动性能问题
 */
public class AppStartupTimer {

    /**
     * Set in recordAttachBaseContextStart in every process; it is the origin for the
     * attachBaseContext end log and for both main tab "from start" figures.
     */
    private long appStartTime;
    /**
     * Written only in the process that passes isCurrentProcess, so the onCreate end log reads it
     * under the same check.
     */
    private long appCreateTime;
    /**
     * Shared origin for both main tab logs: with creation stamped at 5000 ms and onResume logged
     * at 5600, the onResume figure prints 600.
     */
    private long activityCreateTime;
    /**
     * Start fields that are never set stay 0, so a log call made before its record call subtracts
     * 0 and prints the whole current epoch time instead of a duration.
     */
    private long homeFragmentStartTime;
    private long messageFragmentStartTime = 0;
    private long tabChildIMStartTime = 0;

    /**
     * Filled by recordAttachBaseContextStart, and isCurrentProcess compares against it, so the
     * process filter depends on that hook running first.
     */
    private String mProcessName = "";

    /**
     * 空实现
     */
    public void onActivityPrepared(Activity activity) {
    }

    /**
     * 空实现
     */
    public void onFragmentPrepared(Context context) {
    }

    /**
     * 空实现
     */
    public void onHomeFragmentPrepared(Context context) {
    }

    /**
     * 记录App的attachBaseContext()的开始时间
     */
    public void recordAttachBaseContextStart(Context context) {
        // The timestamp is taken before the process check, so the later main tab logs have an
        // origin in every process.
        appStartTime = System.currentTimeMillis();
        mProcessName = MimenoLancher.getProcessName();
        if (isCurrentProcess(context)) {
            DyLog.logDebug("ActivityManager: Displayed", mProcessName + ">>MimenoApplication attachBaseContext begin...");
        }
    }

    /**
     * 记录App的attachBaseContext()的调用结束
     */
    public void logAttachBaseContextEnd(Context context) {
        if (isCurrentProcess(context)) {
            // Example: a start stamped at 1000 and an end at 1120 prints 120.
            DyLog.logDebug("ActivityManager: Displayed", mProcessName + ">>MimenoApplication attachBaseContext end..." + (System.currentTimeMillis() - appStartTime));
        }
    }

    /**
     * 记录App的onCreate()的开始时间
     */
    public void recordOnCreateStart(Application application) {
        if (isCurrentProcess(application)) {
            appCreateTime = System.currentTimeMillis();
            DyLog.logDebug("ActivityManager: Displayed", mProcessName + ">>MimenoApplication onCreate begin...");
        }
    }

    /**
     * 记录App的onCreate()的调用结束
     */
    public void logOnCreateEnd(Application application) {
        if (isCurrentProcess(application)) {
            long appCreateEndTime = System.currentTimeMillis();
            DyLog.logDebug("ActivityManager: Displayed", mProcessName + ">>MimenoApplication onCreate end>>" + (appCreateEndTime - appCreateTime));
        }
    }


    /**
     * 记录MainTab的onCreate()的开始时间
     */
    public void recordActivityCreateStart(Activity activity) {
        activityCreateTime = System.currentTimeMillis();
    }

    /**
     * 记录MainTab的onCreate()的调用结束
     */
    public void logMainTabCreated(Activity activity) {
        // Each difference reads the clock separately; the first is the time since
        // attachBaseContext began, the second the time since recordActivityCreateStart.
        DyLog.logDebug("ActivityManager: Displayed", " from start:" + (System.currentTimeMillis() - appStartTime) + ",mainTab onCreate>>" + (System.currentTimeMillis() - activityCreateTime));
    }

    /**
     * 记录MainTab的onResume()调用结束
     */
    public void logMainTabResumed(Activity activity) {
        DyLog.logDebug("ActivityManager: Displayed ", "from start:" + (System.currentTimeMillis() - appStartTime) + ",mainTab onResume>>" + (System.currentTimeMillis() - activityCreateTime));
    }

    /**
     * 记录RedEnvelopeHomeFragment的开始时间
     */
    public void recordHomeFragmentStart(Context context) {
        homeFragmentStartTime = System.currentTimeMillis();
    }

    /**
     * 记录RedEnvelopeHomeFragment的getLayoutResId()的调用结果
     */
    public void logHomeFragmentLayoutResId(Context context) {
        DyLog.logDebug("ActivityManager: Displayed ", "RedEnvelopeHomeFragment  getLayoutResId>>" + (System.currentTimeMillis() - homeFragmentStartTime));
    }

    /**
     * 记录RedEnvelopeHomeFragment的onInflateFinished()的调用结果
     */
    public void logHomeFragmentInflated(Context context) {
        DyLog.logDebug("ActivityManager: Displayed ", "RedEnvelopeHomeFragment  onInflateFinished>>" + (System.currentTimeMillis() - homeFragmentStartTime));
    }

    /**
     * 记录RedEnvelopeHomeFragment的onResume()调用
     */
    public void logHomeFragmentOnResumeCall(Context context) {
        DyLog.logDebug("RedEnvelopeHomeFragment", "onResume()");
    }

    /**
     * 记录RedEnvelopeHomeFragment的onResume()结束
     */
    public void logHomeFragmentResumed(Context context) {
        DyLog.logDebug("ActivityManager: Displayed ", "RedEnvelopeHomeFragment  onResume>>" + (System.currentTimeMillis() - homeFragmentStartTime));
    }


    /**
     * 记录MessageHomeFragment的开始时间
     */
    public void recordMessageFragmentStart(Context context) {
        messageFragmentStartTime = System.currentTimeMillis();
    }

    /**
     * 记录MessageHomeFragment的getLayoutResId()的调用结果
     */
    public void logMessageFragmentLayoutResId(Context context) {
        DyLog.logDebug("ActivityManager: Displayed ", "MessageHomeFragment  getLayoutResId>>" + (System.currentTimeMillis() - messageFragmentStartTime));
    }

    /**
     * 记录MessageHomeFragment的onResume()结束
     */
    public void logMessageFragmentResumed(Context context) {
        DyLog.logDebug("ActivityManager: Displayed ", "MessageHomeFragment  onResume>>" + (System.currentTimeMillis() - messageFragmentStartTime));
    }


    /**
     * 记录TabChildIMFragment的开始时间
     */
    public void recordTabChildIMStart(Context context) {
        tabChildIMStartTime = System.currentTimeMillis();
    }

    /**
     * 记录TabChildIMFragment的getLayoutResId()的调用结果
     */
    public void logTabChildIMLayoutResId(Context context) {
        DyLog.logDebug("ActivityManager: Displayed ", "TabChildIMFragment  getLayoutResId>>" + (System.currentTimeMillis() - tabChildIMStartTime));
    }

    /**
     * 记录TabChildIMFragment的onResume()结束
     */
    public void logTabChildIMResumed(Context context) {
        DyLog.logDebug("ActivityManager: Displayed ", "TabChildIMFragment  onResume>>" + (System.currentTimeMillis() - tabChildIMStartTime));
    }

    /**
     * 判断当前进程名是否等于包名
     */
    private boolean isCurrentProcess(Context context) {
        // True only in the process named after the package.
        return context.getPackageName().equals(mProcessName);
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created once
     * and lazily through class initialization.
     */
    private static class InstanceHolder {
        private static final AppStartupTimer instance = new AppStartupTimer();
    }

    /**
     * Private so that the holder's instance is the only one.
     */
    private AppStartupTimer() {
    }

    public static AppStartupTimer getInstance() {
        return InstanceHolder.instance;
    }

}
