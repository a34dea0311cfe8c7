/*
 * Wraps an X5 WebView in a FrameLayout, stacking a thin horizontal progress bar and a full-size
 * loading image above it, and exposes loading, lifecycle and teardown calls. Each URL goes through
 * buildUrl, which adds common query parameters, and then loads either directly (also telling
 * CacheHolder) or through UrlHandler once header mode is on. Page and chrome events go first to an
 * optional WebClientListener; when none is set, built-in fallbacks truncate the title or hand
 * non-web schemes to other apps. When the inner view is an ObservableX5WebView, six JavaScript
 * bridge handlers let the page open windows, go back, pick a date, finish the activity, open
 * protocol pages and share. destroyWebView drops the network listener and releases the view, after
 * which the load methods do nothing.
 */
package com.mimeno.common.webview;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.pageaction.UrlHandler;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.HttpParamsUtil;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.redenvelope.util.ProtocolIntentHelper;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.library.cachewebview.CacheHolder;
import com.mimeno.common.library.cachewebview.utils.CacheConfig;
import com.mimeno.common.library.cachewebview.utils.WebResourceRequestWrapper;
import com.mimeno.common.library.cachewebview.utils.WebResourceResponseWrapper;
import com.mimeno.common.library.timepicker.TimePickerDialog;
import com.mimeno.common.library.timepicker.data.Type;
import com.mimeno.common.library.timepicker.listener.OnDateSetListener;
import com.mimeno.common.resource.ResourceIds;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.UrlUtils;
import com.mimeno.common.webview.jsbridge.BridgeHandler;
import com.mimeno.common.webview.jsbridge.CallBackFunction;
import com.mimeno.common.webview.jsbridge.DefaultHandler;
import com.mimeno.common.webview.settings.CommonWebviewSetttings;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.URLUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Children are added in order web view, progress bar, loading image, so the loading image is drawn
 * on top of everything until onPageFinished hides it.
 */
public class CommonX5Webview extends FrameLayout {
    private ProgressBar progressBar;
    private WebView webView;
    private TextView titleView;
    /**
     * Gates onProgressChanged; the bar itself starts GONE and only appears once progress below 100
     * arrives.
     */
    private boolean showProgress = true;
    /**
     * Read only by the two-argument constructor before setupWebView runs, which is where it picks
     * the inner view class; the other constructors leave it false.
     */
    private boolean needCircle = false;
    private WebClientListener webClientListener;
    private ImageView loadingImage;
    /**
     * Stored in setupWebView and used later by setImageBackground.
     */
    private Context context;
    /**
     * Bridge action names; the same constants are used to register handlers in registerJsHandlers
     * and to unregister them in destroyWebView.
     */
    private final String openNewWindowAction = "openNewWindow";
    private final String goBackAction = "goBack";
    private final String timePickAction = "timePick";
    private final String finishAction = "finish";
    private final String protocolAction = "protocol";
    private final String shareAction = "share";
    private GoBackListener goBackListener;
    /**
     * Set to true by any non-empty header map in loadUrlWithHeaders and cleared only through
     * setLoadWithHead, so once on, later loadUrl calls with null headers also go through
     * UrlHandler.
     */
    private boolean loadWithHead = false;
    private ReloadListener reloadListener;
    private TimePickerDialog timePickerDialog;
    /**
     * timePickUrl and pattern are overwritten by every timePick bridge call and read only when a
     * date is chosen, so the most recent call decides where the result is sent.
     */
    private String timePickUrl;
    private String pattern;
    private ListenerRegistry.ListListener networkListener;
    /**
     * Set in onPageStarted and subtracted in onPageFinished to log load time in milliseconds.
     */
    private long pageStartTime = 0;

    public CommonX5Webview(Context context) {
        super(context);
        init(context);
    }

