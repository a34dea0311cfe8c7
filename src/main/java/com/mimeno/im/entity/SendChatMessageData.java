/*
 * Outgoing chat message: the target id, timestamp, chat kind and message type, wrapping a
 * ReceiverMsgContent body.
 */
package com.mimeno.im.entity;

import com.mimeno.cpa.openapi.CpaOwnedSdk;

import java.io.Serializable;

/**
 * 发送消息处理数据
 */

public class SendChatMessageData implements Serializable {

    public String id;//发的数据id
    public String objId;//个人或群组id
    public long datatime;//发送时间戳
    public int type;//聊天类型，1点对点,2群发
    public int msgType;//消息类型
    public int imDataType;//如果是分享 分享的业务类型

    ////消息内容详情
    public ReceiverMsgContent msgContent;

    /**
     * This is filled from CpaOwnedSdk.getCpaUserId() when the object is constructed, so it holds
     * the user current at that moment.
     */
    public String sendUserId = CpaOwnedSdk.getCpaUserId();

}
