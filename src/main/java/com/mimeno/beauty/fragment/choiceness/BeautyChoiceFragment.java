/*
 * Shows a paged, pull-to-refresh feed of game modules below a header that holds a banner, a search
 * bar and a button row, and starts paid private chats from the game items. requestData drives
 * loading: it asks BeautyRequest for a page of five modules, bindBanner fills the header for the
 * first pages, and showData, handleResult and fillList turn the modules into vlayout sub-adapters
 * that replace or extend the DelegateAdapter. The inherited loadedCount counter and the
 * isRequesting flag are shared by the refresh, load-more, tab and reconnect paths. A chat tap runs
 * onMessageClick, then createGroup, whose failure leads to direct payment, the payment dialog or a
 * reminder dialog, and clearClickState re-enables the tapped chat icons when each path ends.
 * Lifecycle hooks start and stop the banner rotation, report page statistics and release views in
 * onDestroy.
 */
package com.mimeno.beauty.fragment.choiceness;

import android.content.DialogInterface;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mimeno.app.market.fragment.GameBaseFragment;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.myview.convenientbanner.ConvenientBanner;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.beauty.ResourceIds;
import com.mimeno.beauty.adapter.GameListAdapter;
import com.mimeno.beauty.adapter.game.GameItemViewHolder;
import com.mimeno.beauty.adapter.title.TitleAdapter;
import com.mimeno.beauty.data.BeautyNavigator;
import com.mimeno.beauty.data.GameLauncher;
import com.mimeno.beauty.entity.BeautyClickBean;
import com.mimeno.beauty.entity.BeautyModouListSC;
import com.mimeno.beauty.entity.BeautyPriceBean;
import com.mimeno.beauty.entity.GameSimpleInfoBean;
import com.mimeno.beauty.entity.StateServiceBean;
import com.mimeno.beauty.myview.BeautyCommonBannerSearch;
import com.mimeno.beauty.myview.GameTopView;
import com.mimeno.beauty.myview.choiceness.BigImageTransformView;
import com.mimeno.beauty.myview.choiceness.OneBigImgView;
import com.mimeno.beauty.network.BeautyRequest;
import com.mimeno.common.dialog.CommonRemindDialog;
import com.mimeno.common.library.smartrefresh.layout.SmartRefreshLayout;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mimeno.common.movieorgirl.adapter.SpacerAdapter;
import com.mimeno.common.movieorgirl.myview.CommonSixGridView;
import com.mimeno.common.movieorgirl.myview.loadmore.LoadMoreHelper;
import com.mimeno.common.movieorgirl.myview.loadmore.LoadMoreHelperFactory;
import com.mimeno.common.movieorgirl.shortcut.AddHomeTabDialog;
import com.mimeno.common.movieorgirl.b.ViewRecycler;
import com.mimeno.common.util.LinkifyUtil;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.dialog.PaymentDialog;
import com.mimeno.im.entity.PayParamsBean;
import com.mimeno.im.entity.TrueWordsGroupInfoBean;
import com.mimeno.im.util.ImPreferences;
import com.mimeno.statistics.api.StatisticsManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 名称:精选游戏界面
 */

public class BeautyChoiceFragment extends GameBaseFragment implements GameItemViewHolder.MessageClickListener {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private DelegateAdapter.Adapter topHeader;
    /**
     * Holds the last page response; bindBanner reads its banner and button lists after each
     * successful request.
     */
    private BeautyModouListSC listData;
    /**
     * Set just before a page request is sent and cleared in both callbacks, so a second
     * requestData call made while a page is in flight is dropped rather than queued.
     */
    private boolean isRequesting;
    private View bannerLayout;
    private ConvenientBanner banner;
    /**
     * Links each StateServiceBean handed to the banner back to the BannerBean it was built from,
     * so a banner click can read relationType, cpaUserId and the special template.
     */
    private Map<StateServiceBean, BeautyModouListSC.DataBean.BannerBean> bannerBeanMap;
    private BeautyCommonBannerSearch searchBanner;
    private LinearLayout searchBox;

    private GameTopView topView;
    private ChoicenessReloadListener pageListener;
    private ViewGroup rightBtnList;
    private ImageView searchBigBtn;
    private ImageView desktopBigBtn;
    private ImageView chatItemView;

    private AddHomeTabDialog rightMenuDialog;
    /**
     * Reset to 0 each time the direction is reported at scroll idle, so each gesture records at
     * most one direction.
     */
    private int scrollDirection = 0; // 0表示未记录滑动,1表示向上滑动(dy<0),2表示向下滑动(dy>0)
    private boolean rightBtnShown = true;// 没有在播放动画时,按钮是否显示

    /**
     * Title bar offset plus status bar height, computed by adjustRightBar and used by the
     * scroll-idle banner check.
     */
    private int topOffset = 0;
    // DelegateAdapter
    private DelegateAdapter delegateAdapter = null;
    /**
     * Created with auto-load off; it is disabled when a load-more page comes back with no modules
     * and re-enabled by a first page or a finished refresh.
     */
    private LoadMoreHelper loadHelper = null;

