/*
 * Stand-in for the app's main web site (ServerUrls.getBaseUrl(), path "/main"): the user agreement
 * (circle/user_agreement, the register page's link) and the privacy policy
 * (circle/privacy_protection, the about page's link) as plain pages.
 */
package com.mimeno.stubs.backend;

public final class MainSiteBackend implements BackendServer.Api {

    @Override
    public String basePath() {
        return "/main";
    }

    @Override
    public Object handle(BackendServer.Call call) {
        switch (call.path) {
            case "/circle/user_agreement":
                return page("用户服务协议", "注册和使用本应用，即表示你同意遵守本协议。");
            case "/circle/privacy_protection":
                return page("隐私策略", "我们只为提供服务而收集和使用你的信息，不会向第三方出售。");
            default:
                return null;
        }
    }

    private static byte[] page(String title, String text) {
        return RedEnvelopeBackend.page(title, "<h3>" + title + "</h3><p>" + text + "</p>");
    }
}
