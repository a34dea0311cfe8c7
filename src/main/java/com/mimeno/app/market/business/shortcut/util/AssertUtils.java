/*
 * Throws a RuntimeException naming the thread id, thread name, process id and the description when
 * a condition is false. With the shared atomic flag switched off, failed conditions are ignored.
 */
package com.mimeno.app.market.business.shortcut.util;

import java.util.concurrent.atomic.AtomicBoolean;

public class AssertUtils {
    public static AtomicBoolean assertEnabled = new AtomicBoolean(true);

    public static void assertCondition(boolean cond, String desc) {
        if (!cond) {
            if (isAssertEnabled()) {
                throw new RuntimeException("com.qihoo.appstore assert " + getThreadInfo() + " " + desc);
            }
        }
    }

    public static boolean isAssertEnabled() {
        return assertEnabled.get();
    }

    public static String getThreadInfo() {
        return ThreadUtils.getThreadId() + " " + ThreadUtils.getThreadName() + " " + android.os.Process.myPid() + " ";
    }
}
