/*
 * Serializable pair of user ids passed along when opening a post detail link.
 */
package com.mimeno.common.entity;

import java.io.Serializable;

/**
 * 动态连接中间跳转
 */

public class DynamicDetailBean implements Serializable {
    public String imUserId;//点友Id
    public String source; //启动APP的点友Id
}
