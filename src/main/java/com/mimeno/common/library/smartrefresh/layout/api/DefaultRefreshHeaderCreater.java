package com.mimeno.common.library.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Builds the header of every SmartRefreshLayout that is given none.
 */
public interface DefaultRefreshHeaderCreater {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
