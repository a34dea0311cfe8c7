/*
 * Receives one string result, as passed to BridgeHandler implementations.
 */
package com.mimeno.common.webview.jsbridge;

public interface CallBackFunction {
    void onResult(String data);
}
