/*
 * Serializable incoming message: ids for the sender, receiver and target, type codes, content and
 * a timestamp. ImHttpData carries lists of these as offline messages.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class ReceiverMsgBean implements Serializable {
    public String newId;//"newId":"000001",//针对群id
    public String objId;
    public int msgType;
    public ReceiverMsgContent msgContent;
    public int type;
    public long datatime;
    public int status;//离线消息，是否消息已读(0:没读，1：已读)
    public String id;
    public String sendUserId;//用于后台发出去要背登录的用户ID
    public String receiveUserId;//用于后台发出去要背登录的用户ID
    public int imDataType;
    public int isShield; // 1.绿道消息   2.其他消息查询聊天记录返回信息添加字段
}
