package com.mimeno.sdk.yunxing.callmini;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.common.entity.AVChatExtraData;
import com.mimeno.sdk.yunxing.AVChatControlService;
import com.mimeno.sdk.yunxing.R;
import com.mimeno.sdk.yunxing.callback.AVChatSwitchCallback;
import com.mimeno.sdk.yunxing.constant.CallStateEnum;
import com.mimeno.sdk.yunxing.controll.AVChatController;
import com.mimeno.sdk.yunxing.controll.AVChatSoundPlayer;
import com.mimeno.sdk.yunxing.util.CallNoticeSink;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * The audio side of the call screen (inside avchat_audio_layout): the peer's name, the call's
 * state or length, and the buttons to answer, refuse, hang up, mute, use the speaker and ask for
 * video. When the peer asks for video, the answer and refuse buttons answer that request.
 */
public class AudioCallPanel implements View.OnClickListener {

    /** Control commands sent to the peer (the numbers the call screens handle). */
    static final byte CMD_AUDIO_TO_VIDEO = 5;
    static final byte CMD_AUDIO_TO_VIDEO_AGREE = 6;
    static final byte CMD_AUDIO_TO_VIDEO_REJECT = 7;

    private enum State { INCOMING, OUTGOING, CONNECTED, VIDEO_REQUEST }

    private final Context context;
    private final AVChatController controller;
    private final AVChatSwitchCallback switchCallback;
    private final String displayName;
    private AVChatData callData;
    private State state = State.OUTGOING;
    private boolean muted;
    private boolean speakerOn;

    private final View layout;
    private final TextView nameView;
    private final TextView statusView;
    private final Chronometer timeView;
    private final View acceptButton;
    private final View refuseButton;
    private final View hangUpButton;
    private final TextView muteButton;
    private final TextView speakerButton;
    private final View videoButton;

    public AudioCallPanel(Context context, View root, AVChatData callData, String displayName, String avatar,
                          AVChatController controller, AVChatSwitchCallback switchCallback, CallNoticeSink noticeSink) {
        this.context = context;
        this.callData = callData;
        this.displayName = displayName;
        this.controller = controller;
        this.switchCallback = switchCallback;
        if (controller != null) {
            controller.setNoticeSink(noticeSink);
        }
        layout = root.findViewById(R.id.avchat_audio_layout);
        nameView = (TextView) layout.findViewById(R.id.avchat_audio_name);
        statusView = (TextView) layout.findViewById(R.id.avchat_audio_status);
        timeView = (Chronometer) layout.findViewById(R.id.avchat_audio_time);
        acceptButton = layout.findViewById(R.id.avchat_audio_accept);
        refuseButton = layout.findViewById(R.id.avchat_audio_refuse);
        hangUpButton = layout.findViewById(R.id.avchat_audio_hangup);
        muteButton = (TextView) layout.findViewById(R.id.avchat_audio_mute);
        speakerButton = (TextView) layout.findViewById(R.id.avchat_audio_speaker);
        videoButton = layout.findViewById(R.id.avchat_audio_switch_video);
        for (View v : new View[]{acceptButton, refuseButton, hangUpButton, muteButton, speakerButton, videoButton}) {
            v.setOnClickListener(this);
        }
    }

    /** An incoming call rings: answer or refuse. */
    public void showIncomingCall(AVChatData data) {
        if (data != null) {
            callData = data;
        }
        setPeer(callData != null ? callData.getAccount() : null);
        render(State.INCOMING, R.string.avchat_audio_call_request);
    }

    /** Dials the account, sending this side's name and avatar with the call. */
    public void startOutgoingCall(String account, AVChatExtraData extraData) {
        showOutgoingCall(account, extraData);
        controller.call(account, CallStateEnum.AUDIO, JsonHelper.getInstance().toJson(extraData), null);
    }

    /** Shows a call that is dialling out already (a call screen opened again). */
    public void showOutgoingCall(String account, AVChatExtraData extraData) {
        setPeer(account);
        render(State.OUTGOING, R.string.avchat_wait_recieve);
    }

