package com.mimeno.app.market.receiver.pushbean;

/**
 * 推送：按类名打开应用内页面
 */
public class PageNameBean {
    public String pageName;

    @Override
    public String toString() {
        return "PageNameBean{pageName=" + pageName + "}";
    }
}
