/*
 * Builds a pull-to-refresh page of movie modules on a RecyclerView whose content is a vlayout
 * DelegateAdapter of child adapters, with an optional banner carousel as the first item and a
 * floating column of right-side buttons. requestData is the single entry for both refreshes and
 * next-page loads, guarded by the loading flag. Its callback shows the banner for early pages,
 * then buildList turns each module into one or two child adapters that either replace the list or
 * are appended to it. The inherited loadedCount counts non-empty pages received and sets the next
 * page number. Page statistics start and end from resume, pause and visibility-hint changes.
 */
package com.mimeno.movie.fragment.choiceness;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mimeno.app.market.fragment.GameBaseFragment;
import com.mimeno.app.market.myview.convenientbanner.ConvenientBanner;
import com.mimeno.app.market.myview.convenientbanner.holder.CBViewHolderCreator;
import com.mimeno.app.market.myview.convenientbanner.listener.OnItemClickListener;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.library.smartrefresh.layout.SmartRefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.api.RefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.listener.OnRefreshListener;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mimeno.common.movieorgirl.adapter.ModuleTitleAdapter;
import com.mimeno.common.movieorgirl.adapter.SpacerAdapter;
import com.mimeno.common.movieorgirl.b.ViewRecycler;
import com.mimeno.common.movieorgirl.entity.CommonSimpleInfoBean;
import com.mimeno.common.movieorgirl.entity.CommonlModuleListSC;
import com.mimeno.common.movieorgirl.myview.BannerImageHolder;
import com.mimeno.common.movieorgirl.myview.CommonSingleBigImage;
import com.mimeno.common.movieorgirl.myview.CommonSixGridNewView;
import com.mimeno.common.movieorgirl.myview.ImageTransformView;
import com.mimeno.common.movieorgirl.myview.loadmore.LoadMoreHelper;
import com.mimeno.common.movieorgirl.myview.loadmore.LoadMoreHelperFactory;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.api.MovieRequests;
import com.mimeno.movie.database.WatchHistoryManager;
import com.mimeno.movie.dialog.BottomMenuDialog;
import com.mimeno.movie.util.MovieJumpHelper;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the more-click callback so it can pass itself to every ModuleTitleAdapter built in
 * buildList.
 */
public class MovieChoiceFragment extends GameBaseFragment implements ModuleTitleAdapter.OnMoreClickListener {

    /**
     * The banner lives inside bannerTopView, which bannerItem wraps so the carousel scrolls as the
     * first list entry after a refresh.
     */
    private ConvenientBanner banner;
    private View bannerTopView;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Holds the child adapters in display order; a refresh replaces them all, and a page load
     * appends to them.
     */
    private DelegateAdapter delegateAdapter = null;//总适配器
    private LoadMoreHelper loadMoreHelper = null;//帮助处理滑动翻页加载

    private ViewGroup rightButtonList;
    private ImageView searchButton, desktopButton;
    private BottomMenuDialog bottomMenuDialog;

    /**
     * Maps a carousel page index to its bean so the banner click handler can resolve the tapped
     * item; it is rebuilt whenever showBanner receives a non-empty list.
     */
    private Map<Integer, CommonlModuleListSC.DataBean.BannerBean> bannerMap;
    /**
     * Latched once per gesture in onScrolled, then reported and reset to 0 when scrolling goes
     * idle.
     */
    private int scrollDirection = 0;//0=no scroll 1=up 2=down
    /**
     * Mirrors the state set by show/hide so their animations play only on a real change; it starts
     * true so the hide call in initViews runs.
     */
    private boolean rightButtonVisible = true;
    /**
     * Set before each request and cleared in both callbacks, so a second request made while one is
     * in flight is dropped.
     */
    private boolean loading;//标识是否正在请求
    /**
     * Set by adjustLayout and added to the banner's window position when deciding whether the
     * banner still covers the top.
     */
    private int topOffset = 0;
    private CommonlModuleListSC moduleList;
    private DelegateAdapter.Adapter bannerItem;
    private RefreshListener refreshListener;
    /**
     * Written by trackPage; onTabClicked acts only while it is true.
     */
    private boolean visibleToUser = false;//当前fragment是否可见

    public static MovieChoiceFragment newInstance() {
        MovieChoiceFragment fragment = new MovieChoiceFragment();
        return fragment;
    }

