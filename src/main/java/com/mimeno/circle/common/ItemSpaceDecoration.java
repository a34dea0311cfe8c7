/*
 * Adds a fixed gap below each RecyclerView item by setting only the bottom offset, optionally
 * leaving the item at adapter position 0 without one.
 */
package com.mimeno.circle.common;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private boolean skipFirst;

    public ItemSpaceDecoration(int spacing, boolean skipFirst) {
        this.spacing = spacing;
        this.skipFirst = skipFirst;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int itemPosition = parent.getChildAdapterPosition(view);

        // A view with no adapter position (-1) still gets the gap.
        if (skipFirst && itemPosition == 0) {

        } else {
            outRect.bottom = spacing;
        }
    }
}
