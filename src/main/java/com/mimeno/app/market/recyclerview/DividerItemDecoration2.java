package com.mimeno.app.market.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel grey line below each item of a vertical list (orientation 1), or to the right of
 * each item of a horizontal one (0); {@link #setDrawable} draws the given drawable instead, at its
 * own height (or width).
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int orientation;
    private int size;
    private Drawable drawable;

    public DividerItemDecoration2(Context context, int orientation) {
        this.orientation = orientation;
        this.size = Math.max(1, (int) (context.getResources().getDisplayMetrics().density * 0.5f));
        paint.setColor(0xFFE5E5E5);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        int own = orientation == 1 ? drawable.getIntrinsicHeight() : drawable.getIntrinsicWidth();
        if (own > 0) {
            size = own;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 1) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (drawable != null) {
                if (orientation == 1) {
                    drawable.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size);
                } else {
                    drawable.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom());
                }
                drawable.draw(c);
            } else if (orientation == 1) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
