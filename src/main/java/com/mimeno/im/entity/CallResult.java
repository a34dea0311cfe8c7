/*
 * Result of creating a channel, wrapping one chat table record in t.
 */
package com.mimeno.im.entity;

/**
 * <des> 创建频道返回
 */

public class CallResult {
    public ChatTableInforBean t;
}
