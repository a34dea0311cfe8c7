package com.zalrivel.pay.sdk.app.util;

import android.content.Context;

public class DensityUtil {
    /** dp to px, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
