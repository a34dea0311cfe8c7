/*
 * Reports the calling thread's id and name for log and assert messages, turning a null name into
 * an empty string.
 */
package com.mimeno.app.market.business.shortcut.util;

public class ThreadUtils {
    public static long getThreadId() {
        return Thread.currentThread().getId();
    }

    public static String getThreadName() {
        String name = Thread.currentThread().getName();
        if (name == null) {
            name = "";
        }
        return name;
    }
}
