package com.mimeno.app.market.receiver.pushbean;

/**
 * 推送：弹窗广告
 */
public class AlertDialogBean {
    public String imageUrl;
    public String callbackUrl;

    @Override
    public String toString() {
        return "AlertDialogBean{imageUrl=" + imageUrl + ", callbackUrl=" + callbackUrl + "}";
    }
}
