package com.mimeno.app.market.util;

/**
 * Log of the conversation tasks, through DyLog.
 */
public class DYLogUtils {

    public static void logVerbose(String tag, String msg) {
        DyLog.logVerbose(tag, msg);
    }
}