    /**
     * Written by setPageStatistics; onTabClicked acts only while it is true.
     */
    private boolean pageVisible = false;
    /**
     * Formats the unit price with one decimal for payment parameters, for example 5 becomes "5.0".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.0");
    private int beautyUserId;// 聊天对象 ID
    /**
     * Stays true until loadPrice succeeds; while it is true a failed createGroup only resets the
     * click state and does not start any payment.
     */
    private boolean priceNeedLoad = true;//是否需要加载价格数据
    /**
     * True after createGroup succeeds and false after it fails; the reminder dialog's confirm
     * button pays only while it is false.
     */
    private boolean groupCreated = false;
    /**
     * Price returned by loadPrice; the payment parameters and the direct-payment path format its
     * unitPrice.
     */
    private BeautyPriceBean.BeautyPriceData priceData;
    /**
     * Built in onMessageClick and sent again with every payChatOrder request.
     */
    private String anonyParams;// 匿名交流参数
    private boolean chatNeedPay;// 是否自动扣费
    private boolean chatAllowed;// 是否勾选不再提示
    private boolean chatEnabled;// 温馨提示对话框是否已弹出过


    /**
     * Takes no arguments; all state is set up later in initData.
     */
    public static BeautyChoiceFragment newInstance() {
        BeautyChoiceFragment fragment = new BeautyChoiceFragment();
        return fragment;
    }

    @Override
    protected boolean needTabReceiver() {
        return true;
    }

    @Override
    public View createView() {
        return View.inflate(getActivity(), ResourceIds.Layout2.mimeno_beauty_new_fragment_choiceness, null);
    }


    /**
     * The order matters: views must exist before listeners are bound to them, and initAndLoad runs
     * last because it sends the first request, whose banner binding fills the map.
     */
    @Override
    protected void initData() {
        initViews();
        bindListeners();
        ensureBannerMap();
        initAndLoad();
    }

