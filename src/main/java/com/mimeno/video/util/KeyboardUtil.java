package com.mimeno.video.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Calendar;

/**
 * Keyboard and comment-time helpers of the short-video comment views.
 */
public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A comment time as the server gives it ("yyyy-MM-dd HH:mm:ss") shown short: "MM-dd HH:mm" in
     * the current year, "yyyy-MM-dd" before it. Any other text (such as "3分钟前") is kept.
     */
    public static String formatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (!time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}(:\\d{2})?")) {
            return time;
        }
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        if (time.startsWith(year)) {
            return time.substring(5, 16);
        }
        return time.substring(0, 10);
    }
}
