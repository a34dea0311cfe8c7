/*
 * Turns a task red-envelope result code into the message shown to the user. Every code except 2
 * and 3 gets the default text.
 */
package com.mimeno.im.ui.chatpanel.util;

public final class ChatPanelUtil {

    private ChatPanelUtil() {
    }

    /**
     * 获取任务没抢到的错误提示
     */
    public static String getTaskRedEnvelopeErrorMsg(int code) {
        if (code == 2) {
            return "任务红包已被撤回";
        } else if (code == 3) {
            return "任务红包已过期";
        } else {
            return "完成任务后需任务发布者确认方可得到红包";

        }
    }

}
