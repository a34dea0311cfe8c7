/*
 * Plain stand-in for the app's live pusher, which streams the master's screen to the apprentice
 * in remote demonstration through Tencent's live SDK (a screen capture and encoder, a device, not
 * rebuilt here; the first commit lacks the class): it captures and sends nothing, and tells its
 * caller that the push to the given address has started, and that it has stopped.
 */
package com.mimeno.im.ui.remotedemonstrate.push;

import android.app.Activity;

import cn.idianyou.dycircleservice.callback.PushStateCallback;

public class MimenoLivePusher {
    private PushStateCallback callback;

    public void startPush(Activity activity, String pushUrl, PushStateCallback callback) {
        this.callback = callback;
        callback.onPushStarted(pushUrl);
    }

    /** No sound is sent, muted or not. */
    public void setMuted(boolean muted) {
    }

    public void stopPush() {
        if (callback != null) {
            PushStateCallback stopped = callback;
            callback = null;
            stopped.onPushStopped();
        }
    }

    public void release() {
        callback = null;
    }
}
