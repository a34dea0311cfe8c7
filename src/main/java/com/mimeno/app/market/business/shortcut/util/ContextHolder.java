/*
 * Holds one process-wide Context, set through setContext or fetched on first use from
 * ReflectUtils.getApplicationContext. The fetch runs under a class lock with a second null check.
 * If it throws, getContext returns null and the next call tries again.
 */
package com.mimeno.app.market.business.shortcut.util;

import android.content.Context;

public class ContextHolder {
    private static Context context;

    public static Context getContext() {
        if (context != null) {
            return context;
        }

        synchronized (ContextHolder.class) {
            try {
                if (context != null) {
                    return context;
                }
                context = ReflectUtils.getApplicationContext();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return context;
    }

    public static void setContext(Context context) {
        ContextHolder.context = context;
    }
}
