/*
 * Builds and runs a paged game feed screen: a header with a banner carousel, search bar, button
 * grid, bonus card, history row and marquee notice, followed by module cards chosen by template
 * type. initData wires views and listeners, then requestModules fetches page loadedCount + 1 with
 * five modules per page. The callback updates the header for the first two responses and either
 * replaces all feed adapters (refresh) or appends new ones (load more). A single loading flag
 * keeps module requests from overlapping, and loadedCount only advances when a page returns
 * modules. Notices come from a separate request whose seen ids are kept in GamePreferences, while
 * scroll, tab and lifecycle callbacks drive the right-side buttons, statistics and refreshes.
 */
package com.mimeno.app.market.fragment.gamenew;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.adapter.b.BarGameAdapter;
import com.mimeno.app.market.adapter.b.EmptySpaceAdapter;
import com.mimeno.app.market.adapter.b.ModuleTitleAdapter;
import com.mimeno.app.market.adapter.b.SixGameAdapter;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.entity.GameModeuleListSC;
import com.mimeno.app.market.entity.RunningHorseSC;
import com.mimeno.app.market.fragment.GameBaseFragment;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.CommonBannerSearch;
import com.mimeno.app.market.myview.CustomAlertDialog;
import com.mimeno.app.market.myview.GameTopView;
import com.mimeno.app.market.myview.GameUpdateGetBonusesView;
import com.mimeno.app.market.myview.choiceness.BigImgGameView;
import com.mimeno.app.market.myview.choiceness.HistoryView;
import com.mimeno.app.market.myview.choiceness.HotActView;
import com.mimeno.app.market.myview.choiceness.RunningHorseView;
import com.mimeno.app.market.myview.choiceness.SingleGameView;
import com.mimeno.app.market.myview.convenientbanner.ConvenientBanner;
import com.mimeno.app.market.myview.convenientbanner.holder.CBViewHolderCreator;
import com.mimeno.app.market.myview.convenientbanner.listener.OnItemClickListener;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.AsyncTaskUtil;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.GamePreferences;
import com.mimeno.app.market.util.GameUpdateBonusManager;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ShortcutLauncher;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.ViewRecycler;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.library.loadmore.LoadHelper;
import com.mimeno.common.library.loadmore.LoadHelperFactory;
import com.mimeno.common.library.smartrefresh.layout.SmartRefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.api.RefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.listener.OnRefreshListener;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.resource.AppResources;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameChoicenessFragmentNew extends GameBaseFragment {

    /**
     * Header adapter wrapping the inflated top view; buildItems places it first only when building
     * the first page, so appended pages never repeat it.
     */
    private DelegateAdapter.Adapter topItem;
    private RecyclerView recyclerView2;
    private SmartRefreshLayout refreshLayout;

    private View bannerLayout;
    private ConvenientBanner convenientBanner;
    private CommonBannerSearch searchBanner;
    private GameUpdateGetBonusesView updateBonusesView;
    private GameUpdateGetBonusesView centerBonusesView;
    private GameTopView topView;
    private ImageView desktopImage, searchBigImage;
    private ViewGroup rightBtnList;
    /**
     * 0 means no direction recorded yet; onScrolled sets SCROLL_UP or SCROLL_DOWN, and the idle
     * callback reports it once and resets it to 0.
     */
    private int scrollState = 0;// 滚动方向
    private RunningHorseView runningHorseView = null;
    private HistoryView historyView = null;
    private GameChoicenessFragmentNew.ResetListener resetListener;

    /**
     * Set by adjustRightBtnLayout; until that runs it stays 0, and the banner check in the scroll
     * listener uses the raw window position alone.
     */
    private int topOffset = 0;//列表顶部和状态栏距离
    /**
     * Minimum vertical delta, in pixels per onScrolled callback, that counts as a deliberate
     * scroll; a slow drag made only of smaller deltas never records a direction.
     */
    private static final int SCROLL_FAR = 50;
    private static final int SCROLL_UP = 1;
    private static final int SCROLL_DOWN = 2;

    private DelegateAdapter delegateAdapter = null;
    private LoadHelper loadMoreHelper = null;
    private GameModeuleListSC moduleList;
    /**
     * Keyed by banner image URL because the carousel only reports a position into its URL list;
     * two banners sharing one img_url leave only the later bean in the map.
     */
    private Map<String, GameModeuleListSC.DataBean.BannerBean> bannerMap;
    /**
     * True from the moment a module request is sent until its success or failure callback runs;
     * requestModules drops any call made while it is set.
     */
    private boolean loading;
    /**
     * Mirrors the last trackPageVisible value so a tab click only acts while this page is on
     * screen.
     */
    private boolean pageVisible = false;
    /**
     * Tracks the right button list's visibility so showRightBtns and hideRightBtns only touch the
     * view on an actual change.
     */
    private boolean rightBtnsShown;
    private ListenerRegistry.GameBeanListener gameInfoListener;

    public static GameChoicenessFragmentNew newInstance() {
        return new GameChoicenessFragmentNew();
    }

    @Override
    public View createView() {
        return View.inflate(getActivity(), AppResources.layout.mimeno_new_fragment_choiceness, null);
    }

    /**
     * Order matters: listeners reference views found in initViews, and initData2 starts the first
     * request, whose banner handling fills the map created just before it.
     */
    @Override
    protected void initData() {
        initViews();
        initListeners();
        initBannerMap();
        initData2();
        loadRunningHorse();
    }

    private void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(AppResources.id.choiceness_refresh_layout);
        recyclerView2 = (RecyclerView) findView(AppResources.id.choiceness_view);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView2.setLayoutManager(layoutManager);
        // Dedicated pool with a per-view-type cap on how many detached item views are kept for
        // reuse.
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView2.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(1, 10);
        viewPool.setMaxRecycledViews(2, 10);
        viewPool.setMaxRecycledViews(3, 5);
        viewPool.setMaxRecycledViews(4, 5);

        delegateAdapter = new DelegateAdapter(layoutManager);
        final LoadHelperFactory loadHelperFactory = LoadHelperFactory.create(delegateAdapter);
        // Auto load is off, so more pages are only requested when a state change reports
        // shouldLoadMore; any other state change just redraws the whole list.
        loadMoreHelper = loadHelperFactory
                .setAutoLoad(false)
                .setLoadListener(new LoadHelper.LoadListener() {
                    @Override
                    public void onStateChanged(LoadHelper.LoadStatus status) {
                        if (status.shouldLoadMore()) {
                            loadMore();
                        } else {
                            delegateAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .attach(recyclerView2);

        emptyView = (CommonEmptyView) findView(AppResources.id.mimeno_common_emptyview);

        // The whole header is one inflated view inside an EmptySpaceAdapter; each place that hides
        // or shows one of its parts (marquee, history) follows up with notifyDataSetChanged on the
        // whole adapter.
        View v = View.inflate(getContext(), AppResources.layout.mimeno_item_choiceness_top, null);
        topItem = new EmptySpaceAdapter(v);
        bannerLayout = v.findViewById(AppResources.id.banner_rlayout);
        convenientBanner = (ConvenientBanner) v.findViewById(AppResources.id.convenientBanner);
        // The carousel stays hidden until a response carries a non-empty bannerList.
        convenientBanner.setVisibility(View.GONE);
        ViewSizeUtils.applyConvenientBannerSize(getContext(), convenientBanner);
        searchBanner = (CommonBannerSearch) v.findViewById(AppResources.id.game_common_banner_search);
        centerBonusesView = (GameUpdateGetBonusesView) v.findViewById(AppResources.id.mimeno_center_update_get_bonuses);
        topView = (GameTopView) v.findViewById(AppResources.id.mimeno_game_show_top_view);

        runningHorseView = (RunningHorseView) v.findViewById(AppResources.id.mimeno_game_running_horse_view);
        historyView = (HistoryView) v.findViewById(AppResources.id.mimeno_game_history_view);

        rightBtnList = (ViewGroup) findView(AppResources.id.mimeno_game_home_right_btn_list);
        searchBigImage = (ImageView) findView(AppResources.id.iv_search_big);
        desktopImage = (ImageView) findView(AppResources.id.iv_desktop_big);
        // The desktop shortcut button only appears when ApkStorage.isInApklRootDir reports true
        // for this context.
        desktopImage.setVisibility(ApkStorage.isInApklRootDir(getContext()) ? View.VISIBLE : View.GONE);
        // Right buttons start hidden; the scroll listener and updateBannerAndButtons decide later
        // whether to show them.
        rightBtnList.setVisibility(View.GONE);
    }

    private void showRightBtns() {
        if (!rightBtnsShown) {
            rightBtnsShown = true;
            rightBtnList.setVisibility(View.VISIBLE);
        }
    }

    private void hideRightBtns() {
        if (rightBtnsShown) {
            rightBtnsShown = false;
            rightBtnList.setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        // Pull-to-refresh passes forceNetwork true, unlike the first load and the empty-view
        // retry.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshHandle) {
                requestModules(true, true);
            }
        });
        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Both checks run only when scrolling stops, so button visibility and the
                // direction event update at most once per gesture.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int[] location = new int[2];
                    convenientBanner.getLocationInWindow(location);
                    int locationY = location[1];
                    // Worked example: banner 400 px tall, topOffset 100; at locationY -350
                    // scanBorder is 450, above 400, so the buttons show; at -200 it is 300 and
                    // they hide. A banner layout that is GONE, or a y of exactly 0, also shows
                    // them.
                    int scanBorder = Math.abs(locationY) + topOffset;
                    if (locationY == 0 || scanBorder > convenientBanner.getHeight() || bannerLayout.getVisibility() == View.GONE) {
                        showRightBtns();
                    } else {
                        hideRightBtns();
                    }

                    // Reports the direction recorded in onScrolled, then clears it so the next
                    // scroll can record again; an idle state with no recorded direction sends
                    // nothing.
                    if (scrollState == SCROLL_DOWN) {
                        HashMap<String, String> param = new HashMap<>();
                        param.put("direction", "down");
                        StatisticsManager.get().onDyEvent(getActivity(), "GameChoicenessScroll", param);
                        scrollState = 0;
                    } else if (scrollState == SCROLL_UP) {
                        HashMap<String, String> param = new HashMap<>();
                        param.put("direction", "up");
                        StatisticsManager.get().onDyEvent(getActivity(), "GameChoicenessScroll", param);
                        scrollState = 0;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the first qualifying delta after a reset decides the direction: dy -60 sets
                // SCROLL_UP, and later deltas are ignored until the idle callback clears it.
                if (Math.abs(dy) >= SCROLL_FAR && scrollState == 0) {
                    if (dy < 0) {
                        scrollState = SCROLL_UP;
                    } else if (dy > 0) {
                        scrollState = SCROLL_DOWN;
                    }
                }
            }
        });
        // Retrying from the empty view refreshes without forcing the network.
        CommonEmptyView.EmptyRefreshListener emptyListener = new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                requestModules(true, false);
            }
        };
        emptyView.setOnEmptyRefreshClickListener(emptyListener);

        // Kept in a field so onDestroy can remove it from the registry; every game bean event
        // reloads the history row.
        gameInfoListener = new ListenerRegistry.GameBeanListener() {
            @Override
            public void onGameBean(GameInfoBean bean) {
                refreshHistory();
            }
        };
        ListenerRegistry.getInstance().addGameBeanListener(gameInfoListener);

        searchBigImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.getInstance().openSearch((Context) getActivity());
            }
        });
        desktopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShortcutLauncher launcher = new ShortcutLauncher();
                launcher.addShortcut(getContext(), "2");
            }
        });

        // Closing records the current notice id as read, so loadRunningHorse skips that same id
        // afterwards.
        runningHorseView.setOnCloseClickListener(new RunningHorseView.OnCloseClickListener() {
            @Override
            public void onClose() {
                markRunningHorseRead();
                runningHorseView.setVisibility(View.GONE);
                delegateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTextClick() {
                // Reads the URL saved with the notice; it is empty when the notice had no http
                // link, so the tap does nothing.
                String webUrl = (String) GamePreferences.getInstance().get("runningHorse_url");
                if (!TextUtils.isEmpty(webUrl)) {
                    ActivityNavigator.getInstance().forwardToCommon(getContext(), webUrl);
                }
            }
        });
    }

    /**
     * Only creates the map when absent, so repeated calls from initData and from each
     * ResetListener action keep existing entries.
     */
    private synchronized void initBannerMap() {
        if (bannerMap == null) {
            bannerMap = new HashMap<>();
        }
    }

    /**
     * ResetListener is registered before the first request, so it is already on the registry when
     * requestModules broadcasts on refresh.
     */
    private void initData2() {
        resetListener = new GameChoicenessFragmentNew.ResetListener();
        ListenerRegistry.getInstance().addActionListener(resetListener);
        // The center bonus view joins the manager's registered views; onDestroyView clears all of
        // them.
        if (centerBonusesView != null) {
            centerBonusesView.setData(AppResources.drawable.mimeno_guide_install_bkg1, AppResources.color.font_color_title);
            GameUpdateBonusManager.getInstance().registerView(centerBonusesView);
        }
        requestModules(true, false);
    }

    /**
     * Runs at startup and again after every first-page render; failures are ignored, so the
     * marquee simply keeps its previous state.
     */
    private void loadRunningHorse() {
        HttpClient.getRunningHorse(new PageCallback<RunningHorseSC>() {
            @Override
            public void onSuccess(RunningHorseSC rs) {
                handleRunningHorse(rs);
            }

            @Override
            public void onFailure(Throwable throwable, int code, String message, boolean isNetworkError) {

            }

            private void handleRunningHorse(RunningHorseSC rs) {

                // An empty response marks the stored notice as read, which also clears
                // runningHorse_msg.
                if (rs == null || rs.Data == null || rs.Data.newAffiche == null) {
                    markRunningHorseRead();
                    return;
                }
                RunningHorseSC.RunningHorseData.NewAffiche newAffiche = rs.Data.newAffiche;
                // Type 1 is a marquee line: stored as "id-content" (id 42 and "Hello" give
                // "42-Hello") and shown by unregisterTabReceiver; its id is saved as seen only
                // when the user closes it. A notice whose id equals runningHorse_id, or with empty
                // content, is skipped.
                if (newAffiche.affType == 1) {
                    int lastId = GamePreferences.getInstance().getOrDefault("runningHorse_id", -1);
                    if (newAffiche.id != lastId && !TextUtils.isEmpty(newAffiche.content)) {
                        GamePreferences.getInstance().put("runningHorse_msg", newAffiche.id + "-" + newAffiche.content);
                        // Only links beginning with http, in any letter case, are kept; anything
                        // else stores an empty URL so onTextClick ignores taps.
                        if (!TextUtils.isEmpty(newAffiche.affUrl)
                                && newAffiche.affUrl.toLowerCase().startsWith("http")) {
                            GamePreferences.getInstance().put("runningHorse_url", newAffiche.affUrl);
                        } else {
                            GamePreferences.getInstance().put("runningHorse_url", "");
                        }
                        // 触发跑马灯显示回调
                        unregisterTabReceiver();
                    }
                } else if (newAffiche.affType == 2) {
                    // Type 2 is a one-time dialog: its id is saved before the dialog is shown, so
                    // each announcement id appears at most once however the dialog is closed.
                    int lastId = GamePreferences.getInstance().getOrDefault("announcement_id", -1);
                    if (newAffiche.id != lastId && !TextUtils.isEmpty(newAffiche.content)) {
                        GamePreferences.getInstance().put("announcement_id", newAffiche.id);
                        final String affUrl = newAffiche.affUrl;
                        String content = newAffiche.content;
                        // Falls back to the title "Important announcement" when the notice has
                        // none.
                        String title = TextUtils.isEmpty(newAffiche.title) ? "重要公告" : newAffiche.title;
                        // With an http link the dialog offers "View details" and "Got it", and
                        // only button index 2 opens the link; without a link a single-button
                        // dialog is shown.
                        if (!TextUtils.isEmpty(affUrl) && affUrl.toLowerCase().startsWith("http")) {
                            DialogUtil.showAlertWithSize(
                                    BaseApplication.getInstance().getCurrentActivity(),
                                    title, content,
                                    "查看详情", "知道了",
                                    AppResources.color.btn_more_green_color, -1,
                                    new CustomAlertDialog.ButtonClickListener() {
                                        @Override
                                        public void onDialogButtonClickListener(int whichButton) {
                                            if (whichButton == 2) {
                                                ActivityNavigator.getInstance().forwardToCommon(getContext(), affUrl);
                                            }
                                        }
                                    });
                        } else {
                            DialogUtil.showAlertWithType(
                                    BaseApplication.getInstance().getCurrentActivity(),
                                    title, content,
                                    "知道了", AppResources.color.btn_more_green_color, null);
                        }

                    }
                }

            }
        });
    }

    /**
     * Shows the stored marquee text with everything up to the first hyphen dropped: "42-a-b"
     * displays "a-b". An empty stored value hides the marquee instead.
     */
    public void unregisterTabReceiver() {
        String runningText = (String) GamePreferences.getInstance().get("runningHorse_msg");
        if (TextUtils.isEmpty(runningText)) {
            runningHorseView.setVisibility(View.GONE);
        } else {
            runningText = runningText.substring(runningText.indexOf("-") + 1);
            runningHorseView.setContent(runningText);
            runningHorseView.setVisibility(View.VISIBLE);
        }
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Reverses the "id-content" format: "42-Hello" saves 42 as runningHorse_id, while an empty
     * message saves -1; the message is then cleared, so unregisterTabReceiver would hide the view.
     */
    private void markRunningHorseRead() {
        String lastText = (String) GamePreferences.getInstance().get("runningHorse_msg");
        int id = -1;
        if (!TextUtils.isEmpty(lastText)) {
            String idStr = lastText.substring(0, lastText.indexOf("-"));
            id = Integer.parseInt(idStr);
        }
        GamePreferences.getInstance().put("runningHorse_id", id);
        GamePreferences.getInstance().put("runningHorse_msg", "");
    }

    /**
     * On refresh the counter goes back to 0 so the next request asks for page 1; the empty view is
     * shown only while the list holds no items yet.
     */
    private void resetPaging(boolean isRefresh) {
        if (isRefresh) {
            if (emptyView != null) {
                emptyView.setStatus(1);
                if (delegateAdapter != null && delegateAdapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
            loadedCount.set(0);
        }
    }

    /**
     * Driven by the load helper; requests the page after loadedCount without resetting, and only
     * when checkNetwork passes.
     */
    private void loadMore() {
        if (checkNetwork(true)) {
            DyLog.logDebug("Harlow", "GameChoicenessFragmentNew loadMore>>" + loadedCount.get());
            requestModules(false, false);
        }
    }

    /**
     * Only acts while a pull-to-refresh is running; it then sets the load helper's loading flag if
     * it was clear.
     */
    private void finishRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            if (!loadMoreHelper.isLoading()) {
                loadMoreHelper.setLoading(true);
            }
        }
    }

    /**
     * A refresh without network fails fast, before the loading guard, so the spinner stops even if
     * another request is in flight. Non-refresh calls skip this check; loadMore checks the network
     * itself.
     */
    private void requestModules(final boolean isRefresh, boolean forceNetwork) {
        if (isRefresh && !checkNetworkWithToast()) {
            finishRefresh();
            showEmptyOrError(true);
            return;
        }
        if (loading) return;
        loading = true;
        resetPaging(isRefresh);
        // forceNetwork passes a timeout of 0 to the module request, otherwise 15000.
        long timeout = forceNetwork ? 0 : 15000;
        // Page number is loadedCount + 1 with five modules per page: right after a refresh
        // loadedCount is 0, so page 1 is requested.
        HttpClient.getGameModuleList(loadedCount.get() + 1, 5, timeout,
                new PageCallback<GameModeuleListSC>() {
                    @Override
                    public void onSuccess(GameModeuleListSC ms2) {
                        handleModuleList(ms2);
                    }

                    @Override
                    public void onFailure(Throwable t, int c, String m, boolean n) {
                        // Clears the guard first so the next refresh or load more can start.
                        loading = false;
                        showEmptyOrError(isRefresh);
                        finishRefresh();
                    }

                    private void handleModuleList(GameModeuleListSC moduleListSC) {
                        loading = false;
                        moduleList = moduleListSC;
                        // Header content comes from the first two successful responses:
                        // loadedCount 0 (page 1) and 1 (page 2) update it, later pages do not. The
                        // page-2 call passes isRefresh false, so it never hides a banner or button
                        // grid that page lacks.
                        if (loadedCount.get() < 2) {
                            updateBannerAndButtons(isRefresh);
                        }
                        handleModuleData(isRefresh, moduleListSC);
                        finishRefresh();
                    }
                }
        );
        // Broadcast right after sending, not after the response; the ResetListener added in
        // initData2 listens on the same registry.
        if (isRefresh) {
            ListenerRegistry.getInstance().notifyAction();
        }
    }

    /**
     * Returns without touching any view when the response or its Data is null.
     */
    private void updateBannerAndButtons(boolean isRefresh) {
        if (moduleList == null || moduleList.Data == null) {
            return;
        }
        // A non-empty banner list rebuilds the URL-to-bean map and the carousel pages, shows the
        // search bar and hides the right buttons; an empty list hides the banner and shows the
        // buttons only on a refresh.
        if (moduleList.Data.bannerList != null && moduleList.Data.bannerList.size() > 0) {
            bannerLayout.setVisibility(View.VISIBLE);
            if (bannerMap != null) {
                bannerMap.clear();
            }
            List<GameModeuleListSC.DataBean.BannerBean> bannerList = moduleList.Data.bannerList;
            List<String> imgList = new ArrayList<>();
            for (GameModeuleListSC.DataBean.BannerBean bean : bannerList) {
                imgList.add(bean.img_url);
                if (bannerMap != null) {
                    bannerMap.put(bean.img_url, bean);
                }
            }
            convenientBanner.setVisibility(View.VISIBLE);
            convenientBanner.setPages(
                    new CBViewHolderCreator() {
                        @Override
                        public BannerImageHolder createHolder() {
                            return new BannerImageHolder();
                        }
                    }, imgList)
                    .setPageIndicator(new int[]{
                            AppResources.drawable.ic_page_indicator,
                            AppResources.drawable.ic_page_indicator_focused})
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Rapid repeated taps are dropped by ClickGuard.
                            if (ClickGuard.isFastClick()) {
                                return;
                            }
                            // Maps the carousel position back to its bean through the image URL;
                            // if no bean is found the tap does nothing.
                            GameModeuleListSC.DataBean.BannerBean bean = bannerMap.get(convenientBanner.getDatas().get(position));
                            if (bean != null) {
                                // relation_type 2 opens web_url, 1 opens the game detail and 3
                                // opens a module list built from specialTemplate; other values, or
                                // type 3 without specialTemplate, do nothing. Each handled path
                                // logs its own statistics event.
                                if (bean.relation_type == 2) {
                                    ActivityNavigator.getInstance().forwardToCommon(getContext(), bean.web_url);
                                    HashMap<String, String> param = new HashMap<>();
                                    param.put("web_url", bean.web_url);
                                    StatisticsManager.get().onDyEvent(getContext(), "banner_H5", param);
                                } else if (bean.relation_type == 1) {
                                    ActivityNavigator.getInstance().openGameDetail(getActivity(), bean.game_id);
                                    HashMap<String, String> param = new HashMap<>();
                                    param.put("game_id", bean.game_id);
                                    StatisticsManager.get().onDyEvent(getContext(), "banner_GameDetail", param);
                                } else if (bean.relation_type == 3 && bean.specialTemplate != null) {
                                    // Copies only id, templateType, imgUrl, templateName and
                                    // shortIntroduce into a fresh bean for the module list screen;
                                    // its game lists stay unset.
                                    GameModeuleListSC.DataBean.PageBean.GameModeuleBean gameModeuleBean = new GameModeuleListSC.DataBean.PageBean.GameModeuleBean();
                                    gameModeuleBean.id = bean.specialTemplate.id;
                                    gameModeuleBean.templateType = bean.specialTemplate.templateType;
                                    gameModeuleBean.imgUrl = bean.specialTemplate.imgUrl;
                                    gameModeuleBean.templateName = bean.specialTemplate.templateName;
                                    gameModeuleBean.shortIntroduce = bean.specialTemplate.shortIntroduce;
                                    ActivityNavigator.getInstance().openGameModuleList(getContext(), gameModeuleBean);
                                    HashMap<String, String> param = new HashMap<>();
                                    param.put("module_id", gameModeuleBean.id + "");
                                    param.put("module_name", gameModeuleBean.templateName);
                                    StatisticsManager.get().onDyEvent(getContext(), "banner_GameList", param);
                                }
                            }
                        }
                    });
            searchBanner.setVisibility(View.VISIBLE);
            hideRightBtns();
        } else if (isRefresh) {
            bannerLayout.setVisibility(View.GONE);
            showRightBtns();
        }

        // The button grid follows the same rule: new data always replaces it, while an empty list
        // hides it only on a refresh.
        if (moduleList.Data.buttonList != null && moduleList.Data.buttonList.size() > 0) {
            topView.setData(moduleList.Data.buttonList);
            topView.setVisibility(View.VISIBLE);
        } else if (isRefresh) {
            topView.setVisibility(View.GONE);
        }
    }

    /**
     * Any missing level down to dataList is handled like a failure; otherwise the page is rendered
     * even when dataList is empty.
     */
    private void handleModuleData(boolean isRefresh, GameModeuleListSC moduleListSC) {
        if (moduleListSC == null || moduleListSC.Data == null || moduleListSC.Data.pageObject == null
                || moduleListSC.Data.pageObject.dataList == null) {
            showEmptyOrError(isRefresh);
            return;
        }
        List<GameModeuleListSC.DataBean.PageBean.GameModeuleBean> list = moduleListSC.Data.pageObject.dataList;
        boolean hasData = hasData(list.size());
        onModulesLoaded(isRefresh, hasData, moduleListSC);
    }

    /**
     * Turns one page of modules into adapters in order: templateType 1 adds a title and six-game
     * grid, 2 a big image card when imgUrl is not blank, 3 a single game card when oneGame is set,
     * 4 a title and bar list. Modules of other types or without content add nothing.
     */
    private void buildItems(GameModeuleListSC moduleListSC, boolean isFirstPage) {
        List<DelegateAdapter.Adapter> items = new ArrayList<>();
        if (isFirstPage) {
            items.add(topItem);
        }
        // Limits the latest-activity card to once per page, placed after the first qualifying
        // six-game module.
        boolean only = true;  //热装、最新活动显示一次
        for (GameModeuleListSC.DataBean.PageBean.GameModeuleBean gameModeuleBean : moduleListSC.Data.pageObject.dataList) {
            if (gameModeuleBean.templateType == 1 && gameModeuleBean.sixGameList != null && !gameModeuleBean.sixGameList.isEmpty()) {
                items.add(new ModuleTitleAdapter(getContext(), gameModeuleBean));
                items.add(new SixGameAdapter(getContext(), gameModeuleBean));
                // The update-bonus card is created and added only while the field is null; it
                // stays set until onDestroy, so later pages and refreshes do not add it again.
                if (updateBonusesView == null) {
                    updateBonusesView = new GameUpdateGetBonusesView(getContext());
                    GameUpdateBonusManager.getInstance().registerView(updateBonusesView);
                    items.add(new EmptySpaceAdapter(updateBonusesView));
                    GameUpdateBonusManager.getInstance().requestGuideContent(getContext());
                }
                //添加最新活动
                if (moduleListSC.Data.activityList != null && !moduleListSC.Data.activityList.isEmpty() && only) {
                    only = false;
                    HotActView hotActView = new HotActView(getContext());
                    hotActView.setData(moduleListSC.Data);
                    items.add(new EmptySpaceAdapter(hotActView));
                }
            } else if (gameModeuleBean.templateType == 2 && !TextUtils.isEmpty(gameModeuleBean.imgUrl) && !"".equals(gameModeuleBean.imgUrl.trim())) {
                BigImgGameView bigImgGameView = new BigImgGameView(getContext());
                bigImgGameView.setData(gameModeuleBean);
                items.add(new EmptySpaceAdapter(bigImgGameView));
            } else if (gameModeuleBean.templateType == 3 && gameModeuleBean.oneGame != null) {
                SingleGameView singleGameView = new SingleGameView(getContext());
                singleGameView.setData(gameModeuleBean);
                items.add(new EmptySpaceAdapter(singleGameView));
            } else if (gameModeuleBean.templateType == 4 && gameModeuleBean.barGameList != null && !gameModeuleBean.barGameList.isEmpty()) {
                items.add(new ModuleTitleAdapter(getContext(), gameModeuleBean));
                items.add(new BarGameAdapter(getContext(), gameModeuleBean));
            }
        }

        // The first page replaces all adapters, then reloads history and the notice; later pages
        // append to what is there.
        if (isFirstPage) {
            delegateAdapter.setAdapters(items);
            delegateAdapter.notifyDataSetChanged();
            refreshHistory();
            loadRunningHorse();
        } else if (items.isEmpty()) {
            delegateAdapter.notifyDataSetChanged();
        } else {
            // Worked example: 30 items before and 8 added gives notifyItemRangeInserted(30, 8). An
            // empty page still calls notifyDataSetChanged so the adapter redraws.
            int position = delegateAdapter.getItemCount();
            delegateAdapter.addAdapters(items);
            delegateAdapter.notifyItemRangeInserted(position, delegateAdapter.getItemCount() - position);
        }

    }

    /**
     * Rendering the first page sets the load helper's loading flag when it is clear, as
     * finishRefresh does.
     */
    private void renderFirstPage(GameModeuleListSC moduleListSC) {
        buildItems(moduleListSC, true);
        if (!loadMoreHelper.isLoading()) {
            loadMoreHelper.setLoading(true);
        }
    }

    private void renderMorePage(GameModeuleListSC moduleListSC) {
        buildItems(moduleListSC, false);
    }

    /**
     * Skipped while not resumed; onResume calls it again, so the row catches up when the page
     * returns.
     */
    private void refreshHistory() {
        if (!isResumed()) return;
        AsyncTaskUtil.executeWithCallback(new AsyncTaskUtil.ResultCallback() {
            private List<GameInfoBean> gameInfos;

            @Override
            public void run() {
                gameInfos = DaoFactory.createGameHistoryDao(getContext().getApplicationContext()).queryAll();
                // Keeps at most the first five entries returned by queryAll.
                if (gameInfos.size() > 5) {
                    gameInfos = gameInfos.subList(0, 5);
                }
            }

            @Override
            public void onResult(Object result) {
                // Empty history hides the row; either way the whole adapter is notified
                // afterwards.
                if (gameInfos == null || gameInfos.isEmpty()) {
                    historyView.setVisibility(View.GONE);
                } else {
                    historyView.setData(gameInfos);
                    historyView.setVisibility(View.VISIBLE);
                }
                delegateAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Protected, so a subclass can change what counts as a non-empty page; here any positive
     * module count does.
     */
    protected boolean hasData(int size) {
        return size > 0;
    }

    /**
     * An empty load-more page sets the no-more-data state; it still goes to renderMorePage, which
     * then only redraws.
     */
    private void onModulesLoaded(boolean isRefresh, boolean hasData,
                                 GameModeuleListSC moduleListSC) {
        List<GameModeuleListSC.DataBean.PageBean.GameModeuleBean> list = moduleListSC.Data.pageObject.dataList;
        if (isRefresh) {
            renderFirstPage(moduleListSC);
        } else {
            if (!hasData) {
                loadMoreHelper.setLoading(false);
                if (!loadMoreHelper.isNoMoreData()) {
                    loadMoreHelper.setNoMoreData(true);
                }
            }
            renderMorePage(moduleListSC);
        }
        // Only a non-empty page advances the counter, so a load more that returns nothing leaves
        // loadedCount unchanged and a retry asks for the same page.
        if (list != null && !list.isEmpty()) {
            loadedCount.incrementAndGet();
        }
        updateEmptyState();
    }

    /**
     * With no items at all the empty view is shown with status 2; otherwise status 4 is set and it
     * is hidden.
     */
    private void updateEmptyState() {
        if (delegateAdapter != null && delegateAdapter.getItemCount() == 0) {
            if (emptyView != null) {
                emptyView.setStatus(2);
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setStatus(4);
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A failed refresh keeps existing content and only shows the empty view, status 3 when offline
     * and 2 otherwise, when the list is empty. A failed load more shows a toast when offline and
     * otherwise hides the empty view.
     */
    private void showEmptyOrError(boolean isRefresh) {
        if (isRefresh) {
            if (delegateAdapter != null && delegateAdapter.getItemCount() > 0) {
                return;
            }
            if (!NetworkUtil.isNetworkAvailable()) {
                emptyView.setStatus(3);
            } else {
                emptyView.setStatus(2);
            }
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtil.getInstance().showToastRes(AppResources.string.mimeno_network_not_available);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * After reconnecting, an empty feed is refetched with forceNetwork; the bonus guide content is
     * requested on every connect.
     */
    @Override
    protected void onNetworkConnected(int networkType) {
        if ((delegateAdapter != null && delegateAdapter.getItemCount() == 0) && getContext() != null) {
            requestModules(true, true);
        }
        GameUpdateBonusManager.getInstance().requestGuideContent(getContext());
    }

    @Override
    protected boolean needTabReceiver() {
        return true;
    }

    /**
     * Only the tab named "游戏" (Game) reacts, and only while the page is visible: at the top of the
     * list it refreshes after a network check, otherwise it scrolls back to the top.
     */
    @Override
    protected void onTabClicked(String tabName) {
        if (recyclerView2 != null && tabName.equals("游戏") && pageVisible) {
            if (!recyclerView2.canScrollVertically(-1)) {
                if (!checkNetworkWithToast()) {
                    return;
                }
                requestModules(true, true);
            } else {
                recyclerView2.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GameUpdateBonusManager.getInstance().clearViews();
    }

    /**
     * Action listener whose only effect is making sure bannerMap exists.
     */
    private class ResetListener implements ListenerRegistry.ActionListener2 {
        @Override
        public void onAction() {
            initBannerMap();
        }
    }

    /**
     * Sizes the right button list from the screen and stores topOffset for the scroll check.
     * Worked example: a 1080 by 1920 screen with both status heights 60 gives topOffset 120,
     * height round(556.8) - 120 = 437 and a right margin of round(21.6) = 22. Returns false
     * without an activity or window manager.
     */
    public boolean adjustRightBtnLayout(int statusBarHeight) {
        if (getActivity() == null) {
            return false;
        }
        Point size = new Point();
        WindowManager windowManager = getActivity().getWindowManager();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getSize(size);
            int screenWidth = size.x;
            int screenHeight = size.y;
            topOffset = statusBarHeight + StatusBarUtil.getStatusBarHeight(getContext());
            final int buttonLayoutHeight = Math.round(screenHeight * 0.29f) - topOffset;
            final int margin = Math.round(screenWidth * 0.02f);
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightBtnList.getLayoutParams();
            params.height = buttonLayoutHeight;
            params.setMargins(0, 0, margin, 0);
            rightBtnList.setLayoutParams(params);
            return true;
        }
        return false;
    }

    /**
     * Reports only once resumed; before that, onResume does the reporting.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            trackPageVisible(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshHistory();
        // Carousel pages turn every 3000 ms while resumed and stop again in onPause.
        convenientBanner.startTurning(3000L);
        if (getUserVisibleHint()) {
            trackPageVisible(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
        if (getUserVisibleHint()) {
            trackPageVisible(false, false);
        }
    }

    /**
     * pageVisible is updated on every call, before the start or end event is sent.
     */
    public void trackPageVisible(boolean visible, boolean recursive) {
        pageVisible = visible;
        if (visible) {
            // Start and end events both use the class name as the page name.
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
        }
    }

    /**
     * Removes both registry listeners, recycles the views and then nulls every view, adapter and
     * data field, clearing bannerMap first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gameInfoListener != null) {
            ListenerRegistry.getInstance().removeGameBeanListener(gameInfoListener);
            gameInfoListener = null;
        }
        if (resetListener != null) {
            ListenerRegistry.getInstance().removeActionListener(resetListener);
            resetListener = null;
        }
        if (convenientBanner != null) {
            ViewRecycler.recycle(convenientBanner);
            convenientBanner = null;
        }
        ViewRecycler.recycle(desktopImage);
        ViewRecycler.recycle(searchBigImage);
        ViewRecycler.recycle(rightBtnList);
        ViewRecycler.recycle(searchBanner);
        ViewRecycler.recycle(updateBonusesView);
        ViewRecycler.recycle(centerBonusesView);
        ViewRecycler.recycle(topView);
        ViewRecycler.recycle(runningHorseView);
        ViewRecycler.recycle(historyView);
        ViewRecycler.recycle(bannerLayout);
        ViewRecycler.recycle(recyclerView2);
        ViewRecycler.recycle(refreshLayout);
        ViewRecycler.recycle(rootView);
        desktopImage = null;
        searchBigImage = null;
        rightBtnList = null;
        searchBanner = null;
        updateBonusesView = null;
        centerBonusesView = null;
        topView = null;
        runningHorseView = null;
        historyView = null;
        bannerLayout = null;
        topItem = null;
        delegateAdapter = null;
        loadMoreHelper = null;
        recyclerView2 = null;
        refreshLayout = null;
        rootView = null;
        moduleList = null;
        if (bannerMap != null) {
            bannerMap.clear();
            bannerMap = null;
        }
        System.gc();
    }


}
