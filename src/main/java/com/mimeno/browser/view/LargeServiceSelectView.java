package com.mimeno.browser.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The full-width pick bar under a detail page (a post, a video, a web page) while a post is picking
 * services to attach: the same "add" / "added" box as on a search result, as a taller bar.
 */
public class LargeServiceSelectView extends SmallServiceSelectView {

    public LargeServiceSelectView(Context context) {
        this(context, null);
    }

    public LargeServiceSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (44 * getResources().getDisplayMetrics().density));
    }
}
