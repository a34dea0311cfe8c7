/*
 * Callbacks for a successful connection, a connection error, and each incoming message delivered
 * as raw bytes.
 */
package com.mimeno.component.im;

public interface ClientCallback {
    void onConnectCallback();
    void onConnectErrorCallback();
    void onMessageCallback(byte[] message);
}
