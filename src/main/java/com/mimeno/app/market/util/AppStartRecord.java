/*
 * Keeps an integer launch code in a hidden file in the app's private files directory, and keeps
 * the last parsed RecordInfo in a static field. recordLaunchWithCode parses a JSON string into
 * RecordInfo, stores the result (even null) in memory, and writes the code to the file only when
 * parsing succeeded. readStartRecord reads that code back and clearStartRecord deletes the file.
 */
package com.mimeno.app.market.util;

import android.content.Context;
import android.text.TextUtils;

import com.mimeno.common.combineso.ApkStorage;

import java.io.File;

public class AppStartRecord {

	public static final int RECORD_INSTANT_GAME = 104;

	private static final String APP_START_RECORD_FILE_NAME = ".appStartRecord";

	private static RecordInfo record;

	/**
	 * Returns null when the context, directory or file is missing, when the text is empty or not
	 * all digits, or when parsing fails, e.g. "99999999999" is all digits but exceeds the int
	 * range.
	 */
	public static Integer readStartRecord(Context context) {
		if (context == null) {
			return null;
		}
		File fileDir = context.getFilesDir();
		if (fileDir != null && fileDir.exists()) {
			File recordFile = new File(fileDir, APP_START_RECORD_FILE_NAME);
			if (recordFile.exists()) {
				String str = ApkStorage.readFileText(recordFile);
				// isDigitsOnly rejects a minus sign, so a negative code written by saveStartRecord
				// is never read back.
				if (!TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str)) {
					try {
						Integer startRecord = Integer.parseInt(str);
						return startRecord;
					} catch (Exception e) {

					}
				}
			}
		}
		return null;
	}

	public static void clearStartRecord(Context context) {
		if (context == null) {
			return;
		}
		File fileDir = context.getFilesDir();
		if (fileDir != null) {
			if (fileDir.exists()) {
				File recordFile = new File(fileDir, APP_START_RECORD_FILE_NAME);
				if (recordFile.exists()) {
					FileManager.deleteFileSafely(recordFile);
				}
			}
		}
	}

	private static final void saveStartRecord(Context appContext, int record) {
		if (appContext == null) {
			return;
		}
		try {
			File fileDir = appContext.getFilesDir();
			if (fileDir == null || !fileDir.exists()) {
				return;
			}
			File appStartRecord = new File(fileDir, APP_START_RECORD_FILE_NAME);
			// The code is written as plain decimal text, e.g. 104 becomes "104", which is the form
			// readStartRecord parses.
			FileManager.writeStringToFile(
					appStartRecord.getAbsolutePath(),
					record + "");
		} catch (Exception e) {
			DyLog.logErrorWith("AppStartLaunchTool", "saveAppStartRecord",
					e);
		}
	}

	public static void recordLaunch(Context context, String record) {
		recordLaunchWithCode(context, record, RECORD_INSTANT_GAME);
	}
	public static void recordLaunchWithCode(Context context, String record, int code) {
		RecordInfo recordInfo = JsonHelper.getInstance().fromJsonClass(
				record, RecordInfo.class);
		// The record is set before the null check, so a failed parse replaces any earlier record
		// with null.
		setRecord(recordInfo);
		if (recordInfo != null) {
			saveStartRecord(context, code);
		}
	}

	public static void setRecord(RecordInfo record) {
		AppStartRecord.record = record;
	}

	public static RecordInfo getRecord() {
		return record;
	}

	public static class RecordInfo{

	}
}
