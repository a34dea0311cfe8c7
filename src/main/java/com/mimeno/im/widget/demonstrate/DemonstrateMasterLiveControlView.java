/*
 * A horizontal-or-vertical LinearLayout subclass with the three standard view constructors, each
 * passing its arguments straight to LinearLayout, so it can be built from code or inflated from
 * XML with or without a default style attribute.
 */
package com.mimeno.im.widget.demonstrate;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DemonstrateMasterLiveControlView extends LinearLayout {
    public DemonstrateMasterLiveControlView(Context context) {
        super(context);
    }

    public DemonstrateMasterLiveControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DemonstrateMasterLiveControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
