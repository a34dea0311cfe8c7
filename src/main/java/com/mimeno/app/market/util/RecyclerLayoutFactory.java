package com.mimeno.app.market.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

/**
 * RecyclerView LayoutManager factory.
 */
public class RecyclerLayoutFactory {

    /** Create a vertical LinearLayoutManager (default) */
    public static LinearLayoutManager createLinearLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    /** Create a horizontal LinearLayoutManager */
    public static LinearLayoutManager createHorizontalLayoutManager(Context context) {
        // Horizontal scrolling, not reversed, so the first item sits at the start edge.
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    /** Create a GridLayoutManager with specified span count */
    public static GridLayoutManager createGridLayoutManager(Context context, int spanCount) {
        // Vertical grid with spanCount cells in each row.
        return new GridLayoutManager(context, spanCount);
    }
}
