/*
 * Fallback bridge handler that ignores the incoming data and, when a callback is given, replies
 * with one fixed string.
 */
package com.mimeno.common.webview.jsbridge;

public class DefaultHandler implements BridgeHandler {
    String name = "DefaultHandler";

    @Override
    public void handle(String data, CallBackFunction callback) {
        if (callback != null) {
            callback.onResult("DefaultHandler response data");
        }
    }

}
