package com.mimeno.app.market.util;

import com.mimeno.cpa.openapi.CpaOwnedSdk;

/**
 * Whether the IM service may work: it runs for a logged-in user only (the exit after a log-out
 * goes without this check).
 */
public class ImFeatureUtil {
    public static boolean isImEnabled() {
        return CpaOwnedSdk.isLogin();
    }
}
