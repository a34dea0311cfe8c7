package com.mimeno.sdk.yunxing.util;

import android.content.res.Resources;

/**
 * The screen's size in pixels.
 */
public class ScreenUtil {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
