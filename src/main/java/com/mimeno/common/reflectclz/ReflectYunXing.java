/*
 * Thin static wrappers that log the package name and forward to the YunXingUtils singleton's
 * blacklist methods. ReflectYunXingProxy reaches these by class and method name through
 * reflection, so renaming them breaks those calls without any compile error.
 */
package com.mimeno.common.reflectclz;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.sdk.yunxing.util.YunXingUtils;

/**
 * 类描述：反射到某某app以使用某方法
 */

public final class ReflectYunXing {
    public static final String TAG = "ReflectYunXing";
    /**
     * Private constructor blocks instantiation, since every member is static.
     */
    private ReflectYunXing() {
    }


    public static void addToBlackList(String pkgName) {
        DyLog.logDebug(TAG,"addToBlackList:"+pkgName);
        YunXingUtils.getInstance().addToBlackList2(pkgName);
    }

    public static boolean isInBlackList(String pkgName) {
        DyLog.logDebug(TAG,pkgName);
        return YunXingUtils.getInstance().isInBlackList2(pkgName);
    }

    public static void removeFromBlackList(String pkgName) {
        DyLog.logDebug(TAG,pkgName);
        YunXingUtils.getInstance().removeFromBlackList2(pkgName);
    }

}
