/*
 * Handler that forwards only messages whose what is 1000, the code AlipayPayTask posts with the
 * payment result, to AlipayProcessor.handlePayMessage on this handler's looper thread; all other
 * messages are ignored.
 */
package com.zalrivel.pay.sdk.app.payment;

import android.os.Handler;
import android.os.Message;

class AlipayMessageHandler extends Handler {
    final AlipayProcessor owner;

    AlipayMessageHandler(AlipayProcessor owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1000) {
            owner.handlePayMessage(msg);
        }
    }
}
