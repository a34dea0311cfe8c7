/*
 * Full-screen host for a web page whose URL comes from the launch parameters, shown in an
 * X5WebView; for URLs containing "filmclub" it also shows a splash ad over the page.
 * fetchArgsFromIntent injects jsonParams and parses it into tryLoadUrl, and initUI only loads a
 * page if that has already happened. onPostCreate applies status-bar styling, broadcasts a close
 * request and starts the ad. The ad listener switches the web view's visibility, and ad exposure
 * and click events are reported over HTTP together with the loaded URL.
 */
package com.mimeno.circle.x5webview;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.circle.R;
import com.mimeno.circle.x5webview.utils.X5WebView;
import com.mimeno.common.util.SystemUiUtil;
import com.mimeno.cpa.helper.ReflectUtils;
import com.mimeno.sdk.gdtunion.SplashADView;
import com.mimeno.sdk.gdtunion.SplashListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

public class X5WebViewActivity extends BaseActivity {

    /**
     * Set by initUI from the layout; it stays null if initUI never ran, which is why onDestroy
     * checks it.
     */
    X5WebView webView;
    /**
     * Value of the "tryLoadUrl" key in jsonParams; it stays null when the extra, the parsed map or
     * the key is missing, and then no page loads and no ad shows.
     */
    String tryLoadUrl;
    /**
     * JSON object text with string keys and values, written by the generated ARouter injector,
     * e.g. {"tryLoadUrl":"..."}.
     */
    String jsonParams;

    private SplashADView splashView;

    @Override
    protected void initUI() {
        setFullScreenFlags();
        webView = findViewById(R.id.full_web_webview);
        // An empty or missing URL leaves the web view blank, with no clients attached.
        if (!TextUtils.isEmpty(tryLoadUrl)) {
            webView.loadUrl(tryLoadUrl);
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    return super.shouldOverrideUrlLoading(webView, s);
                }

                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView, int i) {
                    super.onProgressChanged(webView, i);
                }

                @Override
                public void onReceivedTitle(WebView webView, String s) {
                    super.onReceivedTitle(webView, s);
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        // destroy releases the web view; it is skipped when initUI never assigned the view.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mimeno_circle_x5web_activity;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        //支持跳转
        ARouter.getInstance().inject(this);
        // With no extra, or when the parser returns null params, tryLoadUrl stays null and initUI
        // loads nothing.
        if (jsonParams != null) {
            Map<String, String> params = JsonHelper.getInstance().fromJson(jsonParams, new TypeReference<Map<String, String>>() {
            });
            if (params != null) {
                tryLoadUrl = params.get("tryLoadUrl");
            }
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Only called from onPostCreate for filmclub URLs. If the ad view is GONE after loadAd, the
     * page is shown at once. Otherwise the listener hides the page while the ad can show
     * (INVISIBLE keeps its layout space) and shows the page when it cannot.
     */
    private void showSplashAd() {
        splashView = (SplashADView) findView(R.id.view_splash_ad);
        StatusBarUtil.fitStatusBarHeight(this, splashView);
        splashView.loadAd();
        if (splashView.getVisibility() == View.GONE) {
            webView.setVisibility(View.VISIBLE);
        } else {
            splashView.setListener(new SplashListener() {
                @Override
                public void onFinish(boolean canShow) {
                    webView.setVisibility(canShow ? View.INVISIBLE : View.VISIBLE);
                }
                @Override
                public void onExposure() {
                    // Exposure is reported with type "1" and clicks with "2".
                    reportAdStatistics("1");
                }

                @Override
                public void onClick() {
                    reportAdStatistics("2");
                }
            });
        }
    }

    private void sendCloseBroadcast() {
        // The caller must ensure tryLoadUrl is non-null, as onPostCreate does. This match is
        // case-sensitive, unlike the lower-cased check in onPostCreate, so a URL containing
        // "FILMCLUB.example" gets the ad but no broadcast.
        if (tryLoadUrl.contains("filmclub.example")) {
            Intent intent = new Intent("market.ui.platformfunc.PlatformFuncDialogFragment.close");
            sendBroadcast(intent);
        }
    }

    /**
     * 开启硬件加速
     */
    private void setFullScreenFlags() {
        try {
            // A version string that fails to parse is caught and printed, so the only effect is
            // that the flag is not set.
            int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
            if (sdkVersion >= 11) {
                // 3.0+系统
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Styling, the close broadcast and the ad apply only when the URL contains "filmclub" in
        // any letter case; the broadcast goes out before the ad loads.
        if (!TextUtils.isEmpty(tryLoadUrl) && tryLoadUrl.toLowerCase().contains("filmclub")) {
            StatusBarUtil.setTranslucentStatus(getWindow(), true);
            SystemUiUtil.setStatusBarMode(false, getWindow().getDecorView());
            sendCloseBroadcast();
            showSplashAd();
        }
    }

    private void reportAdStatistics(String type) {
        // splashView is always set when this runs, because it is only called from the listener
        // attached in showSplashAd.
        HttpClientCommon.advertiseStatistical("5", ReflectUtils.readAdId(splashView.getSplashAD()), "YOUR_SPLASH_AD_POSITION_ID", "3", "1", "3", type, tryLoadUrl);
    }
}
