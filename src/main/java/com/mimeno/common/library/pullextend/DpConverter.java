package com.mimeno.common.library.pullextend;

import android.content.res.Resources;

/**
 * dp to pixels at the screen's density.
 */
public class DpConverter {
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