    /** The call is connected: its length runs from the controller's connect time. */
    public void showConnected() {
        long base = controller != null && controller.getConnectedTime() != 0
                ? controller.getConnectedTime() : SystemClock.elapsedRealtime();
        timeView.setBase(base);
        timeView.start();
        render(State.CONNECTED, 0);
    }

    /** Shows the panel again in the state it was last put in. */
    public void show() {
        if (state == State.CONNECTED) {
            showConnected();
        } else {
            layout.setVisibility(View.VISIBLE);
        }
    }

    /** The peer asks to switch to video: answer or refuse the request. */
    public void showAudioPaused() {
        render(State.VIDEO_REQUEST, R.string.avchat_audio_to_video_invitation);
    }

    /** Shows the microphone and speaker as they are now (after the video panel changed them). */
    public void updateAudioState(boolean muted, boolean speakerOff) {
        this.muted = muted;
        this.speakerOn = !speakerOff;
        muteButton.setSelected(muted);
        speakerButton.setSelected(speakerOn);
    }

    public void release() {
        timeView.stop();
    }

    @Override
    public void onClick(View v) {
        long chatId = AVChatManager.getInstance().getCurrentChatId();
        if (v == acceptButton) {
            if (state == State.VIDEO_REQUEST) {
                AVChatManager.getInstance().sendControlCommand(chatId, CMD_AUDIO_TO_VIDEO_AGREE, null);
                switchCallback.switchToVideo();
            } else {
                render(State.INCOMING, R.string.avchat_connecting);
                controller.accept(null);
            }
        } else if (v == refuseButton) {
            if (state == State.VIDEO_REQUEST) {
                AVChatManager.getInstance().sendControlCommand(chatId, CMD_AUDIO_TO_VIDEO_REJECT, null);
                showConnected();
            } else {
                endCall();
            }
        } else if (v == hangUpButton) {
            endCall();
        } else if (v == muteButton) {
            muted = !muted;
            AVChatManager.getInstance().muteLocalAudio(muted);
            muteButton.setSelected(muted);
        } else if (v == speakerButton) {
            speakerOn = !speakerOn;
            AVChatManager.getInstance().setSpeaker(speakerOn);
            speakerButton.setSelected(speakerOn);
        } else if (v == videoButton) {
            AVChatManager.getInstance().sendControlCommand(chatId, CMD_AUDIO_TO_VIDEO, null);
            statusView.setText(R.string.avchat_audio_to_video_wait);
            statusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves the call: the call screen closes and the call control service stops; both hang up
     * and log the call's length as they go.
     */
    private void endCall() {
        AVChatSoundPlayer.getInstance().stop();
        context.stopService(new Intent(context, AVChatControlService.class));
        if (context instanceof Activity) {
            ((Activity) context).finish();
        } else if (controller != null) {
            controller.hangUp(2);
        }
    }

    private void setPeer(String account) {
        nameView.setText(!TextUtils.isEmpty(displayName) ? displayName : (account != null ? account : ""));
    }

    private void render(State newState, int statusRes) {
        state = newState;
        layout.setVisibility(View.VISIBLE);
        boolean answering = newState == State.INCOMING || newState == State.VIDEO_REQUEST;
        acceptButton.setVisibility(answering ? View.VISIBLE : View.GONE);
        refuseButton.setVisibility(answering ? View.VISIBLE : View.GONE);
        hangUpButton.setVisibility(newState == State.INCOMING ? View.GONE : View.VISIBLE);
        boolean connected = newState == State.CONNECTED || newState == State.VIDEO_REQUEST;
        muteButton.setVisibility(connected ? View.VISIBLE : View.GONE);
        speakerButton.setVisibility(connected ? View.VISIBLE : View.GONE);
        videoButton.setVisibility(newState == State.CONNECTED ? View.VISIBLE : View.GONE);
        timeView.setVisibility(connected ? View.VISIBLE : View.GONE);
        if (statusRes != 0) {
            statusView.setText(statusRes);
            statusView.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }
}
