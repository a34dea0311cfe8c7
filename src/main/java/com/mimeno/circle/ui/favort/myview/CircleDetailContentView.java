/*
 * Builds the header of a circle post detail screen from an inflated layout: title, progress
 * spinner, embedded web page, user info, post body, repost text, like and dislike bars, a liker
 * strip, service tags, and promo, recommendation and comment sections. The host pushes data in
 * through public setters and receives taps, page-load and title events through a single
 * DetailContentListener. The praise adapter and this view share one list that is refilled in
 * place. Call loadWebView to show the page, scheduleAdLoad to check the ad slot after a delay, and
 * release when the screen is torn down.
 */
package com.mimeno.circle.ui.favort.myview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleTranspondInfo;
import com.mimeno.app.circle.entity.GameCircleFavortItem;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.circle.R;
import com.mimeno.circle.common.CircleNavigator;
import com.mimeno.circle.entity.home.CircleEcoPagerBean;
import com.mimeno.circle.ui.favort.adapter.CircleUserPraiseListAdapter;
import com.mimeno.circle.ui.home.myview.CircleTranspondTextView;
import com.mimeno.common.library.cachewebview.utils.WebResourceRequestWrapper;
import com.mimeno.common.library.cachewebview.utils.WebResourceResponseWrapper;
import com.mimeno.common.library.cachewebview.utils.CacheConfig;
import com.mimeno.common.library.cachewebview.CacheHolder;
import com.mimeno.common.library.flowlayout.TagFlowLayout;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.util.UrlUtils;
import com.mimeno.common.util.LinkifyUtil;
import com.mimeno.common.view.ExpandableTextView;
import com.mimeno.common.view.FullyLinearLayoutManager;
import com.mimeno.common.view.NewsImageBridge;
import com.qq.e.ads.banner.BannerView;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CircleDetailContentView extends LinearLayout {

    /**
     * When true, the praise area stays visible even when nobody has liked the post yet.
     */
    private boolean isFriendCircle = false;

    public void setIsFriendCircle(boolean isFriendCircle){
        this.isFriendCircle = isFriendCircle;
    }

    /**
     * Ad banner in the ad slot; adCheckRunnable does nothing while it is null, and releaseAd
     * destroys it and clears it.
     */
    private BannerView bannerView;

    /**
     * When set, scheduleAdLoad returns at once and no ad check is posted.
     */
    private boolean isAdDisabled;

    /**
     * When set, it blocks both new ad checks and any check that is already pending.
     */
    private boolean isAdHidden;

    private TextView titleTv;

    private LinearLayout progressLayout;

    private ImageView progressIv;

    /**
     * Spinner drawable made in bindViews; loadWebView starts it and onPageFinished stops it.
     */
    private com.mimeno.common.library.smartrefresh.layout.internal.ProgressDrawable progressDrawable;

    private FrameLayout webViewLayout;

    private FrameLayout userInfoLayout;

    private FrameLayout dynamicLayout;
    /**
     * 视频标题
     */
    private TextView videoTitleTv;
    /**
     * 动态内容
     */
    private ExpandableTextView contentTv;

    private CircleTranspondTextView transpondTv;

    private ImageView praiseIcon;

    private TextView praiseNumberTv;

    private LinearLayout praiseLayout;

    private LinearLayout praiseRightLayout;

    private LinearLayout dislikeLayout;

    private RecyclerView praiseRecyclerView;

    private TextView praisePersonTv;

    private ImageView praiseRightIcon;

    private TextView praiseRightNumberTv;

    private RelativeLayout praiseLevelLayout;//点赞等级,点赞icon

    private RelativeLayout praiseViewLayout;//点赞

    private LinearLayout praiseNumAndArrowLayout;//点赞人昵称和箭头图标

    private FrameLayout ecoLayout;//宣发

    private LinearLayout recommendLayout;//推荐

    private LinearLayout commentLayout;//评论

    private TextView originalContentTv;

    /**
     * 阅读数
     */
    private TextView readCountTv;

    private TextView reportContentTv;

    private TextView commentEmptyTv;

    private FrameLayout adContainer;
    /**
     * 服务列表.
     */
    private TagFlowLayout serviceFlowLayout;

    private TextView serviceCountTv;

    /**
     * Single receiver for all click and page events; every callback path checks it for null first.
     */
    private DetailContentListener eventListener;

    private CircleUserPraiseListAdapter praiseAdapter;

    /**
     * Backing list shared with praiseAdapter; it is cleared and refilled in place, never replaced,
     * so the adapter and getUserPraiseListData both see the current contents.
     */
    private List<GameCircleFavortItem> praiseList;

    /**
     * Created lazily by setEcoView and added to ecoLayout only once.
     */
    private CircleDetailEcoView ecoView;

    private CircleDetailRecomnandView recommendView;

    private CircleDetailCommentTitleView commentTitleView;

    /**
     * Created on the first loadWebView call and reused for every later load.
     */
    private WebView webView;

    public CircleDetailContentView(Context context) {
        super(context);
        initView();
    }

    public CircleDetailContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircleDetailContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation must come first so bindViews can find the child views. bindViews must run before
     * setClickListeners and initData, because both use the bound fields.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.mimeno_circle_dynamic_detail_headview, this);
        setOrientation(LinearLayout.VERTICAL);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setBackgroundColor(getResources().getColor(R.color.white));
        bindViews();
        setClickListeners();
        initData();
    }

    private LinearLayout serviceTitleLayout;

    private ImageView recruitIv;
    /**
     * The layout holds several copies of the same praise item. The right praise and dislike bars
     * are searched through their own layouts, because a top-level findViewById returns the first
     * match in the tree. That first match is the main praise icon and count.
     */
    private void bindViews() {
        titleTv = findViewById(R.id.mimeno_game_webview_titleTv);
        progressLayout = findViewById(R.id.ll_webview_progressbar);
        progressIv = findViewById(R.id.iv_webview_progressbar);
        progressDrawable = new com.mimeno.common.library.smartrefresh.layout.internal.ProgressDrawable();
        progressDrawable.setColor(getContext().getResources().getColor(R.color.mimeno_color_8f8f8f));

        progressIv.setImageDrawable(progressDrawable);
        webViewLayout = findViewById(R.id.fl_webview_layout);
        userInfoLayout = findViewById(R.id.fl_headview_userinfo);
        dynamicLayout = findViewById(R.id.fl_mimeno_circle_dynamic);
        videoTitleTv = findViewById(R.id.mimeno_game_circle_video_titleTv);
        contentTv = findViewById(R.id.mimeno_game_circle_item_contentTv);
        transpondTv = findViewById(R.id.mimeno_circle_transpond_contentTv);

        praiseIcon = findViewById(R.id.mimeno_circle_bottom_parise_icon);
        praiseNumberTv = findViewById(R.id.tv_praise_number);
        praiseViewLayout = (RelativeLayout) findViewById(R.id.praise_view_rl);


        praiseLayout = findViewById(R.id.ll_headview_root_parise);
        dislikeLayout = findViewById(R.id.ll_headview_root_dislike);
        praiseRightLayout = findViewById(R.id.ll_headview_root_parise_right);
        praiseRightIcon = praiseRightLayout.findViewById(R.id.mimeno_circle_bottom_parise_icon);
        praiseRightNumberTv = praiseRightLayout.findViewById(R.id.tv_praise_number);
        ((ImageView) dislikeLayout.findViewById(R.id.mimeno_circle_bottom_parise_icon)).setImageResource(R.drawable.mimeno_circle_detail_ic_dislike);
        TextView tv_dislike = dislikeLayout.findViewById(R.id.tv_praise_number);
        tv_dislike.setText("不喜欢");
        tv_dislike.setTextColor(getResources().getColor(R.color.mimeno_color_222222));
        praiseRecyclerView = findViewById(R.id.recycler_view_praise);
        praisePersonTv = findViewById(R.id.praise_person);
        
        praiseLevelLayout = (RelativeLayout) findViewById(R.id.ll_praise_level);
        
        praiseNumAndArrowLayout = findViewById(R.id.praise_num_and_arrow);
        ecoLayout = findViewById(R.id.mimeno_circle_eco_view);
        recommendLayout = findViewById(R.id.mimeno_circle_detail_recomnand);
        originalContentTv = (TextView) findViewById(R.id.mimeno_game_circle_item_contentTv_original);
        recruitIv = findViewById(R.id.add_service_layout);
        readCountTv = (TextView) findViewById(R.id.tv_ready_count);
        reportContentTv = (TextView) findViewById(R.id.tv_report_content);
        commentEmptyTv = (TextView) findViewById(R.id.tv_comment_empty);
        adContainer = (FrameLayout) findViewById(R.id.mimeno_circle_ad_view);
        serviceFlowLayout = (TagFlowLayout) findViewById(R.id.mimeno_circle_dynamic_rv_service);
        // Caps the service tags at three lines no matter how many tags are added.
        serviceFlowLayout.setMaxLines(3);
        serviceCountTv = findViewById(R.id.tvServiceCount);
        serviceTitleLayout = findViewById(R.id.ll_title_service);
        commentLayout = findViewById(R.id.mimeno_circle_detail_comment_view);
    }

    /**
     * One shared listener tells the tapped view apart by identity and maps each view to its own
     * callback. Taps are dropped while no event listener is set.
     */
    private void setClickListeners() {
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == eventListener) {
                    return;
                }
                if (view == praiseLayout) {
                    eventListener.onPraiseClick(praiseLayout);
                } else if (view == praiseLevelLayout) {
                    eventListener.onPraiseLevelClick(praiseLevelLayout);
                } else if (view == dislikeLayout) {
                    eventListener.onDislikeClick();
                } else if (view == praiseRightLayout) {
                    Log.e("PBL","点击了");
                    eventListener.onPraiseRightClick();
                }
            }
        };
        praiseLayout.setOnClickListener(listener);
        reportContentTv.setOnClickListener(listener);
        praiseLevelLayout.setOnClickListener(listener);
        dislikeLayout.setOnClickListener(listener);
        praiseRightLayout.setOnClickListener(listener);
    }

    public void setDetailContentEventListener(DetailContentListener listener) {
        this.eventListener = listener;
    }

    /**
     * Callbacks for the host screen. onPageLoaded and onTitleReceived come from the WebView
     * clients set up in loadWebView, and the rest come from taps.
     */
    public interface DetailContentListener {
        void onPraiseClick(LinearLayout layout);
        void onPraiseLevelClick(RelativeLayout layout);
        void onPageLoaded(String url);
        void onTitleReceived(String title);
        void onDislikeClick();

        void onPraiseRightClick();
    }

    private void initData() {
        initPraiseAdapter();
    }

    /**
     * The liker strip scrolls horizontally. Nested scrolling is turned off so the strip does not
     * take part in the parent's nested scroll.
     */
    private void initPraiseAdapter() {
        praiseList = new ArrayList<>();
        praiseAdapter = new CircleUserPraiseListAdapter(praiseList);
        praiseRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        praiseRecyclerView.setAdapter(praiseAdapter);
        praiseRecyclerView.setNestedScrollingEnabled(false);

        // A tap on any liker avatar sends the same onPraiseLevelClick callback as a tap on the
        // praise level area.
        praiseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (null == eventListener) {
                    return;
                }
                eventListener.onPraiseLevelClick(praiseLevelLayout);
            }
        });
    }

    /**
     * Returns the title text as a String; an empty title gives an empty string.
     */
    public String getWebViewTitle(){
        return titleTv.getText().toString() + "";
    }

    /**
     * Returns 0 when the layout is missing. Before the first layout pass, getHeight also gives 0.
     */
    public int getWebViewHight(){
        if (webViewLayout == null) return 0;
        return webViewLayout.getHeight();
    }
    public int getUserInfoLayoutHeight(){
        if(userInfoLayout == null) return  0;
        return userInfoLayout.getHeight();
    }

    /**
     * Sets the selected state on the layout and the icon, picks a red or grey colour for the
     * count, and shows the count as plain text. For example, (12, true) shows "12" in the liked
     * colour.
     */
    public void setPraiseState(int size, boolean isPraised) {
        if (isPraised) {
            praiseLayout.setSelected(true);
            praiseIcon.setSelected(true);
            praiseNumberTv.setTextColor(getResources().getColor(R.color.mimeno_color_f85959));
        } else {
            praiseLayout.setSelected(false);
            praiseIcon.setSelected(false);
            praiseNumberTv.setTextColor(getResources().getColor(R.color.mimeno_color_999999));
        }
        praiseNumberTv.setText(size + "");
    }


    /**
     * Same as setPraiseState, but for the right-hand praise bar and its own icon and count views.
     */
    public void setRightPraiseState(int size, boolean isPraised) {
        if (isPraised) {
            praiseRightLayout.setSelected(true);
            praiseRightIcon.setSelected(true);
            praiseRightNumberTv.setTextColor(getResources().getColor(R.color.mimeno_color_f85959));
        } else {
            praiseRightLayout.setSelected(false);
            praiseRightIcon.setSelected(false);
            praiseRightNumberTv.setTextColor(getResources().getColor(R.color.mimeno_color_999999));
        }
        praiseRightNumberTv.setText(size + "");
    }

    /**
     * 设置浏览.
     * @param count 浏览数.
     */
    /** Shows the no-comment hint while the dynamic has no comments. */
    public void setCommentCount(int count) {
        if (commentEmptyTv != null) {
            commentEmptyTv.setVisibility(count > 0 ? GONE : VISIBLE);
        }
    }

    public void setReadCount(int count) {
        // Locale.CHINA keeps the digits fixed whatever the device locale. For example, 1234 is
        // shown as "1234阅读".
        readCountTv.setText(String.format(Locale.CHINA, "%d阅读", count));
    }

    /**
     * Shows at most the first seven likers. A list of 10 copies items 0 to 6, and a list of 5
     * copies all of them. A null or empty list clears the strip and shows the empty-state text
     * instead of the strip. In that case the praise area is shown only for friend circles and is
     * not hidden otherwise.
     */
    public void setUserPraiseList(List<GameCircleFavortItem> data) {
        praiseList.clear();
        if (null != data && data.size() > 0) {
            praisePersonTv.setText("赞：");
            praisePersonTv.setVisibility(VISIBLE);
            praiseNumAndArrowLayout.setVisibility(VISIBLE);
            praiseRecyclerView.setVisibility(VISIBLE);
            praiseViewLayout.setVisibility(VISIBLE);
            if (data.size() <= 7) {
                praiseList.addAll(data);
            } else {
                for (int i = 0; i < 7; i++) {
                    praiseList.add(data.get(i));
                }
            }
            praiseAdapter.notifyDataSetChanged();
        } else {
            if(isFriendCircle) praiseViewLayout.setVisibility(VISIBLE);
            praisePersonTv.setText("暂无人点赞");
            praiseNumAndArrowLayout.setVisibility(GONE);
            praiseRecyclerView.setVisibility(GONE);
        }
    }

    public List<GameCircleFavortItem> getUserPraiseListData() {
        return praiseList;
    }

    /**
     * The eco child view is built and attached only on the first call; later calls only pass it
     * new data.
     */
    public void setEcoView(CircleEcoPagerBean data, String url, FragmentManager supportFragmentManager) {
        if (null == ecoView) {
            ecoView = new CircleDetailEcoView(getContext());
            ecoLayout.addView(ecoView);
        }
        ecoView.setData(data, url, supportFragmentManager);
    }

    /**
     * Like setEcoView, the recommend view is created and attached once and then only refreshed
     * with the count and items.
     */
    public void setRecomnandView(String num, List<CircleTabItem> data) {
        if (null == recommendView) {
            recommendView = new CircleDetailRecomnandView(getContext());
            recommendLayout.addView(recommendView);
        }
        recommendView.setData(num, data);
    }

    /**
     * True creates the comment title view once and shows the comment section, and false hides the
     * section. In both cases the title view, if it exists, ends up GONE.
     */
    public void setCommentView(boolean isLayoutOk) {
        if (isLayoutOk) {
            if (null == commentTitleView) {
                commentTitleView = new CircleDetailCommentTitleView(getContext());
                commentLayout.addView(commentTitleView);
            }
            commentLayout.setVisibility(VISIBLE);
        } else {
            if(null != commentLayout) commentLayout.setVisibility(GONE);
        }
        if (null != commentTitleView) {
            commentTitleView.setVisibility(GONE);
        }
    }

    /**
     * Returns {x, y} of ecoLayout's top-left corner in screen pixels. It is only meaningful after
     * the view is laid out.
     */
    public int[] getEcoLayoutLocationOnScreen() {
        int[] location = new int[2];
        ecoLayout.getLocationOnScreen(location);
        return location;
    }

    public int getEcoMeasuredHeight() {
        return ecoLayout.getMeasuredHeight();
    }

    /**
     * Returns {x, y} of the service tag area in screen pixels, filled by getLocationOnScreen.
     */
    public int[] getServiceLayoutLocationOnScreen() {
        int[] location = new int[2];
        serviceFlowLayout.getLocationOnScreen(location);
        return location;
    }

    /**
     * Shows and animates the spinner, creates the WebView on first use and attaches it, then sets
     * up the cache and loads the url. The WebView and WebChrome clients set afterwards hide the
     * spinner, inject the image script and report the page and title to the listener.
     */
    public void loadWebView(final String url) {
        progressLayout.setVisibility(View.VISIBLE);
        if (progressDrawable != null) {
            progressDrawable.start();
        } else {
            // Fallback for when there is no progress drawable: a drawable that is already
            // animatable is started, and otherwise the image view itself turns for 100 seconds.
            Drawable drawable = progressIv.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            } else {
                progressIv.animate().rotation(36000).setDuration(100000);
            }
        }
        if (null == webView) {
            webView = new WebView(getContext());
            com.mimeno.common.webview.settings.CommonWebviewSetttings.applyDefaults(webView.getSettings());
        }
        // Resets the height to WRAP_CONTENT, so a fixed height set by an earlier main-frame error
        // does not carry over to this load.
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Attaches the WebView only when it has no parent, because adding a view that already has
        // a parent throws an IllegalStateException on reuse.
        if (null == webView.getParent()) {
            webViewLayout.addView(webView);
        }
        // The cache holder and cache config are set up again on every call before the url is
        // loaded and passed to the cache with the WebView's user agent.
        CacheHolder.getInstance().setCacheEnabled(true) ;
        CacheHolder.getInstance().init();
        CacheConfig.initCache();
        webView.loadUrl(url);
        // The name imagelistner must match the window.imagelistner calls in injectImageScript, or
        // the injected script cannot reach the bridge.
        webView.addJavascriptInterface(new NewsImageBridge(getContext()), "imagelistner");
        CacheHolder.getInstance().loadUrl(url,webView.getSettings().getUserAgentString());
        webView.setWebViewClient(new WebViewClient() {
            private String[] cachedFiles = new String[]{"jquery-1.11.3.min.js", "common.js", "common.css"};
            private long pageStartTime = 0;

            // Request-based overload used on API 21 and up. The request is wrapped for the cache
            // holder, and its answer is wrapped back into a WebView response.
            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return WebResourceResponseWrapper.wrap(CacheHolder.getInstance().interceptRequest(WebResourceRequestWrapper.wrap(request)));
            }

            // String-url overload for older platforms. It sends the url through the same cache
            // interception and logs it.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                DyLog.logWarn("WebViewClient", "shouldInterceptRequest  [url2] = " + url);
                return WebResourceResponseWrapper.wrap(CacheHolder.getInstance().interceptRequest(url));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every new page starts with content height again, which undoes the fixed 600 px
                // height set by onReceivedError.
                webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT));
                pageStartTime = System.currentTimeMillis();
                Log.e("ActivityManager", "Trace WEB  onPageStarted  >> " + (System.currentTimeMillis() - pageStartTime));

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides and stops the spinner, then injects the image script once the page's img
                // elements exist, and last tells the listener the url has loaded.
                super.onPageFinished(view, url);
                progressLayout.setVisibility(View.GONE);
                if (progressDrawable != null) progressDrawable.stop();
                injectImageScript(webView);
                DyLog.logDebug("ActivityManager", "Trace (CommonX5Webview) onPageFinished:" + (System.currentTimeMillis() - pageStartTime) + ",from Pagestart = " + (System.currentTimeMillis() - 0));
                // Reset so the next onPageStarted begins timing from a fresh start.
                pageStartTime = 0;
                if (eventListener != null) {
                    eventListener.onPageLoaded(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main document stops the load and pins the WebView at 600 px;
                // failed images or scripts are ignored.
                if (request.isForMainFrame()) {
                    webView.stopLoading();
                    webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 600));
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are skipped, so neither the header text nor the listener is set to
                // a blank title.
                if(!TextUtils.isEmpty(title)){
                    setTitle(title);
                    if(eventListener!=null)eventListener.onTitleReceived(title);
                }
            }
        });
    }

    /**
     * Trims the title, makes the title view visible, and sets the text only when it changed. For
     * example, "  News " becomes "News", and a second "News" call sets nothing.
     */
    public void setTitle(String title) {
        if(TextUtils.isEmpty(title)) return;
        titleTv.setVisibility(View.VISIBLE);
        String realTitle = title.trim();
        String curTitle = titleTv.getText().toString();
        if(TextUtils.isEmpty(curTitle)||!curTitle.equals(realTitle)){
            titleTv.setText(realTitle);
        }
    }

    /**
     * Runs as a javascript: url. For each img element it sends the data-original attribute to the
     * bridge's readImageUrl and sets a click handler that opens that same url through openImage.
     */
    private void injectImageScript(WebView view) {
        String js = "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++) " +
                " {window.imagelistner.readImageUrl(objs[i].getAttribute('data-original')); " +
                "  objs[i].onclick=function() " +
                "  {   " +
                "window.imagelistner.openImage(this.getAttribute('data-original'));  " +
                "  } " +
                " }" +
                "})()";
        view.loadUrl(js);
    }

    /**
     * Destroys the WebView, stops the eco view's auto-scroll, and frees the ad banner. Each step
     * is skipped when its object was never created.
     */
    public void release() {
        if (null != webView) {
            webView.destroy();
        }
        if (null != ecoView) {
            ecoView.stopAutoScroll();
        }
        releaseAd();
    }

    /**
     * Adds three times the praise bar height to the ad slot and service area heights. For example,
     * 40, 100 and 120 give 340. It gives 0 before layout.
     */
    public int getContentHeight() {
        int h = praiseLayout.getHeight() * 3;
        int h2 = adContainer.getHeight();
        int h3 = serviceFlowLayout.getHeight();
        return h + h2 + h3;
    }

    /**
     * Each call adds another view; earlier user info views are not removed.
     */
    public void addUserInfoView(CircleDetailUserInfoView view){
        userInfoLayout.addView(view);
    }

    public void setDynamicView(View view){
        // Removes the old content first so the container only ever holds the latest dynamic view.
        dynamicLayout.removeAllViews();
        dynamicLayout.addView(view);
    }
    /**
     * 隐藏视频标题区域
     */
    public void hideVideoTitle(){
        videoTitleTv.setVisibility(GONE);
    }

    /**
     * 获取服务容器.
     * @return Container.
     */
    public TagFlowLayout getServiceRecycleView() {
        return serviceFlowLayout;
    }

    /**
     * 设置服务数量.
     * @param count Count.
     */
    public void setServiceCount(int count) {
        if (null != serviceCountTv) {
            // For example, a count of 5 is shown as "5条".
            serviceCountTv.setText(count + "条");
        }
    }

    /**
     * 设置服务区域可见.
     * @param visible Visible.
     */
    public void setServiceVisible(boolean visible) {
        // Showing the services also hides the recruit image. Hiding them leaves the recruit image
        // as it is.
        if (visible) {
            recruitIv.setVisibility(GONE);
            serviceTitleLayout.setVisibility(VISIBLE);
            serviceFlowLayout.setVisibility(VISIBLE);
        } else {
            serviceFlowLayout.setVisibility(GONE);
            serviceTitleLayout.setVisibility(GONE);
        }
    }

    /**
     * 应征布局.
     * @return Image View.
     */
    public ImageView getRecruitIv() {
        return recruitIv;
    }

    /**
     * 设置动态描述
     */
    public void setDynamicContentOriginalView(String description) {
        originalContentTv.setVisibility(TextUtils.isEmpty(description)?GONE :VISIBLE);
        if(!TextUtils.isEmpty(description)){
            if(LinkifyUtil.isPhoneNumber(description)){
                LinkifyUtil.linkifyPhoneNumbers(getContext(), originalContentTv,description);
            }else{
                originalContentTv.setText(description);
                originalContentTv.setMovementMethod(new com.mimeno.app.market.span.SpanSelectMovement(getContext(),getResources().getColor(R.color.mimeno_color_cccccc)));
            }

        }
    }

    /**
     * 设置动态描述
     */
    public void setDynamicContentView(String description) {
        // Unlike the original-content setter, this one does not return early on empty text. The
        // view is hidden, but the text is still linkified and set.
        contentTv.setVisibility(TextUtils.isEmpty(description)?GONE :VISIBLE);
        if(LinkifyUtil.isPhoneNumber(description)){
            LinkifyUtil.linkifyPhoneNumbers(getContext(), contentTv.getTextView(),description);
        }else{
            // URLs are first turned into link markup by UrlUtils and then parsed as HTML, so tags
            // in the post text are rendered and not shown as text.
            contentTv.setText(Html.fromHtml(UrlUtils.linkifyText(getContext(),description).toString()));
            contentTv.setMovementMethod(new com.mimeno.app.market.span.SpanSelectMovement(getContext(),getResources().getColor(R.color.mimeno_color_cccccc)));
        }
    }


    /**
     * 设置转发的布局
     */
    public void setTranspondContentView(String transpondTime, List<CircleTranspondInfo> circleTranspondInfos) {
        // Loads the repost chain, makes it visible, and replaces any earlier item click listener.
        transpondTv.setDatas(transpondTime, circleTranspondInfos);
        transpondTv.setVisibility(VISIBLE);
        transpondTv.setOnItemClickListener(new CircleTranspondTextView.OnTranspondClickListener() {
            @Override
            public void onTranspondClick(String url, String type) {
                // Drops rapid repeat taps so one tap opens only one share.
                if (ClickGuard.isFastClick()) return;
                CircleNavigator.getInstance().shareText(getContext(), url, type);
            }
        });
    }

    private void releaseAd() {
        if (null != bannerView) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    /**
     * Any earlier pending check is removed before a new one is posted. Several calls within one
     * second therefore lead to a single check, one second after the last call.
     */
    public void scheduleAdLoad() {
        if (isAdDisabled || isAdHidden||adContainer==null) {
            return;
        }
        adContainer.removeCallbacks(adCheckRunnable);
        adContainer.postDelayed(adCheckRunnable, 1000);
    }

    /**
     * When the banner exists and the slot's local visible rect starts at top 0, the slot's top
     * edge is on screen and the ad is loaded. Otherwise nothing happens until scheduleAdLoad posts
     * another check.
     */
    private Runnable adCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdHidden || null == adContainer || null == bannerView) {
                return;
            }
            Rect rect = new Rect();
            adContainer.getLocalVisibleRect(rect);
            DyLog.logDebug("CircleDetailContentView","left:" + rect.left + ",right:" + rect.right + ",top:" + rect.top + ",bottom:" + rect.bottom);
            if (rect.top==0) {
                DyLog.logDebug("CircleDetailContentView", "loadAd");
                bannerView.loadAD();
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending ad check so it cannot run after the view has left the window.
        if (null != adContainer) {
            adContainer.removeCallbacks(adCheckRunnable);
        }
    }

    /**
     * Returns null until loadWebView has run once.
     */
    public WebView getX5Webview() {
        return webView;
    }

    public void onEmptyAction(int type){

    }

}
