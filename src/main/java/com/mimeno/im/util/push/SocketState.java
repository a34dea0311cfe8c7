/*
 * Keeps the socket state code in one static int that package code sets. isConnected accepts any
 * code of 2 or more, while isLoggedIn accepts only 4. A logged-in state therefore also counts as
 * connected, and the initial 0 is neither.
 */
package com.mimeno.im.util.push;

import com.mimeno.app.market.util.DyLog;

/**
 * Description: 通过改变Socket的状态值,来进行相关操作
 */

public final class SocketState {

    private static int stateCode;

    static void setStateCode(int stateCode) {
        SocketState.stateCode = stateCode;
    }

    static int getStateCode() {
        return stateCode;
    }

    /**
     * 是否是已连接状态
     */
    static boolean isConnected() {
        DyLog.logDebug("SocketCode::isConnect", "stateCode:" + stateCode);
        return stateCode >= 2;
    }

    /**
     * 是否是登陆状态
     */
    public static boolean isLoggedIn() {
        DyLog.logDebug("SocketCode::isLogin", "stateCode:" + stateCode);
        return stateCode == 4;
    }

}
