package com.mimeno.common.util;

import android.os.Build;
import android.view.View;

/**
 * The status bar's icon colour on a window's decor view.
 */
public class SystemUiUtil {

    /** Dark icons (for a light bar) when darkIcons, else light icons. */
    public static void setStatusBarMode(boolean darkIcons, View decorView) {
        if (decorView == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        int flags = decorView.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
