/*
 * Thin logging wrappers over android.util.Log under one shared tag. Each call writes only while
 * the static enabled flag is set, and most join the method name and message with ">>".
 */
package com.mimeno.app.market.util;

import android.util.Log;

import java.io.File;

public class DyLog {
    public static String logTag = "DY";
    /**
     * The static initializer replaces this default with the marker-file check before any method
     * can run. Because the flag is public, it can be changed afterwards.
     */
    public static boolean enabled = true;


    static {
        enabled = new File("/data/local/tmp/.dydebug").exists();
    }

    public static void logInfo(String method, String msg) {
        if (enabled) {
            Log.i(logTag, method + ">>" + msg);
        }
    }

    public static void logWarn(String method, String msg) {
        if (enabled) {
            Log.w(logTag, method + ">>" + msg);
        }
    }

    public static void logDebug(String method, String msg) {
        if (enabled) {
            Log.d(logTag, method + ">>" + msg);
        }
    }

    /**
     * Arguments are formatted only when logging is on, so a disabled logger never runs
     * String.format.
     */
    public static void logFormatted(String fmt, Object... args) {
        if (enabled) {
            Log.d(logTag, String.format(fmt, args));
        }
    }

    /**
     * Writes at debug level, the same as logDebug.
     */
    public static void logVerbose(String method, String msg) {
        if (enabled) {
            Log.d(logTag, method + ">>" + msg);
        }
    }

    public static void logErrorWith(String method, String msg, Throwable t) {
        if (enabled) {
            Log.e(logTag, method + ">>" + msg, t);
        }
    }

    public static void logException(String method, Throwable t) {
        if (enabled) {
            // A null throwable gives an empty message instead of a NullPointerException.
            Log.e(logTag, method + ">>" + ((null==t) ? "" : t.getMessage()), t);
        }
    }

}

/*
    Logging is enabled only when this file exists:
    adb shell touch /data/local/tmp/.dydebug
 */
