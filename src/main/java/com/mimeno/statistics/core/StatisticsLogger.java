package com.mimeno.statistics.core;

import com.mimeno.app.market.util.DyLog;

/**
 * Log output of the statistics module, under the tag "Statistics".
 */
public class StatisticsLogger {

    private static final String TAG = "Statistics";

    public static void debug(String msg) {
        DyLog.logDebug(TAG, msg);
    }

    public static void info(String msg) {
        DyLog.logInfo(TAG, msg);
    }

    public static void log(String msg) {
        DyLog.logVerbose(TAG, msg);
    }

    /** Info under the caller's own tag. */
    public static void info(String tag, String msg) {
        DyLog.logInfo(tag, msg);
    }

    /** Verbose log under the caller's own tag. */
    public static void log(String tag, String msg) {
        DyLog.logVerbose(tag, msg);
    }
}
