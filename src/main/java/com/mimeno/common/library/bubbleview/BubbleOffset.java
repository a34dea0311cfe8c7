package com.mimeno.common.library.bubbleview;

/**
 * Where a bubble popup stands against its anchor: horizontally 0 centred on it; vertically 1
 * above it, 2 below it (any other value: over its centre).
 */
public class BubbleOffset {
    final int horizontal;
    final int vertical;

    public BubbleOffset(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
