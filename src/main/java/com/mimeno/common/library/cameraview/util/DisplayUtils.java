package com.mimeno.common.library.cameraview.util;

import android.content.Context;

/**
 * Sizes of the screen.
 */
public class DisplayUtils {

    private DisplayUtils() {
    }

    /** The screen's width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
