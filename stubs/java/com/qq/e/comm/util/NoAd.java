/*
 * Stand-in for the Tencent GDT ads SDK (com.qq.e), which Maven Central does not serve: only the
 * members the app calls. It shows no ads: every load reports "no ad" to its listener.
 */
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

/** Posts the "no ad" answer to the main thread, as the SDK answers a load later, not inline. */
public final class NoAd {
    public static final int NO_AD_CODE = 5004;

    private NoAd() {
    }

    public static AdError error() {
        return new AdError(NO_AD_CODE, "no ad to show (stand-in SDK)");
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
