/*
 * Carries messages from any thread to onMessage on the thread whose Looper was current when the
 * callback was built: sendMessage packs the values into a Handler message and the nested handler
 * unpacks them.
 */
package com.mimeno.common.library.chat.util;

import android.os.Handler;
import android.os.Message;

public abstract class HandlerCallback {

    private Handler handler;

    public HandlerCallback() {
        // The no-arg Handler binds to the constructing thread's Looper, so construction must
        // happen on a thread that has one, or it throws.
        handler = new CallbackHandler(this);
    }

    public void sendMessage(int what, Object object, int error, int progress) {
        // error travels as arg1 and progress as arg2, matching the unpacking in handleMessage.
        handler.obtainMessage(what, error, progress, object).sendToTarget();
    }

    public abstract void onMessage(int what, Object object, int error, int progress);

    private static class CallbackHandler extends Handler {

        private HandlerCallback callback;

        CallbackHandler(HandlerCallback callback) {
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            callback.onMessage(msg.what, msg.obj, msg.arg1, msg.arg2);
        }
    }
}
