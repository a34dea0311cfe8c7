/*
 * Stand-in for the NetEase NIM SDK (com.netease.nimlib), which Maven Central serves only at 3.2.0,
 * without the members the app calls: only those members. It is a plain local stand-in: no call
 * ever comes in or goes out, so no call event is ever delivered.
 */
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls: observers register here; with no call service there is no current call (chat id 0),
 * and no event arrives; with no call the speaker is off and the microphone not muted.
 */
public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();

    private final List<Object> observers = new ArrayList<>();

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    private void observe(Object observer, boolean register) {
        synchronized (observers) {
            if (register) {
                if (!observers.contains(observer)) {
                    observers.add(observer);
                }
            } else {
                observers.remove(observer);
            }
        }
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        observe(observer, register);
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        observe(observer, register);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        observe(observer, register);
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        observe(observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        observe(observer, register);
    }

    public void observeOnlineAckNotification(Observer<AVChatOnlineAckEvent> observer, boolean register) {
        observe(observer, register);
    }

    public boolean setupLocalVideoRender(AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        return false;
    }

    public boolean setupRemoteVideoRender(String account, AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        return false;
    }

    /** No call is going on, so there is nobody to send the command to. */
    public void sendControlCommand(long chatId, byte command, com.netease.nimlib.sdk.RequestCallback<Void> callback) {
        if (callback != null) {
            callback.onFailed(-1);
        }
    }

    public long getCurrentChatId() {
        return 0;
    }

    public boolean speakerEnabled() {
        return false;
    }

    public boolean isLocalAudioMuted() {
        return false;
    }
}
