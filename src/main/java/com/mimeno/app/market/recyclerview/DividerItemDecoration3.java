package com.mimeno.app.market.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider drawable below each item of a vertical list (orientation 1), or to the right of each
 * item of a horizontal one (0), for the search results of one type.
 */
public class DividerItemDecoration3 extends RecyclerView.ItemDecoration {
    private final int orientation;
    private Drawable divider = new ColorDrawable(0xFFE5E5E5);

    public DividerItemDecoration3(Context context, int orientation, String searchType) {
        this.orientation = orientation;
    }

    public void setDrawable2(Drawable drawable) {
        divider = drawable;
    }

    private int size() {
        int s = orientation == 1 ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return s > 0 ? s : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 1) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 1) {
                divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size);
            } else {
                divider.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom());
            }
            divider.draw(c);
        }
    }
}
