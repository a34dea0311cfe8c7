/*
 * RecyclerView decoration that gives every item, headers included, the same four insets fixed at
 * construction.
 */
package com.mimeno.common.movieorgirl.b;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimeno.app.market.util.DyLog;

/**
 * 为每个条目设置固定的左右上下间距
 */

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int left = 0;
    private int right = 0;
    private int bottom = 0;
    private int top = 0;

    private int mHeaderCount = 0;

    public SpacingItemDecoration(int left, int right, int top, int bottom) {
        // Passes a header count of 0; the arguments run left, right, top, bottom.
        this(left, right, top, bottom, 0);

    }

    public SpacingItemDecoration(int left, int right, int top, int bottom, int headerCount) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
        this.mHeaderCount = headerCount;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        DyLog.logDebug("----------", "======== mHeaderCount:" + mHeaderCount + " parent.getChildLayoutPosition(view):" + parent.getChildLayoutPosition(view));
        int pos = parent.getChildLayoutPosition(view) - mHeaderCount;
        // Insets from neighbours add up: with top 5 and bottom 5, two stacked items sit 10 pixels
        // apart, while the first item still gets only 5 above it.
        outRect.top = top;

        outRect.bottom = bottom;
        outRect.left = left;

        outRect.right = right;

    }
}
