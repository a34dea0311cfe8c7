package com.mimeno.common.library.floatball;

/**
 * Switches the float ball between its two looks (music playing or not).
 */
public interface FloatBallController {
    void updateState(boolean playing);
}
