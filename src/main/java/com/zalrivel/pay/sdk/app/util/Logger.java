/*
 * Gates Android log output behind two static flags. setVerbose sets only debugEnabled, which the
 * Release variants check. logDebug and logError check verboseEnabled, which keeps its default
 * false, so they print nothing.
 */
package com.zalrivel.pay.sdk.app.util;

import android.util.Log;

public class Logger {

	private static boolean verboseEnabled;
	private static boolean debugEnabled;
	public static final String TAG = "h";

	private static long startTime;

	public static void setVerbose(boolean flag) {
		debugEnabled = flag;
	}

	public static void logDebug(String tag, String msg) {
		if (verboseEnabled) {
			Log.d(tag, msg);
		}
	}

	public static void logDebugRelease(String tag, String msg) {
		if (debugEnabled) {
			Log.d(tag, msg);
		}
	}

	public static void logError(String tag, String errorMsg) {
		if (verboseEnabled) {
			Log.e(tag, errorMsg);
		}
	}

	public static void logErrorRelease(String tag, String errorMsg) {
		if (debugEnabled) {
			Log.e(tag, errorMsg);
		}
	}
}
