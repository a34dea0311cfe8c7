/*
 * Progress and outcome callbacks for a session check; errors carry a code and a message.
 */
package com.mimeno.common.api;

public interface SessionCallback {

    void onStart();

    void onFinish();

    void onError(int code, String msg);

    void onSuccess();
}
