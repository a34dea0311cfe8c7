/*
 * Wraps a WebView with a thin horizontal progress bar and an error view, and passes title,
 * progress and page-finished events to optional caller listeners. The constructor builds the
 * WebView and its progress bar, installs the inner chrome client, view client and download
 * handler, then applies the settings. The view client decides which URLs the WebView loads itself,
 * which go to the app's protocol handler, and which are passed to an external client. Load errors
 * blank the page and show the error view, whose tag keeps the failing URL so its refresh button
 * can reload it.
 */
package com.mimeno.app.market.myview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.mimeno.app.market.pageaction.UrlHandler;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.redenvelope.util.ProtocolIntentHelper;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.view.CommonEmptyView;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

public class ProgressWebView extends LinearLayout {

    private WebView webView;
    private CommonEmptyView emptyView;
    private ProgressBar progressBar;
    //标题监听器
    private TitleListener titleListener;
    //加载进度改变监听器
    private ProgressListener progressListener;
    //页面加载完成监听器
    private PageFinishedListener pageFinishedListener;
    private WebViewClient externalWebViewClient;
    /**
     * When false, progress callbacks no longer touch the bar; only setProgressbarGone clears it.
     */
    private boolean progressBarVisible = true;

    public WebView getmWebView() {
        return webView;
    }

    /**
     * Matches a whole string with no whitespace that ends in one of the listed extensions,
     * ignoring case, so a URL ending in .apk or .PDF matches. It is compiled into urlPattern in
     * initWebSettings.
     */
    private final String fileExtensionRegex = "([^\\s]+(\\.(?i)(apk|bmp|gif|jpg|jpeg|psd|png|wav|mp3|mp4|mid|ra|rm|ram|rmi|avi|mov|wmv|gif|mpeg|mpg|dat|rm|qt|zip|rar|7z|iso|tar|gz|bz2|bz|rpm|deb|Z|txt|doc|docx|xls|xlsx|ppt|wps|pdf))$)";
    private Pattern urlPattern;

    @SuppressLint({"InlinedApi", "JavascriptInterface"})
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The window manager is taken from the application context, and the WebView below is also
        // created with the application context rather than the one passed in.
        WindowManager pm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        setConfigCallback(pm);

        // Passing attrs hands this view's XML attributes to the inner WebView as well.
        webView = new WebView(context.getApplicationContext(), attrs);
        webView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(webView);

