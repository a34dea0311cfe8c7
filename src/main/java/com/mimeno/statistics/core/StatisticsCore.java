package com.mimeno.statistics.core;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The clock of the statistics records: local time moved onto the server's once the server time
 * is known (setServerTime stores the difference).
 */
public class StatisticsCore {

    static final String KEY_SYNCED = "is_sync_server_time";
    static final String KEY_DIFF = "statistics_server_diff_time";

    private static final StatisticsCore INSTANCE = new StatisticsCore();

    public static StatisticsCore get() {
        return INSTANCE;
    }

    /**
     * The time to stamp a record with: server time when it is known, else local time.
     */
    public long getUploadCurrentTime(Context context) {
        long now = System.currentTimeMillis();
        if (context != null && PrefsHelper.getBoolean(context, KEY_SYNCED)) {
            return now - PrefsHelper.getLong(context, KEY_DIFF);
        }
        return now;
    }

    /**
     * Records the server's time: the difference to the local clock is kept for the records
     * stamped before and after.
     */
    public void setServerTime(Context context, long serverTime) {
        if (serverTime <= 0) {
            return;
        }
        PrefsHelper.putLong(context, KEY_DIFF, System.currentTimeMillis() - serverTime);
        PrefsHelper.putBoolean(context, KEY_SYNCED, true);
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
