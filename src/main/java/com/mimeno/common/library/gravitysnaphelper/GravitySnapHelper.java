package com.mimeno.common.library.gravitysnaphelper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * A snap helper that settles a linear list with an item on its start edge (Gravity.START or TOP)
 * or its end edge (END or BOTTOM), and scrolls the list to a given item. Written here with the
 * members the app calls: Maven Central serves the library only for AndroidX.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private final int gravity;
    private RecyclerView recyclerView;

    public GravitySnapHelper(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        int[] out = new int[2];
        out[layoutManager.canScrollHorizontally() ? 0 : 1] = distance(helper(layoutManager), targetView);
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = helper(layoutManager);
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int d = Math.abs(distance(helper, child));
            if (d < closestDistance) {
                closestDistance = d;
                closest = child;
            }
        }
        return closest;
    }

    public boolean scrollToPosition(int position) {
        if (recyclerView == null || position == RecyclerView.NO_POSITION) {
            return false;
        }
        recyclerView.scrollToPosition(position);
        return true;
    }

    public boolean smoothScrollToPosition(int position) {
        if (recyclerView == null || position == RecyclerView.NO_POSITION) {
            return false;
        }
        recyclerView.smoothScrollToPosition(position);
        return true;
    }

    private int distance(OrientationHelper helper, View view) {
        if (gravity == Gravity.END || gravity == Gravity.BOTTOM) {
            return helper.getDecoratedEnd(view) - helper.getEndAfterPadding();
        }
        return helper.getDecoratedStart(view) - helper.getStartAfterPadding();
    }

    private static OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.canScrollHorizontally()
                ? OrientationHelper.createHorizontalHelper(layoutManager)
                : OrientationHelper.createVerticalHelper(layoutManager);
    }
}
