package com.mimeno.app.market.util;

import android.content.Context;

/**
 * Display sizes in pixels.
 */
public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }
}
