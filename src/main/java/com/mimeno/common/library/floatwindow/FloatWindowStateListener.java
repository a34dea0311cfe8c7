package com.mimeno.common.library.floatwindow;

/**
 * What happens to a float window built with FloatWindows.
 */
public interface FloatWindowStateListener {
    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    /** The app went to the background while the window stays on the desktop. */
    void onBackToDesktop();
}
