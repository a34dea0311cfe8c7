package com.mimeno.sdk.yunxing.constant;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

/**
 * The kind of a call as the call screens keep it in an int: the value is the NIM chat type's.
 */
public enum CallStateEnum {
    AUDIO(AVChatType.AUDIO.getValue()),
    VIDEO(AVChatType.VIDEO.getValue());

    private final int value;

    CallStateEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
