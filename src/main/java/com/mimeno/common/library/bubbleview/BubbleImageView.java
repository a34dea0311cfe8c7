package com.mimeno.common.library.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A picture shown in a bubble with a border.
 */
public class BubbleImageView extends ImageView {
    private final BubbleDrawable bubble;

    public BubbleImageView(Context context) {
        this(context, null);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubble = new BubbleDrawable(this);
        int pad = Math.max(1, (int) getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    public void setBorderColor(int color) {
        bubble.setBorderColor(this, color);
    }
}
