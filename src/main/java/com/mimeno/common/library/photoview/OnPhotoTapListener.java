package com.mimeno.common.library.photoview;

import android.widget.ImageView;

/**
 * A tap on the photo itself; x and y are the tap's place as a fraction of the photo's width and
 * height.
 */
public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
