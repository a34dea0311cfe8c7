/*
 * Stand-in for the plug-in host's promote SDK (com.mimeno.api.promotesdk, not in the first
 * commit), which DYAPLApplication calls when the app runs inside the apkl host. There is no host
 * here: no plug-in is loaded, and release has nothing to free.
 */
package com.mimeno.api.promotesdk;

import android.content.Context;
import android.util.Log;

public final class PromoteSdk {

    private static final PromoteSdk INSTANCE = new PromoteSdk();

    private PromoteSdk() {
    }

    public static PromoteSdk getInstance() {
        return INSTANCE;
    }

    /** Whether the host has loaded the app as a plug-in: never, with no host. */
    public boolean isApklLoaded(Context context) {
        return false;
    }

    public void release() {
        Log.d("PromoteSdk", "release: no host SDK loaded");
    }
}
