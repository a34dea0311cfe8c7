/*
 * Shows one web page in an X5 webview under a transparent title bar, and picks the URL, nav bar,
 * caching, layout and JavaScript callbacks by the numeric business type bizType.
 * fetchArgsFromIntent must run first: it decodes the routed JSON into pageData and builds pageUrl,
 * and findViews, setEvent and initData each do nothing when pageUrl is empty. findViews builds the
 * webview and nav bar, setEvent wires URL routing, title fading and page callbacks, and initData
 * starts the load and hands four callback objects to the RedEnvelopeUriHandler. Results logged as
 * share success and failure come back through onCount and onName, which call functions in the
 * page, and lifecycle events are forwarded to lifecycleHandler.
 */
package com.mimeno.app.redenvelope.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.pageaction.UrlHandler;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.callback.ControlCallback;
import com.mimeno.app.redenvelope.callback.MessageCallback;
import com.mimeno.app.redenvelope.callback.RedEnvelopeEcoCallback;
import com.mimeno.app.redenvelope.callback.StateCallback;
import com.mimeno.app.redenvelope.callback.ViewCallback;
import com.mimeno.app.redenvelope.common.action.ActivityActionImpl;
import com.mimeno.app.redenvelope.common.action.ContextActionImpl;
import com.mimeno.app.redenvelope.common.action.RedEnvelopeAction;
import com.mimeno.app.redenvelope.common.action.WxShareHelper;
import com.mimeno.app.redenvelope.common.entity.ReceiveAwardBean;
import com.mimeno.app.redenvelope.common.entity.WebViewPageData;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.util.NavBarFactory;
import com.mimeno.app.redenvelope.util.RedEnvelopeH5Helper;
import com.mimeno.app.redenvelope.util.RedEnvelopeHelper;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.app.redenvelope.util.RedEnvelopeUriHandler;
import com.mimeno.app.redenvelope.util.RedPacketCounter;
import com.mimeno.app.redenvelope.widget.navbar.BaseNavBar;
import com.mimeno.app.redenvelope.widget.navbar.NavBarListener;
import com.mimeno.common.dialog.ContactsPermissionDialog;
import com.mimeno.common.dialog.DialogActionListener;
import com.mimeno.common.library.cachewebview.CacheHolder;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.MapConverter;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.UrlUtils;
import com.mimeno.common.webview.CommonX5Webview;
import com.mimeno.common.webview.ObservableX5WebView;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.MasterEvaluateSC;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedEnvelopeX5WebviewActivity extends BaseActivity implements View.OnClickListener,
    StateCallback, NavBarListener, CommonX5Webview.ReloadListener, CommonX5Webview.GoBackListener {

  private CommonX5Webview webView;
  private String pageUrl;
  private WebViewPageData pageData;
  private RedEnvelopeUriHandler urlHandler;
  private UrlHandler specialUrlHandler;
  private RelativeLayout webContainer;
  private FrameLayout navigationContainer;
  private BaseNavBar navBar;
  private TextView titleView, bottomView;
  private View backView;
  /**
   * Stays 0 until fetchArgsFromIntent copies pageData.webBussiness into it; a liveness page URL
   * then overrides it to 1.
   */
  private int bizType = 0;
  /**
   * Replaced in fetchArgsFromIntent by the converted pageData.viewMap and passed on to
   * RedEnvelopeAction.
   */
  private Map<String, int[]> viewMap = new HashMap<>();
  private List<ReceiveAwardBean> receiveAwards = new ArrayList<>();
  private List<String> loadedUrls = new ArrayList<>();
  /**
   * Defaults to 1; a "settlementType" request header overrides it before RedEnvelopeAction is
   * built.
   */
  private int settlementType = 1;
  private ViewCallback bridgeHandler;
  private RedEnvelopeEcoCallback commonHandler;
  private ControlCallback lifecycleHandler;
  private MessageCallback eventHandler;
  /**
   * Package-private so the ARouter injector can assign it; holds the JSON text of the routed
   * arguments.
   */
  String pageDataKey;
  /**
   * Set at the start of onDestroy so the one-second delayed load in initData skips a destroyed
   * webview.
   */
  private boolean isPageDestroyed;

  private View titleBackground;
  /**
   * Filled only after the type-13 evaluation request succeeds, and shown in bottomView while the
   * page at pageUrl is current.
   */
  private String evaluateText;
  /**
   * Built lazily on the first share success for types 4 and 8, then kept for the activity's life.
   */
  private ContactsPermissionDialog shareDialog;

  @Override
  protected int getLayoutResId() {
    return RedEnvelopeRes.LayoutRes2.red_envelope_activity_transparent_title_web_view;
  }

  @Override
  protected void fetchArgsFromIntent(Bundle bundle) {
    // Assigns pageDataKey from the intent extra, so it must come before the parsing below.
    ARouter.getInstance().inject(this);
    if (pageDataKey != null) {
      // pageDataKey is a JSON object with string values; its "webview_data" entry holds a nested
      // WebViewPageData JSON string.
      Map<String, String> data = JsonHelper.getInstance().fromJson(pageDataKey,
          new TypeReference<Map<String, String>>() {
          });
      if (data != null) {
        String dataStr = data.get("webview_data");
        if (dataStr != null) {
          pageData = JsonHelper.getInstance().fromJsonClass(dataStr, WebViewPageData.class);
          // Public share pages are forced to type 20, which later turns off caching and places the
          // page below the nav bar.
          if (!TextUtils.isEmpty(pageData.url) && pageData.url.contains("circle/publicSharePage")) {
            pageData.webBussiness = 20;
          }
          pageUrl = RedEnvelopeH5Helper.getInstance()
              .appendShareParams(
                  RedEnvelopeX5WebviewActivity.this
                  , pageData.url);
          bizType = pageData.webBussiness;
          // 根据类型拼接url 如果返回url为空则根据 webBussiness拼接url
          if (TextUtils.isEmpty(pageUrl)) {
            // Fallback used when appendShareParams gives an empty URL; for example, type 15 loads
            // the withdraw record URL. Any type not listed shows the older-version hint and
            // finishes, and pageUrl stays empty so the later setup steps skip their work.
            if (bizType == 6) {
              pageUrl = RedEnvelopeUrls.getBillUrl(pageData.billType);
            } else if (bizType == 13) {
              pageUrl = RedEnvelopeUrls.getRankUrl(this, pageData.type);
            } else if (bizType == 15) {
              pageUrl = RedEnvelopeUrls.getWithdrawRecordUrl();
            } else if (bizType == 17) { // 分红记录
              pageUrl = RedEnvelopeUrls.getDividendRecordUrl();
            } else if (bizType == 19) {
              pageUrl = RedEnvelopeUrls.getRecordListUrl();
            } else if (bizType == 21) {
              // pageData.type must be a decimal integer string here, or parseInt throws
              // NumberFormatException.
              pageUrl = RedEnvelopeUrls.getUrlByType(Integer.parseInt(pageData.type));
            } else {
              toast(RedEnvelopeRes.StringRes2.mimeno_common_older_version_hint);
              finish();
              return;
            }
          }
          putPageStatisticsExtData("url",
              UrlUtils.getUrlPrefix2(pageUrl));
          viewMap = MapConverter.toIntArrayMap(pageData.viewMap);
          receiveAwards = pageData.beanList;

          // 设置当前业务类型
          RedPacketCounter.getInstance().setCount(bizType);
          // The liveness page forces header loading and type 1 whatever type was routed, and the
          // counter is set again to match. For example, webBussiness 5 with this URL ends as type
          // 1, which shows the nav bar's right view and opens help on right click.
          if (pageUrl.contains("userLiveness/indexHttps.do")) {
            pageData.isLoadWithHeader = 1;
            bizType = 1;
            RedPacketCounter.getInstance().setCount(bizType);
          }
        }
      }
    }
  }

  @Override
  protected void findViews() {
    // With an empty pageUrl nothing is built, so webView, navBar and the other views stay null;
    // setEvent and initData test the same condition before using them.
    if (!TextUtils.isEmpty(pageUrl)) {
      webContainer = (RelativeLayout) findViewById(
          RedEnvelopeRes.ViewIds.webviewContainer);
      navigationContainer = (FrameLayout) findViewById(
          RedEnvelopeRes.ViewIds.navigation_container);
      titleBackground = findViewById(
          RedEnvelopeRes.ViewIds.transparent_title_webview_title_bkg);
      StatusBarUtil.setTranslucent(this);
      StatusBarUtil.fitsStatusBar(this, titleBackground);
      webView = new CommonX5Webview(this);
      webView.setLayoutParams(
          new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT));
      // addView throws IllegalStateException for a view that already has a parent, so any existing
      // parent is detached first.
      ViewGroup parent = (ViewGroup) webView.getParent();
      if (parent != null) {
        parent.removeView(webView);
      }
      webContainer.addView(webView);
      // Types 14, 6 and 20 load with LOAD_NO_CACHE, so each load fetches from the network instead
      // of the cache.
      if (bizType == 14
          || bizType == 6
          || bizType == 20) {
        webView.getWebView()
            .getSettings()
            .setCacheMode(WebSettings.LOAD_NO_CACHE);
      }
      putPageStatisticsExtData("isBiz", "2");
      putPageStatisticsExtData("userId", CpaOwnedSdk.getCpaUserId());
      // The factory picks the bar for this type and URL, and the activity registers itself as the
      // bar's listener.
      navBar = NavBarFactory.getInstance().createNavBar(this, bizType, pageUrl);
      navBar.setINavBar(this);
      navigationContainer.addView(navBar);

      titleView = navBar.getTitleView();
      backView = navBar.getBackView();
      bottomView = navBar.getBottomView();
      StatusBarUtil.fitsStatusBar(this, navBar);
      // Per-type bar changes: 1 shows the right view, 7 tints the bar, 11 hides it, 13, 14 and 16
      // label the right view, which is cast to TextView, and 21 and 22 hide only the title.
      if (bizType == 1) {
        if (navBar.getRightView() != null) {
          navBar.getRightView().setVisibility(View.VISIBLE);
        }
      } else if (bizType == 7) {
        navBar.setBackgroundColor(
            getResources().getColor(RedEnvelopeRes.ColorRes.colorPrimary));
      } else if (bizType == 11) {
        if (navBar != null) {
          // With the bar gone, status-bar fitting is applied to the webview instead.
          navBar.setVisibility(View.GONE);
          StatusBarUtil.fitsStatusBar(this, webView);
        }
      } else if (bizType == 13) {
        // 收入榜单
        ((TextView) navBar.getRightView()).setText("收入榜");
      } else if (bizType == 14) {
        ((TextView) navBar.getRightView()).setText("提现记录");
      } else if (bizType == 16) {
        ((TextView) navBar.getRightView()).setText("分红记录");
      } else if (bizType == 21
          || bizType == 22) {
        if (navBar != null) {
          navBar.getTitleView().setVisibility(View.GONE);
          StatusBarUtil.fitsStatusBar(this, webView);
        }
      }
    }
  }

  @Override
  protected void initUI() {

  }

  @Override
  protected void setEvent() {
    if (!TextUtils.isEmpty(pageUrl)) {
      webView.setCommonWebviewGoBack(this);
      webView.setCommonBindingReload(this);
      urlHandler = new RedEnvelopeUriHandler();
      specialUrlHandler = new UrlHandler();
      CacheHolder.getInstance().init();

      // These types put the web container below the nav bar container, so the page does not scroll
      // under the title; the other types keep the overlap and fade the title background in
      // instead.
      if (bizType == 256
          || bizType == 5
          || bizType == 6
          || bizType == 12
          || bizType == 13
          || bizType == 14
          || bizType == 15
          || bizType == 16
          || bizType == 17
          || bizType == 18
          || bizType == 20) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, navigationContainer.getId());
        webContainer.setLayoutParams(layoutParams);
      } else if (bizType != 21
          && bizType != 22
          && webView.getWebView() instanceof ObservableX5WebView) {
        // 标题栏背景随页面滚动渐显
        ((ObservableX5WebView) webView.getWebView()).setOnScrollChangedCallback(
            new ObservableX5WebView.ScrollListener() {
              // Runs on each scroll and resizes the title background to the nav bar's measured
              // height before setting its alpha.
              @Override
                      public void onScrollChanged3(int l, int t, int oldLeft, int oldTop) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)titleBackground.getLayoutParams();
                        params.height = navBar.getMeasuredHeight();
                        titleBackground.setLayoutParams(params);
                        // Alpha grows linearly over the first 500 of scroll offset: t = 250 gives
                        // 0.5, t of 500 or more gives full opacity, and t of 0 or less leaves it
                        // transparent.
                        if (t > 0 && t < 500) {
                          float alpha = (t) / 500f;
                          titleBackground.setAlpha(alpha);
                        } else if (t >= 500) {
                          titleBackground.setAlpha(1.0f);
                        } else {
                          titleBackground.setAlpha(0.0f);
                        }
                      }

                      @Override
                      public void onScrollStateChanged(int scrollState) {
                      }
                    });
      }

      webView.setWebClientListener(new CommonX5Webview.WebClientListener() {
        // For type 13 the evaluation text shows only when navigating to exactly pageUrl; any other
        // URL clears it.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          if(bizType == 13 &&
                  pageUrl!=null &&
                  pageUrl.equals(url)){
            updateEvaluateText(true);
          }else{
            updateEvaluateText(false);
          }
          if (!loadedUrls.contains(url) && !url.contains("http://redbaggame")) {
            loadedUrls.add(url);
          }
          // Type 7 hands each URL to UrlHandler and returns its answer, so RedEnvelopeUriHandler
          // never sees it.
          if (bizType == 7) {
            return specialUrlHandler.handleUrl(RedEnvelopeX5WebviewActivity.this, view, url);
          }

          // Returning true tells the webview the URL was handled, so it does not load it itself.
          if (urlHandler.handleUrl(RedEnvelopeX5WebviewActivity.this, view,
              url)) {
            return true;
          }
          return false;
        }

        // Returning null lets each request load normally.
        @Override
        public WebResourceResponse shouldInterceptRequest(String url) {
          return null;
        }

        // Types 9 and 10 push receiveFriendRedEnvelopeData into the page's giftlist function after
        // each finished page; escapeJsString keeps the data inside the single-quoted literal.
        @Override
        public void onPageFinished(WebView view, String url) {
          if (bizType == 9
              || bizType == 10) {
            DyLog.logDebug("onPageFinished", pageData.receiveFriendRedEnvelopeData);
            webView.getWebView()
                .loadUrl(
                    "javascript:giftlist('" + escapeJsString(pageData.receiveFriendRedEnvelopeData)
                        + "')");
          }
        }

        @Override
        public void onPageStarted(String url) {
          DyLog.logDebug("onPageStarted", url);
          // Type 14 hides the right button on activeUserRecord, dailyRevenue and
          // financingAgreement pages, and with cashType 4 or 2 also on cashHelp or blankCardType
          // pages. For example, "...?cashType=2&page=cashHelp" hides it, while cashType=3 shows
          // it.
          if (bizType == 14) {
            if (url.contains("activeUserRecord?") ||
                url.contains("dailyRevenue") ||
                url.contains("financingAgreement")) {
              navBar.getRightView().setVisibility(View.GONE);
            } else {
              String cashType = UrlUtils.getQueryParam(url, "cashType");
              if (!TextUtils.isEmpty(cashType) && (cashType.equals("4")
                  || cashType.equals("2"))) {
                if (url.contains("cashHelp") || url.contains("blankCardType")) {
                  navBar.getRightView().setVisibility(View.GONE);
                } else {
                  navBar.getRightView().setVisibility(View.VISIBLE);
                }
              } else {
                navBar.getRightView().setVisibility(View.VISIBLE);
              }
            }
          } else if (bizType == 16) {
            // Type 16 shows the right button only on the stockDividend page whose URL starts its
            // query with jwtToken.
            if (url.contains("page/stockDividend?jwtToken")) {
              navBar.getRightView().setVisibility(View.VISIBLE);
            } else {
              navBar.getRightView().setVisibility(View.GONE);
            }
          }
        }

        @Override
        public void onReceivedError(String description) {
        }

        // Types 4, 8, 9 and 10 keep the bar's own title and do not store the page title for
        // sharing.
        @Override
        public void onReceivedTitle(String title) {
          if (bizType == 8
              || bizType == 9
              || bizType == 10
              || bizType == 4) {
            return;
          }
          // 将获取到的title存储到"share_title"中
          CommonPrefs.getInstance().put("share_title", title);
          if (titleView != null) {
            titleView.setText(title);
          }
        }
      });
    }
  }

  @Override
  protected void initData() {
    if (!TextUtils.isEmpty(pageUrl)) {
      // Header loading is turned on only when pageData asks for it with isLoadWithHeader 1.
      webView.setLoadWithHead((pageData != null) && (pageData.isLoadWithHeader == 1));
      if (pageData != null && pageData.header != null && pageData.header.size() > 0) {
        // With headers the page loads at once. A "settlementType" header value must parse as an
        // integer, and it is read before RedEnvelopeAction is built so the action receives it.
        webView.loadUrlWithHeaders(pageUrl, pageData.header);
        for (Map.Entry<String, String> entry : pageData.header.entrySet()) {
          if (entry.getKey().equals("settlementType")) {
            settlementType = Integer.valueOf(entry.getValue());
          }
        }
      } else {
        // Without headers the first load waits 1000 ms on the main handler, and the destroyed flag
        // stops it if the activity closed in the meantime.
        MainHandler.getInstance().postDelayed(new Runnable() {
          @Override
          public void run() {
            if (isPageDestroyed) {
              return;
            }
            webView.loadUrl(pageUrl);
            loadedUrls.add(pageUrl);
          }
        }, 1000);
      }
      // Types 8, 9 and 10 hide the back view; 4, 21 and 22 swap in the red envelope back icon when
      // the back view is an ImageView.
      if (bizType == 8 || bizType == 9
          || bizType == 10) {
        backView.setVisibility(View.INVISIBLE);
      }else if (bizType == 4 || bizType == 21 ||
          bizType == 22) {
        if (backView instanceof ImageView) {
          ((ImageView) backView).setImageResource(RedEnvelopeRes.DrawableRes.red_envelope_back);
        }
      }

      // The four handlers are built once settlementType is known, then registered on urlHandler,
      // which setEvent already created.
      bridgeHandler = new RedEnvelopeAction(this, bizType, viewMap,
          settlementType, receiveAwards, pageUrl, webView.getWebView());
      commonHandler = new ActivityActionImpl(this);
      lifecycleHandler = new WxShareHelper(this, this, bizType);
      eventHandler = new ContextActionImpl(this);
      urlHandler.setReceiveCallback(bridgeHandler);
      urlHandler.setEcoCallback(commonHandler);
      urlHandler.setShareCallback(lifecycleHandler);
      urlHandler.setMasterCallback(eventHandler);
      // Only type 13 requests the partner evaluation.
      if(bizType == 13){
        loadEvaluatePartner();
      }
    }
  }
  /**
   * A failed request only logs, leaving evaluateText unset so the bottom text stays empty.
   */
  private void loadEvaluatePartner(){
    HttpClientCommon.getEvaluatePartner(new PageCallback<MasterEvaluateSC>() {
      @Override
      public void onFailure(Throwable throwable, int code, String strMsg, boolean unKnowFailure) {
        DyLog.logDebug("tester", "=========  masterEvaluateSC strMsg:" + strMsg);
      }

      @Override
      public void onSuccess(MasterEvaluateSC masterEvaluateSC) {
        handleEvaluate(masterEvaluateSC);
      }
      // A null response or null Data is ignored; otherwise the score's text is shown at once,
      // without checking the current URL.
      void handleEvaluate(MasterEvaluateSC masterEvaluateSC){
        if(masterEvaluateSC == null || masterEvaluateSC.Data == null){
          return;
        }
        evaluateText = RedEnvelopeHelper.getEvaluationText(masterEvaluateSC.Data.score);
        updateEvaluateText(true);
      }
    });
  }
  /**
   * Does nothing when the nav bar has no bottom view. Otherwise it shows evaluateText if that is
   * non-empty and requested, and clears the text in every other case.
   */
  private void updateEvaluateText(boolean isShowEvaluate){
    DyLog.logDebug("tester", "-------- evaluate:"+evaluateText + " isShow:"+isShowEvaluate);
    if(bottomView!=null) {
      if (!TextUtils.isEmpty(evaluateText) && isShowEvaluate) {
        bottomView.setText(evaluateText);
      } else {
        bottomView.setText("");
      }
    }
  }
  /**
   * Looks at the history entry just before the current one, which is the page goBack will show, so
   * it must run before goBack.
   */
  private void checkBackForwardUrl(){
    if(webView != null) {
      WebBackForwardList webBackForwardList = webView.getWebView().copyBackForwardList();
      if(webBackForwardList != null&&webBackForwardList.getSize()>0) {
        int index = webBackForwardList.getCurrentIndex();
        // At index 0 there is no earlier entry, so nothing changes.
        if(index < 1){
          return;
        }
        WebHistoryItem webHistoryItem = webBackForwardList.getItemAtIndex(index - 1);
        if(webHistoryItem != null) {
          String url = webHistoryItem.getOriginalUrl();
          DyLog.logDebug("tester", "getWebBackForwardUrl>>>   getOriginalUrl:" + webHistoryItem.getOriginalUrl() +
             " getUrl:" + webHistoryItem.getUrl());
          // Going back to a public share page closes the activity.
          if(!TextUtils.isEmpty(url) && url.contains("circle/publicSharePage")){
            finish();
          }

          // Mirrors shouldOverrideUrlLoading for backward moves: the evaluation text shows only
          // when the target is pageUrl, and only type 13 ever has text, since only that type loads
          // it.
          if(pageUrl!=null && pageUrl.equals(url)){
            updateEvaluateText(true);
          }else{
            updateEvaluateText(false);
          }
        }
      }
    }
  }
  @Override
  public void onClick(View v) {

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * The back key goes to onBackClick and is consumed, so super.onBackPressed is not reached from
   * it.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      onBackClick();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * The lifecycle callbacks map restart to onOpen, pause to onConfirm, resume to onDismiss and
   * destroy to onRetry; lifecycleHandler stays null unless initData ran with a page URL.
   */
  @Override
  protected void onRestart() {
    super.onRestart();
    if (lifecycleHandler != null) {
      lifecycleHandler.onOpen();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (lifecycleHandler != null) {
      lifecycleHandler.onConfirm();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (lifecycleHandler != null) {
      lifecycleHandler.onDismiss();
    }
  }

  @Override
  public void onDestroy() {
    // Set first so a pending delayed load sees it and returns.
    isPageDestroyed = true;
    if (lifecycleHandler != null) {
      lifecycleHandler.onRetry();
    }
    if (webView != null) {
      webView.destroyWebView();
    }

    if (!loadedUrls.isEmpty()) {
      loadedUrls.clear();
    }

    // 销毁页面置0
    RedPacketCounter.getInstance().setCount(0);

    super.onDestroy();
  }

  /**
   * Types 6, 21 and 22 close at once, whatever history the webview has; other types step back
   * through history and close when none is left.
   */
  @Override
  public void onBackClick() {
    if (bizType == 6 || bizType == 21 ||
        bizType == 22) {
      finish();
      return;
    }
    if (webView != null && webView.getWebView().canGoBack()) {
      checkBackForwardUrl();
      webView.getWebView().goBack();
    } else {
      finish();
    }
  }

  /**
   * Type 1 opens help and type 13 the income rank list. Types 14 and 16 open a new webview page,
   * as type 15 for withdraw records or type 17 for dividend records, using the application's
   * current activity as context.
   */
  @Override
  public void onRightClick() {
    if (bizType == 1) {
      RedEnvelopeNavigator.getInstance().openHelp(this);
    } else if (bizType == 13) {
      // 收入榜
      PageRouter.openRankList(this, "2");
    } else if (bizType == 14) {
      // 提现记录
      PageRouter.openTransparentWebviewWithHeader(
          (Context) BaseApplication.getInstance().getCurrentActivity(),
          RedEnvelopeUrls.getWithdrawRecordUrl(),
          15, null);
    } else if (bizType == 16) {
      // 分红记录
      PageRouter.openTransparentWebviewWithHeader(
          (Context) BaseApplication.getInstance().getCurrentActivity(),
          RedEnvelopeUrls.getDividendRecordUrl(),
          17, null);
    }
  }

  /**
   * Loads straight into the inner webview, without headers and without adding to loadedUrls.
   */
  @Override
  public void onRequestPage(final String url) {
    if (webView != null) {
      webView.getWebView().loadUrl(url);
    }
  }

  /**
   * For type 13 a success only shows a toast. For types 4 and 8 the dialog is built and shown on
   * the first success only, while each success calls the page's shareSuccess; other types only
   * log.
   */
  @Override
  public void onCount(int count) {
    if (webView == null || webView.getWebView() == null) {
      return;
    }
    DyLog.logDebug("ShareUrlImpl", "onShareSuccess");
    if (bizType == 13) {
      ToastUtil.getInstance().showToast("分享成功");
      return;
    }
    if ((bizType == 8)
        || (bizType == 4)) {
      if (shareDialog == null) {
        if (webView != null && webView.getWebView() != null) {
          // Captures the redPacketPositionIds query value of the URL current when the dialog is
          // created; it is later passed to bridgeHandler.onTitle.
          String shareTitle = UrlUtils.getQueryParam(webView.getWebView().getUrl(),
              "redPacketPositionIds");
          shareDialog = new ContactsPermissionDialog(this);
          shareDialog.setMode(1);
          shareDialog.setListener(new DialogActionListener() {
            // The first action only dismisses the dialog.
            @Override
            public void onFirstAction() {
              if ((shareDialog != null) && (shareDialog.isShowing())) {
                shareDialog.dismiss();
              }
            }

            // The second action dismisses the dialog and, if no share happened, reports a skip to
            // RedEnvelopeManager: a packet skip for type 4, a share skip otherwise. It then passes
            // the captured value to bridgeHandler.onTitle.
            @Override
            public void onSecondAction() {
              if ((shareDialog != null) && (shareDialog.isShowing())) {
                shareDialog.dismiss();
              }

              if ((shareDialog != null)
                  && (!shareDialog.isShared())) {
                if (bizType == 4) {
                  RedEnvelopeManager.getInstance().onPacketShareSkipped();
                } else {
                  RedEnvelopeManager.getInstance().onShareSkipped();
                }
              }

              if (bridgeHandler != null) {
                bridgeHandler.onTitle(shareTitle);
              }
            }
          });
        }
        if (shareDialog != null && !shareDialog.isShowing()) {
          shareDialog.show();
        }
      }
      webView.getWebView().loadUrl("javascript:shareSuccess('分享成功', '3')");
    }
  }

  /**
   * Sends the failure message to the page's shareFail, escaped for its single-quoted argument;
   * type 13 also shows it as a toast.
   */
  @Override
  public void onName(String name) {
    if (webView == null || webView.getWebView() == null) {
      return;
    }
    DyLog.logDebug("ShareUrlImpl", "shareFail(" + name + ")");
    if (bizType == 13) {
      ToastUtil.getInstance().showToast(name);
    }
    webView.getWebView().loadUrl("javascript:shareFail('" + escapeJsString(name) + "')");
  }

  /**
   * Escapes a value so it stays inside a quoted JavaScript string in a javascript: URL. Backslash,
   * both quotes and % become escapes, so "50%'" becomes "50\x25\x27". % is escaped because a
   * javascript: URL is percent-decoded before it runs. Null returns null, which the callers'
   * concatenation turns into the text null.
   */
  private static String escapeJsString(String value) {
    if (value == null) {
      return null;
    }
    StringBuilder sb = new StringBuilder(value.length() + 16);
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '\\':
          sb.append("\\\\");
          break;
        case '\'':
          sb.append("\\x27");
          break;
        case '"':
          sb.append("\\x22");
          break;
        case '%':
          sb.append("\\x25");
          break;
        case '\n':
          sb.append("\\n");
          break;
        case '\r':
          sb.append("\\r");
          break;
        default:
          if (c < 0x20 || c == '\u2028' || c == '\u2029') {
            sb.append(String.format("\\u%04x", (int) c));
          } else {
            sb.append(c);
          }
      }
    }
    return sb.toString();
  }

  /**
   * Steps back one page when possible, without the evaluation update and share-page check that
   * onBackClick does.
   */
  @Override
  public void onGoBack() {
    if (webView != null && webView.getWebView() != null) {
      if (webView.getWebView().canGoBack()) {
        webView.getWebView().goBack();
      }
    }
  }

  /**
   * RedEnvelopeH5Helper computes the reload URL from bizType and the current URL, instead of
   * reloading the current page as it is.
   */
  @Override
  public void onReload() {
    if (webView != null && webView.getWebView() != null) {
      String loadUrl = null;
      loadUrl = RedEnvelopeH5Helper.getInstance()
          .getDataByType(bizType, webView.getWebView().getUrl());
      webView.loadUrl(loadUrl);
    }
  }

  @Override
  public void onProgress(int newProgress) {

  }
}
