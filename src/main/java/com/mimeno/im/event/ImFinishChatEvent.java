package com.mimeno.im.event;

/**
 * 结束一个会话 (action 1: 从会话列表移除该表)
 */
public class ImFinishChatEvent {
    public int action;
    public String tableName;
}
