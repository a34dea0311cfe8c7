package com.mimeno.common.library.swipebacklayout;

import android.app.Activity;
import android.os.Build;

/**
 * Window helpers for the swipe-back gesture.
 */
public class Utils {

    private Utils() {
    }

    /** Makes the activity's window translucent, so the activity below shows while it slides away. */
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
