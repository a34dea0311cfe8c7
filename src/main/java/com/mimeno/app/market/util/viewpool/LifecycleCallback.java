/*
 * Receives start, stop and destroy events forwarded from a headless fragment's dispatcher.
 */
package com.mimeno.app.market.util.viewpool;

public interface LifecycleCallback {
    void onStart();
    void onStop();
    void onDestroy();
}
