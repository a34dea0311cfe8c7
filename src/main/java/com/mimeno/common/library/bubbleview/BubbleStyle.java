package com.mimeno.common.library.bubbleview;

/**
 * A view drawn as a speech bubble: a filled, bordered box with an arrow on one side.
 */
public interface BubbleStyle {

    enum ArrowDirection {
        None, Left, Up, Right, Down
    }

    void setArrowDirection(ArrowDirection direction);

    void setFillColor(int color);

    void setBorderColor(int color);
}
