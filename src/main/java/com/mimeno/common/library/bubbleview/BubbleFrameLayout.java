package com.mimeno.common.library.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose children sit in a bubble.
 */
public class BubbleFrameLayout extends FrameLayout {

    public BubbleFrameLayout(Context context) {
        super(context);
    }

    public BubbleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