    public CommonX5Webview(Context context, AttributeSet attr) {
        super(context, attr);
        // The attribute must be read before setupWebView, because setupWebView chooses between the
        // circular and the observable web view based on needCircle.
        TypedArray params = context.obtainStyledAttributes(attr, ResourceIds.StyleableRes.CircleWebView, 0, 0);
        needCircle = params.getBoolean(ResourceIds.StyleableRes.CircleWebView_need_circle, false);
        // The TypedArray is recycled right after the single boolean is read.
        params.recycle();
        setupWebView(context, attr);
    }

    /**
     * needCircle is not read from attributes here, so this constructor always builds an
     * ObservableX5WebView.
     */
    public CommonX5Webview(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init(context);
    }

    /**
     * Hiding sets the bar GONE and stops onProgressChanged from touching it; showing makes it
     * visible at once, even before any page is loading.
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        if (showProgress) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The loading image starts visible and onPageFinished hides it on every finished page, so
     * showing it here lasts only until the next page finishes.
     */
    public void setBgLoadingImg(boolean showLoading) {
        if (showLoading) {
            loadingImage.setVisibility(View.VISIBLE);
        } else {
            loadingImage.setVisibility(View.GONE);
        }
    }

    private void init(Context context) {
        setupWebView(context, null);
    }

    /**
     * Builds the view stack and then wires clients, bridge handlers and the network listener; this
     * runs once per instance from each constructor.
     */
    private void setupWebView(Context context, AttributeSet attr) {
        this.context = context;
        if (needCircle) {
            // Corner radius is 20dp converted to pixels for the current screen density.
            webView = new CircleX5Webview(context, attr);
            ((CircleX5Webview) webView).setRadius(DensityUtil.dip2px(context, 20f));
        } else {
            // Only this branch gets a bridge DefaultHandler, and only this class receives the six
            // named handlers in registerJsHandlers.
            webView = new ObservableX5WebView(context, attr);
            ((ObservableX5WebView) webView).setDefaultHandler(new DefaultHandler());
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        addView(webView);
        // The X5 extension is checked for null before use, since the extension object may be
        // absent.
        if (webView.getX5WebViewExtension() != null) {
            webView.getX5WebViewExtension().setScrollBarFadingEnabled(false);
        }
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        if (webView.getX5WebViewExtension() != null) {
            webView.getX5WebViewExtension().setScrollBarFadingEnabled(false);
        }
        // Max 100 matches the 0 to 100 values passed to onProgressChanged; the bar is laid out as
        // a 6-pixel-high strip across the top.
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setProgressDrawable(getResources().getDrawable(ResourceIds.DrawableRes.mimeno_progress_horizontal));
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, 6));
        // Covers the whole view; setImageBackground loads a picture into it while the first page
        // is loading.
        loadingImage = new ImageView(getContext());
        loadingImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loadingImage.setBackgroundColor(Color.TRANSPARENT);
        loadingImage.setVisibility(VISIBLE);
        addView(loadingImage, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        CacheConfig.removeFromWhitelist();
        // Needs webView already assigned above, since it installs the clients, settings and
        // handlers on it.
        registerJsHandlers();
        // Each instance registers its own listener with the shared ListenerRegistry;
        // destroyWebView removes it.
        registerNetworkListener();
    }

