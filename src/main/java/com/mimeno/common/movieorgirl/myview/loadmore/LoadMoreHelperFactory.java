package com.mimeno.common.movieorgirl.myview.loadmore;

import android.support.v7.widget.RecyclerView;

/**
 * Starts a LoadMoreHelper for an adapter; the helper is set up by its chained setters and
 * attachTo.
 */
public final class LoadMoreHelperFactory {

    private LoadMoreHelperFactory() {
    }

    public static LoadMoreHelper with(RecyclerView.Adapter adapter) {
        return new LoadMoreHelper(adapter);
    }
}
