/*
 * Shows a web page in an embedded web view, set up from a JSON map of string arguments that is
 * injected into argsJson. fetchArgsFromIntent turns that map into loadUrl and into flags for
 * sharing, hiding the title, a fixed title and a guide; findViews creates the web view; initData
 * applies the flags and loads the URL. When sharing is enabled, a share dialog offers sharing a
 * route back to this page, opening the URL in an outside browser, and copying the current URL.
 * Login and logout both reload the same URL.
 */
package com.mimeno.app.market.activity.center;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.res.AppResources;
import com.mimeno.app.market.activity.dute.WebViewActivity;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.pageaction.UrlHandler;
import com.mimeno.app.market.http.HttpUrls;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ClipboardUtils;
import com.mimeno.common.entity.ShareDialogItemBean;
import com.mimeno.common.util.UrlUtils;
import com.mimeno.common.util.CryptoUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.ShareDialog;
import com.mimeno.common.webview.CommonX5Webview;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.component.share.utils.CGMediaMessageAssembleUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 专服区域H5
 */
public class SpecialAreaDetailWebviewActivity extends BaseActivity {

    /**
     * Package-private so the ARouter injector can assign it; holds a JSON object of string keys to
     * string values.
     */
    String argsJson;

    private View backView;
    private TextView titleText;
    private ImageView moreView;
    private View titleContainer;
    private LinearLayout titleBar;
    private CommonX5Webview webView;
    private String loadUrl;
    private boolean shareEnabled = false;
    /**
     * Only the value 1 hides the title bar; every other value leaves it shown.
     */
    private int hideTitleMode = 0;  // 默认不隐藏标题
    private ShareDialog shareDialog;
    private String pageTitle;
    private String title;
    /**
     * Kept as a string; set to "false" once the guide has been opened, so it opens at most once
     * per page load cycle.
     */
    private String guideOpen;
    private UrlHandler pageHelper;

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        // Must run first: it fills argsJson from the intent extra before it is read below.
        ARouter.getInstance().inject(this);
        if (argsJson != null) {
            Map<String, String> params = JsonHelper.getInstance().fromJson(argsJson, new TypeReference<Map<String, String>>() {
            });
            if (params != null) {
                loadUrl = params.get("tryLoadUrl");
                // When "encryptionMode" is "1", loadUrl is replaced by
                // CryptoUtil.encrypt(loadUrl); a non-numeric value makes Integer.parseInt throw.
                if (params.containsKey("encryptionMode") && Integer.parseInt(params.get("encryptionMode")) == 1) {
                    loadUrl = CryptoUtil.encrypt(loadUrl);
                }
                // Records the URL prefix as extra data for page statistics.
                putPageStatisticsExtData("url", UrlUtils.getUrlPrefix2(loadUrl));
                if (!TextUtils.isEmpty(params.get("isOpenGuide"))) {
                    guideOpen = params.get("isOpenGuide");
                }
                if (!TextUtils.isEmpty(params.get("isShare"))) {
                    // Boolean.parseBoolean accepts only "true", in any case; a value such as "yes"
                    // gives false.
                    shareEnabled = Boolean.parseBoolean(params.get("isShare"));
                }
                if (!TextUtils.isEmpty(params.get("isHideTitle"))) {
                    // Integer.parseInt throws on a non-numeric value.
                    hideTitleMode = Integer.parseInt(params.get("isHideTitle"));
                }
                if (!TextUtils.isEmpty(params.get("title"))) {
                    title = params.get("title");
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_fragment_special_detail_webview;
    }

    @Override
    protected void onUserLogin() {
        // Reloads the page when the login state changes, so the page is fetched again under the
        // new session.
        if (webView != null && !TextUtils.isEmpty(loadUrl)) {
            webView.loadCachedUrl(loadUrl);
        }
    }

    @Override
    public void onUserLoginOut() {
        if (webView != null && !TextUtils.isEmpty(loadUrl)) {
            webView.loadCachedUrl(loadUrl);
        }
    }

    @Override
    public void findViews() {
        pageHelper = new UrlHandler();
        shareDialog = new ShareDialog(this);
        titleBar = findView(AppResources.Id.mimeno_ll_webviewtitle);
        titleText = findViewById(AppResources.Id.title_name);
        backView = findViewById(AppResources.Id.back);
        moreView = findView(AppResources.Id.img_more);
        titleView = titleContainer = findViewById(AppResources.Id.mimeno_ll_webviewtitle);
        FrameLayout frameLayout = findViewById(AppResources.Id.webView_container);
        webView = new CommonX5Webview(this);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        // A view can have only one parent, so the web view is detached from any existing one
        // before it is added to the container.
        ViewGroup viewParent = (ViewGroup) webView.getParent();
        if (viewParent != null) {
            viewParent.removeView(webView);
        }
        frameLayout.addView(webView);
    }

    /**
     * Builds the arguments for the shared route: the same URL with isShare set to "true", giving
     * {"tryLoadUrl": url, "isShare": "true"}; the other flags are not carried over.
     */
    private String buildShareArgs() {
        Map<String, String> params = new HashMap<>();
        params.put("tryLoadUrl", loadUrl);
        params.put("isShare", "true");
        return JsonHelper.getInstance().toJson(params);
    }

    @Override
    protected void setEvent() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == backView) {
                    finish();
                } else if (v == titleText) {
                    finish();
                } else if (v == moreView) {
                    // Shows the dialog and then adds the browser-related items to it.
                    shareDialog.showDialog(true);
                    shareDialog.addBrowserItems();
                }
            }
        };
        backView.setOnClickListener(onClickListener);
        titleText.setOnClickListener(onClickListener);
        moreView.setOnClickListener(onClickListener);

        shareDialog.setItemClickListener(new ShareDialog.ShareItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShareDialogItemBean abxShareItemBean = (ShareDialogItemBean) parent.getAdapter().getItem(position);
                int typeId = abxShareItemBean.getTypeId();
                // Type ids handled here: 1 shares to a session, 2 to the timeline, 15 opens the
                // URL in a browser, 16 copies the URL; other ids do nothing and leave the dialog
                // open.
                switch (typeId) {
                    case 1:
                        shareProtocol(true);
                        shareDialog.cancel();
                        break;
                    case 2:
                        shareProtocol(false);
                        shareDialog.cancel();
                        break;
                    case 15:
                        if (!TextUtils.isEmpty(loadUrl)) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(loadUrl);
                                intent.setData(content_url);
                                //默认处理者为系统选择器时直接指定系统浏览器
                                if (!hasNonSystemHandler(SpecialAreaDetailWebviewActivity.this, intent)) {
                                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                                }
                                startActivity(intent);
                            } catch (Exception e) {
                                DyLog.logException(SpecialAreaDetailWebviewActivity.class.getSimpleName(), e);
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(loadUrl)));
                                } catch (Exception ex) {
                                    DyLog.logException(SpecialAreaDetailWebviewActivity.class.getSimpleName(), ex);
                                }
                            }
                        }
                        shareDialog.cancel();
                        break;
                    case 16:
                        // Copies the web view's current URL rather than loadUrl.
                        ClipboardUtils.copyToClipboard(SpecialAreaDetailWebviewActivity.this, webView.getWebView().getUrl(), "已复制链接到剪贴板!");
                        // When guideOpen is set, copying the link also returns RESULT_OK to the
                        // caller and closes this page.
                        if (!TextUtils.isEmpty(guideOpen)) {
                            setResult(RESULT_OK);
                            finish();
                        }
                        shareDialog.cancel();
                        break;
                }
            }
        });
    }

    private void shareProtocol(boolean isFriend) {
        // Shares a link to this page's route with the arguments from buildShareArgs, using the
        // last title received from the page.
        CGMediaMessage msg = CGMediaMessageAssembleUtil.getProtocolObject(pageTitle, "",
                "", "/main/toSpecialAreaDetailWebviewPage", buildShareArgs());
        if (isFriend)
            PageRouter.shareMediaToSession(this, msg);
        else
            PageRouter.shareMediaToTimeLine(this, msg);
    }

    @Override
    protected void initUI() {
        // Turns on hardware acceleration only for URLs on the H5 game whitelist; the translucent
        // pixel format is set for every page.
        if (HttpUrls.inH5GameWhiteList(loadUrl)) {
            enableSystemBarBackground();
        }

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Destroyed before super.onDestroy and set to null, so later callbacks such as the login
        // reload or back press find no web view.
        if (webView != null) {
            webView.destroyWebView();
            webView = null;
        }
        super.onDestroy();

    }

    @Override
    public void initData() {
        if (shareEnabled) {
            moreView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the title bar.
            moreView.setVisibility(View.INVISIBLE);
        }

        if (hideTitleMode == 1) {
            titleBar.setVisibility(View.GONE);
        }
        webView.loadCachedUrl(loadUrl);

        webView.setWebClientListener(new CommonX5Webview.WebClientListener() {
            @Override
            public void onPageStarted(String url) {

            }

            @Override
            public void onReceivedError(String url) {

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(String url) {
                return null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true stops the web view from loading the URL itself; the URL is passed
                // to WebViewActivity.Companion.setPageTitle instead.
                WebViewActivity.Companion.setPageTitle(SpecialAreaDetailWebviewActivity.this, url);
                return true;
            }

            @Override
            public void onReceivedTitle(String title) {
                if (!TextUtils.isEmpty(title)) {
                    titleText.setText(title);
                    pageTitle = title;
                } else {
                    titleText.setText(title);
                    pageTitle = title;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A fixed title from the arguments overrides the page title, and the guide is
                // considered only when no fixed title was given; guideOpen is then set to "false"
                // so later page loads do not open it again.
                if (!TextUtils.isEmpty(SpecialAreaDetailWebviewActivity.this.title)) {
                    titleText.setText(SpecialAreaDetailWebviewActivity.this.title);
                } else {
                    String title = view.getTitle();
                    if (title != null) {
                        titleText.setText(title);
                    }
                    if (!TextUtils.isEmpty(guideOpen) && Boolean.parseBoolean(guideOpen)) {
                        PageRouter.openBaiduGuide(SpecialAreaDetailWebviewActivity.this);
                        guideOpen = "false";
                    }
                }
            }

        });
    }


    /**
     * Finds the default activity for the intent and returns false when it belongs to the package
     * "android", which is the platform's chooser.
     */
    public boolean hasNonSystemHandler(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !"android".equals(resolveInfo.activityInfo.packageName);
    }

    private void enableSystemBarBackground() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    public void onBackPressed() {
        if (webView != null) {
            // Back first steps through the web view's history and closes the activity only when
            // there is no earlier page.
            if (webView.getWebView().canGoBack()) {
                webView.getWebView().goBack();
            } else {
                super.onBackPressed();
            }
        }
    }
}
