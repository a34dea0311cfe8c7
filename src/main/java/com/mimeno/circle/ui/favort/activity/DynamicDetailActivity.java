/*
 * Shows the detail page of one circle post with its comment list, and lets the user praise,
 * comment, follow, share, collect and report it. setContentView inflates the bottom bar and the
 * centre area asynchronously, and the base class's init runs only after both are attached. The
 * post's objectType is mapped to a viewType, which picks the body renderer: link, video, news web
 * page, forwarded post or image grid. DynamicDetailPresenter does the network work and answers
 * through the FavortDetailView callbacks. Those callbacks update shared counters (praiseCount,
 * commentCount, loadedCommentCount, outerCommentCount) and push them to the badge and content
 * view. Listeners are registered on global registries in setEvent and removed again in onDestroy.
 */
package com.mimeno.circle.ui.favort.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.AsyncLayoutInflater;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.circle.entity.CircleInspectManyTimesBean;
import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.circle.entity.CirclePhotoInfo;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleUrlInfo;
import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.circle.entity.CircleVideoInfo;
import com.mimeno.app.circle.entity.CommentConfig;
import com.mimeno.app.circle.entity.DynamicDetailCommentItem;
import com.mimeno.app.circle.entity.DynamicDetailData;
import com.mimeno.app.circle.entity.GameCircleFavortItem;
import com.mimeno.app.circle.entity.ProductServiceBtnArgs;
import com.mimeno.app.circle.entity.ReportDataSC;
import com.mimeno.app.circle.entity.ReportFinishData;
import com.mimeno.app.circle.entity.TranspondBean;
import com.mimeno.app.circle.playback.CircleInspectUtil;
import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.app.circle.playback.MusicPlayer;
import com.mimeno.app.circle.playback.ReportDataCache;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.myview.ReportDialog;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.browser.view.LargeServiceSelectView;
import com.mimeno.circle.R;
import com.mimeno.circle.api.CircleUrls;
import com.mimeno.circle.common.CircleNavigator;
import com.mimeno.circle.dynamic.AnonymousContentChecker;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.dynamic.CircleViewUtils;
import com.mimeno.circle.dynamic.DynamicDetailAdParams;
import com.mimeno.circle.dynamic.ProductServiceHelper;
import com.mimeno.circle.dynamic.ServiceButtonFilter;
import com.mimeno.circle.dynamic.ServiceTagBinder;
import com.mimeno.circle.entity.favort.InactivityAwakenBeanSC;
import com.mimeno.circle.entity.favort.ReadRewardData;
import com.mimeno.circle.entity.home.CircleEcoPagerBean;
import com.mimeno.circle.entity.home.ShareAwakenBean;
import com.mimeno.circle.ui.favort.adapter.DynamicDetailAdapter;
import com.mimeno.circle.ui.favort.myview.CircleDetailContentView;
import com.mimeno.circle.ui.favort.myview.CircleDetailTopHeaderView;
import com.mimeno.circle.ui.favort.myview.CircleDetailUserInfoView;
import com.mimeno.circle.ui.favort.myview.NoInterestingPopup;
import com.mimeno.circle.ui.favort.presenter.DynamicDetailPresenter;
import com.mimeno.circle.ui.favort.view.FavortDetailView;
import com.mimeno.circle.ui.home.myview.AwakenDialogFragment;
import com.mimeno.circle.ui.home.myview.CircleMultiImageView;
import com.mimeno.common.dialog.LowQualityRemindDialog;
import com.mimeno.common.entity.CircleContentServicesBean;
import com.mimeno.common.entity.MediaMessageBean;
import com.mimeno.common.entity.SearchServicesCacheEntity;
import com.mimeno.common.entity.ShareDialogItemBean;
import com.mimeno.common.entity.WXSendMessageModel;
import com.mimeno.common.library.badgeview.QBadgeView;
import com.mimeno.common.library.chat.entity.ImChatChildEmoticon;
import com.mimeno.common.library.chat.view.CommonSmallFaceView;
import com.mimeno.common.library.chat.view.FaceView;
import com.mimeno.common.library.flowlayout.TagFlowLayout;
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelFrameLayout;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.library.threadpool.ThreadPoolHolder;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.DiskCacheManager;
import com.mimeno.common.util.H5Launcher;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.ShareMediaHelper;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.common.util.WeiXinUtil;
import com.mimeno.common.util.exposure.ExposureTimer;
import com.mimeno.common.util.exposure.ExposureTracker;
import com.mimeno.common.view.CircleCommentEdit;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.common.view.DyVideoPlayerStandard;
import com.mimeno.common.view.ShareDialog;
import com.mimeno.component.share.modelmsg.CGProtocolObject;
import com.mimeno.component.share.util.CGMediaMessageUtil;
import com.mimeno.component.share.utils.CGMediaMessageAssembleUtil;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.entity.AnonymityUserInfoBean;
import com.mimeno.smallvideo.list.ShortVideoLauncher;
import com.mimeno.statistics.api.StatisticsManager;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 动态详情
 */
public class DynamicDetailActivity extends DyBaseActivity implements View.OnClickListener, FavortDetailView {

    /**
     * Reference time for the elapsed-time trace logs. This class only reads it, so the logged
     * values are relative to whatever code assigned it.
     */
    public static long startTime;
    //动态ID
    private String circleContentId;
    /**
     * Taken from the list item's user in initUI and passed to the presenter with every detail
     * load. It stays an empty string when no list item came with the intent.
     */
    private String authorUserId = "";
    /**
     * Set from the detail response on every non-load-more result. Used for the comment-tab request
     * after the web page loads and for the more-comments URL.
     */
    private String newsId;
    /**
     * Built once in initRecyclerView; a click on it opens the news comment page for newsId.
     */
    private TextView viewMoreCommentsTv;
    //动态类型
    private int tabType = 0;
    /**
     * Copied from the list item in initUI and sent with detail requests; toViewType turns it into
     * viewType.
     */
    private int objectType = 0;
    /**
     * Copied from the list item; initUI's check that hides the dislike/praise row compares it
     * against 12.
     */
    private int subObjectType = 0;
    //转发过来的朋友圈详情
    private ImageView transpondIcon;
    private TextView transpondContentTv;
    private TextView transpondTitleTv;
    /**
     * Parsed from the "dynamicDetailData" argument. When present, initUI renders the page from it
     * at once, before any network response arrives.
     */
    private CircleTabItem tabItem;
    /**
     * Created lazily by initProductService; its anonymous subclass supplies the transpond bean
     * built from the current detail.
     */
    private ServiceTagBinder productServiceHelper;
    /**
     * Address of the video handed to the player in bindVideo.
     */
    private String videoUrl;
    /**
     * Status 1 is set before each load and 4 once content is bound; showFailure sets 3 when the
     * failure code is -1.
     */
    private CommonEmptyView emptyView4;
    //点赞数量
    private int praiseCount;
    //评论数量
    private int commentCount;
    /**
     * Comment total reported by showOuterCommentCount. It is added back whenever
     * loadedCommentCount is recomputed from the adapter size.
     */
    private int outerCommentCount;
    /**
     * Number of comments counted as loaded. It decides whether addCommentResultDetail reports more
     * data to load.
     */
    private int loadedCommentCount;

    /**
     * 1 while the transpond checkbox is selected, else 0. It is sent with each comment and makes
     * sendComment take the frequency-checked path.
     */
    private int transpondFlag = 1;

    /**
     * Set only when the share menu's forward item is chosen and cleared in onResume.
     * commentListener adds an incoming comment to the list only while this is true.
     */
    private boolean awaitingCommentPublish = false;
    /**
     * Mirrors the collection state; it picks collect or cancel in toggleCollect and sets the
     * collect item in the share menu.
     */
    private boolean collected = false;
    /**
     * True until the first showDynamicDetail with data. It gates full binding there and the reload
     * in onNetConnected.
     */
    private boolean firstLoad = true;
    /**
     * Toggle state for the comment-badge jump. True means the next tap scrolls down to the
     * comments; false means it scrolls back.
     */
    private boolean headerShown = true;
    /**
     * Running sum of vertical scroll deltas. It resets to 0 whenever the list can no longer scroll
     * up.
     */
    private int scrollDistance = 0;
    private int savedScrollDistance = 0;
    /**
     * Set on the first network detail. It lets a later bindDetail, after the header already
     * exists, refresh the service buttons.
     */
    private boolean needRefresh = false;
    /**
     * Filled by convertTabItem from the list item or by showDynamicDetail from the network. Most
     * handlers check it for null before use.
     */
    private DynamicDetailData detailData;
    private DynamicDetailPresenter presenter;

    private TextView deleteTv;
    /**
     * One count per async inflation. Example: the bottom layout finishes and the count goes 2 to
     * 1; the centre finishes and it goes 1 to 0, which runs init. Both halves must be attached
     * before views are looked up.
     */
    private AtomicInteger initCounter = new AtomicInteger(2);
    /**
     * Guards loadNews so the news web page is loaded only once, although both bindDetail and
     * bindDetailBody call it.
     */
    private boolean newsLoaded = false;
    private CircleDetailTopHeaderView topHeaderView;
    /**
     * Holds the user info view when viewType is 3, because the top header is hidden in that mode.
     */
    private FrameLayout videoBelowUserInfoLayout;
    private CircleDetailContentView contentView;
    private CircleDetailUserInfoView userInfoView;
    private CircleCommentEdit commentEdit;
    private KPSwitchPanelFrameLayout panelLayout;
    private TextView sendTv;
    private ImageView praiseIv;
    private ImageView shareIv;
    private ImageView collectIv;
    private TextView transpondCheckTv;
    private ImageView returnIvInVideo;

    /**
     * The three dispatcher listeners below are registered in setEvent and unregistered in
     * onDestroy.
     */
    private CircleEventDispatcher.OnUnreadCountListener praiseListener;
    private CircleEventDispatcher.OnRedPointCountListener replyCountListener;
    private CircleEventDispatcher.OnCommentAddedListener commentListener;

