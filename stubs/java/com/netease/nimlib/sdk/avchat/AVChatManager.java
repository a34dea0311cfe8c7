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
 * and no event arrives; the speaker and microphone switches keep what they were set to.
 */
public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();

    private final List<Object> observers = new ArrayList<>();
    private boolean speaker;
    private boolean localAudioMuted;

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

    /** No call service: the call cannot be set up. */
    public void call2(String account, com.netease.nimlib.sdk.avchat.constant.AVChatType callType, String extra,
                      com.netease.nimlib.sdk.RequestCallback<AVChatData> callback) {
        if (callback != null) {
            callback.onFailed(-1);
        }
    }

    /** No call service: there is no call to answer. */
    public void accept2(long chatId, com.netease.nimlib.sdk.RequestCallback<Void> callback) {
        if (callback != null) {
            callback.onFailed(-1);
        }
    }

    /** Nothing to hang up: answers at once. */
    public void hangUp2(long chatId, com.netease.nimlib.sdk.RequestCallback<Void> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void setSpeaker(boolean on) {
        speaker = on;
    }

    public boolean enableVideo() {
        return false;
    }

    public boolean disableVideo() {
        return false;
    }

    public boolean speakerEnabled() {
        return speaker;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }
}
