package com.mimeno.sdk.yunxing.callback;

/**
 * Switches between audio and video during a call, called by the call panels.
 */
public interface AVChatSwitchCallback {
    /** The call went from video to audio. */
    void switchToAudio();

    /** The call is video now: show the video view with the peer's stream. */
    void switchToVideo();

    /** Show the video layout again without changing the call type (a video request ended). */
    void stopVideoRequest();
}
