package com.mimeno.common.library.floatwindow.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Whether the app may draw float windows over other apps, and the way to ask for it: a call
 * screen is bound while the system's permission page is open for it.
 */
public class FloatWindowManager2 {

    private static final FloatWindowManager2 INSTANCE = new FloatWindowManager2();

    private Activity boundActivity;

    public static FloatWindowManager2 getInstance() {
        return INSTANCE;
    }

    /** True when the app may draw over other apps (always below Android 6). */
    public boolean canShowFloatWindow(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system page where the user lets this app draw over other apps, from this
     * activity, unless the app may already.
     */
    public void bindActivity(Activity activity) {
        if (canShowFloatWindow(activity)) {
            return;
        }
        boundActivity = activity;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            boundActivity = null;
        }
    }

    /** Forgets the activity bound for the permission page if it is this one. */
    public void removeFloat(Context context) {
        if (boundActivity == context) {
            boundActivity = null;
        }
    }

    /** Forgets the bound activity. */
    public void release() {
        boundActivity = null;
    }
}
