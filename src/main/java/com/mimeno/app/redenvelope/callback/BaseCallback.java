/*
 * Single-method listener for a login event, extended by PageCallback and ViewCallback.
 */
package com.mimeno.app.redenvelope.callback;

public interface BaseCallback {

    void onLogin();

}
