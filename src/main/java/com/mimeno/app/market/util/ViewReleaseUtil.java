package com.mimeno.app.market.util;

import android.view.View;

/**
 * 页面销毁时释放视图树（见 ViewRecycler.release）
 */
public class ViewReleaseUtil {

    private ViewReleaseUtil() {
    }

    public static void release(View view) {
        ViewRecycler.release(view);
    }
}
