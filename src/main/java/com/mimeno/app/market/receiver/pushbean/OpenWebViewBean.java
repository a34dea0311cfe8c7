package com.mimeno.app.market.receiver.pushbean;

/**
 * 链接 dycircle://.../webView 的参数
 */
public class OpenWebViewBean {
    public String url;
}
