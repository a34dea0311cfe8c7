package com.zalrivel.pay.sdk.app.common.api.callback;

/**
 * Result of one SDK server call: the parsed reply, or the error code and message.
 */
public interface ResponseCallback<T> {
    void onSuccess(T data);

    void onFailure(Throwable error, int code, String message);
}