        emptyView = new CommonEmptyView(context);
        emptyView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyView.setOnEmptyRefreshClickListener(new EmptyRefreshListener());
        addView(emptyView);
        emptyView.setVisibility(GONE);

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        //构造horizontal样式的progressbar
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is 5 px high and is added as a child of the WebView rather than of this layout.
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 5));
        //此progressbar的样式
        Drawable d = getResources().getDrawable(ResourceIds.DrawableRes.mimeno_progress_horizontal);
        progressBar.setProgressDrawable(d);
        webView.addView(progressBar);

        webView.setWebChromeClient(new ChromeClient());
        webView.setWebViewClient(new ViewClient());
        webView.setDownloadListener(new DownloadHandler());

        // 删除滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        // Runs after the clients are installed; it also compiles urlPattern, which
        // shouldOverrideUrlLoading uses.
        initWebSettings();
    }

    private class EmptyRefreshListener implements CommonEmptyView.EmptyRefreshListener {

        @Override
        public void onEmptyRefresh() {
            retryLoad(emptyView);
        }
    }

    /**
     * An exact, case-insensitive match with the server-error string selects status 2. Any other
     * message, such as the no-network one, selects status 3 and is shown as text. The failing URL
     * is stored as the empty view's tag for retryLoad.
     */
    private void showError(String errMessage, String url) {
        if (errMessage.equalsIgnoreCase(getContext().getString(ResourceIds.StringRes.mimeno_serverInnerException))) {
            emptyView.setStatus(2);
        } else {
            emptyView.setStatus(3);
            emptyView.setErrorMsg(errMessage);
        }
        emptyView.setTag(url);
        emptyView.setVisibility(VISIBLE);
        webView.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    /**
     * Reloads the URL that showError stored in the view's tag, so showError must have run first.
     * It then swaps the WebView and progress bar back in place of the error view.
     */
    private void retryLoad(View view) {
        UrlHandler.loadUrlIntoView(webView, view.getTag().toString());
        emptyView.setVisibility(GONE);
        emptyView.invalidate();
        webView.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
    }

    public void setOnTitleChangeListener(TitleListener listener) {
        this.titleListener = listener;
    }

    public void setOnLoadProgressChangedListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setProgressWebViewClient(WebViewClient webViewClient) {
        externalWebViewClient = webViewClient;
    }

    public void setOnPageFinishedListener(PageFinishedListener listener) {
        pageFinishedListener = listener;
    }

    public WebSettings getSettings() {
        return webView.getSettings();
    }

    public void setWebViewClient(ViewClient viewClient) {
        webView.setWebViewClient(viewClient);
    }

    /**
     * Stops the current load and replaces the content with about:blank; the error path calls this
     * before showing the error view.
     */
    public void clearPage() {
        webView.stopLoading();
        loadBlankPage();
    }

    public void loadBlankPage() {
        webView.loadUrl("about:blank");
    }

    /**
     * 通过反射把 WindowManager 设置到 WebView 的配置回调中
     */
    private void setConfigCallback(WindowManager windowManager) {
        // Follows private fields by reflection: mWebViewCore, then its mBrowserFrame, then that
        // type's static sConfigCallback. When that callback exists, it stores the given window
        // manager in its mWindowManager field. A missing field throws and the exception is
        // swallowed, so where these fields do not exist nothing changes.
        try {
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            field = field.getType().getDeclaredField("mBrowserFrame");
            field = field.getType().getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            Object configCallback = field.get(null);

            if (null == configCallback) {
                return;
            }

            field = field.getType().getDeclaredField("mWindowManager");
            field.setAccessible(true);
            field.set(configCallback, windowManager);
        } catch (Exception e) {

        }
    }

    private class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // The listener receives every value, including 100, whether or not the bar is in use.
            if (progressListener != null) {
                progressListener.onProgress(newProgress);
            }
            if (progressBarVisible) {
                // At 100 the bar is hidden without updating its value. Any other value shows it
                // again if hidden, so a new page starting at 10 makes it reappear.
                if (newProgress == 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    if (progressBar.getVisibility() == GONE) {
                        progressBar.setVisibility(VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (null != titleListener) {
                titleListener.onTitleChanged(title);
            }
            DyLog.logDebug("Grant", "TITLE=" + title);
        }
    }

    private class DownloadHandler implements DownloadListener {
        /**
         * The URL is handed to whichever activity can view it instead of being handled here.
         * Outside an activity context, FLAG_ACTIVITY_NEW_TASK is added because Android requires it
         * to start an activity from a non-activity context.
         */
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            DyLog.logDebug("Grant", "ProgressWebView onDownloadStart>>" + url);

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            Context context = getContext();
            if (context instanceof Activity) {
                context.startActivity(intent);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    private class ViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            DyLog.logDebug("Grant", "ProgressWebView shouldOverrideUrlLoading>>" + url);
            if (url.toLowerCase().startsWith("dypush://")) {
                ProtocolIntentHelper.startActivityByUri(view.getContext(), url);
                return true;
            } else if (!TextUtils.isEmpty(url)
                    && (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https"))) {
                if (!url.toLowerCase().startsWith("http://dywebpage/")) {
                    WebView.HitTestResult result = view.getHitTestResult();
                    if (null == result || result.getType() == 0) {
                        if (!TextUtils.isEmpty(url)) {
                            view.loadUrl(url);
                            DyLog.logDebug("Grant", "ProgressWebView shouldOverrideUrlLoading 重定向处理" + url);
                        }
                        return true;
                    }
                }
            } else {
                DyLog.logDebug("Grant", "ProgressWebView shouldOverrideUrlLoading 忽略处理协议头不是http或https>>" + url);
                return true;
            }
            if (urlPattern.matcher(url).matches()) {
                return false;
            } else if (externalWebViewClient != null) {
                return externalWebViewClient.shouldOverrideUrlLoading(view, url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (pageFinishedListener != null) {
                pageFinishedListener.onPageFinished2(url);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            DyLog.logDebug("Grant", "ProgressWebView onReceivedError errorCode>>" + errorCode + ",description>>" + description + ",failingUrl>>" + failingUrl);
            // The page is blanked before the error view replaces the WebView. The message reflects
            // network availability at the moment the error arrives.
            clearPage();
            String erroMessage = getErrorMessage();
            showError(erroMessage, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of proceeding.
            handler.cancel();
        }
    }

    /**
     * 隐藏进度条
     */
    public void setProgressbarGone() {
        // Clearing the flag stops later progress callbacks from showing the bar again.
        if (progressBar != null) {
            progressBarVisible = false;
            progressBar.setVisibility(GONE);
            removeView(progressBar);
        }
    }

    /**
     * Picks one of two strings from the current network state; showError then maps the
     * server-error string to status 2.
     */
    public String getErrorMessage() {
        if (!NetworkUtil.isNetworkAvailable()) {
            return getContext().getString(ResourceIds.StringRes.mimeno_network_not_available);
        } else {
            return getContext().getString(ResourceIds.StringRes.mimeno_serverInnerException);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        // All settings share one try block whose exception is ignored, so a failure at any step
        // skips every setting after it.
        try {
            urlPattern = Pattern.compile(fileExtensionRegex);
            WebSettings websetting = webView.getSettings();
            websetting.setDefaultTextEncodingName("UTF-8");
            websetting.setJavaScriptEnabled(true);
            websetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
            websetting.setCacheMode(WebSettings.LOAD_DEFAULT);
            // 启用DOM存储API（localStorage）
            websetting.setDomStorageEnabled(true);
            // 启用数据库存储API
            websetting.setDatabaseEnabled(true);
            // 设置数据库路径
            String dir = this.getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
            // The database and AppCache paths are private app directories named database and
            // cache.
            websetting.setDatabasePath(dir);
            // 启用AppCache缓存
            websetting.setAppCacheEnabled(true);
            // 设置AppCache缓存路径
            String appCacheDir = this.getContext().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
            websetting.setAppCachePath(appCacheDir);
            // 设置AppCache最大使用空间
            websetting.setAppCacheMaxSize(1024 * 1024 * 8); // 8MB
            // 允许WebView访问文件
            websetting.setAllowFileAccess(true);
        } catch (Exception e) {
        }
    }

    public interface TitleListener {
        public void onTitleChanged(String title);
    }

    public interface ProgressListener {
        public void onProgress(int progress);
    }

    public interface PageFinishedListener {
        public void onPageFinished2(String url);
    }

}
