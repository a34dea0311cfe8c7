package com.mimeno.app.market.util;

/**
 * The app's log, written through DyLog (on only while DyLog.enabled).
 */
public class AppLog {

    public static void logDebug(String method, String msg) {
        DyLog.logDebug(method, msg);
    }

    public static void logVerbose(String method, String msg) {
        DyLog.logVerbose(method, msg);
    }

    public static void logWarn(String method, String msg) {
        DyLog.logWarn(method, msg);
    }

    public static void logException(String method, Throwable t) {
        DyLog.logException(method, t);
    }
}
