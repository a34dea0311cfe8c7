/*
 * Maps the status codes 404, 410 and 500 to fixed user-facing messages and returns the caller's
 * default for any other code.
 */
package com.mimeno.game.error;

import android.util.SparseArray;

public class ErrorMessages {
    private static SparseArray<String> errorMessages;

    static {
        errorMessages = new SparseArray<>();
        errorMessages.put(404, "页面被瓜星人控制了，无法查看！");
        errorMessages.put(410, "页面被瓜星人带走了，永久遗失！");
        errorMessages.put(500, "服务器被瓜星人占用了，无法响应！");
    }

    /**
     * For example, 403 returns defaultMessage unchanged, even when it is null.
     */
    public static String getErrorMessage(int errorCode, String defaultMessage) {
        return errorMessages.get(errorCode, defaultMessage);
    }
}
