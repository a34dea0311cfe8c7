package com.mimeno.app.market.receiver.pushbean;

/**
 * 链接 dycircle://.../videoPlayer 的参数
 */
public class OpenVideoPlayerBean {
    public String url;
    public String videoImgUrl;
    public int videoLength;
    /**
     * 播放锚点
     */
    public long anchor;
    public Others others;

    public static class Others {
        /**
         * 2 跳转影视详情
         */
        public int jumpType;
        public int id;
        public int type;
    }
}
