/*
 * Stand-in for the NetEase NIM SDK (com.netease.nimlib), which Maven Central serves only at 3.2.0,
 * without the members the app calls: only those members. It is a plain local stand-in: login
 * succeeds with the stored account and token, the black list is kept in memory, and no call ever
 * comes in or goes out.
 */
package com.netease.nimlib.sdk;

public enum StatusCode {
    INVALID(0), UNLOGIN(1), NET_BROKEN(2), CONNECTING(3), LOGINING(4), LOGINED(6), KICKOUT(7), FORBIDDEN(8), PWD_ERROR(9);

    private final int value;

    StatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Logged out, or the connection dropped: the app should log in again. */
    public boolean shouldReLogin() {
        return this == UNLOGIN || this == NET_BROKEN || this == INVALID;
    }

    /** The server refused the session; the SDK will not log in again by itself. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == FORBIDDEN || this == PWD_ERROR;
    }
}
