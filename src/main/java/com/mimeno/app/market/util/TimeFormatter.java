package com.mimeno.app.market.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates, times and countdowns as text.
 */
public class TimeFormatter {

    public static final String DATE_ONLY = "yyyy-MM-dd";
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_MINUTE = "yyyy-MM-dd HH:mm";

    /** The time in millis with the given SimpleDateFormat pattern. */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String format(long millis) {
        return format(millis, DATE_TIME);
    }

    /** A time in millis given as text; text that is not a number is returned as it is. */
    public static String format(String millis) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            return format(Long.parseLong(millis.trim()));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /** "yyyy-MM-dd". */
    public static String formatDate(long millis) {
        return format(millis, DATE_ONLY);
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String formatTime(long millis) {
        return format(millis, DATE_MINUTE);
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String formatReleaseTime(long millis) {
        return format(millis, DATE_MINUTE);
    }

    /** The current time for a file name: "yyyyMMdd_HHmmss". */
    public static String currentTime() {
        return format(System.currentTimeMillis(), "yyyyMMdd_HHmmss");
    }

    /** Two digits, with a leading zero below 10. */
    public static String formatTwoDigits(long value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    public static String formatTimeUnit(int value) {
        return formatTwoDigits(value);
    }

    /** A countdown's hours, minutes or seconds in two digits, as formatTwoDigits. */
    public static String format(int value) {
        return formatTwoDigits(value);
    }

    /** A duration in millis as "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis / 1000);
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return formatTwoDigits(h) + ":" + formatTwoDigits(m) + ":" + formatTwoDigits(s);
        }
        return formatTwoDigits(m) + ":" + formatTwoDigits(s);
    }

    /** The time left of a countdown, in millis, as "HH:mm:ss". */
    public static String formatCountdown(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return formatTwoDigits(seconds / 3600) + ":" + formatTwoDigits(seconds % 3600 / 60) + ":" + formatTwoDigits(seconds % 60);
    }

    public static String formatCountDown(long millis) {
        return formatCountdown(millis);
    }
}
