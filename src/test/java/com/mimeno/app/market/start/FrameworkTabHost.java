package com.mimeno.app.market.start;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host setting for every run (robolectric.properties): TabHost runs its own framework code, so a
 * tab's indicator is a child of the TabWidget and a tap on it switches the tab, as on a device.
 * Robolectric's built-in shadow adds the indicators to the TabHost and replaces setCurrentTab.
 */
@Implements(TabHost.class)
public class FrameworkTabHost extends ShadowViewGroup {

    /** TabHost.TabSpec runs its own framework code too (the built-in shadow keeps the indicator to itself). */
    @Implements(TabHost.TabSpec.class)
    public static class FrameworkTabSpec {
    }
}
