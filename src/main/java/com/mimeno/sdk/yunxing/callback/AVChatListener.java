package com.mimeno.sdk.yunxing.callback;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;

/**
 * The call-state observer the call screens and the control service register with
 * AVChatManager.observeAVChatState: channel joined, peer joined or left, call established,
 * recording and frame callbacks.
 */
public interface AVChatListener extends AVChatStateObserver {
}
