/*
 * Holds the route paths the share component opens: the friend-circle page, the IM chat-target
 * picker and the dialog-style share.
 */
package com.mimeno.component.share.utils;

public final class Constants {
    /**
     * 朋友圈页面
     */
    public static final String CIRCLE_PATH = "/circle";

    /**
     * IM分享时，选择聊天对象的页面
     */
    public static final String IM_PATH = "/im";

    /**
     * 弹窗形式的分享
     */
    public static final String DIALOG_PATH = "/dialog";

    private Constants() {
    }
}
