/*
 * Stand-in for the NetEase NIM SDK (com.netease.nimlib), which Maven Central serves only at 3.2.0,
 * without the members the app calls: only those members. It is a plain local stand-in: login
 * succeeds with the stored account and token, the black list is kept in memory, and no call ever
 * comes in or goes out.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

/** The result of a request, handed to its callback on the main thread. */
public class InvocationFuture<T> {
    private final T result;
    private final int failCode;

    InvocationFuture(T result, int failCode) {
        this.result = result;
        this.failCode = failCode;
    }

    public static <T> InvocationFuture<T> success(T result) {
        return new InvocationFuture<>(result, 0);
    }

    public static <T> InvocationFuture<T> failure(int code) {
        return new InvocationFuture<>(null, code);
    }

    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failCode == 0) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(failCode);
                }
            }
        });
    }
}
