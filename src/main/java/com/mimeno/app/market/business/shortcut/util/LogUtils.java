/*
 * Writes tagged info, warning and error lines to logcat as locator>>message, but only if a marker
 * file existed at class load. The check runs once, so adding or removing the file later has no
 * effect until the process restarts.
 */
package com.mimeno.app.market.business.shortcut.util;

import android.util.Log;

import java.io.File;

public class LogUtils {
    public static String tag = "DY_Shortcut";
    public static final boolean debugEnabled = new File("/data/local/tmp/.dydebug").exists();

    public static void logInfo(String locator, String message) {
        if (debugEnabled) {
            Log.i(tag, locator + ">>" + message);
        }
    }

    public static void logWarn(String locator, String message) {
        if (debugEnabled) {
            Log.w(tag, locator + ">>" + message);
        }
    }

    public static void logError(String locator, String message) {
        if (debugEnabled) {
            Log.e(tag, locator + ">>" + message);
        }
    }
}
