/*
 * Pairs the payload to be sent with the record to be stored, so one message can be handed on as
 * both at once.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * 发送消息及保存的消息体
 *
 */
public class SendAndSaveMessageModel implements Serializable {

    public SendChatMessageData sendMessageBean; //发送消息实体
    public StoreChatBean saveMessageBean; //保存消息实体

    /**
     * The no-argument constructor leaves both fields null until they are assigned.
     */
    public SendAndSaveMessageModel() {
    }

    public SendAndSaveMessageModel(SendChatMessageData sendMessageBean, StoreChatBean saveMessageBean) {
        this.sendMessageBean = sendMessageBean;
        this.saveMessageBean = saveMessageBean;
    }
}
