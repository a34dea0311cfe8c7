/*
 * Stand-in for the ipaynow WeChat-pay plugin (not served by Maven Central). No WeChat payment
 * channel exists here, so every pay() answers unpaid: the receiver gets respCode "01" (failed)
 * on the main thread, and nothing is charged or credited.
 */
package com.ipaynow.wechatpay.plugin.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ipaynow.wechatpay.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.wechatpay.plugin.manager.route.impl.ReceivePayResult;

public class WechatPayPlugin {
    private static WechatPayPlugin instance;
    private Activity activity;
    private ReceivePayResult receiver;

    public static synchronized WechatPayPlugin getInstance() {
        if (instance == null) {
            instance = new WechatPayPlugin();
        }
        return instance;
    }

    public WechatPayPlugin init(Activity activity) {
        this.activity = activity;
        return this;
    }

    public WechatPayPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    public void pay(String payInfo) {
        final ReceivePayResult target = receiver;
        final ResponseParams result = new ResponseParams();
        result.respCode = "01";
        result.errorCode = payInfo == null || payInfo.isEmpty() ? "PE001" : "PE002";
        result.respMsg = "微信支付通道不可用，订单未支付";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onIpaynowTransResult(result);
                }
            }
        });
    }

    public void onActivityDestroy() {
        activity = null;
        receiver = null;
    }
}
