package com.mimeno.app.redenvelope.entity;

/**
 * 红包消息
 */
public class RedEnvelopesMessage {
    private int messageId;
    private int messageType;
    private int messageClassify;    // 消息分类：2 系统 3 小秘书
    private int messageStatus;      // 1 未读 2 已读 3 已领取
    private String messageTitle;
    private String messageTheme;
    private String messageContent;
    private String messageImg;
    private long createTime;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageClassify() {
        return messageClassify;
    }

    public void setMessageClassify(int messageClassify) {
        this.messageClassify = messageClassify;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageTheme() {
        return messageTheme;
    }

    public void setMessageTheme(String messageTheme) {
        this.messageTheme = messageTheme;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageImg() {
        return messageImg;
    }

    public void setMessageImg(String messageImg) {
        this.messageImg = messageImg;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