    @Override
    public View createView() {
        return View.inflate(getActivity(), MovieResources.layout.mimeno_movie_new_fragment_choiceness, null);
    }

    @Override
    protected void initData() {
        // Views must exist before listeners attach to them, and the banner map must exist before
        // the first response fills it.
        initViews();
        initListeners();
        initBannerMap();
        bindAndLoad();
    }

    private void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(MovieResources.id.choiceness_refresh_layout);
        recyclerView = (RecyclerView) findView(MovieResources.id.choiceness_view);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // 设置缓存池大小
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(1, 10);
        viewPool.setMaxRecycledViews(2, 10);
        viewPool.setMaxRecycledViews(3, 5);
        viewPool.setMaxRecycledViews(4, 5);

        delegateAdapter = new DelegateAdapter(layoutManager);
        // Auto-load is off; the state passed to onLoadMore decides between fetching the next page
        // and only redrawing the list.
        loadMoreHelper = LoadMoreHelperFactory.with(delegateAdapter)
                .setAutoLoad(false)
                .setOnLoadMoreListener(new LoadMoreHelper.OnLoadMoreListener() {

                    @Override
                    public void onLoadMore(LoadMoreHelper.LoadMoreState loadMoreState) {
                        if (loadMoreState.isLoadMore()) {
                            loadMore();
                        } else {
                            delegateAdapter.notifyDataSetChanged();
                        }
                    }
                }).attachTo(recyclerView);

        // emptyView is an inherited field; error, loading and empty states are all shown through
        // it.
        emptyView = (CommonEmptyView) findView(MovieResources.id.mimeno_common_emptyview);
        // The banner header is inflated on its own, not in the fragment layout, so it can be added
        // to the list as an adapter.
        bannerTopView = View.inflate(getContext(), MovieResources.layout.mimeno_mg_lib_banner_top, null);
        bannerItem = new SpacerAdapter(bannerTopView);
        banner = (ConvenientBanner) bannerTopView.findViewById(MovieResources.id.convenientBanner);
        banner.notifyDataSetChanged();
        banner.setVisibility(View.GONE);
        ViewSizeUtils.applySizeByMode(getContext(), banner, 720, 404, 1);

