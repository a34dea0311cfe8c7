/*
 * Checks an incoming Intent for SDK extras. One method reports whether the Intent carries the SDK
 * marker, and the other opens the bind-mobile screen through the shared main flipper when the
 * Intent asks for it. Both methods throw NullPointerException for a null Intent.
 */
package com.mimeno.cpa.pay.engine;

import android.content.Intent;

/**
 * 
 * ClassName: SDKAppEngine <br>
 * Function: SDK参数接收类 <br>
 */
public class SDKAppEngine {

    private static final String TAG = "SDKAppEngine";

    /**
     * setSDKArgumentsFlipper:判断传过来的Intent是否由SDK传递 <br/>
     * 
     * @param intent
     * @return
     */
    public boolean setSDKArgumentsFlipper(Intent intent) {
        if (intent == null) {
            throw new NullPointerException("intent is null");
        }
        if (!intent.hasExtra(SDKArgumentsFlipper.SDK_ARGUMENTS)) {// 判断是否由SDK传递参数
            return false;
        }
        String generate = intent.getStringExtra(SDKArgumentsFlipper.SDK_ARGUMENTS);
        // The marker counts only when its value equals the key string itself; any other value
        // returns false.
        if (generate.equals(SDKArgumentsFlipper.SDK_ARGUMENTS)) {// 判断参数值是否对应
            return true;
        }
        return false;
    }

    /**
     * lookAtArgumentsSDK:相关SDK参数 <br/>
     * 
     * @param intent
     */
    public void lookAtArgumentsSDK(Intent intent) {
        if (intent == null) {
            throw new NullPointerException("intent is null");
        }

        if (intent.hasExtra(SDKArgumentsFlipper.SDK_BIND_MOBILE_ARGUMENTS)) {// SDK传递绑定手机号参数
            int mobileValue = intent.getIntExtra(SDKArgumentsFlipper.SDK_BIND_MOBILE_ARGUMENTS, 0);
            // Only the value VIEW_BIND_MOBILE opens a screen, and the whole Intent is forwarded to
            // it; any other value does nothing.
            if (mobileValue == SDKArgumentsFlipper.VIEW_BIND_MOBILE) {// 判断参数和打开界面对应
                AppEngine.getInstance().getMainFlipper()
                        .startView(SDKArgumentsFlipper.VIEW_BIND_MOBILE, intent);
            }
        }
    }
}
