/*
 * Receives a string payload along with a callback for reporting a string result.
 */
package com.mimeno.common.webview.jsbridge;

public interface BridgeHandler {

    void handle(String data, CallBackFunction function);

}
