package com.mimeno.component.share.modelmsg;

import java.io.Serializable;

/**
 * Sent by third party applications to CG.
 */
public final class SendMessageToCG {
    /**
     * Holder for Req only and cannot be instantiated.
     */
    private SendMessageToCG() {
    }

    /**
     * Gson turns this into the JSON that DyShareEntryActivity decodes. The scene must be 0 to 3,
     * or MessageAct.send returns false.
     */
    public static class Req implements Serializable {
        /**
         * 会话类型，发送至好友
         */
        public static final int CGSceneSession = 0;
        /**
         * 分享类型，朋友圈
         */
        public static final int CGSceneTimeline = 1;
        /**
         * 带有Dialog类型，可分享到好友或朋友圈
         */
        public static final int CGSceneBoth = 2;
        /**
         * 带有Dialog类型，并显示浏览器相关选项
         */
        public static final int CGSceneWebView = 3;

        /**
         * 分享发送场景，可选值：
         * {@link SendMessageToCG.Req#CGSceneSession},
         * {@link SendMessageToCG.Req#CGSceneTimeline},
         * {@link SendMessageToCG.Req#CGSceneBoth},
         * {@link SendMessageToCG.Req#CGSceneWebView}
         */
        public int scene;

        /**
         * 分享的消息对象，不能为空。
         */
        public CGMediaMessage message;
    }
}
