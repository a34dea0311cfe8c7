package com.mimeno.common.library.cameraview.c;

import android.util.Log;

/**
 * The camera view library's log: debug writes a message at debug level.
 */
public final class CameraLog {

    private static final String TAG = "CameraView";

    private CameraLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
