package com.mimeno.common.library.smartrefresh.layout.api;

import android.support.annotation.ColorRes;
import android.view.ViewGroup;

/**
 * What a header, a listener and the default header creator see of a SmartRefreshLayout.
 */
public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);

    RefreshLayout finishRefresh();

    boolean isRefreshing();
}
