package com.mimeno.common.util;

import android.view.View;

/**
 * Shows or hides the system bars over a full-screen view.
 */
public class StatusBarUtil {

    /** show: the status and navigation bars back; otherwise hidden (immersive) over the view. */
    public static void setStatusBarMode(boolean show, View view) {
        if (view == null) {
            return;
        }
        if (show) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }
}
