package com.mimeno.video.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Turns a paging RecyclerView's scrolling into page events: onPageScrolled while it moves (the
 * first visible page, how far it is scrolled off, in pixels), onPageSelected with the page that
 * fills the list once the scroll settles, or once a jump without scrolling (scrollToPosition, the
 * first layout of its items) brings another page.
 */
public abstract class PageSelectListener extends RecyclerView.OnScrollListener {

    private int selected = RecyclerView.NO_POSITION;

    public abstract void onPageSelected(int position);

    public abstract void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            select(recyclerView, true);
        }
    }

    private void select(RecyclerView recyclerView, boolean again) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            int position = ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition();
            if (position == RecyclerView.NO_POSITION) {
                position = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
            }
            if (position != RecyclerView.NO_POSITION && (again || position != selected)) {
                selected = position;
                onPageSelected(position);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            select(recyclerView, false);
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) {
            return;
        }
        int position = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        View first = lm.findViewByPosition(position);
        if (position == RecyclerView.NO_POSITION || first == null) {
            return;
        }
        boolean vertical = ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
        int size = vertical ? first.getHeight() : first.getWidth();
        int offset = vertical ? -first.getTop() : -first.getLeft();
        onPageScrolled(position, size == 0 ? 0f : (float) offset / size, offset);
    }
}
