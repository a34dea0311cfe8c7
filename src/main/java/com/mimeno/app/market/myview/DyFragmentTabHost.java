package com.mimeno.app.market.myview;

import android.content.Context;
import android.support.v4.app.FragmentManager;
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

    /**
     * A new setup builds the bar afresh (the main screen clears all tabs and sets them up again
     * when its fifth tab changes): the tab change listener of the earlier setup goes while the
     * tabs are added, and the caller sets its own once they are all in the bar.
     */
    @Override
    public void setup(Context context, FragmentManager manager, int containerId) {
        setOnTabChangedListener(null);
        super.setup(context, manager, containerId);
    }
}
