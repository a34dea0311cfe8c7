package com.mimeno.common.library.pullextend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds a RecyclerView that can be pulled down to show an extended header above it. Pulling to
 * refresh and to load more can each be switched off; collapseExtend brings the list back to the
 * top edge.
 */
public class PullExtendLayoutForRecyclerView extends FrameLayout {
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = true;

    public PullExtendLayoutForRecyclerView(Context context) {
        super(context);
    }

    public PullExtendLayoutForRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    public void collapseExtend() {
        scrollTo(0, 0);
    }
}
