package com.mimeno.common.library.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A relative layout whose children sit in a bubble.
 */
public class BubbleRelativeLayout extends RelativeLayout {

    public BubbleRelativeLayout(Context context) {
        super(context);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
