package com.mimeno.sdk.yunxing.callmini;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

/**
 * The video side of the call screen: the peer's video large (avchat_surface_layout), this side's
 * small, the peer's name and the call's state (avchat_video_layout), and the buttons to answer,
 * refuse, hang up, mute and go back to audio.
 */
public class VideoCallPanel implements View.OnClickListener {

    /** Told when this panel ended the call. */
    public interface VideoCallPanelListener {
        void onCallClosed();
    }

    static final byte CMD_VIDEO_TO_AUDIO = 8;

    private final Context context;
    private final AVChatController controller;
    private final AVChatSwitchCallback switchCallback;
    private final VideoCallPanelListener panelListener;
    private final String displayName;
    private AVChatData callData;
    private String account;
    private boolean muted;

    /** Set once this side's / the peer's renderer is attached to the call. */
    public boolean localPreviewReady;
    public boolean remotePreviewReady;

    private final View layout;
    private final TextView nameView;
    private final TextView statusView;
    private final TextView labelView;
    private final View acceptButton;
    private final View refuseButton;
    private final View hangUpButton;
    private final View muteButton;
    private final View audioButton;
    private final FrameLayout largeContainer;
    private final FrameLayout smallContainer;
    private AVChatSurfaceViewRenderer localRenderer;
    private AVChatSurfaceViewRenderer remoteRenderer;

    public VideoCallPanel(Context context, View root, AVChatData callData, String displayName, String avatar,
                          AVChatController controller, AVChatSwitchCallback switchCallback,
                          VideoCallPanelListener panelListener, CallNoticeSink noticeSink) {
        this.context = context;
        this.callData = callData;
        this.displayName = displayName;
        this.controller = controller;
        this.switchCallback = switchCallback;
        this.panelListener = panelListener;
        if (controller != null) {
            controller.setNoticeSink(noticeSink);
        }
        layout = root.findViewById(R.id.avchat_video_layout);
        nameView = (TextView) layout.findViewById(R.id.avchat_video_name);
        statusView = (TextView) layout.findViewById(R.id.avchat_video_status);
        labelView = (TextView) layout.findViewById(R.id.avchat_video_label);
        acceptButton = layout.findViewById(R.id.avchat_video_accept);
        refuseButton = layout.findViewById(R.id.avchat_video_refuse);
        hangUpButton = layout.findViewById(R.id.avchat_video_hangup);
        muteButton = layout.findViewById(R.id.avchat_video_mute);
        audioButton = layout.findViewById(R.id.avchat_video_switch_audio);
        View surfaceLayout = root.findViewById(R.id.avchat_surface_layout);
        largeContainer = (FrameLayout) surfaceLayout.findViewById(R.id.avchat_large_preview);
        smallContainer = (FrameLayout) surfaceLayout.findViewById(R.id.avchat_small_preview);
        for (View v : new View[]{acceptButton, refuseButton, hangUpButton, muteButton, audioButton}) {
            v.setOnClickListener(this);
        }
    }

    public AVChatData getCallData() {
        AVChatData data = controller != null ? controller.getChatData() : null;
        return data != null ? data : callData;
    }

    /** The peer whose video the large view shows. */
    public void setAccount(String account) {
        this.account = account;
        nameView.setText(!TextUtils.isEmpty(displayName) ? displayName : (account != null ? account : ""));
    }

    /** This side's name over the small view. */
    public void setLabel(String label) {

        labelView.setText(label != null ? label : "");
    }

    /** An incoming video call rings: answer or refuse. */
    public void showIncomingCall(AVChatData data) {
        if (data != null) {
            callData = data;
        }
        setAccount(callData != null ? callData.getAccount() : account);
        render(true, R.string.avchat_video_call_request);
    }

    /** Dials the account for a video call, sending this side's name and avatar with it. */
    public void startOutgoingCall(String account, AVChatExtraData extraData) {
        showOutgoingCall(account);
        controller.call(account, CallStateEnum.VIDEO, JsonHelper.getInstance().toJson(extraData), null);
    }

    /** Shows a video call that is dialling out already. */
    public void showOutgoingCall(String account) {
        setAccount(account);
        render(false, R.string.avchat_wait_recieve);
    }

