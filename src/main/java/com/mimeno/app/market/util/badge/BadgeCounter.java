package com.mimeno.app.market.util.badge;

import android.app.Application;

/**
 * The number on the launcher badge: the notifications shown while the app is in the background.
 * Coming to the foreground clears it.
 */
public class BadgeCounter {

    private static int count;
    private static boolean inBackground;

    public static synchronized int getCount() {
        return count;
    }

    /** One more notification; counted only while the app is in the background. */
    public static synchronized void updateCount() {
        if (inBackground) {
            count++;
        }
    }

    public static synchronized void onForeground(Application application) {
        inBackground = false;
        count = 0;
    }

    public static synchronized void onBackground(Application application) {
        inBackground = true;
    }
}