        rightButtonList = (ViewGroup) findView(MovieResources.id.mimeno_game_home_right_btn_list);
        searchButton = (ImageView) findView(MovieResources.id.iv_search_big);
        desktopButton = (ImageView) findView(MovieResources.id.iv_desktop_big);
        //开始时 隐藏右侧按钮
        rightButtonList.setVisibility(View.GONE);
        hideRightButtons();
    }

    /**
     * Only acts when the column is hidden, so repeated calls from the scroll listener do not
     * restart the animation.
     */
    private void showRightButtons() {
        if (!rightButtonVisible) {
            rightButtonVisible = true;
            Animation animRight = AnimationUtils.loadAnimation(getContext(), MovieResources.anim.mimeno_mg_lib_translation_show_right);
            rightButtonList.startAnimation(animRight);
            rightButtonList.setVisibility(View.VISIBLE);
        }
    }

    private void hideRightButtons() {
        if (rightButtonVisible) {
            rightButtonVisible = false;
            Animation animRight = AnimationUtils.loadAnimation(getContext(), MovieResources.anim.mimeno_mg_lib_translation_hide_right);
            rightButtonList.startAnimation(animRight);
            rightButtonList.setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData(true, true);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the banner's window y decides the button state. Example:
                // topOffset 150 and top -100 give off 250; with a banner height of 400 the banner
                // still covers the top, so the buttons hide. A top of exactly 0 or a GONE header
                // shows them, but only while the fragment is resumed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int[] location = new int[2];
                    banner.getLocationInWindow(location);
                    int top = location[1];
                    int off = Math.abs(top) + topOffset;
                    if (top != 0 && off <= banner.getHeight() && bannerTopView.getVisibility() != View.GONE) {
                        hideRightButtons();
                    } else {
                        if (isResumed()) {
                            showRightButtons();
                        }
                    }
                    // One scroll event per gesture is reported, then the latch is reset so the
                    // next gesture can set it again.
                    if (scrollDirection == 2) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("direction", "down");
                        StatisticsManager.get().onDyEvent(getActivity(), "GameChoicenessScroll", map);
                        scrollDirection = 0;
                    } else if (scrollDirection == 1) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("direction", "up");
                        StatisticsManager.get().onDyEvent(getActivity(), "GameChoicenessScroll", map);
                        scrollDirection = 0;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only movements of at least 50 pixels in one callback set the direction, and only
                // while none is latched: negative dy stores 1 and positive stores 2.
                if (Math.abs(dy) >= 50 && scrollDirection == 0) {
                    if (dy < 0) {
                        scrollDirection = 1;
                    } else if (dy > 0) {
                        scrollDirection = 2;
                    }
                }
            }
        });

        // Retrying from the empty view is a refresh that passes the 15-second delay value, the
        // same as the initial load.
        CommonEmptyView.EmptyRefreshListener refreshListener = new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                requestData(true, false);
            }
        };
        emptyView.setOnEmptyRefreshClickListener(refreshListener);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MovieJumpHelper.getInstance().openSearch(getActivity());
            }
        });

        desktopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created on first tap and reused afterward.
                if (null == bottomMenuDialog) {
                    bottomMenuDialog = new BottomMenuDialog(getContext());
                }
                bottomMenuDialog.showBottomMenu();
            }
        });
    }

    /**
     * Creates the map only if it is null; it is called at start-up and again on each registry
     * action through RefreshListener.
     */
    private synchronized void initBannerMap() {
        if (bannerMap == null) {
            bannerMap = new HashMap<>();
        }
    }

    private void bindAndLoad() {
        // Registered here and removed in onDestroy; requestData(true, ...) calls notifyAction,
        // which reaches this listener.
        refreshListener = new RefreshListener();
        ListenerRegistry.getInstance().addActionListener(refreshListener);
        requestData(true, false);
    }

    /**
     * A refresh resets loadedCount to 0 so the next request asks for page 1. The empty view shows
     * its loading state only while the list is still empty.
     */
    private void prepareRefresh(boolean isRefresh) {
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
     * Load-more checks the network here because requestData checks it only for refreshes.
     */
    private void loadMore() {
        if (checkNetwork(true)) {
            DyLog.logDebug("brook", "GameChoicenessFragmentNew loadMore>>" + loadedCount.get());
            requestData(false, false);
        }
    }

    /**
     * Only acts while pull-to-refresh is spinning, and re-enables paging there in case an earlier
     * empty page turned it off.
     */
    private void finishRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();//在请求结束
            if (!loadMoreHelper.isLoadMoreEnabled()) {
                loadMoreHelper.setLoadMoreEnabled(true);//开启滑动翻页加载可能
            }
        }
    }

    /**
     * The network check comes before the loading guard, so an offline refresh still stops the
     * spinner and shows the error state. The page number is loadedCount + 1 with a page size of 5;
     * after two non-empty pages loadedCount is 2, so page 3 is requested.
     */
    private void requestData(final boolean isRefresh, boolean sendAuto) {
        if (isRefresh) {
            if (!checkNetworkWithToast()) {
                finishRefresh();
                showErrorState(true);
                return;
            }
        }
        if (loading) {
            return;
        }
        loading = true;
        prepareRefresh(isRefresh);
        // sendAuto requests pass a delay of 0; all other requests pass 15000 ms.
        long delay = 15 * 1000;
        if (sendAuto) {
            delay = 0;
        }
        MovieRequests.fetchHomeTemplate(getContext(), loadedCount.get() + 1, 5, delay, new PageCallback() {
            @Override
            public void onSuccess(final Object object) {
                loading = false;
                moduleList = (CommonlModuleListSC) object;
                // loadedCount is still the pre-increment value here, so only responses to pages 1
                // and 2 reach showBanner.
                if (loadedCount.get() < 2) {
                    showBanner(isRefresh);
                }
                handleModuleList(isRefresh, moduleList);
                finishRefresh();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String errorMsg, boolean reLogin) {
                loading = false;
                showErrorState(isRefresh);
                finishRefresh();
            }
        });

        // notifyAction fires as soon as a refresh is sent, not when its response arrives.
        if (isRefresh) {
            ListenerRegistry.getInstance().notifyAction();
        }
    }

    /**
     * A non-empty banner list rebuilds the map, sets the pages and hides the buttons because the
     * banner occupies the top. An empty list hides the header only on refresh; a page load leaves
     * the current banner as it is.
     */
    private void showBanner(boolean isRefresh) {
        if (moduleList == null || moduleList.Data == null) {
            return;
        }
        if (moduleList.Data.bannerList != null && moduleList.Data.bannerList.size() > 0 && bannerTopView != null) {
            bannerTopView.setVisibility(View.VISIBLE);
            if (bannerMap != null) {
                bannerMap.clear();
            }
            final List<CommonlModuleListSC.DataBean.BannerBean> bannerList = moduleList.Data.bannerList;
            for (int i = 0; i < bannerList.size(); i++) {
                if (bannerMap != null) {
                    bannerMap.put(i, bannerList.get(i));
                }
            }
            banner.setVisibility(View.VISIBLE);
            banner.setPages(new CBViewHolderCreator() {
                                       @Override
                                       public Object createHolder() {
                                           return newHolder();
                                       }

                                       public BannerImageHolder newHolder() {
                                           return new BannerImageHolder();
                                       }
                                   },
                    bannerList)
                    .setPageIndicator(new int[]{MovieResources.drawable.mimeno_movie_ic_page_indicator, MovieResources.drawable.mimeno_movie_ic_page_indicator_focused})
                    .setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    // Rapid repeat taps are ignored by ClickGuard.
                    if (ClickGuard.isFastClick()) return;

                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "1");
                    StatisticsManager.get().onDyEvent(getContext(), "Movie_ClickBanner", map);
                    // The index is a position in the list given to setPages, so it is resolved
                    // through bannerMap, which was filled in the same order.
                    CommonlModuleListSC.DataBean.BannerBean bean = bannerMap.get(index);
                    if (bean != null) {
                        DyLog.logDebug("alex", "MovieChoiceFragment >>> type:" + bean.relationType + " bannerName:" + bean.bannerName);
                        // relationType 2 opens webUrl; 1 opens the movie detail and movie by id
                        // and records the banner in watch history; 3 builds a module bean from
                        // specialTemplate and opens its more-list. Any other value does nothing.
                        if (bean.relationType == 2) {
                            MovieJumpHelper.getInstance().openUrl(ContextUtil.getInstance().getActivityContext(getContext()), bean.webUrl);
                        } else if (bean.relationType == 1) {
                            MovieJumpHelper.getInstance().openMovieDetail(getContext(), bean.videoPath,
                                    bean.type, bean.jumpType, bean.gameId);
                            // bean.gameId must hold a decimal integer, or Integer.valueOf throws
                            // NumberFormatException.
                            MovieJumpHelper.getInstance().openMovieById(getContext(), Integer.valueOf(bean.gameId));
                            WatchHistoryManager.getInstance(getContext()).recordBannerInfo(bean);
                        } else if (bean.relationType == 3) {
                            if (bean.specialTemplate != null) {
                                CommonlModuleListSC.DataBean.PageBean.GameModeuleBean newbean = new CommonlModuleListSC.DataBean.PageBean.GameModeuleBean();
                                newbean.id = bean.specialTemplate.id;
                                newbean.templateType = bean.specialTemplate.templateType;
                                newbean.templateName = bean.specialTemplate.templateName;
                                MovieJumpHelper.getInstance().openMoreList(getContext(), newbean);
                            }
                        }
                    }
                }
            });
            hideRightButtons();
        } else {
            if (isRefresh && bannerTopView != null) { //刷新时没有轮播数据则隐藏轮播
                bannerTopView.setVisibility(View.GONE);
                showRightButtons();
            }
        }

    }

    private void handleModuleList(boolean isRefresh, CommonlModuleListSC clist) {
        // Any null along the path to dataList is treated as a failed load for this request type.
        if (clist == null || clist.Data == null || clist.Data.pageObject == null || clist.Data.pageObject.dataList == null) {
            showErrorState(isRefresh);
            return;
        }
        // hasItems is true when the page has at least one module.
        onDataLoaded(isRefresh, hasItems(clist.Data.pageObject.dataList.size()), clist);
    }

    /**
     * On refresh the banner header goes first. Template type 1 adds a title plus a six-grid; type
     * 3 with an image URL adds a single big image with no title; type 4 with a non-empty
     * barGameList adds a title plus an image-transform view. Any other module is skipped.
     */
    private void buildList(CommonlModuleListSC clist, boolean isRefresh) {
        List<DelegateAdapter.Adapter> adapters = new ArrayList<DelegateAdapter.Adapter>();
        if (isRefresh) {
            adapters.add(bannerItem);//轮播
        }

        CommonSixGridNewView grideView;
        for (CommonlModuleListSC.DataBean.PageBean.GameModeuleBean entity : clist.Data.pageObject.dataList) {
            if (entity.templateType == 1) {
                grideView = new CommonSixGridNewView(getContext(), 0);
                grideView.setClickListener(gridListener);
                grideView.setData(entity);
                adapters.add(new ModuleTitleAdapter(getContext(), entity, true, this));//模块标题
                adapters.add(new SpacerAdapter(grideView));//六宫格

            } else if (entity.templateType == 3 && !TextUtils.isEmpty(entity.imgUrl)) {
                CommonSingleBigImage bigImage = new CommonSingleBigImage(getContext());
                bigImage.setOnSingleClickListener(singleListener);
                bigImage.setData(entity);
                adapters.add(new SpacerAdapter(bigImage));//单个大图banner

            } else if (entity.templateType == 4) {
                // barGameList is dereferenced directly, so a type-4 module must carry a non-null
                // list.
                if (!entity.barGameList.isEmpty()) {
                    ImageTransformView imageTransformView = new ImageTransformView(getContext());
                    imageTransformView.setListData(entity);
                    imageTransformView.setOnImageClickListener(imageListener);
                    adapters.add(new ModuleTitleAdapter(getContext(), entity, false, this));//模块标题
                    adapters.add(new SpacerAdapter(imageTransformView));
                }
            }
        }

        // A refresh clears the child views and swaps in the new adapter list. A page load appends:
        // with 12 items before and 4 added, it notifies an inserted range of (12, 4).
        if (isRefresh) {
            recyclerView.removeAllViews();
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        } else {
            if (adapters.isEmpty()) {
                // No new adapters still triggers a full redraw so the load-more state can update.
                delegateAdapter.notifyDataSetChanged();
            } else {
                int oldItemCount = delegateAdapter.getItemCount();
                delegateAdapter.addAdapters(adapters);
                delegateAdapter.notifyItemRangeInserted(oldItemCount, delegateAdapter.getItemCount() - oldItemCount);
            }
        }
    }

    //刷新数据
    private void replaceList(CommonlModuleListSC clist) {
        // Paging is re-enabled after each refresh, even one that returned no modules.
        buildList(clist, true);
        if (!loadMoreHelper.isLoadMoreEnabled()) {
            loadMoreHelper.setLoadMoreEnabled(true);//滑动翻页加载开启
        }
    }

    //加载更多
    private void appendList(CommonlModuleListSC clist) {
        buildList(clist, false);
    }

    /**
     * On a page load, an empty page turns off paging and marks everything loaded before appending.
     * loadedCount advances only for a non-empty list, so an empty page does not move the next page
     * number.
     */
    private void onDataLoaded(boolean isRefresh, boolean hasItems, CommonlModuleListSC clist) {
        List<CommonlModuleListSC.DataBean.PageBean.GameModeuleBean> list = clist.Data.pageObject.dataList;
        if (isRefresh) {
            replaceList(clist);
        } else {
            if (!(hasItems)) {
                loadMoreHelper.setLoadMoreEnabled(false);//禁用滑动翻页功能
                if (!loadMoreHelper.isLoadAllComplete()) {
                    loadMoreHelper.setLoadAllComplete(true);//加载全部完成，不能滑动翻页
                }
            }
            appendList(clist);
        }
        if (list != null && !list.isEmpty()) {
            loadedCount.incrementAndGet();
        }

        updateEmptyView();
    }

    /**
     * Decides visibility only from the total item count, including the banner header when it is
     * present.
     */
    private void updateEmptyView() {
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
     * A failed refresh keeps existing content and shows the empty view only when the list is
     * empty, choosing its status by network state. A failed page load shows a toast when offline,
     * or otherwise hides the empty view.
     */
    private void showErrorState(boolean isRefresh) {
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
                ToastUtil.getInstance().showToast(MovieResources.string.mimeno_network_not_available);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * On reconnect it refreshes with no delay, but only when the list is empty and the fragment is
     * still attached.
     */
    @Override
    protected void onNetworkConnected(int type) {
        if ((delegateAdapter != null && delegateAdapter.getItemCount() == 0) && (getContext() != null)) {
            requestData(true, true);
        }
    }

    /**
     * Only the matching tab while the page is visible: at the top it refreshes after a network
     * check, and otherwise it scrolls back to the top.
     */
    @Override
    protected void onTabClicked(String tab) {
        if (recyclerView != null && tab.equals("游戏")) {
            if (visibleToUser != false) { //仅在页面可见时处理
                if (!recyclerView.canScrollVertically(-1)) {
                    if (!checkNetworkWithToast()) return;
                    requestData(true, true);
                } else {
                    recyclerView.smoothScrollToPosition(0);
                }
            }
        }
    }

    @Override
    protected boolean needTabReceiver() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Despite its name, the parameter is the whole module bean, which the more-list screen
     * receives as is.
     */
    @Override
    public void onMoreClick(CommonlModuleListSC.DataBean.PageBean.GameModeuleBean id) {
        MovieJumpHelper.getInstance().openMoreList(getContext(), id);
    }

    /**
     * Field listeners are set when the fragment is constructed, so they exist before buildList
     * hands them to views. Indexes 0 to 5 each log their own event, and other indexes log none but
     * still navigate.
     */
    private CommonSixGridNewView.OnGridItemClickListener gridListener = new CommonSixGridNewView.OnGridItemClickListener() {
        @Override
        public void onItemClick(int index, CommonSimpleInfoBean info) {
            if (ClickGuard.isFastClick(1500)) {
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "1");
            if (index == 0) {
                StatisticsManager.get().onDyEvent(getContext(), "Movie_SixGridView_HotPlay0", map);
            } else if (index == 1) {
                StatisticsManager.get().onDyEvent(getContext(), "Movie_SixGridView_HotPlay1", map);
            } else if (index == 2) {
                StatisticsManager.get().onDyEvent(getContext(), "Movie_SixGridView_HotPlay2", map);
            } else if (index == 3) {
                StatisticsManager.get().onDyEvent(getContext(), "Movie_SixGridView_HotPlay3", map);
            } else if (index == 4) {
                StatisticsManager.get().onDyEvent(getContext(), "Movie_SixGridView_HotPlay4", map);
            } else if (index == 5) {
                StatisticsManager.get().onDyEvent(getContext(), "Movie_SixGridView_HotPlay5", map);
            }

            String mapInfo = info.videoPath;
            // Opens the movie detail, opens the movie by id, then records the item in watch
            // history.
            MovieJumpHelper.getInstance().openMovieDetail(getContext(), mapInfo, info.type,
                    info.jumpType, String.valueOf(info.id));
            MovieJumpHelper.getInstance().openMovieById(getContext(), info.id);
            WatchHistoryManager.getInstance(getContext()).recordCommonInfo(info);
        }

        // Comment taps pass both thirdOperUrl and videoPath to openPlayUrl and are ignored when
        // info is null.
        @Override
        public void onCommentClick(int index, CommonSimpleInfoBean info) {
            if (info != null) {
                MovieJumpHelper.getInstance().openPlayUrl(getContext(), info.thirdOperUrl, info.videoPath);
            }
        }
    };

    /**
     * Handles big-image taps: navigation uses the module's oneGame, while the statistics event
     * carries the module id, name and template type.
     */
    private CommonSingleBigImage.OnSingleClickListener singleListener = new CommonSingleBigImage.OnSingleClickListener() {
        @Override
        public void onGameClick(CommonlModuleListSC.DataBean.PageBean.GameModeuleBean entity) {
            if (ClickGuard.isFastClick(1000)) {
                return;
            }

            MovieJumpHelper.getInstance().openMovieDetail(getContext(), entity.oneGame.videoPath,
                    entity.oneGame.type, entity.oneGame.jumpType, String.valueOf(entity.oneGame.id));
            MovieJumpHelper.getInstance().openMovieById(getContext(), entity.oneGame.id);
            WatchHistoryManager.getInstance(getContext()).recordCommonInfo(entity.oneGame);

            HashMap<String, String> params = new HashMap<>();
            params.put("moduleId", String.valueOf(entity.id));
            params.put("moduleName", entity.templateName);
            params.put("moduleType", String.valueOf(entity.templateType));
            params.put("gameId", "");
            StatisticsManager.get().onDyEvent(getContext(), "moduleClick", params);
        }
    };

    /**
     * The detail screen opens with the tapped view's context, and videoPath is reported under the
     * gameId key.
     */
    private ImageTransformView.OnImageClickListener imageListener = new ImageTransformView.OnImageClickListener() {
        @Override
        public void onImageClick(View view, int type, CommonSimpleInfoBean info) {
            if (ClickGuard.isFastClick(1000)) {
                return;
            }

            String mapInfo = info.videoPath;
            MovieJumpHelper.getInstance().openMovieDetail(view.getContext(), mapInfo,
                    info.type, info.jumpType, String.valueOf(info.id));
            MovieJumpHelper.getInstance().openMovieById(getContext(), info.id);
            WatchHistoryManager.getInstance(getContext()).recordCommonInfo(info);

            HashMap<String, String> params = new HashMap<>();
            params.put("gameId", mapInfo);
            StatisticsManager.get().onDyEvent(getContext(), "moduleClickGame", params);
            DyLog.logDebug("alex", "MovieChoiceFragment ImageTransformView click:" + info.gameName + " url:" + mapInfo + " id:" + info.id);

        }

        @Override
        public void onCommentClick(View view, int button, CommonSimpleInfoBean info) {
            if (info != null) {
                MovieJumpHelper.getInstance().openPlayUrl(getContext(), info.thirdOperUrl, info.videoPath);
            }
        }
    };

    /**
     * 调整界面
     */
    public boolean adjustLayout(int bottom) {
        if (getActivity() == null) {
            return false;
        }

        Point outSize = new Point();
        WindowManager m = getActivity().getWindowManager();
        if (m != null) {
            m.getDefaultDisplay().getSize(outSize);
            int width = outSize.x;
            int height = outSize.y;

            topOffset = bottom + StatusBarUtil.getStatusBarHeight(getContext());
            int heightLayout = Math.round(height * 0.29f) - topOffset;

            int rightOffset = Math.round(width * 0.02f);
            //修改右侧列表
            RelativeLayout.LayoutParams pRight = (RelativeLayout.LayoutParams) rightButtonList.getLayoutParams();
            pRight.height = heightLayout;
            pRight.setMargins(0, 0, rightOffset, 0);
            rightButtonList.setLayoutParams(pRight);

            return true;
        }
        return false;
    }

    /**
     * Hint changes are tracked only while resumed; onResume and onPause cover the other case, so
     * page start and end follow both signals.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            trackPage(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The carousel turns every 3000 ms only while the fragment is resumed.
        banner.startTurning(3000L);
        if (getUserVisibleHint()) {
            trackPage(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
        if (getUserVisibleHint()) {
            trackPage(false, false);
        }
    }

    /**
     * 页面统计打点
     */
    public void trackPage(boolean visible, boolean isSetUserVisible) {
        visibleToUser = visible;
        if (visible) {
            StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName());
        }
    }

    /**
     * Unregisters the registry listener, releases the held views through ViewRecycler, then drops
     * the references to them and to the cached data.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshListener != null) {
            ListenerRegistry.getInstance().removeActionListener(refreshListener);
            refreshListener = null;
        }
        if (banner != null) {
            ViewRecycler.release(banner);
            banner = null;
        }

        ViewRecycler.release(desktopButton);
        ViewRecycler.release(searchButton);
        ViewRecycler.release(rightButtonList);
        ViewRecycler.release(bannerTopView);
        ViewRecycler.release(recyclerView);
        ViewRecycler.release(refreshLayout);
        ViewRecycler.release(rootView);

        desktopButton = null;
        searchButton = null;
        rightButtonList = null;
        bannerTopView = null;
        bannerItem = null;
        delegateAdapter = null;
        loadMoreHelper = null;
        recyclerView = null;
        refreshLayout = null;
        rootView = null;
        moduleList = null;
        if (bannerMap != null) {
            bannerMap.clear();
            bannerMap = null;
        }
        System.gc();
    }

    /**
     * A protected hook; the default counts any non-empty page as having items.
     */
    protected boolean hasItems(int size) {
        return size > 0;
    }

    /**
     * Each registry action, including those sent by this fragment's refreshes, re-creates the
     * banner map if it is null.
     */
    private class RefreshListener implements ListenerRegistry.ActionListener2 {

        @Override
        public void onAction() {
            initBannerMap();
        }
    }

}
