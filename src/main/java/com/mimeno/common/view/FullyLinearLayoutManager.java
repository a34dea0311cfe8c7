package com.mimeno.common.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A list that measures all its items, so a list inside a scrolling page is as tall (or wide) as
 * its items (support RecyclerView's auto-measure does the measuring).
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
