package com.mimeno.common.library.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.mimeno.common.library.smartrefresh.layout.constant.RefreshState;
import com.mimeno.common.library.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The header a SmartRefreshLayout shows above its content while it is pulled and refreshing.
 * The layout tells it each step of the pull.
 */
public interface RefreshHeader {
    @NonNull
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    /** The finger pulls the header down: percent is the offset over the header height. */
    void onPulling(float percent, int offset, int height, int extendHeight);

    /** The header goes back up after the finger let go. */
    void onReleasing(float percent, int offset, int height, int extendHeight);

    /** The finger let go far enough: the refresh starts. */
    void onReleased(RefreshLayout refreshLayout, int height, int extendHeight);

    /** The header settles at its height and its animation starts. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight);

    /** The refresh has finished; returns how long (ms) the header stays before it goes up. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
