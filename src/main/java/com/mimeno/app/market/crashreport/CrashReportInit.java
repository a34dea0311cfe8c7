/*
 * Sets up Bugly crash reporting for the application. initCrashReport builds a UserStrategy with
 * the channel and with whether this process may upload, stores the pid of the sibling process
 * whose name ends in ":apkldaemon", and registers a callback that adds that stored pid and a fresh
 * lookup to each crash report. readProcessName reads the current process name from /proc, and
 * findProcessPid scans the running processes of the same uid. daemonPid is static state
 * overwritten on each initCrashReport call and read later from the crash callback.
 */
package com.mimeno.app.market.crashreport;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CrashReportInit {
	/**
	 * Stays -1 until initCrashReport runs, and is also -1 when no ":apkldaemon" process was
	 * running at that time.
	 */
	private static int daemonPid = -1;

	public static void initCrashReport(Application app, String appId, String channelId, String buglyUserId,
			boolean isDebug) {
		String packageName = app.getPackageName();
		String processName = readProcessName(Process.myPid());

		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(app);
		if (!TextUtils.isEmpty(channelId)) {
			strategy.setAppChannel(channelId);
		}
		// Only the main process, whose name equals the package name, uploads reports; if the name
		// could not be read (null), uploading is allowed as well.
		strategy.setUploadProcess(processName == null || processName.equals(packageName));

		// Taken at init time so a report can compare it with the pid found at crash time, e.g.
		// preApklPid 1234 with currentApklPid -1 means the daemon was no longer among the running
		// processes.
		daemonPid = findProcessPid(app, ":apkldaemon");
		final Context appContext = app;
		strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
			@Override
			public synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorThread,
					String errorStack) {
				return super.onCrashHandleStart2GetExtraDatas(crashType, errorType, errorThread, errorStack);
			}

			@Override
			public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorThread,
					String errorStack) {
				// LinkedHashMap keeps the two keys in insertion order in the extra data.
				Map<String, String> dataMap = new LinkedHashMap<>();
				dataMap.put("preApklPid", daemonPid + "");
				dataMap.put("currentApklPid", findProcessPid(appContext, ":apkldaemon") + "");
				return dataMap;
			}
		});

		CrashReport.initCrashReport(app, appId, isDebug, strategy);

		CrashReport.setUserId(buglyUserId);
	}

	private static String readProcessName(int pid) {
		BufferedReader reader = null;
		try {
			// cmdline holds the process name followed by NUL bytes; trim below strips them because
			// String.trim removes every character up to U+0020.
			reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
			String processName = reader.readLine();
			if (!TextUtils.isEmpty(processName)) {
				processName = processName.trim();
			}
			return processName;
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		// Reached only when reading failed; the caller treats null as allowing uploads.
		return null;
	}

	/**
	 * Returns the pid of the first running process with this app's uid whose name ends with the
	 * given suffix, or -1 when none matches.
	 */
	private static int findProcessPid(Context context, String processName) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
		int myUid = Process.myUid();
		for (ActivityManager.RunningAppProcessInfo procInfo : procInfos) {
			if (procInfo.uid == myUid) {
				String proName = procInfo.processName;
				int proPid = procInfo.pid;
				if (proName.endsWith(processName)) {
					return proPid;
				}
			}
		}
		return -1;
	}
}
