package com.mimeno.common.conversation.task;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.common.entity.conversation.OperateTaskSC.OperateTaskData;
import com.mimeno.common.entity.conversation.OperateTaskSC.TaskTimeInfo;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

/**
 * Helpers of the operator's tasks (float windows and pop-ups): whether a task's time has come,
 * where its images are kept, and how large they are shown.
 *
 * A task's time (TaskTimeInfo): startDate / endDate are instants (epoch milliseconds) between which
 * the task runs; startTime / endTime the part of each day (milliseconds after local midnight) in
 * which it shows; cycles the days of the week it shows on (1 Monday ... 7 Sunday). A missing
 * bound or an empty list does not limit.
 */
public final class OperateTaskUtils {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private OperateTaskUtils() {
    }

    /** The task's date range holds now. */
    public static boolean isTimeValid(TaskTimeInfo timeInfo) {
        if (timeInfo == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (timeInfo.startDate != null && now < timeInfo.startDate) {
            return false;
        }
        return timeInfo.endDate == null || now <= timeInfo.endDate;
    }

    /** Today is one of the task's days of the week (every day when none are given). */
    public static boolean isCycleMatched(List<Integer> cycles) {
        if (cycles == null || cycles.isEmpty()) {
            return true;
        }
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int weekday = day == Calendar.SUNDAY ? 7 : day - 1;
        return cycles.contains(weekday);
    }

    /** The task may show now: its dates, its day of the week and its time of day hold. */
    public static boolean isAvailableTime(TaskTimeInfo timeInfo) {
        if (!isTimeValid(timeInfo) || !isCycleMatched(timeInfo.cycles)) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        long msOfDay = ((now.get(Calendar.HOUR_OF_DAY) * 60L + now.get(Calendar.MINUTE)) * 60L
                + now.get(Calendar.SECOND)) * 1000L + now.get(Calendar.MILLISECOND);
        long start = timeInfo.startTime != null ? timeInfo.startTime % DAY_MS : 0;
        long end = timeInfo.endTime != null ? timeInfo.endTime % DAY_MS : DAY_MS;
        if (start <= end) {
            return msOfDay >= start && msOfDay <= end;
        }
        // a span over midnight, e.g. 22:00 to 02:00
        return msOfDay >= start || msOfDay <= end;
    }

    public static boolean isAvailableDateTime(OperateTaskData task) {
        return task != null && isAvailableTime(task.taskTimeInfo);
    }

    /** The full URL of a task image (a relative path lies on the CDN). */
    public static String normalizeImageUrl(String url) {
        return CdnUrlUtils.resolveUrl(url);
    }

    /**
     * The name a task image is kept under in the app's files: the last part of its path, so a
     * relative path and its full URL give the same name.
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return TextUtils.isEmpty(name) ? String.valueOf(url.hashCode()) : name;
    }

    public static int[] getImageSize(Context context, String path) {
        return getImageSize(context, new File(path));
    }

    /**
     * The size in pixels to show a task image at: its own size, scaled down to fit 80 % of the
     * screen's width and height with its proportions kept. An unreadable file gives {0, 0}.
     */
    public static int[] getImageSize(Context context, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int width = Math.max(options.outWidth, 0);
        int height = Math.max(options.outHeight, 0);
        if (width == 0 || height == 0) {
            return new int[]{0, 0};
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float scale = Math.min(1f, Math.min(metrics.widthPixels * 0.8f / width, metrics.heightPixels * 0.8f / height));
        return new int[]{Math.round(width * scale), Math.round(height * scale)};
    }

    /** Closes each stream that is there, ignoring errors. */
    public static void closeAll(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException e) {
                // closing anyway
            }
        }
    }
}
