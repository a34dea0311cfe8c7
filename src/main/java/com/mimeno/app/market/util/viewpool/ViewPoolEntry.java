/*
 * Describes one layout to pre-inflate: its resource, how many copies to make and the provider that
 * sets each copy's layout params.
 */
package com.mimeno.app.market.util.viewpool;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class ViewPoolEntry {

    @LayoutRes int layoutRes;
    int count;
    LayoutParamsProvider provider;

    /**
     * A count of zero or less inflates nothing; a null provider leaves the views without layout
     * params.
     */
    public ViewPoolEntry(int layoutRes, int count, LayoutParamsProvider provider) {
        this.layoutRes = layoutRes;
        this.count = count;
        this.provider = provider;
    }

    /**
     * Default params fit a RecyclerView item: full width, wrapped height.
     */
    public ViewPoolEntry(int layoutRes, int count) {
        this(layoutRes, count, new LayoutParamsProvider() {
            @Override
            public ViewGroup.LayoutParams createLayoutParams(View view) {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                        .LayoutParams.WRAP_CONTENT);
            }
        });
    }
}
