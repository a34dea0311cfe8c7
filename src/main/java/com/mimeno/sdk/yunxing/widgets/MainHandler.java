/*
 * Lazily creates one Handler on the main looper of the first context passed, and returns that same
 * handler on every later call.
 */
package com.mimeno.sdk.yunxing.widgets;

import android.content.Context;
import android.os.Handler;

public final class MainHandler {
    private static Handler handler;

    public static final Handler getMainHandler(Context context) {
        if (handler == null) {
            handler = new Handler(context.getMainLooper());
        }

        return handler;
    }
}