    private void registerNetworkListener() {
        networkListener = new ListenerRegistry.ListListener() {
            @Override
            public void onList(List<String> list) {
                if (webView != null) {
                    String url = webView.getUrl();
                    if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
                        if (TextUtils.isEmpty(UrlUtils.getQueryParam(url, "userCertificate")) && loadWithHead) {
                            //说明是appData加载的url，注册网络监听器后，重新加载页面
                            loadUrl(url);
                        } else {
                            if (reloadListener != null) {
                                reloadListener.onReload();
                            }
                        }
                    }
                }

            }
        };
        ListenerRegistry.getInstance().addListListener(networkListener);
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            if (webClientListener != null) {
                webClientListener.onReceivedTitle(title);
            } else {
                if (titleView != null && !TextUtils.isEmpty(title)) {
                    if (title != null && title.length() > 8) {
                        titleView.setText(title.subSequence(0, 8) + "...");
                    } else {
                        titleView.setText(title);
                    }
                }
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // With progress shown, any value below 100 keeps the bar visible and 100 hides it;
            // e.g. 45 shows the bar, 100 sets it GONE.
            if (showProgress) {
                progressBar.setProgress(newProgress);
                if (progressBar != null && newProgress != 100) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    private WebViewClient viewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            if (webClientListener != null) webClientListener.onPageStarted(url);
            pageStartTime = System.currentTimeMillis();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            loadingImage.setVisibility(GONE);
            if (webClientListener != null) {
                webClientListener.onPageFinished(webView, url);
            }
            DyLog.logDebug("CommonX5Webview", "PAGE LOAD COST TIME : " +
                    (System.currentTimeMillis() - pageStartTime));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url.toLowerCase().startsWith("dypush://")) {
                ProtocolIntentHelper.startActivityByUri(
                        webView.getContext(), url);
                return true;
            }
            DyLog.logDebug("shouldOverrideUrlLoading", url);
            if (webClientListener != null) {
                // When the listener returns false, the result comes from the base client rather
                // than from the scheme fallback below.
                if (webClientListener.shouldOverrideUrlLoading(webView, url)) return true;
                else return super.shouldOverrideUrlLoading(webView, url);
            } else {
                if (url.startsWith("http") || url.startsWith("https") || url.startsWith
                        ("ftp")) {
                    return false;
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        webView.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        Toast.makeText(webView.getContext(), "手机还没有安装支持打开此网页的应用！",
                                Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            }
        }

        // The request-object overload goes straight to CacheHolder and does not consult the
        // listener; only the string overload below does.
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          WebResourceRequest request) {
            return WebResourceResponseWrapper.wrap(CacheHolder.getInstance()
                    .interceptRequest(WebResourceRequestWrapper.wrap(request)));
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          String url) {
            // A non-null listener response wins; a null one falls back to CacheHolder, whose
            // result is wrapped into the X5 response type.
            WebResourceResponse response = null;
            if (webClientListener != null) {
                response = webClientListener.shouldInterceptRequest(url);
            }
            if (response != null) {
                return response;
            } else {
                return WebResourceResponseWrapper.wrap(
                        CacheHolder.getInstance().interceptRequest(url));
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures stop loading and reach the listener, which gets just the
            // error description; failing subresources are left to the base client.
            if (request.isForMainFrame()) {
                webView.stopLoading();
                if (webClientListener != null) {
                    webClientListener.onReceivedError(error.getDescription().toString());
                }
            }
        }

    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //支持HTML5的返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * webview onPause
     */
    public void pauseWebView() {
        if (webView != null) {
            // onPause is called only from API 11 upward; on older versions this method does
            // nothing.
            if (Build.VERSION.SDK_INT >= 11) {
                webView.onPause();
            }
        }
    }

    /**
     * webview onResume
     */
    public void resumeWebView() {
        if (null != webView) {
            webView.onResume();
        }
    }

    /**
     * 销毁webView
     */
    public void destroyWebView() {
        try {
            if (networkListener != null) {
                ListenerRegistry.getInstance().removeListListener(networkListener);
            }
            if (null != webView) {
                if (webView instanceof ObservableX5WebView) {
                    ((ObservableX5WebView) webView).unregisterHandler(openNewWindowAction);
                    ((ObservableX5WebView) webView).unregisterHandler(goBackAction);
                    ((ObservableX5WebView) webView).unregisterHandler(timePickAction);
                    ((ObservableX5WebView) webView).unregisterHandler(finishAction);
                    ((ObservableX5WebView) webView).unregisterHandler(protocolAction);
                    ((ObservableX5WebView) webView).unregisterHandler(shareAction);
                }
                webView.stopLoading();
                // Passing true also clears disk-cached files, not just the in-memory cache.
                webView.clearCache(true);
                webView.clearHistory();
                ViewParent viewParent = webView.getParent();
                if (viewParent != null) {
                    ((ViewGroup) viewParent).removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
                // Nulling the field makes loadUrl, loadUrlWithHeaders, loadCachedUrl, pause and
                // resume return without doing anything afterwards.
                webView = null;
            }
        } catch (Exception e) {

        }
    }

    public void loadUrl(String url) {
        loadUrlWithHeaders(url, null);
    }

    /**
     * Every URL is rewritten by buildUrl before loading, whichever path is taken.
     */
    public void loadUrlWithHeaders(String url, Map<String, String> headers) {
        if (null == webView) {
            return;
        }
        // A non-empty header map switches header mode on for this and all later loads; a null or
        // empty map leaves the current mode as it is.
        if (headers != null && headers.size() > 0) {
            loadWithHead = true;
        }
        url = buildUrl(url);
        if (loadWithHead) {
            // In header mode the load goes through UrlHandler, and CacheHolder is not told about
            // the URL.
            UrlHandler.loadTbsWebViewUrl(webView, url, headers);
        } else {
            webView.loadUrl(url);
            // CacheHolder receives the final URL together with the web view's user agent string.
            CacheHolder.getInstance().loadUrl(url, webView.getSettings().getUserAgentString());
        }
    }

    /**
     * Always takes the direct path and notifies CacheHolder, whatever loadWithHead is set to.
     */
    public void loadCachedUrl(String url) {
        if (null == webView) {
            return;
        }
        url = buildUrl(url);
        webView.loadUrl(url);
        CacheHolder.getInstance().loadUrl(url, webView.getSettings().getUserAgentString());
    }

    public String buildUrl(String url) {
        //添加公共参数
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(UrlUtils.getQueryParam(url, "edition"))) {
            //默认需要添加edition参数
            params.put("edition", String.valueOf(6));
        }
        // Only the todayExpectIncome fragment is moved behind the appended parameters; any other
        // fragment stays inside the URL passed to appendParams.
        String suffix = "";
        // For an empty or null URL, the removal and common parameters are skipped, and only the
        // edition entry, if it was added above, is appended.
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("#todayExpectIncome")) {
                suffix = "#todayExpectIncome";
                // Cuts at the first '#', so anything after an earlier '#' is dropped along with
                // the fragment.
                url = url.substring(0, url.indexOf("#"));
                DyLog.logDebug("CommonX5Webview", "url:" + url);
            }
            url = UrlUtils.removeParams(url, "sid", "appId",
                    "spUserId");
            HttpParamsUtil.addCommonParams(BaseApplication.getInstance(), params);
        }
        return UrlUtils.appendParams(url, params) + suffix;
    }

