/*
 * Serializable push message holding a routing protocol, a type, the text and a count kept as a
 * String.
 */
package com.mimeno.app.market.entity;

import java.io.Serializable;

/**
 * 推送消息实体
 */
public class PushContentBean implements Serializable {
    /**
     * Fixed, so serialized instances stay loadable after compatible class changes.
     */
    private static final long serialVersionUID = 7426193305260012601L;
    public String protocol;  /*内容路由协议*/
    public int type;  /*消息类型*/
    public String message;   /*消息内容*/
    public String messageNum;   /* 动态消息数量*/


}
