/*
 * Listener for open, dismiss, confirm and retry events, some carrying string data.
 */
package com.mimeno.app.redenvelope.callback;

public interface ControlCallback {

    void onOpen();

    void onOpenWith(String data);

    void onDismiss();

    void onDismissWith(String data);

    void onConfirm();

    void onRetry();

}
