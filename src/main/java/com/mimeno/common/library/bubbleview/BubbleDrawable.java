package com.mimeno.common.library.bubbleview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The bubble background the bubble views share: a rounded box in the fill colour with a 1dp
 * border.
 */
final class BubbleDrawable {
    private final GradientDrawable drawable = new GradientDrawable();
    private int fillColor = 0xFFFFFFFF;
    private int borderColor = 0x00000000;

    BubbleDrawable(View view) {
        drawable.setCornerRadius(6 * view.getResources().getDisplayMetrics().density);
        apply(view);
    }

    void setFillColor(View view, int color) {
        fillColor = color;
        apply(view);
    }

    void setBorderColor(View view, int color) {
        borderColor = color;
        apply(view);
    }

    private void apply(View view) {
        drawable.setColor(fillColor);
        drawable.setStroke(Math.max(1, (int) view.getResources().getDisplayMetrics().density), borderColor);
        view.setBackground(drawable);
    }
}
