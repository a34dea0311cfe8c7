/*
 * Stand-in for the NetEase NIM SDK (com.netease.nimlib), which Maven Central serves only at 3.2.0,
 * without the members the app calls: only those members. It is a plain local stand-in: login
 * succeeds with the stored account and token, the black list is kept in memory, and no call ever
 * comes in or goes out.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
