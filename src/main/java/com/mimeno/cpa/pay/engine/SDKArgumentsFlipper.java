package com.mimeno.cpa.pay.engine;

/**
 * ClassName: SDKArgumentsFlipper <br>
 * Function: SDK相关类 <br>
 */
public class SDKArgumentsFlipper {
    /**
     * SDK 主界面 参数
     */
    public static final String SDK_ARGUMENTS = "sdk_arguments";
    /**
     * SDK 绑定手机号参数
     */
    public static final String SDK_BIND_MOBILE_ARGUMENTS = "sdk_bind_mobile";
    /**
     * SDK:绑定手机号界面
     */
    public static final int VIEW_BIND_MOBILE = 102;
}
