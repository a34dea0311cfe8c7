package com.mimeno.im.event;

/**
 * IM 长连接状态变化
 */
public class ImConnectStatusEvent {
    public int status;
}