    /**
     * Sets up the list with a VirtualLayoutManager and its own view pool, attaches a manual
     * load-more helper, and inflates the header once; that header is wrapped in a single
     * SpacerAdapter that is placed first again on every full refresh.
     */
    private void initViews() {

        refreshLayout = (SmartRefreshLayout) findView(ResourceIds.Id.choiceness_refresh_layout);
        recyclerView = (RecyclerView) findView(ResourceIds.Id.choiceness_view);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps how many recycled views of types 1 to 4 the pool keeps: ten each for types 1 and 2
        // and five each for types 3 and 4.
        viewPool.setMaxRecycledViews(1, 10);
        viewPool.setMaxRecycledViews(2, 10);
        viewPool.setMaxRecycledViews(3, 5);
        viewPool.setMaxRecycledViews(4, 5);

        delegateAdapter = new DelegateAdapter(layoutManager);
        // When the helper reports a load-more state the next page is fetched; any other state only
        // redraws the list.
        loadHelper = LoadMoreHelperFactory.with(delegateAdapter)
                .setAutoLoad(false)
                .setOnLoadMoreListener(new LoadMoreHelper.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreHelper.LoadMoreState loadMoreState) {
                        if (loadMoreState.isLoadMore()) {
                            loadMore();
                        }else{
                            delegateAdapter.notifyDataSetChanged();
                        }
                    }
                }).attachTo(recyclerView);

        emptyView = (CommonEmptyView) findView(ResourceIds.Id.mimeno_common_emptyview);

        View headerView = View.inflate(getContext(), ResourceIds.Layout2.mimeno_beauty_item_choiceness_top, null);
        topHeader = new SpacerAdapter(headerView);
        bannerLayout = headerView.findViewById(ResourceIds.Id.banner_rlayout);
        banner = (ConvenientBanner) headerView.findViewById(ResourceIds.Id.convenientBanner);
        banner.setVisibility(View.GONE);
        // Scales the banner from a 720 by 404 reference size so its aspect ratio holds on any
        // screen width.
        ViewSizeUtils.applySizeByMode(getContext(), banner, 720, 404, 1);

        searchBanner = (BeautyCommonBannerSearch) headerView.findViewById(ResourceIds.Id.beauty_common_banner_search);
        searchBox = (LinearLayout) headerView.findViewById(ResourceIds.Id.ll_search_box);
        topView = (GameTopView) headerView.findViewById(ResourceIds.Id.mimeno_movie_show_top_view);
        rightBtnList = (ViewGroup) findView(ResourceIds.Id.mimeno_game_home_right_btn_list);
        searchBigBtn = (ImageView) findView(ResourceIds.Id.iv_search_big);
        desktopBigBtn = (ImageView) findView(ResourceIds.Id.iv_desktop_big);
        rightBtnList.setVisibility(View.GONE);
        // Placeholder reminder text, replaced with a price-specific message once loadPrice
        // succeeds.
        remindText = "发起消息聊天将消耗红包现金";
    }

    /**
     * 隐藏右侧按钮
     */
    private void hideRightButtons() {
        // The rightBtnShown guard means the hide animation plays only once; visibility is set to
        // GONE right after the animation starts.
        if (rightBtnShown) {
            rightBtnShown = false;
            Animation anim = AnimationUtils.loadAnimation(getContext(),
                    ResourceIds.AnimResourceIds.mimeno_beauty_translation_hide_right);
            rightBtnList.startAnimation(anim);
            rightBtnList.setVisibility(View.GONE);
        }
    }


    private void bindListeners() {
        // Pull-to-refresh loads the first page with networkRequest true, so timeToLive is 0.
        refreshLayout.setOnRefreshListener(new com.mimeno.common.library.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.mimeno.common.library.smartrefresh.layout.api.RefreshLayout refreshLayoutI) {
                requestData(true, true);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int[] location = new int[2];
                    banner.getLocationInWindow(location);
                    int top = location[1];

                    int bannerBottom = Math.abs(top) + topOffset;
                    if (top == 0 || bannerBottom > banner.getHeight() || bannerLayout.getVisibility() == View.GONE) {
                        isResumed();
                    }
                    // Reports the recorded direction once, when scrolling settles, then clears it
                    // so the next gesture can be recorded.
                    if (scrollDirection == 2) {
                        HashMap<String, String> data = new HashMap<>();
                        data.put("direction", "down");
                        StatisticsManager.get().onDyEvent(getActivity(), "GameChoicenessScroll", data);
                        scrollDirection = 0;
                    } else if (scrollDirection == 1) {
                        HashMap<String, String> data = new HashMap<>();
                        data.put("direction", "up");
                        StatisticsManager.get().onDyEvent(getActivity(), "GameChoicenessScroll", data);
                        scrollDirection = 0;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (Math.abs(dy) < 50 || scrollDirection != 0) {
                    // 滑动距离不足或方向已记录时不处理
                    return;
                }
                // For example dy -60 records 1 (up) and dy 80 records 2 (down), while dy 30 is
                // below the 50 pixel threshold and is ignored.
                if (dy < 0) {
                    scrollDirection = 1;
                } else if (dy > 0) {
                    scrollDirection = 2;
                }
            }
        });

        // Retry from the empty view reloads the first page with networkRequest false, so the
        // request carries a timeToLive of 15000.
        CommonEmptyView.EmptyRefreshListener refreshListener = new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                requestData(true, false);
            }
        };
        emptyView.setOnEmptyRefreshClickListener(refreshListener);
        searchBigBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        desktopBigBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The dialog is created on the first tap and reused on later taps.
            if (rightMenuDialog == null) {
                rightMenuDialog = new AddHomeTabDialog(getContext(), 1);
            }
            rightMenuDialog.showAtBottom();
            }
        });


    }


    //初始化Banner需要的map信息
    private synchronized void ensureBannerMap() {
        // Creates the map only when it is null, so entries already present survive repeated calls.
        if (bannerBeanMap == null) {
            bannerBeanMap = new HashMap<>();
        }
    }

    /**
     * The listener is registered before the first request, whose pull-down path calls
     * notifyAction; its onAction re-runs ensureBannerMap. The price is fetched up front so the
     * chat flow usually has it ready.
     */
    private void initAndLoad() {
        pageListener = new ChoicenessReloadListener();
        ListenerRegistry.getInstance().addActionListener(pageListener);
        requestData(true, false);
        loadPrice();
    }

    /**
     * Only pull-down loads reset state: the empty view shows status 1 while the list has no items,
     * and the page counter goes back to 0 so the next request asks for page 1.
     */
    private void prepareLoad(boolean isPullDown) {
        if (isPullDown) {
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
     * Fetches the next page only when the network check passes, with the counter logged first.
     */
    private void loadMore() {
        if (checkNetwork(true)) {
            DyLog.logDebug("Grant", "GameChoicenessFragmentNew loadMore>>" + loadedCount.get());
            requestData(false, false);
        }
    }

    /**
     * Acts only while the refresh spinner is running, and then also re-enables load-more so paging
     * works again after a refresh.
     */
    private void finishRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            if (!loadHelper.isLoadMoreEnabled()) {
                loadHelper.setLoadMoreEnabled(true);
            }
        }
    }

    /**
     * isPullDown selects a first-page load that resets paging and replaces the list;
     * networkRequest selects timeToLive 0 instead of 15000. The page number is loadedCount plus
     * one, with five modules per page, so after two loaded pages the request asks for page 3.
     */
    private void requestData(final boolean isPullDown, boolean networkRequest) {
        // The network check comes before the isRequesting guard, so an offline pull-down always
        // stops the spinner and shows the empty or error state.
        if (isPullDown && !checkNetworkWithToast()) {
            finishRefresh();
            this.showEmptyOrError(true);
            return;
        }
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        prepareLoad(isPullDown);
        long timeToLive = (!networkRequest ? 15000 : 0);
        BeautyRequest.loadHomeTemplate(getContext(), loadedCount.get() + 1, 5, timeToLive, new PageCallback() {
            @Override
            public void onSuccess(Object obj) {
                isRequesting = false;
                listData = (BeautyModouListSC) obj;
                // The banner is rebound only while fewer than two pages are loaded: on a pull-down
                // the counter is 0, and the load-more of page 2 runs with it at 1, so both
                // responses update the header while page 3 and later do not.
                if (loadedCount.get() < 2) {
                    bindBanner(isPullDown);
                }
                showData(isPullDown, listData);
                finishRefresh();
            }

            @Override
            public void onFailure(Throwable throwable, int errorNo, String strMsg, boolean onUiThread) {
                isRequesting = false;
                showEmptyOrError(isPullDown);
                finishRefresh();
            }
        });
        // The registry is notified as soon as the request is sent, not when its response arrives.
        if (isPullDown) {
            ListenerRegistry.getInstance().notifyAction();
        }
    }

    /**
     * Rebuilds the banner from listData. When the banner list is empty the header is hidden only
     * on a pull-down, so a load-more page without banners leaves the current banner as it is; the
     * button row follows the same rule.
     */
    private void bindBanner(boolean isPullDown) {
        if (listData == null || listData.Data == null) {
            return;
        }
        if (listData.Data.bannerList != null && listData.Data.bannerList.size() > 0) {
            bannerLayout.setVisibility(View.VISIBLE);
            if (bannerBeanMap != null) {
                bannerBeanMap.clear();
            }
            List<BeautyModouListSC.DataBean.BannerBean> bannerList = listData.Data.bannerList;
            List<StateServiceBean> bannerListUrlData = new ArrayList<StateServiceBean>();
            // Each BannerBean becomes a StateServiceBean holding only its image URL and service
            // status, and the pair is stored in the map for click lookup.
            for (BeautyModouListSC.DataBean.BannerBean bean : bannerList) {
                StateServiceBean stateBean = new StateServiceBean();
                stateBean.setImgUrl(bean.imgUrl);
                stateBean.setState(bean.serviceStatus);
                bannerListUrlData.add(stateBean);
                if(bannerBeanMap != null){
                    bannerBeanMap.put(stateBean, bean);
                }
            }
            banner.setVisibility(View.VISIBLE);
            banner.setPages(
                    new com.mimeno.app.market.myview.convenientbanner.holder.CBViewHolderCreator() {
                        @Override
                        public StateBannerHolder createHolder() {
                            return new StateBannerHolder();
                        }
                    }, bannerListUrlData)
                    .setPageIndicator(new int[]{ResourceIds.Drawable2.mimeno_movie_ic_page_indicator,
                            ResourceIds.Drawable2.mimeno_movie_ic_page_indicator_focused})
                    .setOnItemClickListener(new com.mimeno.app.market.myview.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Fast repeated taps are dropped before the statistics event is sent.
                            if(ClickGuard.isFastClick()){
                                return;
                            }
                            HashMap<String, String> data = new HashMap<>();
                            data.put("type", "1");
                            StatisticsManager.get().onDyEvent(getContext(), "Beauty_ClickBanner", data);
                            // The data item at the tapped position is the key stored during
                            // binding. relationType 1 and 2 both open the page for cpaUserId, 3
                            // opens a module list built from the special template, and any other
                            // value does nothing.
                            BeautyModouListSC.DataBean.BannerBean bannerBean = bannerBeanMap.get(banner.getDatas().get(position));
                            if (bannerBean != null) {
                                if (bannerBean.relationType == 2) {
                                    BeautyNavigator.getInstance().openPage(getContext(), bannerBean.cpaUserId, bannerBean.serviceStatus);
                                } else if (bannerBean.relationType == 1) {
                                    BeautyNavigator.getInstance().openPage(getContext(), bannerBean.cpaUserId, bannerBean.serviceStatus);
                                } else if (bannerBean.relationType == 3) {
                                    if (bannerBean.specialTemplate != null) {
                                        BeautyModouListSC.DataBean.PageBean.GameModeuleBean gameModeuleBean = new BeautyModouListSC.DataBean.PageBean.GameModeuleBean();
                                        gameModeuleBean.id = bannerBean.specialTemplate.id;
                                        gameModeuleBean.templateType = bannerBean.specialTemplate.templateType;
                                        gameModeuleBean.templateName = bannerBean.specialTemplate.templateName;
                                        BeautyNavigator.getInstance().openMoreList(getContext(), gameModeuleBean);
                                    }
                                }

                            }
                        }
                    });

            // Once a banner exists the search banner is shown and the right-side buttons are
            // hidden.
            searchBanner.setVisibility(View.VISIBLE);
            hideRightButtons();
        } else if (isPullDown) {
            bannerLayout.setVisibility(View.GONE);
        }
        if (listData.Data.buttonList != null && listData.Data.buttonList.size() > 0) {
            topView.setData(listData.Data.buttonList);
            topView.setVisibility(View.VISIBLE);

        } else if (isPullDown) {
            topView.setVisibility(View.GONE);
        }
    }

    /**
     * True for any positive module count, so a page with 0 modules counts as empty.
     */
    protected boolean hasItems(int requestNum) {
        return requestNum > 0;
    }

    /**
     * A null anywhere from the response down to its dataList is treated like a failed request.
     */
    private void showData(boolean isPullDown, BeautyModouListSC result) {
        if (result == null || result.Data == null || result.Data.pageObject == null || result.Data.pageObject.dataList == null) {
            showEmptyOrError(isPullDown);
            return;
        }

        boolean hasItems = hasItems(result.Data.pageObject.dataList.size());

        handleResult(isPullDown, hasItems, result);
    }

    /**
     * Turns each module into sub-adapters: templateType 1 gives a title plus a six-game grid, 3
     * gives a single large image with no title, and 4 gives a title plus an image carousel; other
     * types add nothing. With clear set, the header comes first and the adapter list is replaced.
     */
    private void fillList(BeautyModouListSC result, boolean clear) {
        List<DelegateAdapter.Adapter> items = new ArrayList<>();
        if (clear) {
            items.add(topHeader);
        }
        List<BeautyModouListSC.DataBean.PageBean.GameModeuleBean> dataList = result.Data.pageObject.dataList;
        for (int i = 0; i < dataList.size(); i++) {
            BeautyModouListSC.DataBean.PageBean.GameModeuleBean gameModeuleBean = dataList.get(i);

            if (gameModeuleBean.templateType == 1) {
                // 宫格类型
                GameListAdapter listAdapter = new GameListAdapter(getContext(), this);
                listAdapter.setGames(gameModeuleBean.sixGameList);
                CommonSixGridView gridView = new CommonSixGridView(getContext(), listAdapter);
                // The first grid module gets false as the third TitleAdapter argument only when
                // the banner list is non-null and empty; every other grid module gets true.
                if (i == 0 && result.Data.bannerList != null && result.Data.bannerList.size() <= 0) {
                    items.add(new TitleAdapter(getContext(), gameModeuleBean, false));
                } else {
                    items.add(new TitleAdapter(getContext(), gameModeuleBean, true));
                }
                items.add(new SpacerAdapter(gridView));
            } else if (gameModeuleBean.templateType == 3) {
                // 单张大图
                OneBigImgView oneBigImgView = new OneBigImgView(getContext());
                oneBigImgView.setData(gameModeuleBean);
                items.add(new SpacerAdapter(oneBigImgView));
            } else if (gameModeuleBean.templateType == 4) {
                // 大图轮播类型
                BigImageTransformView imgLoopView = new BigImageTransformView(getContext());
                imgLoopView.setListData(gameModeuleBean);
                items.add(new TitleAdapter(getContext(), gameModeuleBean, false));
                items.add(new SpacerAdapter(imgLoopView));
            }

        }

        if (clear) {
            // Views are removed before the adapters are replaced, so no rows built from the old
            // adapters stay on screen.
            recyclerView.removeAllViews();
            delegateAdapter.setAdapters(items);
            delegateAdapter.notifyDataSetChanged();
        } else {
            // A page that produced no sub-adapters only triggers a full redraw.
            if (items.isEmpty()) {
                delegateAdapter.notifyDataSetChanged();
            } else {
                // The count is taken before appending, so the inserted range starts at the first
                // new position. With 7 items and 2 new adapters, the range starts at 7.
                int originalCount = delegateAdapter.getItemCount();
                delegateAdapter.addAdapters(items);
                delegateAdapter.notifyItemRangeInserted(originalCount, delegateAdapter.getItemCount() - originalCount);
            }
        }

    }

    /**
     * A first page also turns load-more back on, in case an earlier empty page had turned it off.
     */
    private void setFirstPage(BeautyModouListSC result) {
        fillList(result, true);
        if (!loadHelper.isLoadMoreEnabled()) {
            loadHelper.setLoadMoreEnabled(true);
        }
    }

    private void appendPage(BeautyModouListSC result) {
        // 追加下一页
        fillList(result, false);
    }


    /**
     * On load-more, an empty page turns paging off and marks it complete, but it still goes
     * through appendPage so the list redraws. The counter rises only when modules arrived, so an
     * empty page leaves loadedCount unchanged and the same page number would be requested again.
     */
    private void handleResult(boolean isPullDown, boolean hasItems, BeautyModouListSC result) {
        List<BeautyModouListSC.DataBean.PageBean.GameModeuleBean> dataList = result.Data.pageObject.dataList;
        if (isPullDown) {
            setFirstPage(result);
        } else {
            if (!hasItems) {
                loadHelper.setLoadMoreEnabled(false);
                if (!loadHelper.isLoadAllComplete()) {
                    loadHelper.setLoadAllComplete(true);
                }
            }
            appendPage(result);
        }
        if (dataList != null && !dataList.isEmpty()) {
            loadedCount.incrementAndGet();
        }
        updateEmptyState();
    }

    /**
     * Status 2 is shown when no adapters hold items; otherwise status 4 is set and the view is
     * hidden.
     */
    private void updateEmptyState() {
        if (delegateAdapter != null && delegateAdapter.getItemCount() == 0) {
            if (emptyView != null) {
                emptyView.setStatus(2);
                emptyView.setVisibility(View.VISIBLE);
            }
        } else if (emptyView != null) {
            emptyView.setStatus(4);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * A failed pull-down keeps existing content on screen and shows status 3 when offline or 2
     * when online only if the list is empty. A failed load-more shows a toast when offline and
     * otherwise hides the empty view.
     */
    private void showEmptyOrError(boolean isPullDown) {
        if (isPullDown) {

            if (delegateAdapter != null && delegateAdapter.getItemCount() > 0) {
                return;
            }
            if (!NetworkUtil.isNetworkConnected()) {
                emptyView.setStatus(3);
            } else {
                emptyView.setStatus(2);
            }
            emptyView.setVisibility(View.VISIBLE);
        } else if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil.getInstance().showToastRes(ResourceIds.StringIds.mimeno_network_not_available);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNetworkConnected(int networkType) {
        // Reconnecting forces a refresh from the network, with timeToLive 0, only while the list is
        // still empty and the fragment has a context.
        if ((delegateAdapter != null && delegateAdapter.getItemCount() == 0) && getContext() != null) {
            requestData(true, true);
        }
    }

    @Override
    protected void onTabClicked(String tabName) {


        // Acts only for the tab named "游戏" while this page is visible: a scrolled list scrolls
        // back to the top, and a list already at the top is refreshed from the network.
        if (recyclerView != null&&"游戏".equals(tabName)&&pageVisible) {

            if (recyclerView.canScrollVertically(-1)){

                recyclerView.smoothScrollToPosition(0);

            }else {

               if (!checkNetworkWithToast()){
                   return;
               }
                requestData(true, true);
            }


        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private Map<Integer, Object> clickMap = new HashMap<>();
    private long lastClickTime = 0;
    private PaymentDialog payDialog;

    /**
     * Checks run in order: login, not the current user, then serviceStatus, where 1 and 3 show an
     * offline or busy toast and stop. Taps less than 2000 ms after the last accepted one are
     * ignored, so a tap at 1500 ms after the previous one only logs.
     */
    @Override
    public void onMessageClick(View view, GameSimpleInfoBean bean) {
        if (!LoginUtil.checkLogin(getContext())) {
            return;
        }
        chatItemView = (ImageView) view.findViewById(ResourceIds.Id.mimeno_beauty_chat_item_iv);
        //不能给自己发消息
        if (CpaOwnedSdk.isMyself(String.valueOf(bean.cpaUserId))) {
            return;
        }
        if (bean.serviceStatus == 1) {
            showToast("该美女不在线，请稍后再来");
            return;
        } else if (bean.serviceStatus == 3) {
            showToast("该美女非常忙碌，请稍后再来");
            return;
        }

        long doubleClickQuit = System.currentTimeMillis();
        if (doubleClickQuit - lastClickTime > 2000) {
            DyLog.logDebug("jerry", "========  doubleClickQuit 01");
            lastClickTime = doubleClickQuit;

            // The icon is made unclickable and remembered by user id, so it cannot be tapped again
            // until clearClickState restores it.
            if (chatItemView != null) {
                BeautyClickBean clickBean = new BeautyClickBean();
                clickBean.setClickId(bean.cpaUserId);
                clickBean.setClickView(chatItemView);
                clickMap.put(bean.cpaUserId, clickBean);
                chatItemView.setClickable(false);
            }
            // 价格未加载时重新获取
            if (priceNeedLoad) {
                loadPrice();
            }
            // The three preference flags are read fresh on each accepted tap, so createGroup's
            // failure branch sees the current settings.
            chatNeedPay = ImPreferences.getInstance().isAutoConsume();
            chatAllowed = ImPreferences.getInstance().isCheckTipsEnabled();
            chatEnabled = ImPreferences.getInstance().isDialogWindow();

            beautyUserId = bean.cpaUserId;
            //匿名参数
            anonyParams = String.format("%s,%s", bean.cpaUserId, CpaOwnedSdk.getCpaUserId());
            int createType = 4;
            createGroup(anonyParams, createType);
        } else {
            DyLog.logDebug("jerry", "========  doubleClickQuit 02");
        }
    }


    /**
     * Makes every remembered chat icon clickable again and empties the map through the iterator,
     * which allows removal during the loop.
     */
    private void clearClickState() {
        Iterator<Map.Entry<Integer, Object>> iterator = clickMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Object> entry = iterator.next();
            ((BeautyClickBean) entry.getValue()).getClickView().setClickable(true);
            iterator.remove();
        }
    }

    /**
     * Builds payment parameters from the loaded unit price and shows the payment dialog.
     * Confirming pays with the dialog's own source type, order number and confirm button, and any
     * dismissal restores the tapped chat icons.
     */
    public void unregisterTabReceiver() {

        PayParamsBean params = new PayParamsBean();
        params.money = priceFormat.format(priceData.unitPrice);
        params.sourceType = "6";
        params.fromType = 1;
        params.goodsName = "创建美女房间";
        params.goodsDesc = "创建美女房间";
        payDialog = new PaymentDialog(getContext(), params) {
            @Override
            protected void onPayConfirmed() {
                payChatOrder(payParams.sourceType, payParams.orderNo, confirmButton);
                payDialog.dismiss();
            }
        };
        payDialog.show();
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clearClickState();
            }
        });
    }

   /**
     * 支付窗口数据获取
     */
    public void loadPrice() {
        if (!checkNetworkWithToast()) {
            return;
        }
        HttpClientCommon.getBeautyChatPrice(501, new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                LoadingDialogManager.getInstance().dismiss();
                BeautyPriceBean priceBean = (BeautyPriceBean) o;
                priceData = priceBean.Data;
                remindText = String.format(getResources().getString(ResourceIds.StringIds.mimeno_remind_dialog_text_payment_titme),
                        priceData.unitPrice);
                priceNeedLoad = false;
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s, boolean b) {
                DyLog.logDebug("jerry", "========== 美女主页 getBeautyChatPrice failure;" + s);
                priceNeedLoad = true; // 价格获取数据失败再次获取
            }
        });
    }

    /**
     * 创建私聊群
     *
     * @param params     匿名params
     * @param createType 群类型
     */
    private void createGroup(String params, int createType) {
        if (!checkNetworkWithToast()) {
            return;
        }
        LoadingDialogManager.getInstance().show(getContext());
        DyLog.logDebug("jerry", "------------   isCreateBeautyGroup ");
        HttpClientCommon.isCreatePrivateGroup(params, createType, new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                LoadingDialogManager.getInstance().dismiss();
                TrueWordsGroupInfoBean groupInfoBean = (TrueWordsGroupInfoBean) o;
                if (groupInfoBean != null && groupInfoBean.Data != null) {
                    DyLog.logDebug("jerry", "========== 美女主页 isCreateBeautyGroup onSuccess;" + groupInfoBean.message);
                    groupCreated = true;
                    GameLauncher.launchGame(getContext(), groupInfoBean.Data.groupId, String.valueOf(groupInfoBean.Data.userId));
                }
                clearClickState();
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s, boolean b) {
                DyLog.logDebug("jerry", "========== 美女主页 isCreateBeautyGroup failure;" + s);
                LoadingDialogManager.getInstance().dismiss();
                groupCreated = false;
                //价格未加载时直接恢复点击状态
                if (priceNeedLoad) {
                    clearClickState();
                    return;
                }
                if (chatEnabled && chatAllowed) {
                    if (chatNeedPay) {//自动扣费时直接下单,否则弹出支付窗口
                        // Direct payment passes source type "6" and the order number of a freshly
                        // built PayParamsBean, without showing the payment dialog.
                        PayParamsBean params = new PayParamsBean();
                        params.money = priceFormat.format(priceData.unitPrice);
                        params.sourceType = "6";
                        payChatOrder(params.sourceType, params.orderNo, null);
                    } else {
                        unregisterTabReceiver();
                    }
                } else {//弹出提示窗口
                    LinkifyUtil.showConfirmDialog(getContext(), false, true, "温馨提示", remindText, "", "关闭", "确定", dialogClickListener, checkChangedListener, dismissListener);
                    ImPreferences.getInstance().setDialogWindow(true);
                }
            }
        });
    }

    /**
     * 支付订单值
     *
     * @param sourceType 支付类型
     * @param imeiOrderNo 订单号
     * @param buttonView 支付失败时恢复可点击的按钮
     */
    public void payChatOrder(String sourceType, String imeiOrderNo, final Button buttonView) {
        if (!checkNetworkWithToast()) {
            return;
        }
        LoadingDialogManager.getInstance().show(getContext());
        if (!checkNetworkWithToast()) {
            showToast("没有网络");
        } else {
            DyLog.logDebug("jerry", "=========  anonyJson:" + anonyParams + " mBeautyUserId:" + beautyUserId + " ");
            LoadingDialogManager.getInstance().show(getContext());
            //支付接口
            HttpClientCommon.payBuyChatOrder(sourceType, 501, imeiOrderNo,
                    1, String.valueOf(beautyUserId), anonyParams, new PageCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            DyLog.logDebug("jerry", "========  onSuccess: 创建成功");
                            showToast(((ApiError) response).message);
                            LoadingDialogManager.getInstance().dismiss();
                            clearClickState();
                        }

                        @Override
                        public void onFailure(Throwable t, int errorNo, String strMsg, boolean onUiThread) {
                            DyLog.logDebug("jerry", "========  onFailure: 创建失败 strMsg:"+strMsg + " errorNo:"+errorNo);
                            LoadingDialogManager.getInstance().dismiss();
                            showToast(strMsg);
                            if (buttonView != null) {
                                buttonView.setClickable(true);
                            }
                            if (errorNo == 1006) {
                                unregisterTabReceiver();
                            }
                            clearClickState();
                        }
                    });
        }

    }
    /**
     * Button 1 starts payment unless a group already exists, in which case a retry toast is shown;
     * buttons 0 and 2 only restore the chat icons.
     */
    CommonRemindDialog.RemindCallback dialogClickListener = new CommonRemindDialog.RemindCallback() {
        @Override
        public void onButtonClick(int which) {
            if (which == 1) {
                if (!groupCreated) {
                    //自动扣费时直接下单
                    if (chatNeedPay) {
                        PayParamsBean params = new PayParamsBean();
                        params.money = priceFormat.format(priceData.unitPrice);
                        params.sourceType = "6";
                        payChatOrder(params.sourceType, params.orderNo, null);
                    } else {
                        unregisterTabReceiver();
                    }
                } else {
                    showToast("创建失败，请重试");
                }
            } else if (which == 0 || which == 2) {
                clearClickState();
            }
        }
    };

    /**
     * Each change of the check box is saved at once, and the reminder is marked as shown so a
     * later failure can skip it.
     */
    CommonRemindDialog.RemindCheckCallback checkChangedListener = new CommonRemindDialog.RemindCheckCallback() {
        @Override
        public void onCheckChanged(boolean checkState) {
            if (checkState) {
                chatAllowed = true;
            } else {
                chatAllowed = false;
            }
            // 不再提示标记
            ImPreferences.getInstance().setCheckTipsEnabled(chatAllowed);
            ImPreferences.getInstance().setDialogWindow(true); //设置只弹出一次
        }
    };

    /**
     * Set to a default in initViews and replaced with the price message by loadPrice; the reminder
     * dialog shows it.
     */
    private String remindText;

    /**
     * Closing the reminder dialog in any way restores the chat icons.
     */
    DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            clearClickState();
        }
    };
    /**
     * 标题条上应避免的Y轴方向的偏移
     */
    public boolean adjustRightBar(int titleBarYAvoiding) {
        if (getActivity() == null)
            return false;
        Point size = new Point();
        WindowManager windowManager = getActivity().getWindowManager();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getSize(size);
            int wx = size.x;
            int wy = size.y;
            topOffset = titleBarYAvoiding + StatusBarUtil.getStatusBarHeight(getContext());

            int h = Math.round(wy * 0.29f) - topOffset;
            int xOffset = Math.round(wx * 0.02f);

            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) rightBtnList.getLayoutParams();
            lp2.height = h;
            lp2.setMargins(0, 0, xOffset, 0);
            rightBtnList.setLayoutParams(lp2);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            setPageStatistics(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner rotation runs every 3000 ms only while the fragment is resumed.
        banner.startTurning(3000L);
        if (getUserVisibleHint()) {
            setPageStatistics(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
        if (getUserVisibleHint()) {
            setPageStatistics(false, false);
        }
    }

    /**
     * Records visibility for onTabClicked and opens or closes the statistics page session under
     * the class name.
     */
    public void setPageStatistics(boolean pageVisible, boolean fragmentVisible) {
        this.pageVisible = pageVisible;
        if (pageVisible) {
            StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pageListener != null) {
            ListenerRegistry.getInstance().removeActionListener(pageListener);
            pageListener = null;
        }
        if (banner != null) {
            ViewRecycler.recycle(banner);
            banner = null;
        }
        ViewRecycler.recycle(desktopBigBtn);
        ViewRecycler.recycle(searchBigBtn);
        ViewRecycler.recycle(rightBtnList);
        ViewRecycler.recycle(searchBanner);
        ViewRecycler.recycle(topView);
        ViewRecycler.recycle(bannerLayout);
        ViewRecycler.recycle(recyclerView);
        ViewRecycler.recycle(refreshLayout);
        ViewRecycler.recycle(rootView);
        desktopBigBtn = null;
        searchBigBtn = null;
        rightBtnList = null;
        searchBanner = null;
        topView = null;
        bannerLayout = null;
        topHeader = null;
        delegateAdapter = null;
        loadHelper = null;
        recyclerView = null;
        refreshLayout = null;
        rootView = null;
        listData = null;
        if(bannerBeanMap != null){
            bannerBeanMap.clear();
            bannerBeanMap = null;
        }
        System.gc();
    }

    /**
     * Registered in initAndLoad and removed in onDestroy; on each action it makes sure the banner
     * map exists.
     */
    private class ChoicenessReloadListener implements ListenerRegistry.ActionListener2 {
        @Override
        public void onAction() {
            ensureBannerMap();
        }
    }
}
