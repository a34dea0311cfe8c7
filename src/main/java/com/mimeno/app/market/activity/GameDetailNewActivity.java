/*
 * Shows one game's detail screen: a collapsing header with icon, rating, download count and
 * collect, share, video and shortcut controls, above a three-tab pager of detail, comment and gift
 * fragments. The game id comes from a JSON object key that ARouter injects in fetchArgsFromIntent.
 * initData calls loadGameDetail, whose callback stores gameInfo and detailInfo and runs
 * bindGameDetail; that fills the header and builds or refreshes the tabs through updateTabs.
 * Download status from ListenerRegistry, onResume and the original-package button all lead to
 * updateDownloadButtons, which may enable the desktop-shortcut icons. Broadcasts switch tabs or
 * reload after a comment, and onDestroy unregisters everything and nulls the views, so callbacks
 * that check emptyView or the collect icons for null stop early.
 */
package com.mimeno.app.market.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.res.AppResources;
import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadFileDao;
import com.mimeno.app.market.entity.AddCollect;
import com.mimeno.app.market.entity.CommonGameDataDetailNew;
import com.mimeno.app.market.entity.GameDetailInfoBean;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.fragment.game.GameDetailCommentFragment;
import com.mimeno.app.market.fragment.game.GameDetailGiftFragment;
import com.mimeno.app.market.fragment.game.GameDetailInfoFragment;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.ApkDownButton;
import com.mimeno.app.market.myview.ApkRunButton;
import com.mimeno.app.market.myview.DiscountedGameIconImageView;
import com.mimeno.app.market.myview.ShareDialog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.GameLaunchHelper;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.ViewRecycler;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.cpa.helper.BitmapUtils;
import com.mimeno.statistics.api.StatisticsManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameDetailNewActivity extends BaseActivity implements GameDetailCommentFragment.CommentTextListener,
        CommonEmptyView.EmptyRefreshListener,ApkDownButton.OriginalPackageCallback {

    /**
     * Package-private so the ARouter injector in this package can assign it from the
     * "arouter_object_key" extra; it is read as a JSON object of string values.
     */
    String objectKey;
    /**
     * Parsed from the "str_gameId" entry of objectKey; it keeps its default 0 when that entry is
     * absent or not an integer, because the exception is only printed.
     */
    private int gameId;//游戏id
    /**
     * Optional "sourcePage" extra, passed as the page of the GameClick statistics event in
     * initData; null when the intent lacks that extra.
     */
    private String sourcePage;
    private CommonEmptyView emptyView;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private View backButton;
    private ImageView collectIcon;
    /**
     * The two shortcut icons are swapped by offsetListener and attachScrollListener, but only once
     * shortcutShown is true: the title icon shows while the header is open, the content icon while
     * it is fully collapsed.
     */
    private ImageView shortcutTitleIcon;//标题的快捷键
    private ImageView shortcutContentIcon;//折叠后标题栏内容中的快捷键
    private ImageView playVideoIcon;
    private ImageView videoBigImage;
    private ApkRunButton toolbarRunButton;
    private AppBarLayout appBar;
    private DiscountedGameIconImageView gameIcon;
    private TextView gameNameView;
    private TextView starNumView, downloadNumView;
    private RatingBar starBar;
    private ApkRunButton progressButton;
    /**
     * Made visible only when the header reaches full collapse, and hidden again on leaving that
     * state or when a list scrolls back to its top.
     */
    private LinearLayout toolbarContent;
    private ImageView toolbarCollectIcon;
    private ImageView shareIcon;
    // 游戏礼包数量
    private String giftCountText = "";
    /**
     * Becomes "(n)" when the first loaded detail reports a nonzero comment count, so 12 gives the
     * tab title "评论(12)"; later reloads set the tab text directly instead.
     */
    private String commentCountText = "";
    // 是否是首次加载
    private boolean firstLoad = true;
    // 游戏基本信息
    private GameInfoBean gameInfo;
    // 游戏详情信息
    private GameDetailInfoBean detailInfo;
    // 收藏是否正在执行中
    private boolean collectBusy;
    // 标记是否显示原包快捷键,默认false
    private boolean shortcutShown = false;
    /**
     * Set only by checkShortcutAvailable once a finished download record with an existing file is
     * found; createDesktopShortcut does nothing while it is null.
     */
    private DownloadBean installedApkInfo;//已下载完成的原包记录，用于创建快捷方式
    /**
     * Created in bindGameDetail before updateDownloadButtons runs, because checkShortcutAvailable
     * looks up download records through it.
     */
    private DownloadFileDao downloadManager;
    /**
     * Titles and fragments share indexes 0 detail, 1 comments, 2 gifts; the pager adapter reads
     * both lists, and page 1 is where the comment edit button appears.
     */
    private List<String> tabTitles;
    private List<Fragment> fragments;
    private FragmentPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    /**
     * Registered in findViews and removed in onDestroy; a status for this game's package changes
     * its download state and redraws the buttons.
     */
    private ListenerRegistry.StatusListener downloadListener;
    private ViewPager viewPager;
    private ApkDownButton originalPackageButton;
    /**
     * Created in initUI; updateDownloadButtons checks it for null before asking whether the game
     * is being downloaded.
     */
    private GameLaunchHelper downloadHelper;
    // 评论数
    private long commentCount = 0;
    private ShareDialog shareDialog;
    /**
     * Both receivers are registered in fetchArgsFromIntent and unregistered in onDestroy.
     */
    private BroadcastReceiver tabReceiver;
    private BroadcastReceiver commentReceiver;

    private Button commentEditButton;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_game_detail_new;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        // Must run before objectKey is read, since this call is what fills objectKey from the
        // intent.
        ARouter.getInstance().inject(this);
        if (objectKey != null) {
            // Example: an objectKey of {"str_gameId":"1024"} yields gameId 1024; a map without
            // that key makes parseInt throw on null, which the catch below swallows.
            Map<String, String> map = JsonHelper.getInstance().fromJson(objectKey, new TypeReference<Map<String, String>>() {
            });
            if (map != null) {
                try {
                    this.gameId = Integer.parseInt(map.get("str_gameId"));
                    DyLog.logDebug("magic", "gameId:" + gameId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A null map from the JSON helper leads to the missing-game toast and finish().
                ToastUtil.getInstance().show("游戏不存在");
                finish();
            }
        } else {
            ToastUtil.getInstance().show("游戏不存在");
            finish();
        }
        // 详情内切换标签页的广播
        tabReceiver = new TabSwitchReceiver();
        registerCommentReceiver();

        // The tab-switch action carries a "tabId" extra that TabSwitchReceiver clamps to the
        // available tabs.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.mimeno.app.market.activity.RECEIVER_GAMEDETAIL_TAB");
        registerReceiver(tabReceiver, intentFilter);

        if (getIntent().hasExtra("sourcePage")) {
            sourcePage = getIntent().getStringExtra("sourcePage");
        }
    }

    @Override
    protected void findViews() {
        toolbar = (Toolbar) findViewById(AppResources.Id.game_detail_toolbar);
        // The toolbar also serves as the base activity's title view.
        this.titleView = toolbar;
        toolbarContent = (LinearLayout) findViewById(AppResources.Id.game_detail_toolbar_content_layout);
        toolbarCollectIcon = (ImageView) findViewById(AppResources.Id.iv_game_detail_toolbar_collection);
        toolbarRunButton = (ApkRunButton) findViewById(AppResources.Id.btn_game_detail_toolbar_app_run);
        toolbarRunButton.setButtonWhiteStyle();
        toolbarRunButton.setGameDetailUse(true);
        appBar = (AppBarLayout) findViewById(AppResources.Id.game_detail_appbar_layout);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(AppResources.Id.game_detail_collapsing_toolbar_layout);
        backButton = findViewById(AppResources.Id.back);
        collectIcon = (ImageView) findViewById(AppResources.Id.btn_game_detail_collection);
        videoBigImage = (ImageView) findViewById(AppResources.Id.iv_game_detail_video_big_img);
        playVideoIcon = (ImageView) findViewById(AppResources.Id.iv_game_detail_play_video);
        gameIcon = (DiscountedGameIconImageView) findViewById(AppResources.Id.iv_game_detail_game_icon);
        gameNameView = (TextView) findViewById(AppResources.Id.tv_game_detail_game_name);
        starNumView = (TextView) findViewById(AppResources.Id.tv_game_detail_star_num);
        starBar = (RatingBar) findViewById(AppResources.Id.ratingbar_game_detail_star);
        downloadNumView = (TextView) findViewById(AppResources.Id.tv_game_detail_download_num);
        progressButton = (ApkRunButton) findViewById(AppResources.Id.mimeno_item_game_progress_btn);
        progressButton.setGameDetailUse(true);
        tabLayout = (TabLayout) findViewById(AppResources.Id.game_detail_tablayout);
        viewPager = (ViewPager) findViewById(AppResources.Id.game_detail_viewpager);
        emptyView = (CommonEmptyView) findViewById(AppResources.Id.empty_view);
        originalPackageButton = (ApkDownButton) findViewById(AppResources.Id.apkdownbutton_original_package);
        originalPackageButton.setGameDetailUse(true);
        shareIcon = (ImageView) findViewById(AppResources.Id.mimeno_game_detail_share_img);
        // Created once here and reused for every share tap.
        shareDialog = new ShareDialog(this);
        shortcutTitleIcon = (ImageView) findViewById(AppResources.Id.iv_add_shortcut_title);
        shortcutContentIcon = (ImageView) findViewById(AppResources.Id.iv_add_shortcut_wrap_content);
        commentEditButton= (Button) findView(AppResources.Id.btn_game_detail_comment_edit);
        // Matches by package name against the loaded game: true sets down state 6, false sets 4,
        // then the download buttons are redrawn. Events that arrive before the first load are
        // ignored because gameInfo is still null.
        downloadListener = new ListenerRegistry.StatusListener() {
            @Override
            public void onStatus(boolean status, String game) {
                if (gameInfo != null && gameInfo.packageName.equals(game)) {
                    if (status) {
                        gameInfo.setDown_state(6);
                    } else {
                        gameInfo.setDown_state(4);
                    }
                    updateDownloadButtons(gameInfo);
                }
            }

            @Override
            public void onStatusText(String text) {
            }
        };
        // Paired with removeStatusListener in onDestroy, so the registry stops calling into this
        // activity once it is destroyed.
        ListenerRegistry.getInstance().addStatusListener(downloadListener);
    }

    /**
     * Used by attachScrollListener to reopen the header.
     */
    public AppBarLayout getAppBarLayout() {
        return appBar;
    }

    /**
     * Records the last header position, so offsetListener changes views only on a transition. It
     * starts null, so the first offset callback always records a state.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    private CollapsingToolbarLayoutState toolbarState;

    /**
     * Runs on every header scroll step. Entering COLLAPSED shows the toolbar content row, moves a
     * shown shortcut icon into it and makes the toolbar transparent. Leaving COLLAPSED for the
     * middle hides the row and moves the icon back. Reaching EXPANDED only records the state.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (verticalOffset == 0) {
                if (toolbarState != CollapsingToolbarLayoutState.EXPANDED) {
                    toolbarState = CollapsingToolbarLayoutState.EXPANDED;
                }
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (toolbarState != CollapsingToolbarLayoutState.COLLAPSED) {
                    toolbarContent.setVisibility(View.VISIBLE);
                    if (shortcutShown) {
                        shortcutTitleIcon.setVisibility(View.GONE);
                        shortcutContentIcon.setVisibility(View.VISIBLE);
                    }
                    toolbar.setBackgroundResource(AppResources.Color2.transparent);
                    toolbarState = CollapsingToolbarLayoutState.COLLAPSED;
                }
            } else {
                if (toolbarState != CollapsingToolbarLayoutState.INTERNEDIATE) {
                    if (toolbarState == CollapsingToolbarLayoutState.COLLAPSED) {
                        toolbarContent.setVisibility(View.GONE);
                        if (shortcutShown) {
                            shortcutTitleIcon.setVisibility(View.VISIBLE);
                            shortcutContentIcon.setVisibility(View.GONE);
                        }
                    }
                    toolbarState = CollapsingToolbarLayoutState.INTERNEDIATE;
                }
            }
            // The share icon fades linearly with the scroll: with a scroll range of 300 and an
            // offset of -150 its alpha is 1 - 150/300 = 0.5; fully collapsed it is hidden.
            if (verticalOffset == 0) {
                shareIcon.setVisibility(View.VISIBLE);
                shareIcon.setAlpha(1.0f);
            } else if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                shareIcon.setAlpha(0.0f);
                shareIcon.setVisibility(View.GONE);
            } else {
                shareIcon.setVisibility(View.VISIBLE);
                shareIcon.setAlpha(1.0f - (float)-verticalOffset / (float)appBarLayout.getTotalScrollRange());
            }
        }
    };

    @Override
    protected void setEvent() {
        appBar.addOnOffsetChangedListener(offsetListener);
        // One listener serves all clickable views and dispatches by identity, so a new clickable
        // view needs both a branch here and a setOnClickListener call below.
        View.OnClickListener l = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Both collect icons go through toggleCollect, so they share one busy flag and one
                // collect state.
                if (view == toolbarCollectIcon) {
                    toggleCollect();
                } else if (view == collectIcon) {
                    toggleCollect();
                } else if (view == playVideoIcon) {
                    // Playing the video needs loaded detail; taps before the load do nothing.
                    if (detailInfo != null && detailInfo.gameInfo != null) {
                        ActivityNavigator.getInstance().openGameVideo(GameDetailNewActivity.this, detailInfo.gameInfo.getVideoPath());
                    }
                } else if (view == backButton) {
                    onBackPressed();
                } else if (view == shareIcon) {
                    shareDialog.showWithListener(shareIcon, new ShareDialog.OnShareListener() {
                        @Override
                        public void onShare() {
                            // Login is checked when the dialog reports a share, not when the
                            // dialog opens.
                            if(!LoginUtil.checkLogin(GameDetailNewActivity.this)){
                                return;
                            }
                            if(detailInfo==null){
                                return;
                            }
                            GameInfoBean gameInfo = detailInfo.gameInfo;
                            if (gameInfo == null) {
                                return;
                            }
                            ActivityNavigator.getInstance().openShareDynamic(GameDetailNewActivity.this,
                                    gameInfo.getLogoPath(),
                                    gameInfo.getGameName(),
                                    gameId, 1);
                        }
                    });
                }else if(view==shortcutTitleIcon||view==shortcutContentIcon){
                    createDesktopShortcut();
                }else if(view ==commentEditButton){
                    openCommentEdit();
                }
            }
        };
        toolbarCollectIcon.setOnClickListener(l);
        collectIcon.setOnClickListener(l);
        playVideoIcon.setOnClickListener(l);
        backButton.setOnClickListener(l);
        shareIcon.setOnClickListener(l);
        shortcutTitleIcon.setOnClickListener(l);
        shortcutContentIcon.setOnClickListener(l);
        commentEditButton.setOnClickListener(l);
        // Page 1 is the comment tab built in updateTabs, so the edit button is shown only there.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                commentEditButton.setVisibility(position == 1?View.VISIBLE:View.GONE);
            }
        });
    }

    @Override
    protected void initUI() {
        toolbar.setNavigationIcon(null);
        collapsingToolbar.setExpandedTitleTextAppearance(AppResources.Style.mimeno_game_detail_title_text_expanded_style);
        collapsingToolbar.setCollapsedTitleTextAppearance(AppResources.Style.mimeno_game_detail_title_text_collapsed_style);
        // Makes this activity the retry handler, which runs onEmptyRefresh.
        emptyView.setOnEmptyRefreshClickListener(this);
        // Lets the original-package button call back onOriginalPackageReady.
        originalPackageButton.setOriginalPackageDownLoad(this);
        // Must exist before any updateDownloadButtons call that should check for a running
        // download.
        downloadHelper = new GameLaunchHelper(this);
        // When offline this shows the no-network state; the detail loads on reconnect.
        if(!isNetworkConnected()){
            emptyView.setStatus(3);
            return;
        }
    }

    @Override
    protected void initData() {
        // The statistics event is sent on every initData call, even when loadGameDetail stops
        // early for lack of network.
        loadGameDetail();
        HashMap<String,String> map = new HashMap<>();
        map.put("game_id", String.valueOf(gameId));
        StatisticsManager.get().onDyEvent(this, sourcePage, "GameClick", map);
    }

    @Override
    protected boolean needUpdateStatusBar() {
        return false;
    }

    /**
     * Public hook for a RecyclerView: when that list reaches its top, it forces the header open
     * and resets the toolbar look.
     */
    public void attachScrollListener(RecyclerView rv) {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Last scroll state seen; onScrolled reads it to tell finger drags apart from settling
            // or idle.
            private int scrollState;

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                scrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // canScrollVertically(-1) is false at the top, and 1 is
                // RecyclerView.SCROLL_STATE_DRAGGING, so this branch runs when the list hits the
                // top while idle or settling, not while the finger is dragging.
                if (!rv.canScrollVertically(-1) && scrollState != 1) {
                    // The animated expand moves the header out of COLLAPSED. The views are also
                    // reset here directly, with the gradient background instead of transparent.
                    getAppBarLayout().setExpanded(true, true);
                    toolbarContent.setVisibility(View.GONE);
                    if (shortcutShown) {
                        shortcutTitleIcon.setVisibility(View.VISIBLE);
                        shortcutContentIcon.setVisibility(View.GONE);
                    }
                    toolbar.setBackgroundResource(AppResources.Drawable2.mimeno_top_gradient_bg);
                } else {
                    rv.canScrollVertically(1);
                }
            }
        });
    }

    private void updateTabs(GameDetailInfoBean info) {
        // The first successful load builds the tabs, fragments and adapter once. Later loads only
        // refresh the star rating and the comment tab title.
        if (firstLoad) {
            // 评论和礼包数量
            GameDetailInfoBean.GameCommentBean commentInfo = info.commentInfo;
            if (commentInfo != null) {
                // A zero count leaves the suffix empty, so the tab reads just "评论".
                if (commentInfo.getCount() != 0) {
                    commentCountText = "(" + String.valueOf(commentInfo.getCount()) + ")";
                }
            }
            GameDetailInfoBean.GiftInfoBean giftDetailInfo = info.giftDetailInfo;
            if (giftDetailInfo != null) {
                if (giftDetailInfo.getCount() != 0) {
                    giftCountText = "(" + String.valueOf(giftDetailInfo.getCount()) + ")";
                }
            }
            tabTitles = new ArrayList<>();
            tabTitles.add("详情");
            tabTitles.add("评论" + commentCountText);
            tabTitles.add("礼包" + giftCountText);
            for (int i = 0; i < tabTitles.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(i)));
            }
            fragments = new ArrayList<>();
            // Each fragment gets the same detail bean; the comment fragment also gets this
            // activity as its CommentTextListener.
            fragments.add(GameDetailInfoFragment.newInstance(info));
            fragments.add(GameDetailCommentFragment.newInstance(info, this));
            fragments.add(GameDetailGiftFragment.newInstance(info));
            pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

                @Override
                public int getCount() {
                    // The count follows the titles list, so titles and fragments must stay the
                    // same length.
                    return tabTitles.size();
                }

                @Override
                public Fragment getItem(int index) {
                    return fragments.get(index);
                }

                @Override
                public CharSequence getPageTitle(int index) {
                    // tabTitles is nulled in onDestroy, so a late title request returns an empty
                    // string.
                    if (tabTitles == null) {
                        return "";
                    }
                    return tabTitles.get(index);
                }
            };
            viewPager.setAdapter(pagerAdapter);
            // A limit of 2 keeps the views of all three pages alive whichever page is selected.
            viewPager.setOffscreenPageLimit(2);
            // setupWithViewPager repopulates the tabs from the adapter's page titles, which match
            // the titles added above.
            tabLayout.setupWithViewPager(viewPager);
            firstLoad = false;
        } else {
            // Reads the stored detailInfo rather than the info argument; handleDetail assigns
            // detailInfo before binding, so both are the same bean.
            if (tabLayout != null && tabLayout.getTabAt(1) != null && detailInfo.commentInfo != null) {
                GameDetailInfoBean.GameCommentBean info1 = detailInfo.commentInfo;
                float avg =  info1.getAverage();
                // The average is halved and truncated for the star bar: 7.8 gives 3.9, shown as 3
                // stars.
                int rating = (int)(avg/2);
                starBar.setRating(rating);
                commentCount = detailInfo.commentInfo.getCount();
                // Unlike the first load, a count of 0 shows here as "评论(0)".
                tabLayout.getTabAt(1).setText("评论(" + String.valueOf(commentCount) + ")");
            }
        }

    }

    private void bindGameDetail(GameDetailInfoBean detailInfoBean) {
        // Created before the null checks so checkShortcutAvailable, reached through
        // updateDownloadButtons, always has a DAO; it is created again on each bind.
        downloadManager = DaoFactory.createDownloadDao(getApplicationContext());
        if (detailInfoBean == null) {
            return;
        }
        GameInfoBean gameInfo = detailInfoBean.gameInfo;
        if (gameInfo == null) {
            return;
        }
        // 是否显示原包下载标识
        updateDownloadButtons(gameInfo);
        // 视频缩略大图
        if (!TextUtils.isEmpty(gameInfo.focusPath)) {
            // With a focus image, the header image is sized by ViewSizeUtils and loaded from the
            // resolved CDN URL; the play icon appears only if a video path also exists.
            ViewSizeUtils.applyListSize(this, videoBigImage);
            ImageLoaderUtil.displayWithSize(this, CdnUrlUtils.resolveUrl(gameInfo.focusPath), videoBigImage,
                    AppResources.Drawable2.img_loading_default_color, AppResources.Drawable2.img_loading_default_color);
            if (!TextUtils.isEmpty(gameInfo.getVideoPath())) {
                //有videoPath字段就显示视频标识
                playVideoIcon.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a focus image, the header becomes a flat primary colour whose height is set
            // to the toolbar's measured height.
            videoBigImage.setImageResource(AppResources.Color2.colorPrimary);
            ViewGroup.LayoutParams layoutParams = videoBigImage.getLayoutParams();
            DensityUtil.measure(toolbar);
            layoutParams.height = toolbar.getMeasuredHeight();
            videoBigImage.setLayoutParams(layoutParams);
        }
        // 游戏ICON
        gameIcon.loadImage(gameInfo.getLogoPath(), false);
        float discount = gameInfo.getDiscount();
        // Only a real discount is drawn: 0.8 shows a badge, while 1.0 and 0 both count as none.
        if (discount != 1.0 && discount != 0) {
            gameIcon.showDiscount(discount);
        }
        // 评论星级，下载次数，下载按钮
        GameDetailInfoBean.GameCommentBean commentInfo = detailInfoBean.commentInfo;
        if (commentInfo != null) {
            float average =  commentInfo.getAverage();
            // An average of 0 leaves the score text blank, but the star bar is still shown, with 0
            // stars.
            String avg = (average == 0) ? "" : String.valueOf(average);
            starNumView.setText(avg);
            int rating = (int)(average / 2);
            starBar.setRating(rating);
            starBar.setVisibility(View.VISIBLE);
        }
        // The download count is inserted as text, so 3500 becomes "3500次 下载".
        downloadNumView.setText(String.format("%s次 下载",gameInfo.getDownNum()));
        // 初始化当前的收藏状态
        boolean isCollect = !TextUtils.isEmpty(gameInfo.getCollectId());
        // A non-empty collect id means the game is already collected, and both icons then use
        // their solid drawables.
        toolbarCollectIcon.setImageResource(isCollect ?
            AppResources.Drawable2.mimeno_game_detail_collection_gray_solid_icon
                : AppResources.Drawable2.mimeno_game_detail_collection_gray_icon);
        collectIcon.setImageResource(
                isCollect ? AppResources.Drawable2.mimeno_game_detail_collection_green_solid_icon
                        : AppResources.Drawable2.mimeno_game_detail_collection_green_icon);
        // 下载进度按钮
        progressButton.setShowSpecial(true);
        toolbarRunButton.setShowSpecial(true);
        progressButton.setGameInfo(gameInfo);
        toolbarRunButton.setGameInfo(gameInfo);

        collapsingToolbar.setTitle(gameInfo.getGameName());
        // The expanded title is offset 125 dp from the left and 86 dp from the bottom, converted
        // to pixels for this screen.
        collapsingToolbar.setExpandedTitleMargin(DensityUtil.dpToPx(this,125.0f), 0, 0, DensityUtil.dpToPx(this,86.0f));
        // Runs last, so the tabs are set up only after the header is filled from the same bean.
        updateTabs(detailInfoBean);
    }

    /**
     * collectBusy blocks repeated taps while a request is pending. It is set here and reset in
     * the addCollect and cancelCollect request callbacks, or when no request is sent.
     */
    private void toggleCollect() {
        // Uses the gameInfo field, which handleDetail sets, so taps before a successful load are
        // ignored.
        if(gameInfo == null){
            return;
        }
        if(!LoginUtil.checkLogin(this)){
            return;
        }
        if (collectBusy) {
            return;
        }
        collectBusy = true;
        // The collect id decides the direction: empty adds a collection, otherwise that id is sent
        // to cancel it.
        if (TextUtils.isEmpty(gameInfo.getCollectId())) {
            addCollect();
        } else {
            cancelCollect();
        }
    }

    @Override
    protected void onResume() {
        // Checks install and download state again when the screen comes back, since the game may
        // have been installed or downloaded in the meantime.
        super.onResume();
        if(gameInfo != null){
            updateDownloadButtons(gameInfo);
        }
    }

    @Override
    public void onEmptyRefresh() {
        // Offline retries show status 3 again instead of sending a request.
        if(!isNetworkConnected()&&emptyView != null){
            emptyView.setStatus(3);
            return;
        }
        loadGameDetail();
    }

    // 注册评论成功广播接收者
    private void registerCommentReceiver() {
        commentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Any comment-success broadcast triggers a full reload; after the first successful
                // load, the tabs then only update the stars and the comment count.
                if (action.equals("commentReceiver")) {
                    loadGameDetail();
                }
            }
        };

        // 动态注册评论成功广播接收者
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("commentReceiver");
        registerReceiver(commentReceiver, intentFilter);
    }

    private void unregisterCommentReceiver() {
        if (commentReceiver != null) {
            unregisterReceiver(commentReceiver);
        }
    }

    private void updateDownloadButtons(GameInfoBean gameItem) {
        // An installed package hides the original-package button and skips the shortcut check
        // entirely.
        if(FileAppUtil.isAppInstalled(gameItem.getPackageName())){
            originalPackageButton.setVisibility(View.GONE);
            return;
        }
        // Show type 1 always ends with the button hidden; types 2 and 3 show it bound for the
        // original package and may enable the shortcut; other values leave its visibility
        // unchanged.
        switch (gameItem.getShowType()) {
            case 1:
                originalPackageButton.setVisibility(View.GONE);
                if (downloadHelper != null && downloadHelper.getRunningGame(gameItem) != null) {
                    //正在下载
                    originalPackageButton.setVisibility(View.GONE);
                }
                break;
            case 2:
            case 3:
                originalPackageButton.setPackageType(true, true);
                // The button receives the result of cloneAsOriginal instead of the loaded bean,
                // plus this activity as its callback.
                originalPackageButton.bindGame(GameLaunchHelper.cloneAsOriginal(gameItem),this);
                originalPackageButton.setVisibility(View.VISIBLE);
                // 是否显示原包快捷键
                checkShortcutAvailable(gameItem);
                break;
            default:
                break;
        }
    }

    @Override
    public void onOriginalPackageReady() {
        progressButton.setGameInfo(gameInfo);
        updateDownloadButtons(gameInfo);
    }

    private void loadGameDetail() {
        // Offline, the no-network state is shown and nothing is requested; onNetConnected calls
        // this again if no game has loaded yet.
        if(!isNetworkConnected()){
            emptyView.setStatus(3);
            return;
        }
        emptyView.setStatus(1);
        // attach stores a weak reference to this activity and returns the same callback, so the
        // request receives it with the reference already set.
        HttpClient.getNewGameDetail(gameId + "", new PageCallback<CommonGameDataDetailNew>(){

            public PageCallback<CommonGameDataDetailNew> attach(GameDetailNewActivity activity) {
                this.activityRef = new WeakReference<GameDetailNewActivity>(activity);
                return this;
            }

            private WeakReference<GameDetailNewActivity> activityRef;

            public void handleDetail(CommonGameDataDetailNew detailInfoBase) {
                // Stops when the activity is gone or onDestroy has nulled emptyView.
                if(activityRef == null||activityRef.get() == null||emptyView == null){
                    return;
                }
                GameDetailNewActivity activity = activityRef.get();
                // A response without Data shows status 2, the same as a request failure.
                if (detailInfoBase == null||detailInfoBase.Data == null) {
                    emptyView.setStatus(2);
                } else {
                    // gameInfo is set before binding so the download listener and onResume act
                    // only once a game is loaded; detailInfo must be set first because updateTabs
                    // reads it on reloads.
                    activity.gameInfo = detailInfoBase.Data.gameInfo;
                    detailInfo = detailInfoBase.Data;
                    bindGameDetail(detailInfoBase.Data);
                    emptyView.setStatus(4);
                    // The app bar becomes visible only after a successful bind.
                    appBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(CommonGameDataDetailNew cgddn) {
                handleDetail(cgddn);
            }

            @Override
            public void onFailure(Throwable t, int code, String msg, boolean isPost) {
                // onDestroy nulls emptyView, so a failure that arrives after destruction is
                // ignored.
                if (emptyView != null) {
                    emptyView.setStatus(2);
                }
            }
        }.attach(this));
    }

    private void openCommentEdit() {
        // When checkLogin returns false, the tap ends with no other action.
        if(!LoginUtil.checkLogin(this)){
            return;
        }
        ActivityNavigator.getInstance().openGameComment(this, String.valueOf(gameId));
    }

    private void addCollect() {
        // Offline, the busy flag is cleared at once with no request or message, so the next tap
        // can try again.
        if(!isNetworkConnected()){
            collectBusy = false;
            return;
        }
        HttpClient.addCollect(gameId, new PageCallback<AddCollect>() {
            public void handleCollect(AddCollect result) {
                // The icons are null after onDestroy, so a late success skips the icon update.
                if (toolbarCollectIcon != null && collectIcon != null) {
                    toolbarCollectIcon.setImageResource(
                            AppResources.Drawable2.mimeno_game_detail_collection_gray_solid_icon);
                    collectIcon.setImageResource(
                            AppResources.Drawable2.mimeno_game_detail_collection_green_solid_icon);
                }
                if (detailInfo != null && detailInfo.gameInfo != null) {
                    // After a load, detailInfo.gameInfo is the same object as the gameInfo field,
                    // so storing the returned id here makes the next toggle cancel.
                    detailInfo.gameInfo.setCollectId(result.getData());
                }
                toast("收藏成功");
                collectBusy = false;
                ListenerRegistry.getInstance().notifyText(gameId, result.getData());
            }

            @Override
            public void onSuccess(AddCollect addCollect) {
                handleCollect(addCollect);
            }

            @Override
            public void onFailure(Throwable t, int code, String msg, boolean isPost) {
                // On failure the icons and the collect id stay as they were; only the busy flag is
                // cleared.
                toastError(code, msg, isPost);
                collectBusy = false;
            }
        });

    }

    private void cancelCollect() {
        if(!isNetworkConnected()){
            collectBusy = false;
            return;
        }
        // Cancels by the stored collect id, which toggleCollect has just found non-empty.
        HttpClient.cancelCollectGame(gameInfo.getCollectId(), new PageCallback<ApiError>() {
            public void handleCancel(ApiError result) {
                if (toolbarCollectIcon != null && collectIcon != null) {
                    toolbarCollectIcon.setImageResource(AppResources.Drawable2.mimeno_game_detail_collection_gray_icon);
                    collectIcon.setImageResource(AppResources.Drawable2.mimeno_game_detail_collection_green_icon);
                }
                if (detailInfo != null && detailInfo.gameInfo != null) {
                    // An empty collect id marks the game as not collected, so the next toggle adds
                    // it again.
                    detailInfo.gameInfo.setCollectId("");
                }
                toast("取消收藏");
                collectBusy = false;
                ListenerRegistry.getInstance().notifyText(gameId, "");
            }

            @Override
            public void onSuccess(ApiError apiError) {
                handleCancel(apiError);
            }

            @Override
            public void onFailure(Throwable t, int code, String msg, boolean isPost) {
                toastError(code, msg, isPost);
                collectBusy = false;
            }
        });

    }

    // 检查是否显示原包快捷键
    private void checkShortcutAvailable(GameInfoBean game) {
        // The shortcut is enabled only when every check below holds: a package path exists, there
        // is a download record for its resolved URL with status 4, the app is not installed, the
        // file is still on disk, and the show type is 2 or 3.
        if (!TextUtils.isEmpty(GameLaunchHelper.getPackagePath(game))) {
            String url = CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(game));
            // Records are looked up by the resolved HTTP URL, so the key must match the URL the
            // download was saved under.
            DownloadBean fileInfo = downloadManager.findByUrl(url);
            // 存在且状态符合
            if (fileInfo != null && fileInfo.getFileStatus() == 4) {
                File localFile = new File(fileInfo.getFilePath());
                // 已经文件安装了
                if (FileAppUtil.isAppInstalled(game.getPackageName())) {
                    return;
                }
                // 安装文件还在
                if (localFile.exists()) {
                    switch (game.getShowType()) {
                        case 2:
                        case 3:
                            // 下载完成的原包可以显示快捷键
                            installedApkInfo = fileInfo;
                            shortcutShown = true;
                            // Only the title icon is shown here; offsetListener swaps in the
                            // content icon when the header collapses.
                            shortcutTitleIcon.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    // 创建桌面快捷方式
    private void createDesktopShortcut() {
        // Each check below returns silently, so a file deleted after checkShortcutAvailable ran
        // leads to no broadcast and no toast.
        if (installedApkInfo == null) {
            return;
        }
        String packageName = installedApkInfo.getPackageName();
        String fileName = installedApkInfo.getFilePath();
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(fileName)) {
            return;
        }
        File localFile = new File(fileName);
        // 安装文件已不存在
        if (!localFile.exists()) {
            return;
        }
        // The shortcut is requested by a broadcast carrying the package name, the APK path and the
        // host package name; the toast only says that creation has started.
        MimenoLancher.sendForceAddGameShortCutBroadcast(this, packageName, fileName,
                MimenoLancher.fetchHostPackageName());
        ToastUtil.getInstance().showInfo("正在创建桌面图标");
    }

    @Override
    protected void onNetConnected(int i) {
        // Reloads on reconnect only if no game has been loaded yet.
        if(gameInfo == null){
            loadGameDetail();
        }
    }


    @Override
    public void onCommentTextChanged(String text) {
        // Called by the comment fragment to put its text on the edit button.
        commentEditButton.setText(text);
    }

    /**
     * Moves the pager to the broadcast's tab index. With three tabs, tabId -1 goes to 0 and 5 goes
     * to 2; broadcasts without a "tabId" extra are ignored.
     */
    private class TabSwitchReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.mimeno.app.market.activity.RECEIVER_GAMEDETAIL_TAB".equals(action)&& intent.hasExtra("tabId")) {
                int index = intent.getIntExtra("tabId", 0);
                if (index < 0) {
                    index = 0;
                }

                // Clamps against the adapter's page count, which is 3 once the tabs are built.
                if (index >= viewPager.getAdapter().getCount()) {
                    index = viewPager.getAdapter().getCount() - 1;
                }
                viewPager.setCurrentItem(index);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is nulled after unregistering, so a second pass skips this block.
        if(tabReceiver!=null) {
            unregisterReceiver(tabReceiver);
            tabReceiver = null;
        }
        if (commentReceiver != null) {
            unregisterCommentReceiver();
        }
        // Removes the same listener instance that findViews added.
        if (downloadListener != null) {
            ListenerRegistry.getInstance().removeStatusListener(downloadListener);
        }
        appBar.removeOnOffsetChangedListener(offsetListener);

        // The icon's inner image is released before the views are recycled.
        if (gameIcon != null && gameIcon.getIvMainImageBG() != null) {
            BitmapUtils.releaseImageView(gameIcon.getIvMainImageBG());
        }
        ViewRecycler.recycleImage(videoBigImage, "游戏详情Top(ivVideoBigImg)");
        if(gameIcon!=null) {
            ViewRecycler.recycleImage(gameIcon.getIvMainImageBG(), "游戏详情appicon(ivGameIcon)");
        }
        ViewRecycler.recycle(emptyView);
        ViewRecycler.recycle(appBar);
        ViewRecycler.recycle(collapsingToolbar);
        ViewRecycler.recycle(collectIcon);
        ViewRecycler.recycle(playVideoIcon);
        ViewRecycler.recycle(videoBigImage);
        ViewRecycler.recycle(gameIcon);
        ViewRecycler.recycle(gameNameView);
        ViewRecycler.recycle(starNumView);
        ViewRecycler.recycle(starBar);
        ViewRecycler.recycle(downloadNumView);
        ViewRecycler.recycle(progressButton);
        ViewRecycler.recycle(toolbar);
        ViewRecycler.recycle(toolbarContent);
        ViewRecycler.recycle(toolbarCollectIcon);
        ViewRecycler.recycle(backButton);
        ViewRecycler.recycle(toolbarRunButton);
        ViewRecycler.recycle(tabLayout);
        ViewRecycler.recycle(originalPackageButton);
        ViewRecycler.recycle(shortcutTitleIcon);
        ViewRecycler.recycle(shortcutContentIcon);
        ViewRecycler.recycle(shareIcon);
        ViewRecycler.recycle(commentEditButton);
        // Nulling the views and data lets callbacks that check emptyView, the collect icons or
        // tabTitles stop after destruction.
        emptyView = null;
        appBar = null;
        collapsingToolbar = null;
        collectIcon = null;
        playVideoIcon = null;
        videoBigImage = null;
        gameIcon = null;
        gameNameView = null;
        starNumView = null;
        starBar = null;
        downloadNumView = null;
        progressButton = null;
        toolbar = null;
        toolbarContent = null;
        toolbarCollectIcon = null;
        backButton = null;
        toolbarRunButton = null;
        tabLayout = null;
        originalPackageButton = null;
        shortcutTitleIcon = null;
        shortcutContentIcon = null;
        shareIcon = null;
        installedApkInfo = null;
        tabTitles = null;
        fragments = null;
        pagerAdapter = null;
        gameInfo = null;
        detailInfo = null;
        downloadHelper = null;
        viewPager = null;
        shareDialog = null;
        downloadManager = null;
        commentEditButton = null;
    }


}
