package com.mimeno.sdk.yunxing.controll;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.common.library.floatwindow.manager.FloatWindowManager2;
import com.mimeno.sdk.yunxing.AVChatProfile;
import com.mimeno.sdk.yunxing.callmini.CallFloatWindowManager;
import com.mimeno.sdk.yunxing.constant.CallStateEnum;
import com.mimeno.sdk.yunxing.util.CallNoticeSink;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One call through the NIM call manager: dialling out, answering, hanging up, the connect time,
 * and minimising the call screen into a float window. The context is the call screen or the call
 * control service; a call screen is closed when the call ends.
 *
 * Result codes (the call-log codes the screens send): 0 peer hung up, 2 hung up here, 5 peer
 * rejected, 6 peer busy or a phone call came in, 10 / 14 / 19 the call could not be set up,
 * 20 nobody answered.
 */
public class AVChatController {

    private static final String TAG = "AVChatController";

    private final Context context;
    private AVChatData chatData;
    private long connectedTime;
    private boolean released;
    private boolean switchedToAudio;
    private CallNoticeSink noticeSink;

    /** Set when the peer answered an outgoing call. */
    public final AtomicBoolean calleeAccepted = new AtomicBoolean(false);

    public AVChatController(Context context, AVChatData chatData) {
        this.context = context;
        this.chatData = chatData;
    }

    public AVChatData getChatData() {
        return chatData;
    }

    /** Elapsed-clock time (SystemClock.elapsedRealtime) the call was connected at, 0 before. */
    public long getConnectedTime() {
        return connectedTime;
    }

    public void setConnectedTime(long connectedTime) {
        this.connectedTime = connectedTime;
    }

    public boolean isReleased() {
        return released;
    }

    /** Where logCallDuration sends the call length; the call panels set it. */
    public void setNoticeSink(CallNoticeSink noticeSink) {
        this.noticeSink = noticeSink;
    }

    /**
     * Dials the account. On success the chat data of the new call is kept; a call that cannot be
     * set up ends with onCallFailed.
     */
    public void call(String account, CallStateEnum type, String extra, final RequestCallback<AVChatData> callback) {
        AVChatType chatType = type == CallStateEnum.VIDEO ? AVChatType.VIDEO : AVChatType.AUDIO;
        AVChatManager.getInstance().call2(account, chatType, extra, new RequestCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                chatData = data;
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailed(int code) {
                DyLog.logDebug(TAG, "call failed " + code);
                onCallFailed(10);
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                DyLog.logException(TAG, exception);
                onCallFailed(10);
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
    }

    /** Answers the incoming call. */
    public void accept(final RequestCallback<Void> callback) {
        AVChatSoundPlayer.getInstance().stop();
        if (chatData == null) {
            onCallFailed(10);
            return;
        }
        AVChatManager.getInstance().accept2(chatData.getChatId(), new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                onCallFailed(10);
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                onCallFailed(10);
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
    }

    /**
     * Ends the call from this side with the given result code and releases it. A second call does
     * nothing.
     */
    public void hangUp(int code) {
        if (released) {
            return;
        }
        released = true;
        AVChatSoundPlayer.getInstance().stop();
        if (chatData != null) {
            AVChatManager.getInstance().hangUp2(chatData.getChatId(), null);
        }
        DyLog.logDebug(TAG, "hangUp " + code);
        AVChatProfile.getInstance().setActive(false);
    }

    /**
     * The call ended from the other side or from outside (peer hung up, rejected, busy, a phone
     * call): releases it, says why, and closes the call screen.
     */
    public void onHangUp(int code) {
        hangUp(code);
        showReason(code);
        closeScreen();
    }

    /** The call could not be set up: releases it, says so, and closes the call screen. */
    public void onCallFailed(int code) {
        hangUp(code);
        showReason(code);
        closeScreen();
    }

    /** Sends the length of the connected call (code 6). Nothing before the call connected. */
    public void logCallDuration() {
        if (connectedTime == 0 || noticeSink == null) {
            return;
        }
        noticeSink.sendCallLog(6, TimeFormatter.formatDuration(SystemClock.elapsedRealtime() - connectedTime));
    }

    /** The call screen is in front again: the local camera runs again for a video call. */
    public void resume() {
        if (!released && !switchedToAudio && chatData != null && chatData.getChatType() == AVChatType.VIDEO) {
            AVChatManager.getInstance().enableVideo();
        }
    }

    /** The call is audio now: the camera stops. */
    public void onSwitchedToAudio() {
        switchedToAudio = true;
        AVChatManager.getInstance().disableVideo();
    }

    /**
     * Moves the call into a float window ("audio" or "video") when the app may draw over other
     * apps; otherwise the call screen asks for that permission. A call screen goes to the back.
     */
    public void minimize(String type, boolean established, String account, Context from) {
        if (!FloatWindowManager2.getInstance().canShowFloatWindow(from)) {
            if (from instanceof Activity) {
                FloatWindowManager2.getInstance().bindActivity((Activity) from);
            }
            return;
        }
        if ("video".equals(type)) {
            CallFloatWindowManager.getInstance().showVideoFloat(account);
        } else {
            long base = established && connectedTime != 0 ? connectedTime : SystemClock.elapsedRealtime();
            CallFloatWindowManager.getInstance().showAudioFloat(base, established);
        }
        if (from instanceof Activity) {
            ((Activity) from).moveTaskToBack(true);
        }
    }

    private void showReason(int code) {
        String text;
        switch (code) {
            case 0:
                text = "对方已挂断";
                break;
            case 5:
                text = "对方拒绝接听";
                break;
            case 6:
                text = "对方忙线中";
                break;
            case 10:
            case 14:
            case 19:
                text = "通话连接失败";
                break;
            default:
                return;
        }
        try {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
            // no looper here: nothing to show
        }
    }

    private void closeScreen() {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }
}
