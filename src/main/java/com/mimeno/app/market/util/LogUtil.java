package com.mimeno.app.market.util;

import android.util.Log;

/**
 * Log output while enabled (it follows DyLog.enabled at start).
 */
public class LogUtil {

    public static boolean enabled = DyLog.enabled;

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (enabled) {
            Log.i(DyLog.logTag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (enabled) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Throwable t) {
        if (enabled) {
            Log.e(tag, String.valueOf(t), t);
        }
    }

    public static void logDebug(String tag, String msg) {
        d(tag, msg);
    }
}
