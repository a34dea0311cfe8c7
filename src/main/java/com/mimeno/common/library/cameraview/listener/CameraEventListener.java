/*
 * Callback contract through which a camera view reports zoom and flash changes, tap-to-focus, and
 * pictures taken or saved.
 */
package com.mimeno.common.library.cameraview.listener;

import android.graphics.Bitmap;

public interface CameraEventListener {

    void onZoomChanged(int tag);

    boolean onTapToFocus(float x, float y);

    void onFlashChanged(int tag);

    void onPictureTaken(Bitmap bitmap, boolean frontCamera);

    void onPictureSaved(Bitmap bitmap, String url);
}
