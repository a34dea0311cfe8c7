/*
 * Expands appBarLayout, animated, when the list reaches its top while settling, that is when the
 * last reported state is neither 0 (idle) nor 1 (dragging), as at the end of a fling; nothing
 * happens while appBarLayout is null.
 */
package com.mimeno.common.movieorgirl.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;

class MvBaseFragment$1 extends RecyclerView.OnScrollListener {
    private int scrollState;
    AppBarLayout appBarLayout;
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        scrollState = newState;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!recyclerView.canScrollVertically(-1) && scrollState != 1 && scrollState != 0) {
            if (appBarLayout!=null) {
                appBarLayout.setExpanded(true,true);
            }
        } else {
            recyclerView.canScrollVertically(1);
        }
    }
}
