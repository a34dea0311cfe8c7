/*
 * Gives each RecyclerView item top and bottom spacing, and a horizontal gap on one side chosen by
 * the parity of its position.
 */
package com.mimeno.smallvideo.list;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class StaggeredSpacingDecoration extends RecyclerView.ItemDecoration {

    /*Item间隔*/
    private int leftOffset = 0;
    private int rightOffset = 0;
    private int bottomOffset = 0;
    private int topOffset = 0;


    public StaggeredSpacingDecoration(int leftOffset, int rightOffset, int topOffset, int bottomOffset) {
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
        this.bottomOffset = bottomOffset;
        this.topOffset = topOffset;
    }



    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Even positions get only right spacing and odd ones only left spacing, so in two columns
        // the gap sits between them. With left 8 and right 8, positions 0 and 1 end up 16 apart.
        // Parity follows the layout position, not the column the item lands in, and NO_POSITION
        // (-1) gives -1 % 2 == -1, which takes the odd branch.
        int position = parent.getChildLayoutPosition(view);
        if (position % 2 == 0) {
            outRect.set(0, topOffset, rightOffset, bottomOffset);
        } else {
            outRect.set(leftOffset, topOffset, 0, bottomOffset);
        }
    }
}
