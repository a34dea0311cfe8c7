package com.mimeno.common.library.photoview;

import android.view.View;

/**
 * A tap anywhere on the view, at x and y in the view's pixels.
 */
public interface OnViewTapListener {

    void onViewTap(View view, float x, float y);
}
