/*
 * Hosts a web page inside a fragment. newInstance stores the url in the arguments, and initData
 * reads it back, adds a full-size CommonX5Webview to the container and loads it. The pause, resume
 * and destroy callbacks are passed on to that view.
 */
package com.mimeno.app.redenvelope.ui.stock.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.common.webview.CommonX5Webview;

/**
 * 股市
 */
public class StockFragment extends BaseFragment {

    private View rootView8;
    private String url;
    private CommonX5Webview webView;

    /**
     * initData reads the url from this bundle under the key "url", so this factory is the route
     * that supplies it.
     */
    public static StockFragment newInstance(String url) {
        StockFragment stockFragment = new StockFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        stockFragment.setArguments(bundle);
        return stockFragment;
    }

    @Override
    public View createView() {
        rootView8 = inflateView(RedEnvelopeRes.LayoutRes2.mimeno_fragment_stock);
        return rootView8;
    }

    @Override
    protected void initData() {
        url = getArguments().getString("url");

        // The web view is built in code and sized to match its parent, so the layout needs only an
        // empty FrameLayout with the container id.
        FrameLayout frameLayout = (FrameLayout) rootView8.findViewById(RedEnvelopeRes.ViewIds.container);
        webView = new CommonX5Webview(getActivity());
        webView.setShowProgress(false);
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frameLayout.addView(webView);
        webView.loadCachedUrl(url);
    }

    @Override
    public void onPause() {
        super.onPause();
        // webView is assigned only in initData, so these null checks cover lifecycle calls that
        // arrive before that has run.
        if (webView != null) {
            webView.pauseWebView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeWebView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroyWebView();
        }
    }

}