    /** The call is connected: the peer's video large and this side's small. */
    public void connect() {
        if (localRenderer == null) {
            localRenderer = new AVChatSurfaceViewRenderer(context);
        }
        if (remoteRenderer == null) {
            remoteRenderer = new AVChatSurfaceViewRenderer(context);
        }
        AVChatManager.getInstance().setupLocalVideoRender(localRenderer, false, 2);
        AVChatManager.getInstance().setupRemoteVideoRender(account, remoteRenderer, false, 2);
        localPreviewReady = true;
        remotePreviewReady = true;
        attach(smallContainer, localRenderer);
        attach(largeContainer, remoteRenderer);
        localRenderer.setZOrderMediaOverlay(true);
        render(false, 0);
    }

    /** The call turned to video with this peer (the peer agreed, or this side accepted). */
    public void startVideo(String account) {
        setAccount(account);
        AVChatManager.getInstance().enableVideo();
        connect();
    }

    /** The call screen is in front again. */
    public void resume() {
        if (localPreviewReady) {
            AVChatManager.getInstance().enableVideo();
        }
    }

    /** The peer turned its camera off: this side's video is shown large. */
    public void showLocalVideo() {
        if (localRenderer != null) {
            attach(largeContainer, localRenderer);
        }
        if (remoteRenderer != null && remoteRenderer.getParent() != null) {
            ((ViewGroup) remoteRenderer.getParent()).removeView(remoteRenderer);
        }
        statusView.setText(R.string.avchat_peer_close_camera);
        statusView.setVisibility(View.VISIBLE);
    }

    /** The peer turned its camera on again. */
    public void showRemoteVideo() {
        if (remoteRenderer != null) {
            attach(largeContainer, remoteRenderer);
        }
        if (localRenderer != null) {
            attach(smallContainer, localRenderer);
        }
        statusView.setVisibility(View.GONE);
    }

    /** The call went to audio: the video views are taken down. */
    public void onSwitchToAudio() {
        largeContainer.removeAllViews();
        smallContainer.removeAllViews();
        localPreviewReady = false;
        remotePreviewReady = false;
    }

    /** The video layout is shown again. */
    public void onSwitchToVideo() {
        layout.setVisibility(View.VISIBLE);
        if (localPreviewReady) {
            showRemoteVideo();
        }
    }

    public void release() {
        largeContainer.removeAllViews();
        smallContainer.removeAllViews();
        localRenderer = null;
        remoteRenderer = null;
    }

    @Override
    public void onClick(View v) {
        if (v == acceptButton) {
            render(true, R.string.avchat_connecting);
            controller.accept(null);
        } else if (v == refuseButton || v == hangUpButton) {
            AVChatSoundPlayer.getInstance().stop();
            context.stopService(new Intent(context, AVChatControlService.class));
            panelListener.onCallClosed();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            } else if (controller != null) {
                controller.hangUp(2);
            }
        } else if (v == muteButton) {
            muted = !muted;
            AVChatManager.getInstance().muteLocalAudio(muted);
            muteButton.setSelected(muted);
        } else if (v == audioButton) {
            AVChatManager.getInstance().sendControlCommand(AVChatManager.getInstance().getCurrentChatId(),
                    CMD_VIDEO_TO_AUDIO, null);
            switchCallback.switchToAudio();
        }
    }

    private void attach(FrameLayout parent, AVChatSurfaceViewRenderer renderer) {
        if (renderer.getParent() == parent) {
            return;
        }
        if (renderer.getParent() != null) {
            ((ViewGroup) renderer.getParent()).removeView(renderer);
        }
        parent.addView(renderer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void render(boolean incoming, int statusRes) {
        layout.setVisibility(View.VISIBLE);
        boolean ringing = incoming && statusRes == R.string.avchat_video_call_request;
        acceptButton.setVisibility(ringing ? View.VISIBLE : View.GONE);
        refuseButton.setVisibility(ringing ? View.VISIBLE : View.GONE);
        hangUpButton.setVisibility(ringing ? View.GONE : View.VISIBLE);
        boolean connected = statusRes == 0;
        muteButton.setVisibility(connected ? View.VISIBLE : View.GONE);
        audioButton.setVisibility(connected ? View.VISIBLE : View.GONE);
        if (statusRes != 0) {
            statusView.setText(statusRes);
            statusView.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }
}
