package com.mimeno.app.market.myview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mimeno.app.market.util.DyLog;

/**
 * Grid layout for lists whose data can change between a notify and the next layout (a list inside
 * a scrolling page, filled again on each refresh): RecyclerView's "Inconsistency detected" index
 * error in that layout pass is logged instead of crashing, and the next layout draws the new data.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            DyLog.logDebug("WrapContentGridLayoutManager", "onLayoutChildren: " + e.getMessage());
        }
    }
}
