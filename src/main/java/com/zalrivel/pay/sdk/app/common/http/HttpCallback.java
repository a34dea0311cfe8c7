package com.zalrivel.pay.sdk.app.common.http;

/**
 * Raw reply of one HttpClient2 post, delivered on the main thread.
 */
public abstract class HttpCallback<T> {
    public abstract void onSuccess(T content);

    public abstract void onFailure(Throwable error, int resultCode, String message);
}
