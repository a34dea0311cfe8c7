package com.mimeno.common.library.smartrefresh.layout.util;

import android.content.res.Resources;

/**
 * dp to px by the system display's density.
 */
public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
