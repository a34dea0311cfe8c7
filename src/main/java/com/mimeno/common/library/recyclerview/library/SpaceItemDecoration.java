/*
 * Gives every RecyclerView item fixed pixel margins, either one value on all four sides or a
 * separate value for each side.
 */
package com.mimeno.common.library.recyclerview.library;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 用这个可以直接给RecycleView设置分割线
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration{
    /**
     * A value of -1 in mSpace marks the per-side constructor, so getItemOffsets uses the four
     * separate fields instead.
     */
    private int mSpace = -1;
    private int top = -1,left = -1,right = -1,bottom = -1;
    //这样的话就是四边相同
    public SpaceItemDecoration(int space) {
        this.mSpace = space;
    }
    //这样的话可以设置单独一边不相同
    public SpaceItemDecoration(int l,int t,int r,int b) {
        this.left = l;
        this.top = t;
        this.right = r;
        this.bottom = b;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With new SpaceItemDecoration(8), each item gets 8 px on every side, so two stacked items
        // end up 16 px apart (8 bottom plus 8 top).
        if (mSpace != -1){
            outRect.left = mSpace;
            outRect.top = mSpace;
            outRect.bottom = mSpace;
            outRect.right = mSpace;
        } else {
            outRect.left = left;
            outRect.top = top;
            outRect.right = right;
            outRect.bottom = bottom;
        }
    }
}
