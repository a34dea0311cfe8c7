package com.mimeno.common.library.floatball;

/**
 * What the float ball tells its owner: closed, pressed, and released at a screen position.
 */
public interface FloatBallListener {
    void onClose();

    /** Released at (x, y); the flag tells whether the ball was dragged. */
    void onRelease(boolean moved, int x, int y);

    void onPress();
}
