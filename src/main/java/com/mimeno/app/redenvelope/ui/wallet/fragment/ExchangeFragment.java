/*
 * Hosts the exchange web page in a CommonX5Webview placed inside the layout's container. Each URL
 * the page navigates to is first offered to RedEnvelopeUriHandler, which can report a result
 * string through the wallet callback. That string is transformed, parsed into a WalletPageEntity
 * and shown in a confirm dialog. Pressing button 1 calls the page's successExchange JavaScript
 * with the entity id. The WebView is destroyed together with the fragment.
 */
package com.mimeno.app.redenvelope.ui.wallet.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.callback.ResultCallback;
import com.mimeno.app.redenvelope.entity.WalletPageEntity;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.RedEnvelopeUriHandler;
import com.mimeno.common.dialog.RedEnvelopeOptionDialog;
import com.mimeno.common.util.CryptoUtil;
import com.mimeno.common.webview.CommonX5Webview;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

/**
 * 描    述：兑换页面
 */

public class ExchangeFragment extends BaseFragment {

    private FrameLayout container;
    private CommonX5Webview webView;
    private RedEnvelopeUriHandler urlHandler;
    private ResultCallback exchangeListener;

    @Override
    protected View createView() {
        return inflateView(RedEnvelopeRes.LayoutRes2.mimeno_fragment_wallet_excharge);
    }

    @Override
    protected void initData() {
        container = (FrameLayout) findView(RedEnvelopeRes.ViewIds.container);

        urlHandler = new RedEnvelopeUriHandler();
        // The listener is created and handed to urlHandler before the WebView exists, but it reads
        // webView only when a button is clicked.
        exchangeListener = new ResultCallback() {
            @Override
            public void onResult(String result) {
                // Null or empty results are ignored, so no dialog appears.
                if (!TextUtils.isEmpty(result)) {
                    // The parsed JSON is the output of CryptoUtil.encrypt applied to the result,
                    // not the raw result string.
                    String content = CryptoUtil.encrypt(result);
                    final WalletPageEntity entity = JsonHelper.getInstance().fromJsonClass(content, WalletPageEntity.class);
                    RedEnvelopeDialogs.showConfirmDialog(ExchangeFragment.this.getActivity(),
                            "兑换", entity.getTips(), "取消", "确认",
                            new RedEnvelopeOptionDialog.RedEnvelopeCallback() {
                                @Override
                                public void onButtonClick(int btn) {
                                    // Only button value 1 triggers the page call; any other value
                                    // just lets the dialog close.
                                    if (btn == 1) {
                                        // Both the wrapper and its inner WebView are checked,
                                        // since the dialog can be answered after the view is gone.
                                        if (webView != null && webView.getWebView() != null) {
                                            // The id is concatenated unquoted into the JavaScript
                                            // call; for example, id 7 produces
                                            // javascript:successExchange(7).
                                            webView.getWebView().loadUrl("javascript:successExchange(" + entity.getId() + ")");
                                        }
                                    }
                                }
                            });
                }
            }
        };
        urlHandler.setWalletCallback(exchangeListener);
        webView = new CommonX5Webview(getActivity());
        // Both dimensions are MATCH_PARENT, so the page fills the container.
        webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // A view that already has a parent cannot be added to another ViewGroup, so any existing
        // parent gives it up before addView.
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        container.addView(webView);
        webView.loadCachedUrl(RedEnvelopeUrls.getExchangeUrl());
        webView.setWebClientListener(new CommonX5Webview.WebClientListener() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true stops the WebView from loading a URL that urlHandler consumed;
                // any other URL loads normally.
                if (urlHandler.handleUrl(getActivity(), webView, url)) {
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(String url) {

            }

            @Override
            public void onPageFinished(WebView webView, String url) {

            }

            @Override
            public void onReceivedError(String url) {

            }

            @Override
            public void onReceivedTitle(String tittle) {

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(String url) {
                // Returning null lets every request go to the network as usual.
                return null;
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // destroyWebView releases the page when the fragment is destroyed; the null check
            // covers a destroy that happens before initData ran.
            webView.destroyWebView();
        }
    }
}
