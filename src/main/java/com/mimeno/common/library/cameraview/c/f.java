package com.mimeno.common.library.cameraview.c;

import android.util.Log;

/**
 * The camera view library's log, under the short name its callers use: b writes a message at
 * debug level.
 */
public final class f {

    private static final String TAG = "CameraView";

    private f() {
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }
}
