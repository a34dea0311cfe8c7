/*
 * Callback run once a ViewPool's pre-inflation task has finished or been skipped.
 */
package com.mimeno.app.market.util.viewpool;

public interface InflateListener {
    void onComplete();
}
