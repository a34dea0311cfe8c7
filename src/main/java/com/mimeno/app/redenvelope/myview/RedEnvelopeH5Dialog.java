/*
 * Hosts a web page in a dialog sized to 85% of the screen width and 80% of its height, and turns
 * the page's bridge callbacks into native actions. Navigations go to RedEnvelopeUriHandler, which
 * has this dialog registered as its callback. Each overridden callback opens another screen,
 * starts a red envelope request or switches a main tab. Request results are reported through
 * RedEnvelopeManager, and every response, success or failure, dismisses the dialog. Dismissing
 * also calls destroyWebView, and tab switches finish the host activity as well.
 */
package com.mimeno.app.redenvelope.myview;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mimeno.app.market.http.HttpUrls;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.callback.PageCallback;
import com.mimeno.app.redenvelope.common.entity.WebViewPageData;
import com.mimeno.app.redenvelope.entity.UnlockedBean;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedEnvelopeUriHandler;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.common.util.MapConverter;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.UrlUtils;
import com.mimeno.common.webview.CommonX5Webview;
import com.mimeno.cpa.helper.ScreenUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.statistics.api.StatisticsManager;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class RedEnvelopeH5Dialog extends Dialog implements PageCallback, BaseCallback, CommonX5Webview.ReloadListener {
    /**
     * Stays null when the url is empty, since the web view is only looked up inside that branch;
     * dismiss and onReload check for this.
     */
    private CommonX5Webview     webView;
    /**
     * May be null. Its header map supplies redPacketPositionIds and useGold for the position and
     * unlock requests, and its viewMap feeds the card dialog.
     */
    private WebViewPageData     pageData;
    /**
     * Held as an Activity because closeAndFinish calls finish() on it; routing and tab broadcasts
     * are also sent from it.
     */
    private Activity            activity;
    private String              url;
    private RedEnvelopeUriHandler   jsBridge;
    /**
     * Read from UserDataStore when the view is built and read again in onReload, whose certificate
     * goes into the rebuilt URL.
     */
    private UserInfo            userInfo;

    public RedEnvelopeH5Dialog(Activity context, String url, WebViewPageData pageData) {
        super(context, RedEnvelopeRes.StyleRes.mimeno_CustomDialog);
        this.activity = context;
        this.url = url;
        this.pageData = pageData;
        initView();
    }

    private void initView() {
        setContentView(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_h5_dialog);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // A 1080 by 1920 screen gives a 918 by 1536 dialog; the int cast drops any fraction.
            params.width = (int) (ScreenUtil.getScreenInfo(getContext()).getWidth() * 0.85);
            params.height = (int) (ScreenUtil.getScreenInfo(getContext()).getHeight() * 0.8);
            window.setAttributes(params);
        }
        loadUserInfo();
        // With an empty url, no bridge, close listener or web view is set up, so the dialog shows
        // only its layout.
        if (!TextUtils.isEmpty(url)) {
            // Registers this dialog as the handler's callback target; shouldOverrideUrlLoading
            // passes each navigation to this handler.
            jsBridge = new RedEnvelopeUriHandler();
            jsBridge.setCardDetailCallback(this);
            findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelope_common_dialog_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            webView = (CommonX5Webview) findViewById(RedEnvelopeRes.ViewIds.webView);
            webView.setShowProgress(false);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE,null );
            webView.setWebClientListener(new CommonX5Webview.WebClientListener() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The handler's boolean is returned unchanged, so the handler decides whether
                    // the web view loads the URL itself.
                    return jsBridge.handleUrl(getContext(), view, url);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(String url) {
                    return null;
                }

                @Override
                public void onReceivedError(String currentUrl) {

                }
                @Override
                public void onReceivedTitle(String title) {

                }

                @Override
                public void onPageStarted(String url) {

                }

                @Override
                public void onPageFinished(WebView view, String url) {

                }
            });

            // Both branches load the same url; a non-empty header only turns on setLoadWithHead
            // first. A non-null pageData needs a non-null header here, because size() is called on
            // it.
            if (pageData != null && pageData.header.size() > 0) {
                webView.setLoadWithHead(true);
                webView.loadUrl(url);
            } else {
                webView.loadUrl(url);
            }
        }
    }

    private void loadUserInfo() {
        userInfo = UserDataStore.getInstance().getUserInfo();
    }

    @Override
    public void onLogin() {
        PageRouter.openLoginPage(getContext());
    }

    @Override
    public void onLoadUrlWithTitle(String id, String title) {
        // The page stays paused while the card dialog is open. Only onCardUpgradeResult with
        // "success" resumes it. Without page data no card dialog is shown.
        if (pageData == null) {
            return;
        }
        // Paused before the card dialog opens. This dialog is passed to the card dialog as its
        // callback, which is how onCardUpgradeResult reaches it.
        webView.pauseWebView();
        AvailableCardsDialog availableCardsDialog = new AvailableCardsDialog(getContext(), id, MapConverter.toIntArrayMap(pageData.viewMap), title, this);
        availableCardsDialog.show();
        HashMap<String, String> Map  = new HashMap<>();
        Map.put("cardId",id);
        // Records an HB_CardUpdate event whose cardId is the id from the page.
        StatisticsManager.get().onDyEvent(activity, "HB_CardUpdate",Map);

    }

    @Override
    public void dismiss() {
        // The web view is destroyed after the window goes, and only if it was created, that is,
        // only if the url was not empty.
        super.dismiss();
        if (webView != null) {
            webView.destroyWebView();
        }
    }

    @Override
    public void onCardUpgradeResult(String result) {
        // result must not be null. Any value other than "success" leaves the web view paused and
        // shows nothing.
        if (result.equals("success")) {
            // Reloads the page, then resumes the view that was paused in onLoadUrlWithTitle.
            webView.reloadWebView();
            webView.resumeWebView();
            ToastUtil.getInstance().show("恭喜您，红包卡升级成功！");
        }
    }

    @Override
    public void onLoadUrl(String id) {
        // Without page data or a header, the id is ignored. An empty redPacketPositionIds also
        // stops here with no request.
        Map<String, String> header = pageData == null ? null : pageData.header;
        if (header != null) {
            String positionIds = header.get("redPacketPositionIds");
            if (TextUtils.isEmpty(positionIds)) {
                return;
            }
            // positionIds is later parsed as an int for the change notice, so it must hold a
            // single number such as "12".
            requestPositionUpgrade(id, positionIds);
        }
    }

    @Override
    public void onError(String resultCode) {
        // The code the page reports is passed on as the query key for the card upgrade result.
        requestCardUpgrade(resultCode);
    }

    @Override
    public void onScript(String useGold) {
        Map<String, String> header = pageData == null ? null : pageData.header;
        if (header != null) {
            String targetGold = header.get("useGold");
            if (TextUtils.isEmpty(targetGold)) {
                return;
            }
            // The argument is sent as the envelope id, while the header's useGold is the cost. For
            // example, argument "7" with header "30" unlocks envelope 7 and reports a gold change
            // of -30. A non-numeric header value throws NumberFormatException.
            requestUseGold(useGold, Integer.valueOf(targetGold));
        }
    }

    @Override
    public void onOpenLink(String gameId) {
        PageRouter.openGameDetail(activity, gameId);
    }

    @Override
    public void onSelectIndex(int selectIndex) {
        int moduleId = selectIndex;
        // selectIndex becomes the module id in the game home tab bean, and closeAndFinish then
        // dismisses the dialog and finishes the activity.
        openTab("com.mimeno.app.market.activity.MainTab_Receiver_GAMEHOME", new OpenPageBean(0, moduleId, 0));
        closeAndFinish();

    }

    @Override
    public void onDownload(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // The argument is URL-decoded, then Base64-decoded with default flags, and the bytes
            // are read with the platform charset to get a package name. Only
            // UnsupportedEncodingException is caught, so malformed escapes or Base64 throw
            // IllegalArgumentException out of this method.
            String s = URLDecoder.decode(url, "utf-8");
            byte[] bytes = Base64.decode(s, 0);
            String packageName = new String(bytes);
            PageRouter.openModuleGameList(activity, packageName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShare(String s) {

    }

    @Override
    public void onRefresh() {
        int targetCircleId = -1;
        OpenPageBean bean = new OpenPageBean(2, targetCircleId, -1);
        openTab("com.mimeno.app.market.activity.MainTab_Receiver_CIRCLE", bean);
        closeAndFinish();
    }

    @Override
    public void onPlay(String url) {
        // The url argument is ignored; the game home tab always opens with the fixed bean (0, 2,
        // 2).
        OpenPageBean bean = new OpenPageBean(0, 2, 2);
        openTab("com.mimeno.app.market.activity.MainTab_Receiver_GAMEHOME", bean);
        closeAndFinish();
    }

    @Override
    public void onOpenDiscovery() {
        OpenPageBean bean = new OpenPageBean(1, -1, -1);
        openTab("com.mimeno.app.market.activity.MainTab_Receiver_DISCOVERY", bean);
        closeAndFinish();
    }

    @Override
    public void onBack() {
        // Opens the user feedback page on top, and the dialog itself stays open.
        PageRouter.openTransparentWebview(activity, HttpUrls.getUserFeedbackPageUrl(), 7, null, 1);
    }

    @Override
    public void onErrorWithCode(String code, String getCurrentTabId) {
        // The dialog and activity close before the code is read, so even an unknown code leaves
        // the screen. A non-numeric tab id then throws after both are closed.
        closeAndFinish();
        int tabId = 0;
        if (!TextUtils.isEmpty(getCurrentTabId)) {
            tabId = Integer.valueOf(getCurrentTabId);
        }
        switch (code) {
            case "1":
                new PageNavigator().sendOpenPageBroadcast(activity, "com.mimeno.app.market.activity.MainTab_Receiver_GAMEHOME", new OpenPageBean(0, tabId, 0));
                break;
            case "2":
                new PageNavigator().sendOpenPageBroadcast(activity, "com.mimeno.app.market.activity.MainTab_Receiver_DISCOVERY", new OpenPageBean(1, tabId, 0));
                break;
            case "3":
                new PageNavigator().sendOpenPageBroadcast(activity, "com.mimeno.app.market.activity.MainTab_Receiver_REDENVELOPE", new OpenPageBean(4, tabId, 0));
                break;
            case "4":
                // This is the only case that shifts the tab id down by one: code "4" with tab "3"
                // sends OpenPageBean(5, 2, 0).
                new PageNavigator().sendOpenPageBroadcast(activity, "com.mimeno.app.market.activity.MainTab_Receiver_MESSAGE", new OpenPageBean(5, tabId - 1, 0));
                break;
            case "5":
                new PageNavigator().sendOpenPageBroadcast(activity, "com.mimeno.app.market.activity.MainTab_Receiver_CIRCLE", new OpenPageBean(2, tabId, 0));
                break;
            case "6":
                new PageNavigator().sendOpenPageBroadcast(activity, "com.mimeno.app.market.activity.MainTab_Receiver_TRUE_WORDS", new OpenPageBean(0, tabId, 0));
                break;
            case "7":
                new PageNavigator().sendOpenPageBroadcast(activity, "com.mimeno.app.market.activity.MainTab_Receiver_ATHLETICS", new OpenPageBean(0, tabId, 0));
                break;
            default:
                break;
        }
    }

    private void closeAndFinish() {
        // Dismiss runs first, which also destroys the web view, and then the host activity
        // finishes.
        dismiss();
        activity.finish();
    }

    private void openTab(String action, OpenPageBean data) {
        new PageNavigator().sendOpenPageBroadcast(activity, action, data);
    }

    /**
     * Without a network this only shows a toast and returns, leaving the dialog open. Any response
     * after that dismisses it.
     */
    private void requestCardUpgrade(String resultCode) {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showRes(RedEnvelopeRes.StringRes2.mimeno_network_not_available);
            return;
        }
        RedEnvelopeRequests.queryRedEnvelopeResult(resultCode, new com.mimeno.data.paging.PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((ApiError) result);
            }

            public void handleResult(ApiError result) {
                // A null result dismisses without a change notice; a non-null one sends
                // notifyChanged(2, 0, 0) first.
                if (result == null) {
                    dismiss();
                    return;
                }
                RedEnvelopeManager.getInstance().notifyChanged(2, 0, 0);
                dismiss();
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMessage, boolean isIntercepted) {
                // An empty message dismisses quietly. Otherwise the message is shown as an error
                // toast before dismissing.
                if (TextUtils.isEmpty(errorMessage)) {
                    dismiss();
                    return;
                }
                ToastUtil.getInstance().showError(errorMessage);
                dismiss();
            }
        });
    }

    private void requestPositionUpgrade(String id, String positionIds) {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showRes(RedEnvelopeRes.StringRes2.mimeno_network_not_available);
            return;
        }
        RedEnvelopeRequests.grabRedEnvelopePosition(id, positionIds, new com.mimeno.data.paging.PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((ApiError) result);
            }

            public void handleResult(ApiError result) {
                if (result == null) {
                    dismiss();
                    return;
                }
                // For example, positionIds "12" gives notifyChanged(5, 12, 0).
                RedEnvelopeManager.getInstance().notifyChanged(5, Integer.valueOf(positionIds), 0);
                dismiss();
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMessage, boolean isIntercepted) {
                if (TextUtils.isEmpty(errorMessage)) {
                    dismiss();
                    return;
                }
                ToastUtil.getInstance().showError(errorMessage);
                dismiss();
            }
        });
    }

    private void requestUseGold(String id, int gold) {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showRes(RedEnvelopeRes.StringRes2.mimeno_network_not_available);
            return;
        }
        RedEnvelopeRequests.unlockRedEnvelope(id, new com.mimeno.data.paging.PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleUnlockResult((UnlockedBean) result);
            }

            public void handleUnlockResult(UnlockedBean result) {
                if (result == null) {
                    dismiss();
                    return;
                }
                // Reports the unlock with the envelope id and the status from the response, then a
                // value change equal to minus the gold spent. result.Data must be present.
                RedEnvelopeManager.getInstance().notifyChanged(1, Integer.valueOf(id), result.Data.getStatus());
                RedEnvelopeManager.getInstance().notifyChangedWithValue(0, -gold, 0, 0d);
                dismiss();
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMessage, boolean isIntercepted) {
                if (TextUtils.isEmpty(errorMessage)) {
                    dismiss();
                    return;
                }
                ToastUtil.getInstance().showError(errorMessage);
                dismiss();
            }
        });
    }

    @Override
    public void onReload() {
        // Does nothing until the web view exists.
        if (webView == null || webView.getWebView() == null) {
            return;
        }
        userInfo = UserDataStore.getInstance().getUserInfo();
        // Both ids come from the page currently loaded. If either lookup returns null,
        // String.valueOf turns it into the text "null" in the rebuilt URL.
        String drawId = UrlUtils.getQueryParam(webView.getWebView().getUrl(), "redPacketsId");
        String positionId = UrlUtils.getQueryParam(webView.getWebView().getUrl(), "redPacketPositionIds");
        // userInfo was just refreshed, so a certificate renewed since the dialog opened is the one
        // used.
        String url = RedEnvelopeUrls.buildUrl(userInfo.userCertificate, String.valueOf(drawId),
                String.valueOf(positionId));
        webView.loadUrl(url);
    }
}
