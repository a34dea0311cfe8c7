package com.mimeno.common.library.floatwindow.core;

import android.os.Build;

/**
 * Differences between phone makers for float windows.
 */
public final class FloatWindowCompat {

    private FloatWindowCompat() {
    }

    /**
     * True on makers (OPPO, vivo) whose systems also need the app's auto-start switch before a
     * service may bring a screen back from the background.
     */
    public static boolean needAutoStart() {
        String maker = Build.MANUFACTURER;
        return maker != null && (maker.equalsIgnoreCase("oppo") || maker.equalsIgnoreCase("vivo"));
    }
}
