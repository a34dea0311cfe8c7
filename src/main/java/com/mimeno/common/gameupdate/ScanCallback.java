package com.mimeno.common.gameupdate;

import com.mimeno.common.entity.gameupdate.UpdateInfoBean;

/**
 * Callback interface for package scanning progress and cancellation.
 */
public interface ScanCallback {
    /**
     * Invoked once per game APK found; exceptions thrown here are caught and logged.
     */
    void onAppFound(UpdateInfoBean updateInfoBean);
    boolean isCancelled();
}
