/*
 * Shows a web page from BrowserConfig.url in a WebView and lets the user turn the page now open
 * into a content-service result. onViewCreated wires three things. A select view, when clicked
 * while unselected, passes the current URL to returnServiceResult. A WebViewClient sets that view
 * on each page start and sends tapped links to MainActivity instead of loading them here. A reload
 * listener in ListenerRegistry lets other code reload the page. setUserVisibleHint adds or removes
 * that listener as visibility changes while resumed, and onDestroy tears the WebView down and
 * nulls it, which the null checks elsewhere depend on.
 */
package com.mimeno.app.market.ui.unitysearch.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.GlobalState;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.browser.MainActivity;
import com.mimeno.browser.config.BrowserConfig;
import com.mimeno.browser.view.LargeServiceSelectView;
import com.mimeno.common.entity.CircleContentServicesBean;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.common.webview.settings.CommonWebviewSetttings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class BaiduFragment extends Fragment {
    /**
     * Built in onViewCreated and added to the registry there and again when the fragment becomes
     * visible; removed in onDestroyView and when the fragment is hidden while resumed.
     */
    private ListenerRegistry.OpListener reloadListener;
    /**
     * Null before onViewCreated and after onDestroy, so goBack, the click handler and the reload
     * listener all check it before use.
     */
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(MarketResources.Layout2.activity_webview, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (WebView) view.findViewById(MarketResources.Id.webview);
        final LargeServiceSelectView serviceSelectView = (LargeServiceSelectView) view.findViewById(MarketResources.Id.view_service_select);
        serviceSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected status makes the click do nothing; onPageStarted sets the status, so
                // only pages that passed the type-14 check can be submitted.
                if (serviceSelectView.getSelectStatus()) return;
                if (webView != null) returnServiceResult(webView.getUrl());
            }
        });
        // Defaults are applied before the first loadUrl so that the initial page loads with them.
        CommonWebviewSetttings.applyDefaults(webView.getSettings());
        String url = BrowserConfig.url;
        // Concatenating with "" turns a null BrowserConfig.url into the text "null" rather than
        // passing null to loadUrl.
        webView.loadUrl("" + url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // With a service limit of 1 the select view is shown, and it is left unselected
                // only when isUniqueService accepts the fragment's current URL for type 14. Any
                // other limit hides the view entirely.
                if (UnityServiceDataHelper.getServiceLimit() == 1) {
                    serviceSelectView.setVisibility(View.VISIBLE);
                    // Reads the URL from the fragment's webView field rather than from the
                    // callback's URL parameter.
                    if (UnityServiceDataHelper.isUniqueService(14, BaiduFragment.this.webView.getUrl())) {
                        serviceSelectView.setSelectStatus(false);
                    } else {
                        serviceSelectView.setSelectStatus(true);
                    }
                } else {
                    serviceSelectView.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DyLog.logDebug("shouldOverrideUrlLoading", "shouldOverrideUrlLoading:" + url);
                // Only non-empty URLs are intercepted, and only while the fragment is marked
                // visible to the user. Returning true keeps the WebView from loading the link
                // itself, while false lets it navigate in place.
                if (!TextUtils.isEmpty(url) && getUserVisibleHint()) {
                    if (UnityServiceDataHelper.getServiceLimit() == 1) {
                        // The shared param list is cleared before the type-14 params are added, so
                        // repeated taps do not pile up entries from earlier ones.
                        BrowserConfig.paramList.clear();
                        BrowserConfig.paramList.addAll(UnityServiceDataHelper.collectTypeFourteenParams());
                        MainActivity.openUrlWithLimit(getActivity(), url, UnityServiceDataHelper.getServiceLimit(), 13);
                    } else {
                        MainActivity.openUrl(getActivity(), url);
                    }
                    return true;
                }
                return false;
            }
        });
        this.reloadListener = new ListenerRegistry.OpListener() {
            @Override
            public void onOp() {
                // Skips the reload once the view is destroyed or while the configured URL is
                // empty.
                if (null != webView && !BrowserConfig.url.equals("")) {
                    String url = BrowserConfig.url;
                    webView.loadUrl("" + url);
                }
            }
        };
        ListenerRegistry.getInstance().addOpListener(reloadListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops the registry from calling into a fragment whose view is gone,
        // even though the WebView is only destroyed later in onDestroy.
        ListenerRegistry.getInstance().removeOpListener(reloadListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.stopLoading();
            webView.clearCache(true);
            webView.clearHistory();
            // The WebView is detached from its parent before destroy(), and the field is nulled
            // afterwards so that later callers see it as gone.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Returns true when it used up a back step inside the page history, and false so the caller
     * handles back itself, including after onDestroy.
     */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Does nothing unless resumed; before that, super records the hint and onViewCreated
        // handles registration.
        if (isResumed()) {
            if (isVisibleToUser) {
                if (reloadListener != null) {
                    ListenerRegistry.getInstance().addOpListener(reloadListener);
                }
                // Reloads only when this fragment's stored GlobalState value is non-empty and
                // differs from the current text, then stores the current text. For example, stored
                // "cats" with current "dogs" reloads the page and stores "dogs", so showing it
                // again with "dogs" does not reload.
                if (!TextUtils.isEmpty(GlobalState.getValue("baidu")) && !GlobalState.getValue("baidu").equals(GlobalState.getCurrentText()) && webView != null) {
                    String url = BrowserConfig.url;
                    webView.loadUrl("" + url);
                    GlobalState.putValue("baidu", GlobalState.getCurrentText());
                }
            } else {
                if (reloadListener != null) {
                    ListenerRegistry.getInstance().removeOpListener(reloadListener);
                }
            }
        }
    }

    /**
     * Builds a type-14 service bean from the open page, using the title as name, the URL as
     * content, and a JSON array of the URL and "1" as param. During a search it is returned to the
     * caller as the "ContentServices" result extra and the activity finishes; otherwise the bean's
     * JSON is handed to the search service manager.
     */
    public void returnServiceResult(String url) {
        List<String> urlParams = new ArrayList<>();
        urlParams.add(url);
        urlParams.add("1");
        CircleContentServicesBean bean = new CircleContentServicesBean();
        bean.serviceTypeId = 14;
        bean.serviceName = webView.getTitle();
        bean.content = url;
        bean.param = JsonHelper.getInstance().toJson(urlParams);
        if (UnityServiceDataHelper.getSearching()) {
            Intent intent = new Intent();
            intent.putExtra("ContentServices", bean);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            PageRouter.openSearchServiceManager(getActivity(), JsonHelper.getInstance().toJson(bean), bean.content, -1, "", 13);
        }
    }
}
