/*
 * Singleton pool of up to two X5 WebViews, each built on a MutableContextWrapper so its base
 * context can be swapped. init stores the context and fills the queue, and must run before obtain
 * or recycle so they have a context. obtain takes a pooled view or builds a new one. recycle
 * rebinds the view to the stored context, clears it, then either requeues or destroys it. release
 * destroys every pooled view.
 */
package com.mimeno.app.redenvelope.webview;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.mimeno.app.market.util.DyLog;
import com.tencent.smtt.sdk.WebView;

import java.util.concurrent.ArrayBlockingQueue;

public class WebViewPool {

    private static WebViewPool instance = new WebViewPool();
    /**
     * Base context given to init. It is used for new WebViews and for rebinding on recycle and
     * release, and is null until init is called.
     */
    private Context context;
    private int poolSize = 2;
    private ArrayBlockingQueue<WebView> pool;

    private WebViewPool() {
        DyLog.logDebug("WebViewPool", "new ArrayBlockingQueue");
        // Capacity is fixed at 2 here, separately from poolSize. If poolSize were raised alone,
        // extra offers would return false.
        pool = new ArrayBlockingQueue<>(2);
    }

    public static WebViewPool getInstance() {
        return instance;
    }

    /**
     * Each call builds poolSize WebViews. A second call finds the queue full, so offer returns
     * false and those extra views are not pooled.
     */
    public void init(Context context) {
        this.context = context;
        for (int i = 0; i < poolSize; i++) {
            WebView webView = new WebView(new MutableContextWrapper(this.context));
            boolean offer = pool.offer(webView);
            DyLog.logDebug("WebViewPool", "offer:" + offer);
        }
    }

    /**
     * poll returns null on an empty queue rather than blocking, and a new view is then built. If
     * that build throws, null is returned, so callers must handle null.
     */
    public WebView obtain() {
        WebView webView = null;
        try {
            webView = pool.poll();
        } catch (Exception e) {
            return null;
        }
        if (webView == null) {
            try {
                webView = new WebView(new MutableContextWrapper(context));
            } catch (Exception e) {
            }
        }

        return webView;
    }

    /**
     * The view must be non-null, since getContext is called on it directly. A view whose context
     * is neither a wrapper nor an Activity is left untouched.
     */
    public synchronized void recycle(WebView webView) {
        if (webView.getContext() instanceof MutableContextWrapper) {
            DyLog.logDebug("WebViewPool", "mProgressWebViews offer" + webView.getContext());
            ((MutableContextWrapper)webView.getContext()).setBaseContext(context);
            clearWebView(webView);
            // The size check and offer both run inside this synchronized method, so two recycles
            // cannot push the pool past poolSize; any surplus view is destroyed instead.
            if (pool.size() < poolSize) {
               pool.offer(webView);
            } else {
                destroyWebView(webView);
            }
        } else if (webView.getContext() instanceof Activity) {
            // Views created directly on an Activity are never pooled; they are cleared and
            // destroyed.
            clearWebView(webView);
            destroyWebView(webView);
        }
    }


    private void clearWebView(WebView webView) {
        if (webView != null) {
            webView.stopLoading();
            // Passing true also removes disk cache files, not only memory.
            webView.clearCache(true);
            webView.clearHistory();
        }
    }

    private void destroyWebView(WebView webView) {
        if (webView != null) {
            // The view is detached from its parent before destroy.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Swaps an obtained view onto a new context, such as the Activity showing it. Views not built
     * on a MutableContextWrapper are unaffected.
     */
    public void  rebindContext(WebView webView, Context context) {
        if (webView.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper)webView.getContext()).setBaseContext(context);

        }
    }

    /**
     * Rebinds, clears and destroys each queued view, then empties the queue. The cast holds
     * because only wrapper-based views are ever offered to the pool.
     */
    public void release() {
        if (pool != null) {
            for (WebView webView: pool) {
                ((MutableContextWrapper)webView.getContext()).setBaseContext(context);
                clearWebView(webView);
                destroyWebView(webView);
            }
            pool.clear();
        }
    }
}
