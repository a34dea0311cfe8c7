package com.mimeno.sdk.yunxing.common.activity;

/**
 * What UI.setupToolbar puts on a screen's toolbar.
 */
public class ActivityConfig {
    /** Title string resource; 0 uses title. */
    public int titleResId;
    /** Title text when titleResId is 0. */
    public String title;
    /** Icon of the back button; 0 leaves the toolbar's own. */
    public int navigateUpIcon;
}
