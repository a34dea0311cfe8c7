/*
 * Contract for sending a call record and a text notice after a call; CallNoticeSender implements
 * it.
 */
package com.mimeno.sdk.yunxing.util;

/**
 * 通话记录与文本消息通知
 */

public interface CallNoticeSink {
    void sendCallLog(int disconnectCause, String callDuration);
    void sendTextMessage(String msg);
}
