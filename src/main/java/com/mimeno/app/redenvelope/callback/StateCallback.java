/*
 * Listener receiving a name, a count and an integer progress value.
 */
package com.mimeno.app.redenvelope.callback;

public interface StateCallback {

    void onName(String name);

    void onCount(int count);

    void onProgress(int progress);

}