    /**
     * Overrides the Bundle variant and calls the int overload to set the base layout. The two
     * halves that are inflated off the main thread are then added to their containers.
     */
    @Override
    protected void setContentView(Bundle savedState) {
        Log.i("ActivityManager", "Trace setContentView 1>>" + (System.currentTimeMillis() - startTime));
        setContentView(getLayoutResId());
        emptyView4 = findViewById(R.id.empty_view);
        // Shows the loading state while the asynchronous halves are still inflating.
        emptyView4.setStatus(1);
        Log.i("ActivityManager", "Trace setContentView 2>>" + (System.currentTimeMillis() - startTime));
        topHeaderView = findViewById(R.id.rl_dynamic_detail_title);
        // Pads the title bar so it does not sit under the status bar.
        StatusBarUtil.fitStatusBar(this, topHeaderView);
        final FrameLayout bottomLayout = this.findView(R.id.fl_circle_detail_bottom);
        // AsyncLayoutInflater inflates on a background thread and calls back on the UI thread. The
        // parent is null, so each view is added to its container by hand.
        AsyncLayoutInflater asyncLayoutInflater = new AsyncLayoutInflater(this);
        asyncLayoutInflater.inflate(R.layout.mimeno_circle_detail_bottom_layout, null, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                Log.w("ActivityManager", "Trace onInflateFinished 1 bottom>>" + (System.currentTimeMillis() - startTime));
                bottomLayout.addView(view);
                // Each callback counts down initCounter; whichever of the two finishes second
                // triggers init.
                initIfReady(savedState);
            }
        });


        final FrameLayout layout1 = this.findView(R.id.fl_circle_detail_center);
        AsyncLayoutInflater asyncLayoutInflater1 = new AsyncLayoutInflater(this);
        asyncLayoutInflater1.inflate(R.layout.mimeno_circle_detail_center_layout, null, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                Log.w("ActivityManager", "Trace onInflateFinished 2 top>>" + (System.currentTimeMillis() - startTime));
                layout1.addView(view);
                initIfReady(savedState);
            }
        });

    }

    /**
     * Counts down once per finished inflation and runs init only when the count reaches exactly 0.
     * Any further call would go negative and run nothing.
     */
    private void initIfReady(Bundle bundle) {
        if (initCounter.decrementAndGet() == 0) {
            long startTime1=System.currentTimeMillis();
            // Calls the base class's init on purpose: this class overrides init(Bundle) with an
            // empty body.
            super.init(bundle);
            Log.i("ActivityManager", "Trace init >>"+(System.currentTimeMillis() - startTime)+",initTime="+(System.currentTimeMillis()-startTime1));
        }
    }

    /**
     * Stores ad parameters under this instance's toString key, which onDestroy removes with the
     * same key. argsJson is parsed as a map of strings. "isFriendCircle" goes through
     * Boolean.valueOf, so a missing or non-"true" value gives false.
     */
    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        DynamicDetailAdParams.getInstance().saveParams(this.toString());
        ARouter.getInstance().inject(this);
        if (argsJson != null) {
            Map<String, String> map = JsonHelper.getInstance().fromJson(argsJson, new TypeReference<Map<String, String>>() {
            });
            if (map != null) {
                circleContentId = map.get("circle_id");
                String dynamicDetailData = map.get("dynamicDetailData");
                isFriendCircle = Boolean.valueOf(map.get("isFriendCircle"));
                if (!TextUtils.isEmpty(dynamicDetailData)) {
                    // A list item is present only when the argument is non-empty. It lets initUI
                    // draw the post before the network returns.
                    tabItem = JsonHelper.getInstance().fromJsonClass(dynamicDetailData, CircleTabItem.class);
                }
                String dynamicDetailBeanStr = map.get("dynamic_detail_bean");

            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mimeno_circle_dynamic_detail;
    }

    /**
     * Looks up the views inside the asynchronously added halves. That is only possible after
     * initIfReady has fired.
     */
    @Override
    protected void findViews() {
        //动态删除
        deleteTv = findViewById(R.id.tv_dynamic_delete);
        //帖子详情页面布局
        videoContainer = findViewById(R.id.mimeno_circle_dynamic_detail_fl_video);
        videoBelowUserInfoLayout = findViewById(R.id.fl_video_below_userinfo);
        //动态内容视图
        initContentView();
        //评论刷新列表
        recyclerView = findViewById(R.id.rv_comment);

        commentEdit = findViewById(R.id.edt_comment);
        // commentBadge is taken from the comment edit here. If the edit view is missing, the badge
        // stays null.
        if (commentEdit != null) {
            commentEdit.requestEditFocus();
            commentEdit.setQualityInitiativeTv(true);
            commentEdit.setFromType(1);
            commentEdit.setIsShowEmoticon(true);
            commentEdit.setFocusableInTouchMode(true);
            commentBadge = commentEdit.getCommentNumView();
        }

        panelLayout = findViewById(R.id.mimeno_common_comment_panel_bottom_func);
        initUserInfoView();

        // refreshMusicServices runs here and again in initUI. It adds the playing track only while
        // the header has none, so repeated calls do not duplicate it.
        refreshMusicServices();

        largeServiceSelectView = findView(R.id.view_service_select);
    }

    /**
     * Hides the comment editor and builds the list. With a list item, it binds the item at once
     * and decides whether the dislike/praise row is shown; without one, the row is shown and
     * content waits for the network.
     */
    @Override
    protected void initUI() {
        commentEdit.setVisibility(View.GONE);
        // Starts the forward flag from the checkbox state, so the first comment uses whatever the
        // checkbox shows.
        transpondFlag = transpondCheckTv.isSelected() ? 1 : 0;
        initRecyclerView();
        emptyView4.setStatus(1);
        LinearLayout dislikePraiseContainer = contentView.findViewById(R.id.dislike_praise_container);
        if (tabItem != null) {
            if (tabItem.userInfo != null) {
                authorUserId = tabItem.userInfo.userId;
            }
            tabType = 1;
            objectType = tabItem.objectType;
            subObjectType = tabItem.subObjectType;
            // viewType must be known before bindDetail, which picks the body renderer from it.
            viewType = toViewType(objectType);
            if (viewType == 7) {
                contentView.setTitle(tabItem.introduce);
            }
            // convertTabItem also assigns detailData, so the anonymous check that follows can see
            // the user.
            DynamicDetailData dynamicDetailData = convertTabItem(tabItem);
            bindDetail(dynamicDetailData);
            hideTranspondIfAnonymous();
            emptyView4.setStatus(4);
            // The row is shown unless objectType is 0 or 8, subObjectType is 12, or the item is
            // pinned. Example: objectType 6, subObjectType 1, not pinned gives a visible row; a
            // pinned item instead shows the right-hand praise view.
            if (objectType != 0 && objectType != 8 && subObjectType != 12 && !tabItem.isTop) {
                dislikePraiseContainer.setVisibility(View.VISIBLE);
            } else {
                dislikePraiseContainer.setVisibility(View.GONE);
                contentView.findViewById(R.id.ll_headview_root_parise_right).setVisibility(View.VISIBLE);
            }
        } else {
            dislikePraiseContainer.setVisibility(View.VISIBLE);
        }
        // The WeChat API handle used later by the share-to-WeChat methods.
        wxApi = WeiXinUtil.getApi();
        refreshMusicServices();
    }

    /**
     * 如果是匿名动态，不能显示转发按钮
     */
    private void hideTranspondIfAnonymous() {
        // Does nothing until both the editor and the detail's user are known. It is called after
        // binding from the list item and again on the first network result.
        if (commentEdit == null || detailData == null || detailData.userInfo == null) {
            return;
        }
        // Only the value 1 counts as anonymous.
        if (detailData.userInfo.isAnonymous == 1) {
            commentEdit.getTv_check_transpond().setVisibility(View.GONE);
        }
    }

    /**
     * Requests one page of the detail and comments with the current page parameters. isLoadMore is
     * true only from the list's load-more callback. Before initData creates the presenter, the
     * call is a no-op.
     */
    private void loadDetail(boolean isLoadMore) {
        if (presenter != null) {
            presenter.loadDynamicDetail(circleContentId, authorUserId, objectType, pageIndex, pageSize, isLoadMore, source);
        }
    }

    /**
     * Creates the presenter and the disk cache, then loads from the cache or the network. It also
     * sets up the service selector, the input panel and the item tags.
     */
    @Override
    protected void initData() {
        topHeaderView.setTitle("");
        presenter = new DynamicDetailPresenter(this);
        presenter.attach(this);
        DyLog.logDebug("DynamicDetailActivity", "INITDATA");
        if (dataCache == null) {
            // The disk cache is keyed by circleContentId for the detail and by circleContentId
            // plus "_scrollpostfix" for the saved scroll offset.
            dataCache = new DiskCacheManager(BaseApplication.getInstance(), "DyCircle");
        }

        DynamicDetailData data = dataCache.get(circleContentId, new TypeToken<DynamicDetailData>() {
        });
        // A cached detail is shown only when there is no network. Online, or offline with no cache
        // entry, a fresh request is made together with the recommendation list.
        if (data != null && !NetworkUtil.isNetworkAvailable()) {
            showDynamicDetail(data, false);
        } else {
            loadDetail(false);
            presenter.loadRecommendList("" + circleContentId);
        }

        // The selector appears only for service limits 1 and 2. When isUniqueService reports this
        // content, the selector starts unselected and becomes clickable; otherwise it shows as
        // already selected with no click handler.
        if (UnityServiceDataHelper.getServiceLimit() == 1
                || UnityServiceDataHelper.getServiceLimit() == 2) {
            largeServiceSelectView.setVisibility(View.VISIBLE);
            if (UnityServiceDataHelper.isUniqueService(16, circleContentId)) {
                largeServiceSelectView.setSelectStatus(false);
                largeServiceSelectView.setOnClickListener(this);
            } else {
                largeServiceSelectView.setSelectStatus(true);
            }
        } else {
            largeServiceSelectView.setVisibility(View.GONE);
        }
        // Sets up the emoji panel and keyboard switching for the comment editor.
        setupInputPanel();
        Log.e("", "circleContentId=" + circleContentId);
        presenter.loadItemTags(circleContentId);
    }

    private void initUserInfoView() {
        // Uses isFriendCircle, which fetchArgsFromIntent has already read.
        userInfoView = new CircleDetailUserInfoView(this, isFriendCircle);
    }

    /**
     * Creates the content view once. bindDetail later adds it to the comment list as the header
     * view.
     */
    private void initContentView() {
        //创建动态视图
        if (contentView == null) {
            contentView = new CircleDetailContentView(this);
            contentView.setIsFriendCircle(isFriendCircle);
            ViewGroup.LayoutParams viewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentView.setLayoutParams(viewParams);
        }
    }

    /**
     * Pulls the action views out of the comment editor and wires all click, scroll and global
     * event listeners. collectIv is hidden, so collecting goes through the share menu.
     */
    @Override
    protected void setEvent() {
        sendTv = commentEdit.getTv_send();
        praiseIv = commentEdit.getIv_parise();
        shareIv = commentEdit.getIv_share();
        collectIv = commentEdit.getIv_collect();
        transpondCheckTv = commentEdit.getTv_check_transpond();
        collectIv.setVisibility(View.GONE);
        //添加标题监听
        topHeaderView.setTopHeaderClickListener(new CircleDetailTopHeaderView.TopHeaderListener() {
            @Override
            public void onBackClick(ImageView backIv) {
                finish();
            }

            @Override
            public void onShareMoreClick(ImageView shareIv, TextView attentionView) {
                // When logged in, it requests the awaken count; showAwakenBean later adds an
                // awaken item to the share dialog.
                if (LoginUtil.isLoggedIn()) {
                    presenter.loadAwakeNumber();
                }
                showShareMenu();
                attentionView.setVisibility(View.GONE);
            }

            @Override
            public void onAttentionClick(TextView attentionView) {
                toggleAttention();
            }

            @Override
            public void onUserInfoClick(View view) {
                if (detailData != null) {
                    // Users of type 2 open their public circle page; all others go through
                    // openUserInfo with replay type 1, which also handles anonymous authors.
                    if (detailData.userInfo != null && detailData.userInfo.userType == 2) {
                        // 公共主页跳转
                        PageRouter.openPersonalCircle(DynamicDetailActivity.this, "" + detailData.userInfo.userId, detailData.userInfo.nickName);
                    } else {
                        openUserInfo(1, detailData.id, detailData.userInfo);
                    }
                }
            }

            @Override
            public void onAttentionShown(TextView view) {
                updateAttentionView(view);
            }
        });
        contentView.getRecruitIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DynamicDetailActivity.this, RecruitActivity.class);
                intent.putExtra("contentId", detailData.id);
                startActivity(intent);
            }
        });
        // A retry shows the loading state and requests the first page again.
        emptyView4.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                emptyView4.setStatus(1);
                loadDetail(false);
            }
        });
        userInfoView.setUserInfoEventListener(new CircleDetailUserInfoView.UserInfoEventListener() {

            @Override
            public void onAttentionClick(TextView textView) {
                toggleAttention();
            }

            @Override
            public void onShareMoreClick(ImageView moreIv) {
                showShareMenu();
            }

            @Override
            public void onHeadClick(ImageView headIv) {
                if (detailData != null) {
                    if (detailData.userInfo != null && detailData.userInfo.userType == 2) {
                        // 公共主页跳转
                        PageRouter.openPersonalCircle(DynamicDetailActivity.this, "" + detailData.userInfo.userId, detailData.userInfo.nickName);
                    } else {
                        openUserInfo(1, detailData.id, detailData.userInfo);
                    }
                }
            }

        });
        contentView.setDetailContentEventListener(new CircleDetailContentView.DetailContentListener() {
            @Override
            public void onPraiseClick(LinearLayout praiseLayout) {
                togglePraise();
            }

            @Override
            public void onPraiseLevelClick(RelativeLayout praiseLevelContainer) {
                openPraiseList();
            }

            @Override
            public void onTitleReceived(String title) {
                recordBrowse(title);
            }

            // Fires when the content web page finishes loading. It then requests economy data and
            // comment tabs, and after 500 ms restores the scroll offset saved for this post.
            @Override
            public void onPageLoaded(String url) {
                Log.i("ActivityManager", "Trace onWebPageFinished >>" + (System.currentTimeMillis() - startTime));
                if (presenter != null) {
                    presenter.loadEconomicData(circleContentId);
                    presenter.loadCommentTabs(newsId);
                }
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerView != null && recyclerView.getRecyclerView() != null && dataCache != null) {
                            // Example: for circleContentId "123" the key is "123_scrollpostfix".
                            // The value is written whenever scrolling goes idle.
                            Integer scroll = dataCache.get(circleContentId + scrollKeySuffix, new TypeToken<Integer>() {
                            });
                            // Only positive offsets are replayed, so a post left at the top is not
                            // moved.
                            if (scroll != null && scroll > 0) {
                                DyLog.logDebug("DynamicDetailActivity", "onWebPageFinished scrollTo:" + scroll);
                                recyclerView.getRecyclerView().scrollBy(0, scroll);
                            }
                        }
                    }
                }, 500L);
            }

            @Override
            public void onDislikeClick() {
               showNoInterestingPopup();
            }

            @Override
            public void onPraiseRightClick() {
                togglePraise();
            }
        });

        sendTv.setOnClickListener(this);
        transpondCheckTv.setOnClickListener(this);
        praiseIv.setOnClickListener(this);
        commentBadge.setOnClickListener(this);
        collectIv.setOnClickListener(this);
        shareIv.setOnClickListener(this);
        userInfoView.setOnClickListener(this);
        // ACTION_DOWN on the list hides the keyboard and emoji panel. Returning false lets the
        // RecyclerView still handle the touch.
        recyclerView.getRecyclerView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    hideKeyboard();
                }
                return false;
            }
        });
        //添加滚动监听
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (contentView != null) {
                    if (hasResumed) {
                        // headerVisH is the web content height minus the user info height.
                        // Example: 2000 and 200 give 1800, so reachedHeadBottom becomes true once
                        // the accumulated scroll reaches 1800. The check runs only after the first
                        // onResume, and the flag is never cleared here.
                        int headerVisH = contentView.getWebViewHight() - contentView.getUserInfoLayoutHeight();
                        if (scrollDistance > 0 && headerVisH > 0 && scrollDistance >= headerVisH) {
                            //滚动到头部底部
                            reachedHeadBottom = true;
                        }
                    }
                }
                scrollDistance += dy;
                // Once the list cannot scroll further up it is at the top. The running distance is
                // reset there so later jumps start from 0.
                if (!DynamicDetailActivity.this.recyclerView.getRecyclerView().canScrollVertically(-1)) {
                    headerShown = true;
                    savedScrollDistance = 0;
                    scrollDistance = 0;
                }
                if (contentView != null) {
                    // Called on every scroll event, so the content view can load its ad as it
                    // comes into view.
                    contentView.scheduleAdLoad();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int[] l = new int[2];
                // The content view's screen Y drives the header title, but only while the top
                // header is visible; bindDetailBody turns that off for video.
                contentView.getLocationOnScreen(l);
                final int pageY = l[1];
                if (topHeaderVisible) {
                    topHeaderView.updateTitleByScroll(pageY, detailData);
                }
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        // isScrolling tells the read timer whether the current second counts as
                        // scrolling or idle time.
                        isScrolling = false;
                        DyLog.logDebug("DynamicDetailActivity", "mMoveDistance:" + scrollDistance);
                        if (dataCache != null) {
                            // The offset saved here is replayed by onPageLoaded the next time this
                            // post opens.
                            dataCache.put(circleContentId + scrollKeySuffix, scrollDistance);
                        }
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING: {
                        isScrolling = true;
                        break;
                    }
                }
            }
        });
        // Applies praise changes from the comment detail page to the comment last tapped. State 0
        // adds one and sets the flag, 1 removes one and clears it, and any other state only
        // redraws. Example: praiseCount 4 with state 0 becomes 5.
        praiseListener = new CircleEventDispatcher.OnUnreadCountListener() {
            @Override
            public void onUnreadCountChanged(int state) {
                // selectedComment is set only when an item's child view is clicked, so events that
                // arrive before any tap are ignored.
                if (selectedComment == null) {
                    return;
                }
                int praiseNum;
                if (state == 0) {
                    praiseNum = selectedComment.praiseCount + 1;
                    selectedComment.loginUserPraiseFlag = true;
                    selectedComment.praiseCount = praiseNum;
                } else if (state == 1) {
                    praiseNum = selectedComment.praiseCount - 1;
                    selectedComment.loginUserPraiseFlag = false;
                    selectedComment.praiseCount = praiseNum;
                }
                adapter.notifyDataSetChanged();
            }
        };
        replyCountListener = new CircleEventDispatcher.OnRedPointCountListener() {
            @Override
            public void onRedPointCountChanged(int count) {
                if (selectedComment == null) {
                    return;
                }
                // On deletion the comment is removed and loadedCommentCount is rebuilt as adapter
                // size plus outer comments. Example: 9 remaining items and 3 outer comments give
                // 12.
                if (count == -1) {
                    //回复删除
                    adapter.getData().remove(selectedComment);
                    adapter.notifyDataSetChanged();
                    commentCount = commentCount - 1;
                    loadedCommentCount = adapter.getDataCount() + outerCommentCount;
                    commentBadge.setBadgeNumber(commentCount);
                    contentView.setCommentCount(commentCount);
                } else {
                    // Any other value is taken as the new reply count for the selected comment.
                    selectedComment.replyCount = count;
                    //刷新adapter
                    adapter.notifyDataSetChanged();
                }
            }
        };
        commentListener = new CircleEventDispatcher.OnCommentAddedListener() {
            @Override
            public void onCommentAdded(DynamicDetailCommentItem commentItem) {
                // Comments that arrive from elsewhere are added to this list only while a forward
                // started from the share menu is pending.
                if (awaitingCommentPublish) {
                    addCommentResult(commentItem);
                }
            }
        };
        succeedListener = new ListenerRegistry.SuccessListener() {
            @Override
            public void onSucceed() {
                ToastUtil.getInstance().showToast("");
            }
        };
        // When another screen asks for input, the editor is made focusable, focused, and the
        // keyboard is shown.
        inputFocusListener = new CircleEventDispatcher.OnInputFocusListener() {
            @Override
            public void onRequestInputFocus() {
                if (commentEdit != null) {
                    commentEdit.getEdt_input().setFocusable(true);
                    commentEdit.getEdt_input().setFocusableInTouchMode(true);
                    commentEdit.getEdt_input().requestFocus();
                    DensityUtil.showKeyboard(DynamicDetailActivity.this, commentEdit);
                }
            }
        };
        // The window listener is created and registered only when this preference is set, which is
        // why onDestroy checks it for null before removing it.
        if (CommonPrefs.getInstance().isCommentOrForwardOrPublish()) {
            closeWindowListener = new ListenerRegistry.WindowListener() {
                @Override
                public void closeWindow(int flag) {

                    if (commentEdit == null || commentEdit.getEdt_input() == null) {
                        return;
                    }
                    switch (flag) {
                        // Flag 0 only clears focus. Flag 1 also resets the input type to plain
                        // text and makes the field focusable again.
                        case 0:
                            commentEdit.getEdt_input().clearFocus();
                            break;
                        case 1:
                            commentEdit.getEdt_input().setInputType(InputType.TYPE_CLASS_TEXT);
                            commentEdit.getEdt_input().setFocusable(true);
                            commentEdit.getEdt_input().setFocusableInTouchMode(true);
                            commentEdit.getEdt_input().clearFocus();
                            break;
                    }
                }
            };
            ListenerRegistry.getInstance().addWindowListener(closeWindowListener);
        }
        // Each registration below is matched by a removal in onDestroy.
        ListenerRegistry.getInstance().addSuccessListener(succeedListener);
        CircleEventDispatcher.getInstance().addUnreadCountListener(praiseListener);
        CircleEventDispatcher.getInstance().addRedPointListener(replyCountListener);
        CircleEventDispatcher.getInstance().addCommentListener(commentListener);
        CircleEventDispatcher.getInstance().addInputFocusListener(inputFocusListener);
    }

    /**
     * Anchors the popup on the window's decor view and hands it the presenter, so the popup can
     * send its own request.
     */
    private void showNoInterestingPopup() {
        new NoInterestingPopup(getWindow().getDecorView(),this,pageSource,tabItem,presenter,circleContentId);
    }

    /**
     * Reloads after the network comes back only while the first detail has not arrived yet.
     * Content that is already shown is not fetched again.
     */
    @Override
    protected void onNetConnected(int connectType) {
        super.onNetConnected(connectType);
        if (firstLoad) {
            emptyView4.setStatus(1);
            loadDetail(false);
        }
    }

    /**
     * 收藏/取消收藏
     */
    public void toggleCollect() {
        // Sends 1 to collect or 0 to cancel, based on the current state. The UI changes only in
        // collectSucceed or cancelCollectSucceed.
        if (LoginUtil.checkLogin(this)) {
            String cpaUserId = CpaOwnedSdk.getCpaUserId();
            if (!collected) {
                presenter.changeCollectStatus(circleContentId, 1, cpaUserId);
            } else {
                presenter.changeCollectStatus(circleContentId, 0, cpaUserId);
            }
        }
    }

    /**
     * Picks the "video" reason list for objectType 6 and "news" for all other types. The dialog
     * opens only when the report cache returns a list.
     */
    public void showReportDialog() {
        if (LoginUtil.checkLogin(this)) {
            if (detailData.objectType == 6) {
                reportChildList = ReportDataCache.getInstance().getReports("video");
            } else {
                reportChildList = ReportDataCache.getInstance().getReports("news");
            }
            ReportFinishData reportFinishData = new ReportFinishData();
            reportFinishData.objectId = String.valueOf(detailData.id);
            reportFinishData.circleContentId = String.valueOf(detailData.id);
            reportFinishData.objectType = 1;
            reportFinishData.complainUserId = CpaOwnedSdk.getCpaUserId();
            if (reportChildList != null) {
                new ReportDialog(this, R.style.mimeno_circle_comment_dialog, reportChildList, reportFinishData).show();
            }
        }
    }

    /**
     * 将朋友圈内容转发给朋友
     */
    public void transpondToFriend() {
        // When the introduce text parses as a media message with a media object, that protocol
        // object is shared. Otherwise the post is shared as text built by buildTranspondBean.
        if (LoginUtil.checkLogin(this)) {
            if (detailData != null && !TextUtils.isEmpty(detailData.introduce)) {
                MediaMessageBean<CGProtocolObject> messageBean = JsonHelper.getInstance().fromJson(detailData.introduce,
                        new TypeReference<MediaMessageBean<CGProtocolObject>>() {
                        });
                if (messageBean != null && messageBean.mediaObject != null) {
                    PageRouter.shareMediaToSession(this, CGMediaMessageAssembleUtil.getProtocolObject(
                            messageBean.title,
                            "",
                            "",
                            messageBean.mediaObject.path,
                            messageBean.mediaObject.params
                    ));
                    return;
                }
            }
            // Fallback text share; the bean supplies image, nickname, content and id.
            TranspondBean transpondBean = buildTranspondBean();
            PageRouter.shareText(this, transpondBean.imgUrl, transpondBean.nickName, transpondBean.dynamicContent, transpondBean.circleContentId, 11, detailData.objectType);
            Log.i("", transpondBean.introduce + "转发给朋友时");
        }
    }

    /**
     * Puts the currently playing track into the header's music entry when the header has none yet.
     */
    private void refreshMusicServices() {
        List<CircleMusicServiceBean> circleMusicServiceBeanList = new ArrayList<>();
        CircleMusicServiceBean musicServiceBean = MusicPlayer.getInstance().getCurrentMusic();
        //判断音乐是否首次播放
        if (musicServiceBean != null && !topHeaderView.getIsHaveMusicService()) {
            circleMusicServiceBeanList.add(musicServiceBean);
            topHeaderView.setMusicServices(circleMusicServiceBeanList);
        }
    }


    /**
     * Runs once, right after the video ViewStub is inflated. It makes the status bar transparent
     * and hides the navigation bar for full-bleed video, then wires the return, share and player
     * events.
     */
    private void initVideoBody() {
        if (videoBodyView == null) {
            return;
        }
        StatusBarUtil.fitStatusBar(this, videoBodyView);
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.hideNavigationBar(this);
        returnIvInVideo = videoBodyView.findViewById(R.id.iv_return_in_video);
        returnIvInVideo.setOnClickListener(this);
        shareVideoLayout = videoBodyView.findViewById(R.id.rl_share_video_layout);
        videoPlayer = videoBodyView.findViewById(R.id.videoplayer);

        // Playback start shows the share bar and pause hides it. Status bar alpha goes to 0 while
        // playing and back to 1.0 at the end.
        videoPlayer.setVideoPlayEventListener(new DyVideoPlayerStandard.VideoPlayEventListener() {
            @Override
            public void onPlayStart() {
                if (shareVideoLayout != null) {
                    shareVideoLayout.setVisibility(View.VISIBLE);
                }
                //视频播放结束
                StatisticsManager.get().onDyEvent(DynamicDetailActivity.this, "Circle_VideoEnd");
            }

            @Override
            public void onPlayPause() {
                if (shareVideoLayout != null) {
                    shareVideoLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlaying() {
                if (videoBodyView != null) {
                    StatusBarUtil.setStatusBarAlpha(DynamicDetailActivity.this, 0, 0.0f);
                }
            }

            @Override
            public void onPlayEnd() {
                if (videoBodyView != null) {
                    StatusBarUtil.setStatusBarAlpha(DynamicDetailActivity.this, 0, 1.0f);
                }
            }
        });
        shareFriendsTv = videoBodyView.findViewById(R.id.tv_share_video_friends);
        shareCircleTv = videoBodyView.findViewById(R.id.tv_share_video_circle);
        shareFriendsTv.setOnClickListener(this);
        shareCircleTv.setOnClickListener(this);
    }

    //初始化评价列表
    private void initRecyclerView() {
        // adapter and detailAdapter point to the same DynamicDetailAdapter. One serves generic
        // list calls, the other its specific callbacks.
        adapter = detailAdapter = new DynamicDetailAdapter();
        // The more-comments label is built only once, 39 dp tall, centred and hidden, even though
        // the adapter is recreated on each call.
        if (viewMoreCommentsTv == null) {
            viewMoreCommentsTv = new TextView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(this, 39F));
            viewMoreCommentsTv.setLayoutParams(lp);
            viewMoreCommentsTv.setBackgroundColor(getResources().getColor(R.color.mimeno_color_fceceb));
            viewMoreCommentsTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F);
            viewMoreCommentsTv.setTextColor(getResources().getColor(R.color.mimeno_color_ff5548));
            viewMoreCommentsTv.setText("查看更多评论 ＞");
            viewMoreCommentsTv.setGravity(Gravity.CENTER);
            viewMoreCommentsTv.setVisibility(View.GONE);
            viewMoreCommentsTv.setOnClickListener(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // More pages are requested only when at least one comment is already loaded, so an
                // empty list never asks for the next page.
                if (adapter.getDataCount() > 0) {
                    loadDetail(true);
                }
            }
        });
        detailAdapter.setListener(new DynamicDetailAdapter.DeleteCallback() {
            @Override
            public void onDeleted() {
                // After the adapter removes a comment, counters are recomputed the same way as in
                // replyCountListener. Callback C tells other screens the new total for this post.
                commentCount = commentCount - 1;
                loadedCommentCount = adapter.getDataCount() + outerCommentCount;
                commentBadge.setBadgeNumber(commentCount);
                contentView.setCommentCount(commentCount);
                ListenerRegistry.getInstance().notifyEventCallbackC(commentCount, circleContentId);
            }
        });
        detailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Fast repeated taps are dropped before any state changes.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                //用户评论详情
                DynamicDetailCommentItem clickItem = detailAdapter.getItem(position);
                if (clickItem == null) {
                    return;
                }
                // Remembered so later events from the comment detail page (praise, reply count,
                // deletion) apply to this item.
                selectedComment = clickItem;
                //评论条目点击
                if (view.getId() == R.id.rl_comment_layout) {

                    if (detailData == null) {
                        return;
                    }
                    // Needs the post detail, because the comment page receives the whole detail
                    // object.
                    CircleNavigator.getInstance().openCommentDetail(DynamicDetailActivity.this, clickItem.id, clickItem.replyCount, detailData);

                    //用户头像点击
                } else if (view.getId() == R.id.iv_header) {
                    // Replay type 2 marks the click as coming from a comment, not the post.
                    openUserInfo(2, clickItem.id, clickItem.userInfoFrom);
                }
            }
        });
    }

    /**
     * Opens the praise list only when there is at least one praise.
     */
    private void openPraiseList() {
        if (praiseCount != 0) {
            CircleNavigator.getInstance().openFavortList(this, "", circleContentId);
        }
    }

    /**
     * Gives the editor a chance to react to touches outside it before normal dispatch. The super
     * result is returned, so views still get the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (commentEdit != null) {
            CircleViewUtils.handleTouchOutside(this, ev, commentEdit);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Comments added through the global listener are always reported as not forwarded (0).
     */
    private void addCommentResult(DynamicDetailCommentItem commentItem) {
        addCommentResultDetail(commentItem, 0, "添加评论成功！");
    }

    /**
     * One handler for all plain clicks. A fast-click guard drops repeated taps before dispatching
     * on the view.
     */
    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (view == returnIvInVideo) {
            finish();
        } else if (view == userInfoView) {
            if (detailData != null) {
                // Unlike the header listeners, a tap here on a type-2 user does nothing.
                if (detailData.userInfo != null && detailData.userInfo.userType == 2) {
                    return;
                }
                openUserInfo(1, detailData.id, detailData.userInfo);
            }
        } else if (view == praiseIv) {
            togglePraise();
        } else if (view == commentBadge) {
            if (recyclerView != null) {
                // Example: content height 3000, body height 800 and scrollDistance 200 scroll by
                // 2000, and 200 is remembered. After the jump scrollDistance is 2200, so the way
                // back scrolls by -(2200 - 200) = -2000.
                if (headerShown) {
                    //记住滚动位置
                    savedScrollDistance = scrollDistance;
                    recyclerView.getRecyclerView().scrollBy(0, contentView.getHeight() - contentView.getContentHeight() - scrollDistance);
                    headerShown = false;
                } else {
                    //滚动到之前的位置
                    recyclerView.getRecyclerView().scrollBy(0, -(scrollDistance - savedScrollDistance));
                    headerShown = true;
                    savedScrollDistance = 0;
                }
            }
        } else if (view == sendTv) {
            // Logged-out users are sent to the login check instead of sending.
            if (LoginUtil.isLoggedIn()) {
                sendComment();
            } else {
                LoginUtil.checkLogin(this);
            }
        } else if (view == transpondCheckTv) {
            if (transpondCheckTv.isSelected()) {
                transpondCheckTv.setSelected(false);
                transpondFlag = 0;
            } else {
                transpondCheckTv.setSelected(true);
                transpondFlag = 1;
            }
        } else if (view == shareIv) {
            // Blocked anonymous content stops here, before the share dialog opens.
            if (detailData != null && AnonymousContentChecker.blockAnonymousAction(1, detailData.userInfo)) {
                return;
            }
            getShareDialog().showDialog(true);
            getShareDialog().addWechatItems(viewType);
            hideKeyboard();
        } else if (view == collectIv) {
            //收藏
            toggleCollect();
        } else if (view == shareFriendsTv) {
            transpondToFriend();
        } else if (view == shareCircleTv) {
            showTranspondDialog();
        } else if (view == viewMoreCommentsTv) {
            PageRouter.openRouteWithParams((Context) this, CircleUrls.getNewsCommentsUrl(newsId), 18, (Map) null);
        } else if (view == largeServiceSelectView) {
            // Limit 1 builds a service bean of type 16 whose param is a JSON list holding this id,
            // such as ["123"]. Name and content use the article title or, when it is empty, the
            // introduce text.
            if (UnityServiceDataHelper.getServiceLimit() == 1) {
                List<String> stringList = new ArrayList<>();
                stringList.add(circleContentId);
                CircleContentServicesBean servicesBean = new CircleContentServicesBean();
                servicesBean.serviceTypeId = 16;
                servicesBean.serviceName = TextUtils.isEmpty(detailData.articleTitle) ? detailData.introduce : detailData.articleTitle;
                servicesBean.content = TextUtils.isEmpty(detailData.articleTitle) ? detailData.introduce : detailData.articleTitle;
                servicesBean.param = JsonHelper.getInstance().toJson(stringList);
                // While a search is in progress, the bean is returned to the caller as the result
                // and this page closes; otherwise the service search page opens.
                if (UnityServiceDataHelper.getSearching()) {
                    Intent intent = new Intent();
                    intent.putExtra("ContentServices", servicesBean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    //跳转服务搜索
                    PageRouter.openSearchServiceManager(DynamicDetailActivity.this, JsonHelper.getInstance().toJson(servicesBean), servicesBean.content, -1, "", 14);
                }
            } else if (UnityServiceDataHelper.getServiceLimit() == 2) {
                // Limit 2 shares an awaken payload instead; nothing opens when the payload is
                // empty.
                String shareJson = ShareAwakenBean.createShareAwakenBean(circleContentId, contentView.getWebViewTitle(), detailData);
                if (!TextUtils.isEmpty(shareJson)) {
                    PageRouter.openShareDialog(DynamicDetailActivity.this, "", shareJson, "");
                }
            }
        }
    }

    /**
     * 切换点赞/取消点赞的状态
     */
    public void togglePraise() {
        // Does nothing silently when login fails, when no detail is loaded, or when the author id
        // is empty. The flag decides cancel or praise, and the success callbacks update the UI.
        if (!LoginUtil.checkLogin(this) ||
                detailData == null) {
            return;
        }

        //点赞请求
        String toUserId = null;

        if (detailData.userInfo != null) {
            toUserId = detailData.userInfo.userId;
        }

        if (TextUtils.isEmpty(toUserId)) {
            return;
        }

        if (detailData.loginUserPraiseFlag) {
            presenter.cancelPraise(toUserId, circleContentId);
        } else {
            presenter.praise(toUserId, circleContentId);
        }
    }

    /**
     * Anonymous users open the anonymous profile. businessId holds replayId as text and
     * anonymityType the replay type: 1 for the post author, 2 for a comment author. Named users
     * open their profile by id.
     */
    private void openUserInfo(int replayType, int replayId, CircleUserInfo user) {
        if (!LoginUtil.checkLogin(this) ||
                user == null) {
            return;
        }

        if (user.isAnonymous == 1) {
            AnonymityUserInfoBean userInfoBean = new AnonymityUserInfoBean();
            userInfoBean.userImg = user.anonymousIcon;
            userInfoBean.userName = user.anonymousName;
            userInfoBean.businessId = String.valueOf(replayId);
            userInfoBean.anonymityType = replayType;
            userInfoBean.userId = user.userId;
            PageRouter.openTrueWordsUserInfo(this, userInfoBean);
            return;
        } else {
            PageRouter.openUserInfoById(this, user.userId);
        }
    }

    /**
     * 关注/取消关注
     */
    public void toggleAttention() {
        //动态详情不存在||用户没有登录,则不执行此操作
        if (detailData == null || !LoginUtil.checkLogin(this)) {
            return;
        }
        // Flag 1 sends a follow request; any other value sends a cancel. attentionSucceed sets the
        // flag to 2 and cancelAttentionSucceed back to 1, so the two alternate.
        String userId = detailData.userInfo.userId;
        if (detailData.loginUserAttFlag == 1) {
            presenter.attention(1, userId);
        } else {
            presenter.cancelAttention(0, userId);
        }
    }

    private void showTranspondDialog() {
        // Passes the comment count, service data and a freshly built transpond bean to the forward
        // screen.
        if (detailData != null) {
            TranspondBean transpondBean = buildTranspondBean();
            CircleNavigator.getInstance().transpondWithParams(this, detailData.commentCount, detailData.productServiceFlag, detailData.productServiceContent, transpondBean);
        }
    }

    /**
     * Items are added each time the menu opens: WeChat entries for the viewType, report, and
     * collect reflecting the current state.
     */
    private void showShareMenu() {
        getShareDialog().showDialog(true);
        getShareDialog().addWechatItems(viewType);
        getShareDialog().addReportItem();
        getShareDialog().addCollectItem(collected);
    }

    /**
     * Creates the dialog and its item handler once; onDestroy dismisses it and clears the field.
     */
    private ShareDialog getShareDialog() {
        if (shareDialog != null) {
            return shareDialog;
        }

        shareDialog = new ShareDialog(this);
        shareDialog.setItemClickListener(new ShareDialog.ShareItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatches on the item's type id. The anonymity checks return before
                // shareDialog.cancel(), so a blocked item leaves the dialog open.
                int typeId = ((ShareDialogItemBean) parent.getAdapter().getItem(position)).getTypeId();
                switch (typeId) {
                    case 1:
                        if (detailData != null && AnonymousContentChecker.blockAnonymousAction(1, detailData.userInfo)) {
                            return;
                        }
                        transpondToFriend();
                        break;
                    case 2:
                        if (detailData != null && AnonymousContentChecker.blockAnonymousAction(1, detailData.userInfo)) {
                            return;
                        }
                        // Marks a forward as pending, so the comment produced by forwarding is
                        // added to this list through commentListener.
                        awaitingCommentPublish = true;
                        //点击动态转发
                        showTranspondDialog();
                        break;
                    case 3:
                        if (detailData != null && AnonymousContentChecker.blockAnonymousAction(2, detailData.userInfo)) {
                            return;
                        }
                        // Cases 3 and 4 differ only in the share flag passed on, 0 or 1.
                        shareToWeChat(0);
                        break;
                    case 4:
                        if (detailData != null && AnonymousContentChecker.blockAnonymousAction(2, detailData.userInfo)) {
                            return;
                        }
                        shareToWeChat(1);
                        break;
                    case 6:
                        toggleCollect();
                        break;
                    case 17:
                        showReportDialog();
                        break;
                    case 18:
                        PageRouter.openTempPSPublishWithCircle(DynamicDetailActivity.this, circleContentId);
                        break;
                    case 19:
                        CircleNavigator.getInstance().openTempTransfer(DynamicDetailActivity.this,circleContentId);
                        break;
                    case 20:
                        showAwakenDialog();
                        break;
                    default:
                        break;
                }
                shareDialog.cancel();
            }
        });

        return shareDialog;
    }

    /**
     * Builds the payload used for forwarding and text sharing. Without detail or user it returns
     * an empty bean. The image comes from the viewType-specific source, falling back to the
     * author's head image; empty content falls back to the nickname.
     */
    public TranspondBean buildTranspondBean() {
        TranspondBean transpondBean = new TranspondBean();
        if (detailData == null || detailData.userInfo == null) {
            return transpondBean;
        }
        CircleUserInfo userInfo = detailData.userInfo;
        transpondBean.circleContentId = detailData.id;
        transpondBean.nickName = userInfo.nickName;
        transpondBean.dynamicContent = TextUtils.isEmpty(detailData.introduce) ? detailData.articleTitle : detailData.introduce;
        transpondBean.commentUserId = detailData.commentUserId;
        int viewType = detailData.viewType;
        // Example: viewType 2 with no images, and empty introduce and title, gives imgUrl =
        // headPath and dynamicContent = nickName.
        if (viewType == 1) {
            transpondBean.imgUrl = detailData.urlIcon;
        } else if (viewType == 3) {
            if (detailData.videoInfo != null && detailData.videoInfo.videoImgInfo != null) {
                transpondBean.imgUrl = detailData.videoInfo.videoImgInfo.circleContentImage;
            }
        } else if (viewType == 8) {
            // viewType 8 describes the forwarded target from its URL info and keeps the original
            // post's text, nickname and user id in the old fields.
            CircleUrlInfo urlInfo = detailData.urlInfo;
            if (urlInfo != null) {
                transpondBean.imgUrl = urlInfo.urlIcon;
                transpondBean.nickName = urlInfo.urlTitle;
                transpondBean.dynamicContent = urlInfo.urlContent;
            }
            transpondBean.oldDynamicContent = detailData.introduce;
            transpondBean.oldNickName = userInfo.nickName;
            transpondBean.oldUserId = userInfo.userId;

        } else {
            List<CirclePhotoInfo> images = detailData.circleContentImageList;
            if (images != null && !images.isEmpty()) {
                transpondBean.imgUrl = images.get(0).circleContentImage;
            }
        }
        if (TextUtils.isEmpty(transpondBean.imgUrl)) {
            transpondBean.imgUrl = userInfo.headPath;
        }
        // News posts use the web page title as the content, overriding the text picked above.
        if (viewType == 7) {
            transpondBean.dynamicContent = contentView.getWebViewTitle();
        }
        if (TextUtils.isEmpty(transpondBean.dynamicContent)) {
            transpondBean.dynamicContent = transpondBean.nickName;
        }
        transpondBean.toUserId = userInfo.userId;
        // The bean's objectType is always 8, whatever type the source post has.
        transpondBean.objectType = 8;
        transpondBean.transpondInfo = detailData.transpondInfo;
        return transpondBean;
    }

    /**
     * Runs on the shared pool executor, so the thumbnail bytes are loaded and the request sent off
     * the main thread. viewType 1 shares as a web page, 3 as a video; every other type, 7
     * included, takes the image path.
     */
    private void shareToWeChat(final int shareFlag) {
        ThreadPoolHolder.ThreadPool.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String sharePageUrl;
                int weChatObjectType = detailData.viewType;
                sharePageUrl = CircleUrls.buildSharePageUrl(circleContentId);
                if (weChatObjectType == 1) {
                    shareWebpage(sharePageUrl, shareFlag);
                } else if (weChatObjectType == 3) {
                    shareVideoToWeChat(sharePageUrl, shareFlag);
                } else if (weChatObjectType == 7) {
                    shareImageToWeChat(sharePageUrl, shareFlag);
                } else {
                    shareImageToWeChat(sharePageUrl, shareFlag);
                }
            }
        });
    }

    /**
     * Sends only when an icon or a title is present. The thumbnail comes from the URL icon.
     */
    private void shareWebpage(String sharePage, int flag) {
        if (!TextUtils.isEmpty(detailData.urlIcon) ||
                !TextUtils.isEmpty(detailData.urlTitle)) {
            byte[] thumbnailData = WeiXinUtil.loadImageBytes(detailData.urlIcon);
            WXSendMessageModel model = WeiXinUtil.buildModel(detailData.urlTitle, sharePage,
                    getResources().getString(R.string.mimeno_circle_view_full_information),
                    thumbnailData, "webpage", flag);
            wxApi.sendReq(WeiXinUtil.toRequest(model));
        }
    }

    /**
     * The title prefers the article title, then the introduce text, and stays null when both are
     * empty.
     */
    private void shareVideoToWeChat(String sharePage, int flag) {
        if (detailData.videoInfo != null) {
            CircleVideoInfo videoInfo = detailData.videoInfo;
            String title = null;
            if (!TextUtils.isEmpty(detailData.articleTitle)) {
                title = detailData.articleTitle;
            } else if (!TextUtils.isEmpty(detailData.introduce)) {
                title = detailData.introduce;
            }

            byte[] thumbnailData = WeiXinUtil.loadImageBytes(videoInfo.videoImgInfo.circleContentImage);
            WXSendMessageModel model = WeiXinUtil.buildModel(title, sharePage,
                    getResources().getString(R.string.mimeno_circle_view_full_information),
                    thumbnailData, "webpage", flag);
            wxApi.sendReq(WeiXinUtil.toRequest(model));
        }
    }

    /**
     * The title is the web view's title. The thumbnail is the first image's compressed version, or
     * null when there are no images.
     */
    private void shareImageToWeChat(String sharePage, int flag) {
        String title = contentView.getWebViewTitle();
        byte[] thumbnailData = null;
        List<CirclePhotoInfo> images = detailData.circleContentImageList;
        if (images != null && !images.isEmpty()) {
            thumbnailData = WeiXinUtil.loadImageBytes(images.get(0).compressImage);
        }
        WXSendMessageModel model = WeiXinUtil.buildModel(title, sharePage,
                getResources().getString(R.string.mimeno_circle_view_full_information),
                thumbnailData, "webpage", flag);
        wxApi.sendReq(WeiXinUtil.toRequest(model));

    }

    private void updateContentPraise(int num, boolean isParised) {
        contentView.setPraiseState(num, isParised);
    }

    /**
     * Opens the awaken dialog only when a detail is loaded and the payload JSON is not empty.
     */
    private void showAwakenDialog() {
        if (detailData != null) {
            String shareJson = ShareAwakenBean.createShareAwakenBean(circleContentId, contentView.getWebViewTitle(), detailData);
            if (!TextUtils.isEmpty(shareJson)) {
                AwakenDialogFragment.newInstance(shareJson)
                        .show(getSupportFragmentManager(), "fragment_show_awaken");
            }
        }
    }

    /**
     * Trims the input and stops with a toast when it is empty. With the forward checkbox set, it
     * takes the frequency-checked path; otherwise it goes straight to the low-quality check.
     */
    public void sendComment() {
        if (commentEdit == null) {
            return;
        }

        final String commentText = commentEdit.getInput_content().trim();
        if (TextUtils.isEmpty(commentText)) {
            ToastUtil.getInstance().showCenterToast("");
            return;
        }
        commentEdit.resetInputState();
        if (detailData != null) {
            if (transpondFlag == 1) {
                //勾选转发
                sendCommentChecked(commentText);
            } else {
                // needConfirmSend returns true when it has shown a dialog, which then sends the
                // comment itself if confirmed.
                if (!needConfirmSend(commentText)){
                    //直接发布评论
                    doSendComment(commentText);
                }
            }
        }
    }

    /**
     * Builds the comment config from the loaded detail and the editor's service tags, records the
     * publish for frequency checks, sends it, then clears and collapses the editor.
     */
    private void doSendComment(String commentText) {
        CommentConfig commentConfig = new CommentConfig();
        commentConfig.id = detailData.id;
        commentConfig.commentType = 1;

        commentConfig.fromUserId = detailData.userId;

        if (commentEdit.getTagAdapter() != null) {
            // A single tag means no service is attached, so the flag is 0.
            if (commentEdit.getTagAdapter().getCount() == 1) {
                commentConfig.productServiceFlag = 0;
            } else {
                commentConfig.productServiceFlag = 1;
                // Example: three tags whose last has serviceTypeId 0 serialize only the first two.
                if (commentEdit.getTagAdapter().getItem(commentEdit.getTagAdapter().getCount() - 1).serviceTypeId == 0) {
                    // 塞了一个空对象需要干掉
                    commentConfig.circleContentServices = JsonHelper.getInstance().toJson(commentEdit.getTagAdapter().subList(0, commentEdit.getTagAdapter().getCount() - 1));
                } else {
                    commentConfig.circleContentServices = JsonHelper.getInstance().toJson(commentEdit.getTagAdapter().getList());
                }
            }
        }

        ToastUtil.getInstance().showCenterToast("");

        CircleInspectUtil.recordPublish(buildInspectBean());
        presenter.addComment(commentText, transpondFlag, commentConfig);
        commentEdit.getEdt_input().setText("");
        commentEdit.getEdt_input().clearFocus();
        KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
        CircleViewUtils.hideKeyboard(this, commentEdit);
        commentEdit.resetServices();
    }



    /**
     * 低质提示
     */
    private boolean needConfirmSend(final String commentText) {
        // Long enough text, or two or more service tags, skips the prompt and returns false so the
        // caller sends. Otherwise the low-quality dialog (type 0) is shown, it sends only on
        // button 1, and true is returned.
        if (CircleInspectUtil.isContentOverLimit(commentText) || commentEdit.getTagAdapter().getCount() >= 2) {
            return false;
        }
        LowQualityRemindDialog.showDialog(this, 0,
                true, new LowQualityRemindDialog.LowQualityCallback() {
                    @Override
                    public void onButtonClick(int btnIndex) {
                        if (btnIndex == 1) {
                            doSendComment(commentText);
                        }
                    }
                });
        return true;
    }


    /**
     * Describes one publish event (count 1, type 1, current time, post id, current user) for the
     * frequency checks.
     */
    private CircleInspectManyTimesBean.CircleDetailsBean buildInspectBean() {
        CircleInspectManyTimesBean.CircleDetailsBean inspectDetailBean = new CircleInspectManyTimesBean.CircleDetailsBean();
        inspectDetailBean.time = System.currentTimeMillis();
        inspectDetailBean.counts = 1;
        if (detailData != null) {
            inspectDetailBean.id = detailData.id;
        }
        inspectDetailBean.type = 1;
        inspectDetailBean.userId = CpaOwnedSdk.getCpaUserId();
        return inspectDetailBean;
    }

    private void sendCommentChecked(final String commentText) {
        // When this preference is set, the frequency check is skipped and only the low-quality
        // check runs.
        if (CirclePrefs.getInstance().isCheckTipsTimes()) {
            if (!needConfirmSend(commentText)) {
                doSendComment(commentText);
            }
            return;
        }
        CircleInspectManyTimesBean.CircleDetailsBean inspectDetailBean = buildInspectBean();
        boolean valid = CircleInspectUtil.isPublishAllowed(inspectDetailBean);
        if (valid) {
            if (!needConfirmSend(commentText)){
                doSendComment(commentText);
            }
        } else {
            // A failed frequency check shows dialog type 1. Confirming with button 1 still goes
            // through the low-quality check, so two dialogs can appear in a row.
            LowQualityRemindDialog.showDialog(this, 1, false,
                    new LowQualityRemindDialog.LowQualityCallback() {
                        @Override
                        public void onButtonClick(int btnIndex) {
                            if (btnIndex == 1) {
                                if (!needConfirmSend(commentText)){
                                    doSendComment(commentText);
                                }
                            }
                        }
                    });
        }
    }


    /**
     * 把列表传入的动态转换为详情数据
     */
    @NonNull
    private DynamicDetailData convertTabItem(CircleTabItem dynamicItem) {
        // Fields not copied here, such as read count or newsId, keep their defaults until a
        // network detail arrives. The result also becomes detailData.
        DynamicDetailData dynamicDetailData = new DynamicDetailData();
        dynamicDetailData.id = dynamicItem.id;
        dynamicDetailData.objectType = dynamicItem.objectType;
        dynamicDetailData.userInfo = dynamicItem.userInfo;
        dynamicDetailData.commentCount = dynamicItem.commentCount;
        dynamicDetailData.praiseCount = dynamicItem.praiseCount;
        dynamicDetailData.loginUserPraiseFlag = dynamicItem.loginUserPraiseFlag;
        dynamicDetailData.loginUserAttFlag = dynamicItem.loginUserAttFlag;
        dynamicDetailData.createTimeDesc = dynamicItem.createTimeDesc;
        dynamicDetailData.urlInfo = dynamicItem.urlInfo;
        dynamicDetailData.videoInfo = dynamicItem.videoInfo;
        dynamicDetailData.articleTitle = dynamicItem.articleTitle;
        dynamicDetailData.newsUrl = dynamicItem.newsUrl;
        dynamicDetailData.circleContentImageList = dynamicItem.circleContentImageList;
        dynamicDetailData.introduce = dynamicItem.introduce;
        dynamicDetailData.transpondInfo = dynamicItem.transpondInfo;
        dynamicDetailData.productServiceFlag = dynamicItem.productServiceFlag;
        dynamicDetailData.productServiceContent = dynamicItem.productServiceContent;
        dynamicDetailData.transOrignContentFlag = dynamicItem.transOrignContentFlag;
        dynamicDetailData.productServiceCount = dynamicItem.productServiceCount;
        dynamicDetailData.isFriend = dynamicItem.isFriend;
        dynamicDetailData.subObjectType = dynamicItem.subObjectType;
        detailData = dynamicDetailData;
        return dynamicDetailData;
    }

    /**
     * The first call adds the content header, sets praise and comment counts from the given data
     * and renders the body. Later calls only refresh service buttons, and only once a network
     * detail has set needRefresh and the post is not news. Example: a list-item render followed by
     * the network result renders the body once.
     */
    private void bindDetail(DynamicDetailData des) {
        if (!headerAdded) {
            adapter.addHeaderView(contentView);
            headerAdded = true;
            userInfoView.setData(des, false);
            commentCount = des.commentCount;
            commentBadge.setBadgeNumber(commentCount);
            praiseCount = des.praiseCount;
            updateContentPraise(praiseCount, des.loginUserPraiseFlag);
            contentView.setRightPraiseState(praiseCount, des.loginUserPraiseFlag);
            setPraiseSelected(des.loginUserPraiseFlag);
            bindDetailBody(des);
        } else {
            if (needRefresh && !isNewsType()) {
                refreshServiceButtons();
            }
        }

        // News pages load their web page even on later calls. loadNews ignores repeats.
        if (viewType == 7) {
            if (!newsLoaded) {
                loadNews(des);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Read count comes only from network data; convertTabItem does not copy it.
     */
    private void bindReadCount(DynamicDetailData des) {
        contentView.setReadCount(des.readCount);
    }

    /**
     * Value 1 means collected; any other value means not collected.
     */
    private void onCollectFlagChanged(int flag) {
        Log.i("", "" + flag);
        if (flag == 1) {
            collectIv.setSelected(true);
            collected = true;
        } else {
            collectIv.setSelected(false);
            collected = false;
        }

    }

    private void setPraiseSelected(boolean isPraised) {
        if (isPraised) {
            praiseIv.setSelected(true);
        } else {
            praiseIv.setSelected(false);
        }
    }

    /**
     * Hides the video area, records viewType on the detail, places the user info view, then picks
     * one renderer. The share-type subObjectType check comes after viewTypes 1, 3 and 7 but before
     * 8.
     */
    private void bindDetailBody(DynamicDetailData des) {
        if (des == null) {
            return;
        }
        videoContainer.setVisibility(View.GONE);

        if (videoBodyView != null) {
            videoBodyView.setVisibility(View.GONE);
        }

        viewType = toViewType(des.objectType);
        detailData.viewType = viewType;
        bindIntroduceContent();
        if (viewType == 3) {
            topHeaderVisible = false;
            topHeaderView.setVisibility(View.GONE);
            // Video puts the user info under the player and hides the top header; all other types
            // embed it in the content view.
            videoBelowUserInfoLayout.addView(userInfoView);
        } else {
            contentView.addUserInfoView(userInfoView);
        }

        if (viewType == 1) {
            bindUrl(des);
        } else if (viewType == 3) {
            bindVideo(des);
        } else if (viewType == 7) {
            loadNews(des);
        } else if (des.subObjectType == CGMediaMessageUtil.getCircleShareType(6)) {
            //隐藏分享按钮
            topHeaderView.setShareMoreVisibility(View.GONE);
            bindUrlBody(des);
        } else if (viewType == 8) {
            bindTranspond(des);
        } else {
            bindImages(des);
        }

        // News posts refresh services from showEcoPager instead.
        if (!isNewsType()) {
            refreshServiceButtons();
        }
        emptyView4.setStatus(4);

        // Stores the last article for later use, preferring the article title over the introduce
        // text.
        if (!TextUtils.isEmpty(detailData.articleTitle)) {
            recordBrowse(detailData.articleTitle);
        } else if (!TextUtils.isEmpty(detailData.introduce)) {
            recordBrowse(detailData.introduce);
        }
    }

    /**
     * Renders a shared media message parsed from the introduce text. The block is hidden when it
     * has neither a thumbnail nor a title, and tapping it reopens the media through
     * ShareMediaHelper.
     */
    private void bindUrlBody(final DynamicDetailData dynamicDetailData) {
        View view = View.inflate(this, R.layout.mimeno_circle_tab_viewstub_urlbody, null);
        contentView.setDynamicView(view);

        LinearLayout urlAreaLayout = view.findViewById(R.id.urlBody);
        ImageView urlImvIv = view.findViewById(R.id.urlImageIv);
        TextView urlTitleTv = view.findViewById(R.id.urlContentTv);
        final MediaMessageBean mediaMessageBean = CGMediaMessageUtil.getProtocolObject(dynamicDetailData.introduce);
        final String title = mediaMessageBean.title;
        String icon = mediaMessageBean.thumbData;

        if (TextUtils.isEmpty(icon) && TextUtils.isEmpty(title)) {
            urlAreaLayout.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(dynamicDetailData.urlInfo.urlIcon)) {
                com.bumptech.glide.Glide.with(this)
                        .load(CdnUrlUtils.resolveUrl(icon))
                        .centerCrop()
                        .placeholder(R.drawable.mimeno_circle_no_link)
                        .error(R.drawable.mimeno_circle_no_link)
                        .into(urlImvIv);
            } else {
                urlImvIv.setImageResource(R.drawable.mimeno_circle_no_link);
            }
            urlTitleTv.setText(title);
            urlAreaLayout.setVisibility(View.VISIBLE);
            //设置urlBody监听
            urlAreaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    ShareMediaHelper.shareMedia(DynamicDetailActivity.this, mediaMessageBean);
                }
            });
        }
    }

    private boolean isNewsType() {
        return (viewType == 7);
    }

    /**
     * Creates the service tag binder once. Its transpond bean is rebuilt from current data each
     * time it is asked.
     */
    private void initProductService() {
        if (productServiceHelper == null) {
            productServiceHelper = new ServiceTagBinder(this, 1) {
                @Override
                protected TranspondBean getTranspondBean() {
                    return buildTranspondBean();
                }
            };
        }
    }

    /**
     * Parses the detail's service buttons, hides the area when none are left after filtering,
     * binds them otherwise, and stores the filtered count on the detail.
     */
    private void refreshServiceButtons() {
        List<ProductServiceBtnArgs> serviceList = ProductServiceHelper.parseServiceBtnArgs(detailData.productServiceFlag,
                detailData.productServiceContent);
        if (serviceList == null || serviceList.isEmpty()) {
            contentView.setServiceVisible(false);
            return;
        }
        if (viewType == 3) {
            // Showing a service list on a video post also records that a circle video has been
            // played.
            CirclePrefs.getInstance().setHavePlayedCircleVideo(true);
        }

        initProductService();

        List<ProductServiceBtnArgs> psBtnList = ServiceButtonFilter.filterExcludedServices(serviceList);
        if (psBtnList.isEmpty()) {
            contentView.setServiceVisible(false);
            return;
        }
        productServiceHelper.bindServiceTags(contentView.getServiceRecycleView(), psBtnList);
        detailData.productServiceCount = psBtnList.size();
        contentView.setServiceCount(detailData.productServiceCount);
        contentView.setServiceVisible(true);
    }

    /**
     * Shows the post images in the grid. A tap opens a preview of every full-size image, starting
     * at the tapped position.
     */
    private void bindImages(DynamicDetailData des) {
        View view = View.inflate(this, R.layout.mimeno_circle_tab_viewstub_imgbody, null);
        contentView.setDynamicView(view);
        CircleMultiImageView imagesView = (CircleMultiImageView) view.findViewById(R.id.multiImagView);
        final DynamicDetailData data = des;
        List<CirclePhotoInfo> imgs = data.circleContentImageList;
        if (imgs == null || imgs.isEmpty()) {
            imagesView.setVisibility(View.GONE);
        } else {
            imagesView.setScale(1.0f);
            imagesView.setList(imgs);
            imagesView.setOnItemClickListener(new CircleMultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    List<CirclePhotoInfo> imageInfos = data.circleContentImageList;
                    List<String> paths = new ArrayList<>();
                    for (CirclePhotoInfo imageBean : imageInfos) {
                        paths.add(imageBean.circleContentImage);
                    }
                    PageRouter.openImagePreview(DynamicDetailActivity.this, paths, true, position);
                }
            });
        }
    }

    /**
     * Shows a card for the forwarded target. Tapping it opens the target only while
     * transOrignContentFlag is 1; otherwise it shows a deleted notice.
     */
    private void bindTranspond(final DynamicDetailData data) {
        View view = View.inflate(this, R.layout.mimeno_circle_tab_viewstub_transpond_body, null);
        contentView.setDynamicView(view);

        LinearLayout root = view.findViewById(R.id.mimeno_circle_tab_transpond_root_ll);
        transpondIcon = view.findViewById(R.id.mimeno_circle_tab_transpond_icon);
        transpondTitleTv = view.findViewById(R.id.mimeno_circle_tab_transpond_title);
        transpondContentTv = view.findViewById(R.id.mimeno_circle_tab_transpond_content);

        root.setVisibility(View.VISIBLE);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (detailData.transOrignContentFlag == 1) {
                    openUrlTarget(data);
                } else {
                    ToastUtil.getInstance().showToast("该动态已删除");
                }
            }
        });
        // No URL info, or an empty icon and title, renders the deleted state. Otherwise the
        // content line falls back to the title when the content is empty.
        if (data.urlInfo != null) {
            if (TextUtils.isEmpty(data.urlInfo.urlIcon)
                    && TextUtils.isEmpty(detailData.urlInfo.urlTitle)) {
                transpondIcon.setImageResource(R.drawable.mimeno_circle_transpond_delete);
                transpondContentTv.setText("该动态已删除");
            } else {
                if (!TextUtils.isEmpty(data.urlInfo.urlIcon)) {
                    com.bumptech.glide.Glide.with(this)
                            .load(CdnUrlUtils.resolveUrl(data.urlInfo.urlIcon))
                            .centerCrop()
                            .placeholder(R.drawable.mimeno_circle_no_link)
                            .error(R.drawable.mimeno_circle_no_link)
                            .into(transpondIcon);
                } else {
                    transpondIcon.setImageResource(R.drawable.mimeno_circle_no_link);
                }
                transpondTitleTv.setText(data.urlInfo.urlTitle);
                if (!TextUtils.isEmpty(data.urlInfo.urlContent)) {
                    transpondContentTv.setText(data.urlInfo.urlContent);
                } else if (!TextUtils.isEmpty(data.urlInfo.urlTitle)) {
                    transpondContentTv.setText(data.urlInfo.urlTitle);
                }
            }
        } else {
            transpondIcon.setImageResource(R.drawable.mimeno_circle_transpond_delete);
            transpondContentTv.setText("该动态已删除");
        }
    }

    /**
     * Example: with no newsUrl and id 123, the URL is the news detail base followed by
     * "?circleContentId=123".
     */
    private void loadNews(DynamicDetailData des) {
        if (newsLoaded) {
            return;
        }
        newsLoaded = true;
        String url = des.newsUrl;
        if (!TextUtils.isEmpty(url)) {
            loadWebUrl(url);
        } else {
            loadWebUrl(CircleUrls.getNewsDetailUrl() + "?circleContentId=" + circleContentId);
        }
    }

    /**
     * Inflates the video stub on first use; a ViewStub can only be inflated once, so later calls
     * just show the inflated view. Playback starts automatically only on Wi-Fi.
     */
    private void bindVideo(DynamicDetailData des) {
        //隐藏视图
        if (!TextUtils.isEmpty(detailData.introduce)) {
            contentView.hideVideoTitle();
        }
        if (videoBodyView == null) {
            ViewStub viewStub = findViewById(R.id.mimeno_game_circle_video_body);
            videoBodyView = viewStub.inflate();
            initVideoBody();
        } else {
            videoBodyView.setVisibility(View.VISIBLE);
        }
        videoContainer.setVisibility(View.VISIBLE);
        userInfoView.setShareMoreVisibility(View.VISIBLE);

        if (des.videoInfo != null) {
            CircleVideoInfo videoInfo = des.videoInfo;

            videoUrl = videoInfo.videoUrl;                                    //视频地址
            // Turns on window hardware acceleration before the player is set up.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            videoPlayer.clearSeekTips();
            videoPlayer.setBackToFinish(false);
            videoPlayer.setUp(videoUrl, 0, TextUtils.isEmpty(detailData.introduce) ? "" : detailData.introduce);
            if (videoInfo.videoImgInfo != null) {
                final ImageView thumbImageView = videoPlayer.thumbImageView;
                ImageLoaderUtil.display(this, videoInfo.videoImgInfo.compressImage, thumbImageView);
            }

            videoPlayer.setIJKMediaPlayer();
            if (NetworkUtil.isWifiConnected()) {
                videoPlayer.startVideo();
            }

            // Example: a 1280 by 720 cover (width greater than height) switches the player to
            // landscape.
            if (videoInfo.videoImgInfo.height < videoInfo.videoImgInfo.width) {
                videoPlayer.setPlayLanspace();
            }
        }
    }

    /**
     * Renders a link card from the URL info. It is hidden when icon and title are both empty, and
     * a tap opens the target through openUrlTarget.
     */
    private void bindUrl(final DynamicDetailData dynamicDetailData) {
        //外链布局添加
        View view = View.inflate(this, R.layout.mimeno_circle_tab_viewstub_urlbody, null);
        contentView.setDynamicView(view);
        LinearLayout urlAreaLayout = view.findViewById(R.id.urlBody);
        ImageView urlImvIv = view.findViewById(R.id.urlImageIv);
        TextView urlTitleTv = view.findViewById(R.id.urlContentTv);
        if (TextUtils.isEmpty(dynamicDetailData.urlInfo.urlIcon)
                && TextUtils.isEmpty(detailData.urlInfo.urlTitle)) {
            urlAreaLayout.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(dynamicDetailData.urlInfo.urlIcon)) {
                com.bumptech.glide.Glide.with(this)
                        .load(CdnUrlUtils.resolveUrl(dynamicDetailData.urlInfo.urlIcon))
                        .centerCrop()
                        .placeholder(R.drawable.mimeno_circle_no_link)
                        .error(R.drawable.mimeno_circle_no_link)
                        .into(urlImvIv);
            } else {
                urlImvIv.setImageResource(R.drawable.mimeno_circle_no_link);
            }
            urlTitleTv.setText(dynamicDetailData.urlInfo.urlTitle);
            urlAreaLayout.setVisibility(View.VISIBLE);
            //设置urlBody监听
            urlAreaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }

                    openUrlTarget(dynamicDetailData);

                }
            });
        }
    }

    /**
     * Copies the original-content flag. When it is 0 and the forward card exists, the card shows
     * the deleted notice.
     */
    private void syncTranspondFlag(DynamicDetailData des) {
        detailData.transOrignContentFlag = des.transOrignContentFlag;
        if (des.transOrignContentFlag == 0) {
            if (transpondIcon != null) {
                transpondIcon.setImageResource(R.drawable.mimeno_circle_transpond_delete);
            }
            if (transpondContentTv != null) {
                transpondContentTv.setText("该动态已删除");
            }
        }
    }

    /**
     * Forwarded text takes priority. Otherwise non-news posts show either an HTML block for video
     * (introduce as a heading plus the optional article title) or plain text, which for the share
     * subtype is the article title.
     */
    private void bindIntroduceContent() {
        String introduce = detailData.introduce;
        Log.i("", introduce + "");
        if (detailData.transpondInfo != null && !detailData.transpondInfo.isEmpty()) {
            contentView.setTranspondContentView(introduce, detailData.transpondInfo);
        } else if (viewType != 7) { //显示动态内容
            if (viewType == 3) {
                String content = "<p><font color=\"#000\"><h5>" + detailData.introduce + "</h5></font></p>";
                if (!TextUtils.isEmpty(detailData.articleTitle)) {
                    content += "<p><font color=\"#333333\">" + detailData.articleTitle + "</font></p>";
                }
                contentView.setDynamicContentView(content);
            } else {
                if (detailData.subObjectType == CGMediaMessageUtil.getCircleShareType(6)) {
                    //加载数据
                    contentView.setDynamicContentOriginalView(detailData.articleTitle);
                } else {
                    //加载数据
                    contentView.setDynamicContentOriginalView(introduce);
                }
            }
        }
    }


    /**
     * Loads the news page, hides the keyboard on taps inside the web view, and starts the read
     * timer.
     */
    private void loadWebUrl(final String url) {
        contentView.loadWebView(url);
        if (contentView.getX5Webview() != null) {
            contentView.getX5Webview().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        hideKeyboard();
                    }
                    return false;
                }
            });
        }
        startReadTimer();
    }

    /**
     * Tracks read time on the content view and asks for a read reward once enough time has passed
     * and the header bottom has been reached. It stops early when logged out, when the daily limit
     * applies, or when this post is already marked read.
     */
    public void startReadTimer() {
        if (!LoginUtil.isLoggedIn()) {
            return;
        }

        if (awakenEnabled) {
            int currentUploadTime = CirclePrefs.getInstance().getClassroomReadUploadDayFormat();
            //判断是否为下一天了。
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_YEAR);
            // The daily counter is reset when the stored day-of-year differs or is -1. This post's
            // read mark is cleared at the same time.
            if (currentUploadTime == -1 || day != currentUploadTime) {
                //清零
                CirclePrefs.getInstance().resetClassroomReadUploadFormat();
                CirclePrefs.getInstance().markDynamicDetailRead(0, circleContentId);
            }
            CirclePrefs.getInstance().setClassroomReadUploadDayFormat(day);

            // In this mode, once more than 6 rewards have been counted for the day, no timer
            // starts.
            if (CirclePrefs.getInstance().getClassroomReadUploadFormat() > 6) {
                return;
            }
        }

        // showReadReward writes 15000 for this post, so a post that already earned a reward
        // returns here.
        if (CirclePrefs.getInstance().getDynamicDetailReadCount(circleContentId) >= 15000) {
            return;
        }

        if (readTimer == null) {
            readTimer = new ExposureTracker();
            readTimer = ExposureTracker.create();
        }

        readTimer
                .track(contentView, 600000L, 1000L,
                        new ExposureTimer.ExposureCallback() {

                            @Override
                            public void onProgress(View view, long duration) {
                                // Each tick adds 1000 ms to scroll or idle time; for video, scroll
                                // time is first forced to 7000.
                                if (viewType == 3){
                                    scrollTimeMillis.set(7000);

                                }

                                if (isScrolling) {//如果正在滑动
                                    scrollTimeMillis.getAndAdd(1000);
                                } else {
                                    idleTimeMillis.getAndAdd(1000);
                                }

                                // Idle time counts at most 8000. Example: 8 idle seconds plus 7
                                // scrolling seconds reach 15000. The request is sent on each tick
                                // after that until showReadReward untracks the view.
                                int idleIncrementTime = idleTimeMillis.get() < 8000 ? idleTimeMillis.get() : 8000;
                                DyLog.logDebug("DynamicDetailActivity", "isScrollToHeadBottom:" + reachedHeadBottom + ",");
                                if (idleIncrementTime + scrollTimeMillis.get() >= 15000 && reachedHeadBottom) {
                                    if (awakenEnabled) {
                                        presenter.loadClassRoomReward(circleContentId);
                                    } else {
                                        presenter.loadReadReward(circleContentId, 7);
                                    }
                                }
                            }

                            @Override
                            public void onExposed(View view) {

                            }

                        });
    }

    //阅读时长生效
    @Override
    public void showReadReward(ReadRewardData data) {
        // Up to three description strings fill, in order, the type, coin and description text of a
        // custom toast.
        if (data != null && data.readRewardDescribe != null && !data.readRewardDescribe.isEmpty()) {
            View view = View.inflate(this, R.layout.mimeno_circle_toast_readreward_layout, null);
            TextView contentTypeTv = view.findViewById(R.id.tv_reward_type);
            TextView goldTv = view.findViewById(R.id.tv_reward_coin);
            TextView rewardContentTv = view.findViewById(R.id.tv_reward_desc);
            for (int i = 0; i < data.readRewardDescribe.size(); i++) {
                String des = data.readRewardDescribe.get(i);
                if (!TextUtils.isEmpty(des)) {
                    if (i == 0) {
                        contentTypeTv.setText(des);
                    } else if (i == 1) {
                        goldTv.setText(des);
                    } else if (i == 2) {
                        rewardContentTv.setText(des);
                    }
                }
            }
            ToastUtil.getInstance().showView(view);
        }
        // Stops tracking and marks the post read, so startReadTimer returns early afterwards. In
        // awaken mode the daily count is also incremented.
        if (readTimer != null) {
            readTimer.untrack(contentView);
        }
        CirclePrefs.getInstance().markDynamicDetailRead(15000, circleContentId);

        if (awakenEnabled) {
            CirclePrefs.getInstance().incrementClassroomReadUploadFormat();
        }
    }

    /**
     * objectType 10 sends a page-open broadcast. Otherwise the target depends on urlObjectType: 2
     * and 3 open the gift web view with different last arguments, 1 a game page, 4 a nested
     * detail, 5 an external link and 6 a short video. Ids of 0 and empty links are ignored.
     */
    private void openUrlTarget(DynamicDetailData dynamicDetailData) {
        if (dynamicDetailData == null) {
            return;
        }
        if (dynamicDetailData.objectType == 10) {
            new PageNavigator().sendOpenPageBroadcast(DynamicDetailActivity.this, "com.mimeno.app.market.activity.MainTab_Receiver_REDENVELOPE",
                    new OpenPageBean(4, 0, 0));
        } else {
            CircleUrlInfo urlInfo = dynamicDetailData.urlInfo;
            if (urlInfo == null) {
                return;
            }

            if (urlInfo.urlObjectType == 2) {
                if (!TextUtils.isEmpty(urlInfo.urlLink)) {
                    PageRouter.openActGiftsWebview(DynamicDetailActivity.this,
                            urlInfo.urlLink,
                            dynamicDetailData.gameId,
                            urlInfo.urlTitle, urlInfo.urlObjectId, 2);
                }
            } else if (urlInfo.urlObjectType == 3) {
                if (!TextUtils.isEmpty(urlInfo.urlLink)) {
                    PageRouter.openActGiftsWebview(DynamicDetailActivity.this, urlInfo.urlLink, dynamicDetailData.gameId, urlInfo.urlTitle, urlInfo.urlObjectId, 1);
                }
            } else if (urlInfo.urlObjectType == 1) {
                if (urlInfo.urlObjectId != 0) {
                    PageRouter.openGameDetail(DynamicDetailActivity.this, String.valueOf(urlInfo.urlObjectId));
                }
            } else if (urlInfo.urlObjectType == 4) {
                //记录二级分享的来源动态ID
                DynamicDetailAdParams.getInstance().setFromContentId(circleContentId);
                PageRouter.openDynamicDetailByCircle(DynamicDetailActivity.this, String.valueOf(urlInfo.urlObjectId));
            } else if (urlInfo.urlObjectType == 5) {//外链
                if (!TextUtils.isEmpty(urlInfo.urlLink)) {
                    H5Launcher.openUrl(this, urlInfo.urlLink);
                }
            } else if (urlInfo.urlObjectType == 6
                    && urlInfo.urlObjectId != 0) {
                ShortVideoLauncher.launchContent(this,String.valueOf(urlInfo.urlObjectId));
            }
        }

    }

    /**
     * Hides the follow view for the current user's own post. Flag 1 uses the red colour and flag 2
     * the grey one.
     */
    private void updateAttentionView(TextView attentionView) {
        //用户信息存在
        if (attentionView != null && detailData != null && detailData.userInfo != null) {
            if (CpaOwnedSdk.isMyself(detailData.userInfo.userId)) {
                attentionView.setVisibility(View.INVISIBLE);
                return;
            }
            if (detailData.loginUserAttFlag == 1) {
                attentionView.setText("");
                attentionView.setTextColor(getResources().getColor(R.color.mimeno_color_ff5548));
            } else if (detailData.loginUserAttFlag == 2) {
                attentionView.setText("");
                attentionView.setTextColor(getResources().getColor(R.color.mimeno_color_999999));
            }
        }

    }

    /**
     * 刷新动态内容
     */
    @Override
    public void showDynamicDetail(DynamicDetailData des, boolean isLoadMore) {
        // Caches the detail, binds everything on the first call, appends comment pages on
        // load-more, and then sets the comment count and requests the extra sections.
        Log.d("ActivityManager", "Trace refreshUI start >>" + (System.currentTimeMillis() - startTime));
        if (des == null) {
            return;
        }

        if (dataCache != null) {
            dataCache.put(circleContentId, des);
        }

        if (des != null && !TextUtils.isEmpty(des.subjectDesc) && des.subjectDesc.equals("")) {
            awakenEnabled = true;
            if(awakenEnabled && viewType==3){
                startReadTimer();
                reachedHeadBottom=true;

            }
        }

        // Only the first result sets detailData and binds. Later calls, such as load-more pages,
        // only touch counters and the list.
        if (firstLoad) {
            needRefresh = true;
            detailData = des;
            hideTranspondIfAnonymous();
            detailData.loginUserAttFlag = des.loginUserAttFlag;
            updateAttentionView(userInfoView.getAttentionView());
            detailAdapter.setDetailData(detailData);
            // currType 0 shows a deleted toast and closes the page. The rest of this method still
            // runs on the way out.
            if (des.currType == 0) {
                ToastUtil.getInstance().showToast("此条动态已删除!");
                finish();
            }
            topHeaderView.setShareMoreVisibility(View.VISIBLE);
            //阅读计数
            bindReadCount(des);
            //刷新当前动态的用户收藏信息
            onCollectFlagChanged(des.collectionFlag);
            userInfoView.setCreateTime(des);
            bindDetail(detailData);
            if (detailData.objectType == 8) {
                if (detailData.subObjectType == 204) {
                    syncTranspondFlag(detailData);
                } else {
                    syncTranspondFlag(des);
                }
            }
            firstLoad = false;
            setPraiseList(des.circleUserPraiseList);
        }
        emptyView4.setStatus(4);
        if (isLoadMore) {
            // An empty or missing page ends load-more. Otherwise the counter is advanced and the
            // page is appended.
            if (des.pageObject == null || des.pageObject.dataList.isEmpty()) {
                adapter.loadMoreEnd(true);
            } else {
                loadedCommentCount = loadedCommentCount + des.pageObject.dataList.size()+ outerCommentCount;
                onLoadMoreData(false, des.pageObject.dataList, true);
            }
        }

        contentView.setCommentCount(loadedCommentCount);
        sendBroadcast(new Intent("market.ui.platformfunc.PlatformFuncDialogFragment.close"));
        // Non-news posts request economy data and comment tabs here; news posts do it in
        // onPageLoaded after the web page finishes.
        if (!isNewsType()) {
            presenter.loadEconomicData(circleContentId);
            presenter.loadCommentTabs(des.newsId);
        }

        if (!isLoadMore) {
            newsId = des.newsId;
            if (TextUtils.isEmpty(newsId)) {
                updateHotComments(false, -1);
            } else {
                updateHotComments(true, -1);
            }
        }

        Log.d("ActivityManager", "Trace refreshUI end >>" + (System.currentTimeMillis() - startTime));
    }

    @Override
    protected boolean needUpdateStatusBar() {
        return true;
    }

    //点赞列表
    private void setPraiseList(List<GameCircleFavortItem> circleUserPraiseList) {
        // Replaces the praise avatars shown in the content view.
        contentView.setUserPraiseList(circleUserPraiseList);
    }

    /**
     * Stores "title,id", e.g. "Hello,123", with a fixed fallback text when the title is empty.
     */
    private void recordBrowse(String title) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            builder.append(title);
        } else {
            builder.append("每天最热门的都在这里");
        }
        StringBuilder builder1 = builder.append(",").append(circleContentId);
        CirclePrefs.getInstance().setCircleLastArticle(builder1.toString());
    }

    /**
     * Order matters: the face view must be in the panel before the editor binds to it, and the
     * keyboard hookup comes last.
     */
    private synchronized void setupInputPanel() {
        initFaceView();
        commentEdit.bindKeyboard(panelLayout, smallFaceView);
        initKeyboardPanel();
    }

    private void initFaceView() {
        // Created once and added to the panel. Emoji insert and delete edit the comment input;
        // custom faces are ignored.
        if (smallFaceView == null) {
            smallFaceView = new CommonSmallFaceView(this, new FaceView.FaceListener() {
                @Override
                public void insertCommonFace(SpannableString spannableString) {
                    commentEdit.insertText(spannableString);
                }

                @Override
                public void deleteCommonFace() {
                    commentEdit.deleteLastChar();
                }

                @Override
                public void onCustomFaceItemClick(String path, ImChatChildEmoticon childEmoticon) {
                }
            });

            panelLayout.addView(smallFaceView);
        }
    }

    private void initKeyboardPanel() {
        // API 19 and above get a translucent status bar before the keyboard utility attaches to
        // the panel.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (panelLayout != null) {
            KeyboardUtil.attach(this,
                    panelLayout, new KeyboardUtil.OnKeyboardShowingListener() {
                        @Override
                        public void onKeyboardShowing(boolean isShowing) {
                            DyLog.logDebug("DynamicDetailActivity", "------>>>:" + isShowing);
                        }
                    });
        }
    }

    /**
     * Sets the praised state, adds one to the count, tells other screens through callback A with
     * 1, appends the current user to a copy of the praise list and logs an analytics event.
     */
    @Override
    public void praiseSucceed() {
        //点赞数+1
        detailData.loginUserPraiseFlag = true;
        setPraiseSelected(true);
        praiseCount++;
        detailData.praiseCount = praiseCount;
        updateContentPraise(praiseCount, true);
        //底部添加用户点赞数
        contentView.setRightPraiseState(praiseCount, true);
        ListenerRegistry.getInstance().notifyEventCallbackA(1, circleContentId);
        // Works on a CopyOnWriteArrayList copy, so the content view's own list is not edited in
        // place.
        CopyOnWriteArrayList<GameCircleFavortItem> list = new CopyOnWriteArrayList<>(contentView.getUserPraiseListData());
        PluginCPAUserInfo pluginCPAUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        GameCircleFavortItem gameCircleFavortItem = new GameCircleFavortItem();
        gameCircleFavortItem.userId = pluginCPAUserInfo.userId;
        gameCircleFavortItem.nickName = pluginCPAUserInfo.nickname;
        gameCircleFavortItem.headPic = pluginCPAUserInfo.headPath;
        list.add(gameCircleFavortItem);
        setPraiseList(list);
        HashMap<String, String> map = new HashMap<>();
        map.put("dynamicId", "" + detailData.id);
        StatisticsManager.get().onDyEvent(this, "Circle_Praise", map);
    }

    /**
     * Mirrors praiseSucceed: takes one off the count, reports 0, and removes only the first entry
     * whose user id matches the current user.
     */
    @Override
    public void cancelPraiseSucceed() {
        detailData.loginUserPraiseFlag = false;
        setPraiseSelected(false);
        praiseCount--;
        detailData.praiseCount = praiseCount;
        updateContentPraise(praiseCount, false);
        //底部添加用户点赞数
        contentView.setRightPraiseState(praiseCount, false);
        ListenerRegistry.getInstance().notifyEventCallbackA(0, circleContentId);
        CopyOnWriteArrayList<GameCircleFavortItem> list = new CopyOnWriteArrayList<>(contentView.getUserPraiseListData());
        PluginCPAUserInfo pluginCPAUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).userId.equals(pluginCPAUserInfo.userId)) {
                list.remove(i);
                break;
            }
        }
        setPraiseList(list);
        HashMap<String, String> map = new HashMap<>();
        map.put("dynamicId", "" + detailData.id);
        StatisticsManager.get().onDyEvent(this, "Circle_CancelPraise", map);
    }

    /**
     * Adds the new comment to the list and raises both counters. It also tells other screens
     * (callback D for forwards) and merges the comment's service buttons into this page.
     */
    @Override
    public void addCommentResultDetail(DynamicDetailCommentItem commentItem, int isTranspond, String message) {
        //刷新数据
        PluginCPAUserInfo pluginCPAUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (pluginCPAUserInfo != null) {
            CircleUserInfo circleUserInfo = new CircleUserInfo();
            circleUserInfo.headPath = pluginCPAUserInfo.headPath;
            circleUserInfo.nickName = pluginCPAUserInfo.nickname;
            circleUserInfo.userId = pluginCPAUserInfo.userId;
            // The comment is shown with the current user's head, name and id, keeping any
            // anonymous fields from the server copy.
            if (commentItem.userInfoFrom != null) {
                CircleUserInfo userInfoFrom = commentItem.userInfoFrom;
                circleUserInfo.isAnonymous = userInfoFrom.isAnonymous;
                circleUserInfo.anonymousName = userInfoFrom.anonymousName;
                circleUserInfo.anonymousIcon = userInfoFrom.anonymousIcon;
            }
            commentItem.userInfoFrom = circleUserInfo;
        }
        //清除评论框服务缓存
        UnityServiceDataHelper.clearSearchServicesCache();
        CircleViewUtils.hideKeyboard(this, commentEdit);
        toast(TextUtils.isEmpty(message) ? "" : message);
        commentEdit.getEdt_input().clearFocus();
        List<DynamicDetailCommentItem> list = new ArrayList<>();
        list.add(commentItem);
        // The last argument says whether more comments remain. Example: 10 loaded of 12 gives
        // true.
        onPageLoadedInPlace(false, list, loadedCommentCount < commentCount, true);
        loadedCommentCount++;
        commentCount++;
        commentBadge.setBadgeNumber(commentCount);
        commentEdit.getEdt_input().setText("");
        contentView.setCommentCount(commentCount);
        ListenerRegistry.getInstance().notifyEventCallbackC(commentCount, circleContentId);
        //转发是需要刷新首页的数据
        if (isTranspond == 1) {
            ListenerRegistry.getInstance().notifyEventCallbackD(circleContentId);
        }

        //评论添加服务后刷新本页的服务数据
        List<ProductServiceBtnArgs> serviceList = ProductServiceHelper.parseServiceBtnArgs(commentItem.productServiceFlag,
                commentItem.productServiceContent);
        List<ProductServiceBtnArgs> psBtnList = new ArrayList<>();
        if (serviceList != null && !serviceList.isEmpty()) {
            for (ProductServiceBtnArgs item : serviceList) {
                // serviceId 10 is left out of everything; the rest are first sent to the list
                // page.
                if (item.serviceId != 10) {
                    psBtnList.add(item);
                }
            }
        }
        if (!psBtnList.isEmpty()) {
            //给列表页发送消息
            ListenerRegistry.getInstance().notifyEventCallbackList(circleContentId, psBtnList);

            TagFlowLayout recyclerView = contentView.getServiceRecycleView();
            //过滤不在本页展示的服务按钮
            Iterator<ProductServiceBtnArgs> iterator = psBtnList.iterator();
            while (iterator.hasNext()) {
                ProductServiceBtnArgs args = iterator.next();
                // Services 18, 20, 1, 2 and 3 are not shown on this page. If nothing remains, the
                // method returns before the analytics event.
                if (args.serviceId == 18
                        || args.serviceId == 20
                        || args.serviceId == 1
                        || args.serviceId == 2
                        || args.serviceId == 3) {
                    iterator.remove();
                }
            }
            if (psBtnList.isEmpty()) {
                contentView.setServiceVisible(false);
                return;
            }
            // Appends to the existing tag adapter when there is one; otherwise the binder is
            // created and bound with these buttons.
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().getList().addAll(psBtnList);
                recyclerView.getAdapter().notifyDataChanged();
            } else {
                initProductService();
                productServiceHelper.bindServiceTags(recyclerView, psBtnList);
            }
            detailData.productServiceCount += psBtnList.size();
            contentView.setServiceCount(detailData.productServiceCount);
            contentView.setServiceVisible(true);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("dynamicId", "" + detailData.id);
        StatisticsManager.get().onDyEvent(this, "Circle_PublishComment", map);
    }

    /**
     * Sets flag 2, so the next toggle cancels. Both follow views are refreshed and other screens
     * get callback B with 1.
     */
    @Override
    public void attentionSucceed() {
        DynamicDetailData data = detailData;
        data.loginUserAttFlag = 2;
        updateAttentionView(userInfoView.getAttentionView());
        updateAttentionView(topHeaderView.getTitleAttentionView());
        ListenerRegistry.getInstance().notifyEventCallbackB(1, detailData.userInfo.userId);
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", "" + detailData.userInfo.userId);
        StatisticsManager.get().onDyEvent(this, "Circle_Attention", map);
    }

    /**
     * Sets flag 1, so the next toggle follows again, and reports 0 through callback B.
     */
    @Override
    public void cancelAttentionSucceed() {
        DynamicDetailData data = detailData;
        data.loginUserAttFlag = 1;
        updateAttentionView(userInfoView.getAttentionView());
        updateAttentionView(topHeaderView.getTitleAttentionView());
        ListenerRegistry.getInstance().notifyEventCallbackB(0, detailData.userInfo.userId);
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", "" + detailData.userInfo.userId);
        StatisticsManager.get().onDyEvent(this, "Circle_CancelAttention", map);
    }

    /**
     * Only the local state and icon change; the share menu reads collected the next time it opens.
     */
    @Override
    public void collectSucceed() {
        collected = true;
        collectIv.setSelected(true);
        ToastUtil.getInstance().showToast("");
    }

    @Override
    public void cancelCollectSucceed() {
        collected = false;
        collectIv.setSelected(false);
        ToastUtil.getInstance().showToast("取消收藏成功!");
    }

    /**
     * News posts refresh their service buttons here. The economy view is shown only when the
     * nested content data is present.
     */
    @Override
    public void showEcoPager(CircleEcoPagerBean ecoPagerBean) {
        Log.d("ActivityManager","Trace getEconomicSuccess start >>" + (System.currentTimeMillis() - startTime));
        if (isNewsType()) {
            refreshServiceButtons();
        }
        if (ecoPagerBean != null && ecoPagerBean.getData() != null && ecoPagerBean.getData().getContentEconomics() != null) {
            contentView.setEcoView(ecoPagerBean, circleContentId, getSupportFragmentManager());
        }
        Log.d("ActivityManager","Trace getEconomicSucces end>>" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Empty or null lists leave the recommendation area untouched.
     */
    @Override
    public void showRecommendList(List<CircleTabItem> tabItemList) {
        if (tabItemList != null && !tabItemList.isEmpty()) {
            contentView.setRecomnandView(circleContentId, tabItemList);
        }
    }

    /**
     * Example: 10 loaded and 5 outer make both commentCount and loadedCommentCount 15. The badge
     * changes only when the total is above 0.
     */
    @Override
    public void showOuterCommentCount(long contentId, int outerCommentTotalNumber) {
        DyLog.logDebug("addOuterCommentsCount", "commentTotalNuber:" + commentCount + ",currentCommentNumber:" + loadedCommentCount);
        outerCommentCount = outerCommentTotalNumber;
        commentCount = loadedCommentCount + outerCommentTotalNumber;
        loadedCommentCount = commentCount;
        if (commentCount > 0) {
            if (contentView != null) {
                updateHotComments(true, outerCommentCount);
            }
            if (commentBadge != null) {
                commentBadge.setBadgeNumber(commentCount);
            }
        }
    }

    /**
     * Adds the awaken item with the number of entries, only when isShow is 1 and data is present.
     */
    @Override
    public void showAwakenBean(InactivityAwakenBeanSC data) {
        if (data != null && data.Data != null && data.Data.isShow == 1 && data.Data.data != null) {
            getShareDialog().addAwakenItem(data.Data.data.size());
        }
    }


    @Override
    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    /**
     * Left empty, so a call to init through this class does nothing; initIfReady calls super.init
     * directly.
     */
    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void showSuccess(String content) {
        throw new UnsupportedOperationException();
    }

    /**
     * Code 7001 shows the server message in the delete label. Every failure sends the broadcast
     * that closes the platform function dialog.
     */
    @Override
    public void showFailure(int code, String msg) {
        if (code == 7001) {
            emptyView4.setStatus(4);
            deleteTv.setVisibility(View.VISIBLE);
            deleteTv.setText(msg);
        } else if (code == -1) {
            //联网失败
            emptyView4.setStatus(3);
        } else {
            toast(msg);
        }
        sendBroadcast(new Intent("market.ui.platformfunc.PlatformFuncDialogFragment.close"));
    }


    /**
     * True once the content view has been added as the list header; bindDetail uses it to render
     * the body only once.
     */
    private boolean headerAdded = false;
    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Releases all players, stops read tracking for news pages, cancels a pending limit reset and
     * flushes the cache.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            JZVideoPlayer.releaseAllVideos();
        }
        if (readTimer != null && viewType == 7) {
            readTimer.untrack(contentView);
        }
        if (clearStateRunnable != null) {
            MainHandler.getInstance().removeCallbacks(clearStateRunnable);
        }
        if (dataCache != null) {
            dataCache.flush();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With the selector hidden, the service limit is reset to 0 after 700 ms; onPause cancels
        // the reset if the page leaves first.
        if (largeServiceSelectView != null && largeServiceSelectView.getVisibility() == View.GONE && clearStateRunnable != null) {
            MainHandler.getInstance().postDelayed(clearStateRunnable, 700L);
        }
        if (commentEdit != null) {
            commentEdit.requestEditFocus();
        }
        // Clears any forward left pending from before the page was paused.
        awaitingCommentPublish = false;
        if (videoPlayer != null) {
            videoPlayer.setIJKMediaPlayer();
        }
        // News pages restart the read timer on later resumes only; the first start comes from
        // loadWebUrl.
        if (readTimer != null && viewType == 7 && hasResumed) {
            startReadTimer();
        }
        hasResumed = true;
        Log.i("ActivityManager", "Trace onResume = " + (System.currentTimeMillis() - startTime));
    }

    /**
     * Undoes the registrations from setEvent and fetchArgsFromIntent, releases views, then closes
     * the cache.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DynamicDetailAdParams.getInstance().removeParams(toString());
        if (presenter != null) {
            presenter.detach();
        }
        if (praiseListener != null) {
            CircleEventDispatcher.getInstance().removeUnreadCountListener(praiseListener);
        }
        if (replyCountListener != null) {
            CircleEventDispatcher.getInstance().removeRedPointListener(replyCountListener);
        }
        if (commentListener != null) {
            CircleEventDispatcher.getInstance().removeCommentListener(commentListener);
        }
        if (shareDialog != null) {
            getShareDialog().dismiss();
            shareDialog = null;
        }
        ListenerRegistry.getInstance().removeSuccessListener(succeedListener);
        if (inputFocusListener != null) {
            CircleEventDispatcher.getInstance().removeInputFocusListener(inputFocusListener);
        }
        if (closeWindowListener != null) {
            ListenerRegistry.getInstance().removeWindowListener(closeWindowListener);
            closeWindowListener = null;
        }
        if (contentView != null) {
            contentView.release();
        }
        if (topHeaderView != null) {
            topHeaderView.stopMusic();
        }
        if (detailAdapter != null) {
            detailAdapter.release();
        }
        // When the selector is hidden, the search tag key is empty or "NULL_TAG", and the id is
        // not empty, the shared service state is cleared and every dispatcher listener is dropped.
        if (largeServiceSelectView != null && largeServiceSelectView.getVisibility() == View.GONE
                && (TextUtils.isEmpty(UnityServiceDataHelper.getSearchTagKey())
                || !TextUtils.isEmpty(UnityServiceDataHelper.getSearchTagKey()) && UnityServiceDataHelper.getSearchTagKey().equals("NULL_TAG"))
                && !"".equals(circleContentId)) {
            UnityServiceDataHelper.clearSearchServicesCache();
            UnityServiceDataHelper.setServiceLimit(0);
            CircleEventDispatcher.getInstance().clearAllListeners();
        }
        if (dataCache != null) {
            dataCache.close();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            if (commentEdit != null && commentEdit.getInputHasFocus()) {
                DensityUtil.showKeyboard(this, commentEdit);
            }
            CircleContentServicesBean servicesBean = (CircleContentServicesBean) data.getSerializableExtra("ContentServices");
            SearchServicesCacheEntity cacheEntity = new SearchServicesCacheEntity();
            cacheEntity.setServiceTypeId(servicesBean.serviceTypeId);
            cacheEntity.setUniqueParam(servicesBean.param);
            cacheEntity.setServiceName(servicesBean.serviceName);
            int position = data.getIntExtra("position", -1);
            // A position above -1 replaces that tag and its cache entry.
            if (position > -1) {
                if (servicesBean != null && commentEdit != null && commentEdit.getTagAdapter() != null) {
                    UnityServiceDataHelper.setSearchServicesCache(position, cacheEntity);
                    commentEdit.getTagAdapter().set(position, servicesBean);
                    commentEdit.getTagAdapter().notifyDataChanged();
                }
            } else if (servicesBean != null && commentEdit != null && commentEdit.getTagAdapter() != null) {
                UnityServiceDataHelper.addSearchServicesCache(cacheEntity);
                // New tags go in before the last one. Example: [A, last] becomes [A, B, last];
                // adding C gives 4 items and the last is removed, leaving [A, B, C].
                commentEdit.getTagAdapter().add(commentEdit.getTagAdapter().getCount() - 1, servicesBean);
                if (commentEdit.getTagAdapter().getCount() == 4) {
                    commentEdit.getTagAdapter().remove(commentEdit.getTagAdapter().getCount() - 1);
                }
                commentEdit.getTagAdapter().notifyDataChanged();
            }
            // More than one tag turns the quality tip off.
            if (commentEdit != null && commentEdit.getTagAdapter() != null && commentEdit.getTagAdapter().getCount() > 1) {
                commentEdit.setQualityInitiativeTv(false);
            }
        } else if (requestCode == 14 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            int action = data.getIntExtra("action", -1);
            if (action == 1) {
                getShareDialog().showDialog(true);
                getShareDialog().addWechatItems(viewType);
            } else if (action == 2) {
                // Scrolls until the bottom of the economy layout sits 55 dp below the screen top,
                // then focuses the input and shows the keyboard.
                int scrollY = contentView.getEcoLayoutLocationOnScreen()[1] + contentView.getEcoMeasuredHeight()
                        - com.mimeno.common.library.smartrefresh.layout.util.DensityUtil.dp2px(55.0F);
                recyclerView.getRecyclerView().smoothScrollBy(0, scrollY);
                if (commentEdit != null && commentEdit.getEdt_input().requestFocus()) {
                    DensityUtil.showKeyboard(this, commentEdit);
                }
            } else if (action == 3) {
                // Scrolls the service layout to 55 dp below the screen top.
                int[] serviceLayoutLocationOnScreen = contentView.getServiceLayoutLocationOnScreen();
                recyclerView.getRecyclerView().smoothScrollBy(0,
                        serviceLayoutLocationOnScreen[1] - com.mimeno.common.library.smartrefresh.layout.util.DensityUtil.dp2px(55.0F));
            }
        }
    }

    /**
     * Cleared when the video body is bound; while false, scrolling no longer updates the header
     * title.
     */
    private boolean topHeaderVisible = true;

    /**
     * Comment count badge taken from the editor. Tapping it jumps between the post and the
     * comments.
     */
    private QBadgeView commentBadge;

    /**
     * Clears seek tips on the current player only when it is the standard player type used here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DyLog.logDebug("DynamicDetailActivity", "onConfigurationChanged");
        JZVideoPlayer currentVideoPlayer = cn.jzvd.JZVideoPlayerManager.getCurrentJzvd();
        if (videoPlayer != null && currentVideoPlayer instanceof DyVideoPlayerStandard) {
            DyVideoPlayerStandard player = (DyVideoPlayerStandard) currentVideoPlayer;
            player.clearSeekTips();
            player.setBackToFinish(false);
        }
    }


    private String pageSource;

    private boolean isFriendCircle = false;

    private int viewType;

    /**
     * Resets the shared service limit to 0; onResume posts it and onPause removes it.
     */
    private Runnable clearStateRunnable = new Runnable() {
        @Override
        public void run() {
            UnityServiceDataHelper.setServiceLimit(0);
        }
    };

    /**
     * Report reasons loaded from the cache in showReportDialog.
     */
    private List<ReportDataSC.ChildReportBean> reportChildList;


    private DyVideoPlayerStandard videoPlayer;
    private RelativeLayout shareVideoLayout;
    private TextView shareFriendsTv;
    private TextView shareCircleTv;
    private ShareDialog shareDialog;
    private View videoContainer;
    /**
     * Created from the ViewStub on the first video bind; null for other post types.
     */
    private View videoBodyView;
    /**
     * Becomes true at the end of the first onResume. It gates the header-bottom check and timer
     * restarts.
     */
    private boolean hasResumed = false;
    private boolean isScrolling = false;
    //阅读计时
    private ExposureTracker readTimer;

    /**
     * Milliseconds of scrolling and idle time counted by the read timer; they are not reset in
     * this class.
     */
    private AtomicInteger scrollTimeMillis = new AtomicInteger();
    private AtomicInteger idleTimeMillis = new AtomicInteger();
    private boolean reachedHeadBottom=false;

    /**
     * When true, startReadTimer applies the daily limit and asks for the classroom reward.
     */
    private boolean awakenEnabled = false;
    private DiskCacheManager dataCache;
    private String scrollKeySuffix = "_scrollpostfix";

    private CommonSmallFaceView smallFaceView;


    private IWXAPI wxApi;

    private ListenerRegistry.SuccessListener succeedListener;

    private CircleEventDispatcher.OnInputFocusListener inputFocusListener;

    private ListenerRegistry.WindowListener closeWindowListener;
    private DynamicDetailAdapter detailAdapter;
    private LargeServiceSelectView largeServiceSelectView;

    //当前操作的评论
    private DynamicDetailCommentItem selectedComment;

    String argsJson;


    /**
     * A hotNum of -1 leaves the label text unchanged; showOuterCommentCount passes the outer
     * comment count.
     */
    public void updateHotComments(boolean isHot, int hotNum) {
        if (viewMoreCommentsTv != null) {
            if (isHot) {
                viewMoreCommentsTv.setVisibility(View.GONE);
                //更新热评数字
                if (hotNum >0 ) {
                    viewMoreCommentsTv.setText("查看更多热评(" + hotNum + "");
                }
            } else {
                viewMoreCommentsTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 收起键盘和表情面板
     */
    private void hideKeyboard() {
        // Collapses the editor, then hides the soft keyboard and emoji panel together.
        if (commentEdit != null) {
            commentEdit.resetInputState();
            commentEdit.clearFocus();
        }
        if (panelLayout != null) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
        }
    }




    /**
     * Example: objectType 4 gives 1, 0 gives 2, 6 gives 3 and 402 gives 7. Any other value, such
     * as 8, is used unchanged as the viewType.
     */
    private int toViewType(int objectType) {

        if (objectType == 2 ||
                objectType == 3 ||
                objectType == 4 ||
                objectType == 5 ||
                objectType == 10 ||
                objectType == 11
                ) {
            return 1;
        } else if (objectType == 1 ||
                objectType == 0) {
            return 2;
        } else if (objectType == 6) {
            return 3;
        } else if (objectType == 402) {
            return 7;
        } else {
            return objectType;
        }
    }



}
