package com.mimeno.app.market.receiver.pushbean;

/**
 * 推送：打开网页
 */
public class OpenWebBean {
    public String tryLoadUrl;
    public boolean isHideTitle;

    @Override
    public String toString() {
        return "OpenWebBean{tryLoadUrl=" + tryLoadUrl + ", isHideTitle=" + isHideTitle + "}";
    }
}
