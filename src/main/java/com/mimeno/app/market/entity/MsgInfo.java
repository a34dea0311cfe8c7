package com.mimeno.app.market.entity;

/**
 * 消息信息Bean类
 */
public class MsgInfo {
    /**
     * type is a plain int with no value constants defined here.
     */
    public int id;
    public String content;//消息内容
    public String createTime;//消息创建时间
    public int type;//消息的类型
}
