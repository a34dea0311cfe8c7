package com.mimeno.app.market.myview;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * The tab host of the main screen: the support library's FragmentTabHost (setup with a fragment
 * manager and a content id, one fragment class per tab), which DyTabHost extends with its
 * repeated-selection callbacks.
 */
public class DyFragmentTabHost extends FragmentTabHost {

    public DyFragmentTabHost(Context context) {
        super(context);
    }

    public DyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
