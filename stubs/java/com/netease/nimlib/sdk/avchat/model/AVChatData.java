/*
 * Stand-in for the NetEase NIM SDK (com.netease.nimlib), which Maven Central serves only at 3.2.0,
 * without the members the app calls: only those members. It is a plain local stand-in: no call
 * ever comes in or goes out, so no call event is ever delivered.
 */
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public class AVChatData implements java.io.Serializable {
    private long chatId;
    private String account;
    private AVChatType chatType;
    private String extra;

    /** For JSON readers (the call screens pass a call on as JSON). */
    public AVChatData() {
    }

    public AVChatData(long chatId, String account, AVChatType chatType, String extra) {
        this.chatId = chatId;
        this.account = account;
        this.chatType = chatType;
        this.extra = extra;
    }

    public long getChatId() {
        return chatId;
    }

    public String getAccount() {
        return account;
    }

    public AVChatType getChatType() {
        return chatType;
    }

    public String getExtra() {
        return extra;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setChatType(AVChatType chatType) {
        this.chatType = chatType;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
