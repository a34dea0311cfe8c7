/*
 * Task that hands the signed order string to the Alipay SDK's PayTask.payV2, which blocks until
 * the payment flow ends. It then wraps the returned map in a message with what 1000 and posts it
 * to the processor's handler, so the result is handled on that handler's thread.
 */
package com.zalrivel.pay.sdk.app.payment;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.zalrivel.pay.sdk.app.common.async.task.AbstractTask;
import com.zalrivel.pay.sdk.app.common.contants.Constants;
import com.zalrivel.pay.sdk.app.util.Logger;

import java.util.Map;

class AlipayPayTask extends AbstractTask {
    final AlipayProcessor processor;
    private final String payInfo;

    AlipayPayTask(AlipayProcessor processor, String payInfo) {
        this.processor = processor;
        this.payInfo = payInfo;
    }

    @Override
    public void execute() {
        String paySign = payInfo;
        Logger.logDebugRelease(Constants.TAG, "paySign>>" + paySign);

        // processor.context must be an Activity; payAlipayInfo or requestOrderPay set it before
        // this task is queued.
        PayTask alipay = new PayTask((Activity) processor.context);
        // Passing true asks the SDK to show its own loading indicator while it works.
        Map<String, String> result = alipay.payV2(paySign, true);
        Message msg = Message.obtain();
        msg.what = 1000;
        msg.obj = result;
        processor.handler.sendMessage(msg);
    }

    @Override
    public void onFinish() {

    }
}
