package com.mimeno.common.library.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text shown in a bubble.
 */
public class BubbleTextView extends TextView implements BubbleStyle {
    private final BubbleDrawable bubble;
    private ArrowDirection arrowDirection = ArrowDirection.Left;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubble = new BubbleDrawable(this);
    }

    @Override
    public void setArrowDirection(ArrowDirection direction) {
        arrowDirection = direction;
    }

    @Override
    public void setFillColor(int color) {
        bubble.setFillColor(this, color);
    }

    @Override
    public void setBorderColor(int color) {
        bubble.setBorderColor(this, color);
    }
}