    public void reloadWebView() {
        webView.reload();
    }

    public void setWebClientListener(WebClientListener webClientListener) {
        this.webClientListener = webClientListener;
    }

    /**
     * Installs both clients and the shared default settings before any handler is registered; the
     * touch listener returns false, so touches still reach the web view's own handling.
     */
    private void registerJsHandlers() {
        webView.setWebViewClient(viewClient);
        webView.setWebChromeClient(chromeClient);
        webView.getView().setClickable(true);
        webView.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        CommonWebviewSetttings.applyDefaults(webView.getSettings());
        if (webView instanceof ObservableX5WebView) {
            /**
             * 注册处理打开新窗口的 handler
             */
            ((ObservableX5WebView) webView).registerHandler(openNewWindowAction, new BridgeHandler() {
                @Override
                public void handle(String data, CallBackFunction callBackFunction) {
                    // Data is a JSON object of string values. Since && binds tighter than ||, the
                    // first branch runs for type "1" or any non-empty business, e.g.
                    // {"type":"2","business":"5"} opens with 5. Type "2" alone uses 256 and type
                    // "3" uses 13; other types without business do nothing. Business must be a
                    // decimal integer string, or Integer.valueOf throws.
                    if (!TextUtils.isEmpty(data)) {
                        Map<String, String> dataMap = JsonHelper.getInstance().fromJson(data, new
                                TypeReference<Map<String, String>>() {
                                });
                        String url = dataMap.get("url");
                        String type = dataMap.get("type");
                        String business = dataMap.get("business");
                        if (!TextUtils.isEmpty(type) && type.equals("1") || !TextUtils.isEmpty(business)) {
                            int mBusiness = 0;
                            if (!TextUtils.isEmpty(business))
                                mBusiness = Integer.valueOf(business);
                            DyLog.logDebug("CommonX5Webview", "openNewWindow, url:" + url + ",type:" + type + ",business:" + business);
                            // The new page opens from the application's current activity rather
                            // than from this view's context.
                            PageRouter.openTransparentWebviewWithHeader(BaseApplication.getInstance().getCurrentActivity(), url, mBusiness, null);
                        } else if (!TextUtils.isEmpty(type) && type.equals("2")) {
                            PageRouter.openTransparentWebviewWithHeader(BaseApplication.getInstance().getCurrentActivity(), url, 256, null);
                        } else if (!TextUtils.isEmpty(type) && type.equals("3")) {
                            PageRouter.openTransparentWebviewWithHeader(BaseApplication.getInstance().getCurrentActivity(), url, 13, null);
                        }
                    }
                }
            });
            /**
             * 注册返回到网页 handler
             */
            ((ObservableX5WebView) webView).registerHandler(goBackAction, new BridgeHandler() {
                @Override
                public void handle(String data, CallBackFunction callBackFunction) {
                    // Empty data means back: a GoBackListener takes priority, otherwise the
                    // history is walked if possible. Non-empty data is loaded as a URL directly,
                    // skipping buildUrl and CacheHolder.
                    if (TextUtils.isEmpty(data)) {
                        if (goBackListener != null) goBackListener.onGoBack();
                        else {
                            if (webView != null && webView.canGoBack()) {
                                webView.goBack();
                            }
                        }
                    } else {
                        if (webView != null) {
                            webView.loadUrl(data);
                        }
                    }
                }
            });
            /**
             * 注册 timePick handler
             */
            ((ObservableX5WebView) webView).registerHandler(timePickAction, new BridgeHandler() {
                @Override
                public void handle(String data, CallBackFunction callBackFunction) {
                    // Empty data is ignored. The dialog is built once with a year-month-day
                    // picker, and its callback reads timePickUrl and pattern when a date is
                    // chosen, not when the dialog was built.
                    if (TextUtils.isEmpty(data)) return;
                    Map<String, String> dataMap =
                            JsonHelper.getInstance().fromJson(data,
                                    new TypeReference<Map<String,
                                            String>>() {
                                    }
                            );
                    String url = dataMap.get("url");
                    timePickUrl = url;
                    String format = dataMap.get("pattern");
                    pattern = format;
                    if (timePickerDialog == null) {
                        timePickerDialog = new TimePickerDialog.Builder()
                                .setCallBack(new OnDateSetListener() {
                                    @Override
                                    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                                        String url;
                                        // A missing pattern falls back to yyyy-MM-dd; the next
                                        // timePick call overwrites the field again, possibly back
                                        // to null.
                                        if (pattern == null) pattern = "yyyy-MM-dd";
                                        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                                        Date date = new Date(millseconds);
                                        if (webView != null) {
                                            url = timePickUrl + "&createTime=" + sdf.format(date);
                                            webView.loadUrl(url);
                                        }
                                    }
                                })
                                .setType(Type.YEAR_MONTH_DAY)
                                .build();
                    }
                    // Skips showing when the dialog fragment is already added, so repeated calls
                    // do not show it twice.
                    if (timePickerDialog.isAdded()) return;
                    // Requires this view's context to be an AppCompatActivity; any other context
                    // makes the cast throw.
                    timePickerDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "dialog");
                }
            });
            /**
             * 注册退出页面 handler
             */
            ((ObservableX5WebView) webView).registerHandler(finishAction, new BridgeHandler() {
                @Override
                public void handle(String data, CallBackFunction callBackFunction) {
                    // When the activity passes the ApkStorage root-dir check, finishing is delayed
                    // by 1000 ms through this view's handler; otherwise the activity finishes at
                    // once.
                    if (ApkStorage.isInApklRootDir(ContextUtil.getActivity(getContext()))) {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ContextUtil.getActivity(getContext()).finish();
                            }
                        }, 1000);
                    } else {
                        ContextUtil.getActivity(getContext()).finish();
                    }
                }
            });
            /**
             * 注册跳转其他页面 protocol
             */
            ((ObservableX5WebView) webView).registerHandler(protocolAction, new BridgeHandler() {
                @Override
                public void handle(String data, CallBackFunction callBackFunction) {
                    DyLog.logDebug("CommonX5Webview", "protocol:" + data);
                    if (!TextUtils.isEmpty(data)) {
                        ProtocolIntentHelper.startActivityByUri(ContextUtil.getActivity(getContext()),
                                "dypush://defaultpackage/gamecenter?" + data);
                    }
                }
            });
            /**
             * 注册 share
             */
            ((ObservableX5WebView) webView).registerHandler(shareAction, new BridgeHandler() {
                @Override
                public void handle(String data, CallBackFunction callBackFunction) {
                    DyLog.logDebug("CommonX5Webview", "share:" + data);
                    if (!TextUtils.isEmpty(data)) {
                        // 页面给的 uri 只打开本应用内的页面
                        Intent intent = ProtocolIntentHelper.buildProtocolIntent(getContext(), data);
                        // Restricting the intent to this app's package means only this app's
                        // components can receive it; a failed start is logged and otherwise
                        // ignored.
                        intent.setPackage(getContext().getPackageName());
                        try {
                            ContextUtil.getActivity(getContext()).startActivity(intent);
                        } catch (Exception e) {
                            DyLog.logException("CommonX5Webview", e);
                        }
                    }
                }
            });

        }
    }

    /**
     * Used only by the goBack bridge handler with empty data; the hardware back key in onKeyDown
     * still walks the web history.
     */
    public interface GoBackListener {
        void onGoBack();
    }

    public void setCommonWebviewGoBack(GoBackListener goBackListener) {
        this.goBackListener = goBackListener;
    }

    /**
     * Returns null after destroyWebView.
     */
    public WebView getWebView() {
        return webView;
    }

    /**
     * Uses the context stored in setupWebView to load the image into the loading image view.
     */
    public void setImageBackground(String url) {
        ImageLoaderUtil.display(context,
                url, loadingImage);
    }

    /**
     * Called by the network listener when the current page is not reloaded through header mode.
     */
    public void setCommonBindingReload(ReloadListener reload) {
        this.reloadListener = reload;
    }

    /**
     * Setting false takes loadUrl calls off the UrlHandler path until headers are passed again.
     */
    public void setLoadWithHead(boolean loadWithHead) {
        this.loadWithHead = loadWithHead;
    }

    public interface ReloadListener {
        void onReload();
    }

    /**
     * When set, title handling is fully delegated; a false from shouldOverrideUrlLoading falls
     * back to the base client rather than to the scheme handling; shouldInterceptRequest is asked
     * only by the string overload, and onReceivedError gets only main-frame error descriptions.
     */
    public interface WebClientListener {
        void onReceivedTitle(String title);

        boolean shouldOverrideUrlLoading(WebView webView, String url);

        void onPageStarted(String url);

        void onPageFinished(WebView view, String url);

        void onReceivedError(String error);

        WebResourceResponse shouldInterceptRequest(String url);
    }
}
