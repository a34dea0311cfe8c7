/*
 * Shows a scrolling feed of template modules under an optional image banner, using a RecyclerView
 * with a VirtualLayoutManager whose DelegateAdapter holds one sub-adapter per block. requestData
 * fetches pages of five modules, numbered from the shared loadedCount plus one. A successful
 * response flows through updateBanner, then handleData, onDataLoaded and buildItems, which either
 * replace every adapter on a refresh or append them for load-more. The loading flag lets only one
 * request run at a time, while finishRefresh, updateEmptyState and updateErrorState keep the
 * pull-to-refresh spinner, the load-more helper and the empty view consistent. initData must run
 * initViews before initListeners, because the listeners bind to the views found there, and
 * onDestroy unregisters the data listener and releases every view.
 */
package com.mimeno.novel.fragment.choiceness;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.mimeno.app.market.fragment.GameBaseFragment;
import com.mimeno.app.market.myview.convenientbanner.ConvenientBanner;
import com.mimeno.app.market.myview.convenientbanner.holder.CBViewHolderCreator;
import com.mimeno.app.market.myview.convenientbanner.listener.OnItemClickListener;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.common.library.smartrefresh.layout.SmartRefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.api.RefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.listener.OnRefreshListener;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mimeno.common.movieorgirl.adapter.ModuleTitleAdapter;
import com.mimeno.common.movieorgirl.adapter.SpacerAdapter;
import com.mimeno.common.movieorgirl.b.ViewRecycler;
import com.mimeno.common.movieorgirl.entity.CommonlModuleListSC;
import com.mimeno.common.movieorgirl.myview.BannerHolder;
import com.mimeno.common.movieorgirl.myview.CommonSixGridView;
import com.mimeno.common.movieorgirl.myview.loadmore.LoadMoreHelper;
import com.mimeno.common.movieorgirl.myview.loadmore.LoadMoreHelperFactory;
import com.mimeno.common.movieorgirl.shortcut.AddHomeTabDialog;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.novel.NovelResources;
import com.mimeno.novel.adapter.SixGridListAdapter;
import com.mimeno.novel.myview.choiceness.BigImageTransformView;
import com.mimeno.novel.myview.choiceness.OneBigImgView;
import com.mimeno.novel.net.NovelRequests;
import com.mimeno.novel.task.NovelNavigator;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnMoreClickListener so that each ModuleTitleAdapter built in buildItems sends its
 * "more" taps to onMoreClick.
 */
public class NovelChoiceFragment extends GameBaseFragment implements ModuleTitleAdapter.OnMoreClickListener {
    private ViewGroup rightButtonList;
    private ImageView desktopButton;
    private ImageView searchButton;

    /**
     * Rebuilt from the banner list on each banner update and looked up by image URL on a page
     * click; if two banners share a URL, the later one in the list wins.
     */
    private Map<String,CommonlModuleListSC.DataBean.BannerBean> bannerMap;//banner映射

    private ConvenientBanner banner;//banner
    private SmartRefreshLayout refreshLayout;//刷新布局

    /**
     * Wraps topView, which holds the banner, and is added as the first adapter only when
     * buildItems runs for a refresh.
     */
    private DelegateAdapter.Adapter topItem;

    private RecyclerView recyclerView;
    private View topView;

    private static final int SCROLL_UP = 1;
    private static final int SCROLL_DOWN = 2;
    /**
     * A value of 0 means no direction is recorded yet; onScrolled sets it at most once per
     * gesture, and the idle callback reports it and resets it to 0.
     */
    private int scrollState = 0;
    /**
     * Starts as true so that the hideRightButtons call at the end of initViews really hides the
     * buttons.
     */
    private boolean rightButtonsShown = true;
    private int scrollOffset = 0;
    private DelegateAdapter delegateAdapter = null;
    private LoadMoreHelper refreshHelper = null;
    private CommonlModuleListSC moduleData;
    private AddHomeTabDialog currencyOneRoot;
    private PluginCPAUserInfo cpaUserInfo;
    private DataListener dataListener;

    /**
     * Set before a fetch and cleared in both callbacks; while it is true, further requestData
     * calls return without doing anything.
     */
    private boolean loading;

    public static NovelChoiceFragment newInstance() {

        return new NovelChoiceFragment();
    }

    @Override
    public View createView() {
        View rootView = View.inflate(getActivity(), NovelResources.Layout.mimeno_novel_new_fragment_choiceness, null);
        return rootView;
    }

    @Override
    protected void onTabClicked(String tabName) {

    }

    @Override
    protected boolean needTabReceiver() {
        return true;
    }

    @Override
    protected void initData() {
        // Views come first because every later step reads the fields set there, and the first
        // request runs last, once listeners and the banner map exist.
        initViews();
        initListeners();
        initBannerMap();
        loadInitialData();
    }

    private void initViews() {
        final Context context = getContext();

        cpaUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        refreshLayout = (SmartRefreshLayout) findView(NovelResources.ViewIds.choiceness_refresh_layout);
        recyclerView = (RecyclerView) findView(NovelResources.ViewIds.choiceness_view);

        final VirtualLayoutManager manager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(manager);

        final RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(pool);
        // Caps the shared pool at 10 spare holders each for view types 1 and 2 and 5 each for
        // types 3 and 4; other types keep the pool's default.
        pool.setMaxRecycledViews(1, 10);
        pool.setMaxRecycledViews(2, 10);
        pool.setMaxRecycledViews(3, 5);
        pool.setMaxRecycledViews(4, 5);

        delegateAdapter = new DelegateAdapter(manager);
        // Auto-load is off, so the helper reports a state; only a load-more state triggers a
        // fetch, and any other state just redraws the list.
        refreshHelper = LoadMoreHelperFactory.with(delegateAdapter)
                .setAutoLoad(false)
                .setOnLoadMoreListener(new LoadMoreHelper.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreHelper.LoadMoreState state) {
                        if (state.isLoadMore()) {
                            loadMore();
                        } else {
                            delegateAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .attachTo(recyclerView);

        emptyView = (CommonEmptyView) findView(NovelResources.ViewIds.mimeno_common_emptyview);

        // Inflated without a parent and wrapped in a SpacerAdapter, so the banner scrolls away as
        // the list's first item.
        topView = View.inflate(context, NovelResources.Layout.mimeno_novel_item_choiceness_top, null);
        topItem = new SpacerAdapter(topView);

        //选项卡顶部图片添加
        banner = (ConvenientBanner) topView.findViewById(NovelResources.ViewIds.convenientBanner);
        banner.notifyDataSetChanged();
        // Stays hidden until updateBanner has pages to show.
        banner.setVisibility(View.GONE);
        ViewSizeUtils.applySizeByMode(context, banner, 720, 404, 1);

        //右边按钮
        rightButtonList = (ViewGroup) findView(NovelResources.ViewIds.mimeno_game_home_right_btn_list);
        searchButton = (ImageView) findView(NovelResources.ViewIds.iv_search_big);
        desktopButton = (ImageView) findView(NovelResources.ViewIds.iv_desktop_big);

        // Because rightButtonsShown starts as true, this plays the hide animation and sets the
        // buttons to GONE.
        hideRightButtons();
    }

    private void showRightButtons() {
        // The flag turns repeated calls into no-ops, so the animation runs only when visibility
        // really changes; hideRightButtons mirrors this.
        if (!rightButtonsShown) {
            rightButtonsShown = true;
            Animation anim = AnimationUtils.loadAnimation(getContext(), NovelResources.NovelAnim.mimeno_novel_translation_show_right);
            rightButtonList.startAnimation(anim);
            rightButtonList.setVisibility(View.VISIBLE);
        }
    }

    private void hideRightButtons() {
        if (rightButtonsShown) {
            rightButtonsShown = false;
            Animation anim = AnimationUtils.loadAnimation(getContext(), NovelResources.NovelAnim.mimeno_novel_translation_hide_right);
            rightButtonList.startAnimation(anim);
            rightButtonList.setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout handle) {
                // Pull-to-refresh always refetches the first page; on a network failure,
                // requestData ends the spinner itself.
                requestData(true, true);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Decides only when scrolling stops. Example: with a banner 400 px high at window
                // y of -150, total is 150, so the buttons hide; at y of -500, total is 500 and
                // they show. A y of exactly 0 always goes to the show branch.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int[] location = new int[2];
                    banner.getLocationInWindow(location);
                    int y = location[1];
                    int totalHeight = Math.abs(y) + scrollOffset;
                    if (y != 0 && totalHeight <= banner.getHeight() && topView.getVisibility() != View.GONE) {
                        hideRightButtons();
                    } else {
                        // Buttons are shown only while the fragment is resumed, so a scroll that
                        // settles during a pause leaves them hidden.
                        if (isResumed()) {
                            showRightButtons();
                        }
                    }

                    // Each gesture produces at most one statistics event, and resetting to 0 lets
                    // the next gesture record a new direction.
                    if (scrollState == SCROLL_DOWN) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("direction", "down");
                        StatisticsManager.get().onDyEvent(getActivity(), "GameChoicenessScroll", params);
                        scrollState = 0;
                    } else if (scrollState == SCROLL_UP) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("direction", "up");
                        StatisticsManager.get().onDyEvent(getActivity(), "GameChoicenessScroll", params);
                        scrollState = 0;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the first callback with a movement of at least 50 px while nothing is
                // recorded picks the direction. Example: dy of -60 gives SCROLL_UP, while dy of 30
                // is ignored.
                if (Math.abs(dy) >= 50 && scrollState == 0) {
                    if (dy < 0) {
                        scrollState = SCROLL_UP;
                    } else if (dy > 0) {
                        scrollState = SCROLL_DOWN;
                    }
                }
            }
        });

        CommonEmptyView.EmptyRefreshListener listener = new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                // A retry from the empty view starts a full refresh from page 1.
                requestData(true, false);
            }
        };
        emptyView.setOnEmptyRefreshClickListener(listener);

        //搜索点击事件
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        //桌面点击事件
        desktopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created on the first tap and reused for later taps.
                if (currencyOneRoot == null) {
                    currencyOneRoot = new AddHomeTabDialog(getContext(), 2);
                }
                currencyOneRoot.showAtBottom();
            }
        });
    }

    /**
     * Creates the map only once; DataListener calls it again after each refresh, where it has no
     * effect once the map exists.
     */
    private synchronized void initBannerMap(){
        if (bannerMap == null){
            bannerMap = new HashMap<>();
        }
    }

    private void loadInitialData() {
        // The listener is registered before the first request, since every refresh request calls
        // ListenerRegistry.notifyAction after the fetch starts.
        dataListener = new DataListener();
        ListenerRegistry.getInstance().addActionListener(dataListener);
        requestData(true, false);
    }

    private class DataListener implements ListenerRegistry.ActionListener2 {
        @Override
        public void onAction() {
            initBannerMap();
        }
    }

    /**
     * Only a refresh resets state: the empty view gets status 1 and is shown only if the list has
     * no items yet, and loadedCount goes back to 0 so the next fetch asks for page 1.
     */
    private void resetLoadState(boolean isFirstPage) {
        if (isFirstPage) {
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

    private void loadMore() {
        // Load-more fetches nothing when checkNetwork(true) fails, and the page number then stays
        // unchanged.
        if (checkNetwork(true)) {
            DyLog.logDebug("Grant", "GameChoicenessFragmentNew loadMore>>" + loadedCount.get());
            requestData(false, false);
        }
    }

    /**
     * Acts only while the spinner is running, and it also re-enables load-more, which onDataLoaded
     * turns off after an empty page.
     */
    private void finishRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            if (!refreshHelper.isLoadMoreEnabled()) {
                refreshHelper.setLoadMoreEnabled(true);
            }
        }
    }

    /**
     * The network check runs before the loading check, so a refresh with no network still stops
     * the spinner and shows the error state even while another request is in flight. Example:
     * after two non-empty pages, loadedCount is 2 and page 3 is requested, and a refresh first
     * resets the count so that page 1 is requested.
     */
    private void requestData(final boolean refresh, final boolean callbackOnCache) {
        // check network
        if (refresh && !checkNetworkWithToast()) {
            finishRefresh();
            updateErrorState(true);
            return;
        }

        if (loading) {
            return;
        }
        loading = true;

        resetLoadState(refresh);
        NovelRequests.fetchHomeTemplate(loadedCount.get() + 1, 5, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((CommonlModuleListSC) data);
            }

            public void handleSuccess(CommonlModuleListSC dataSource) {
                loading = false;
                moduleData = dataSource;
                // Runs for the responses taken while the count is 0 or 1, that is the first and
                // second pages, and it comes before handleData because onDataLoaded increments the
                // count.
                if (loadedCount.get() < 2) {
                    updateBanner(refresh);
                }
                handleData(refresh, dataSource);
                finishRefresh();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean onGoingSuccess) {
                // A failure clears the flag so the next call can fetch again; only a refresh
                // failure can show the error view.
                loading = false;
                updateErrorState(refresh);
                finishRefresh();
            }
        });

        // Runs right after the fetch is dispatched, not when it completes.
        if (refresh) {
            ListenerRegistry.getInstance().notifyAction();
        }
    }

    /**
     * 填充Banner图片
     */
    private void updateBanner(boolean refresh) {
        // A non-empty list rebuilds the map, gives the pages to the banner and hides the right
        // buttons. An empty or missing list hides the top view and shows the buttons only on a
        // refresh, so a later page leaves the current banner alone.
        if (moduleData == null || moduleData.Data == null) {
            return;
        }
        if (moduleData.Data.bannerList != null && moduleData.Data.bannerList.size() > 0) {
            topView.setVisibility(View.VISIBLE);
            if (bannerMap != null) {
                // Clearing the map first removes entries from earlier responses, so a click can
                // only resolve a banner that is showing now.
                bannerMap.clear();
            }
            List<CommonlModuleListSC.DataBean.BannerBean> bannerList = moduleData.Data.bannerList;
            for (CommonlModuleListSC.DataBean.BannerBean mBannerBean : bannerList) {
                if (bannerMap != null)
                    bannerMap.put(mBannerBean.imgUrl, mBannerBean);
            }
            banner.setVisibility(View.VISIBLE);
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return newHolder();
                }

                public BannerHolder newHolder() {
                    return new BannerHolder();
                }
            }, bannerList).setPageIndicator(new int[]{
                    NovelResources.DrawableIds.mimeno_novel_ic_page_indicator,
                    NovelResources.DrawableIds.mimeno_novel_ic_page_indicator_focused
            }).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Taps that ClickGuard treats as too fast are dropped before any statistics
                    // event is sent.
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    HashMap<String, String> params = new HashMap<>();
                    if (cpaUserInfo != null)
                        params.put("userId", cpaUserInfo.userId);
                    params.put("type", "1");
                    StatisticsManager.get().onDyEvent(getContext(), "Beauty_ClickBanner", params);
                    // The map is keyed by the page's image URL.
                    CommonlModuleListSC.DataBean.BannerBean bean = bannerMap.get(((CommonlModuleListSC.DataBean.BannerBean) banner.getDatas().get(position)).imgUrl);
                    // A null result, when the page's URL is not in the map, does nothing.
                    // relationType 1 and 2 pass cpaUserId and serviceStatus to notifyUser, type 3
                    // opens a module list only when specialTemplate is present, and any other
                    // value is ignored.
                    if (bean != null) {
                        if (bean.relationType == 2) {
                            NovelNavigator.getInstance().notifyUser(getContext(), bean.cpaUserId, bean.serviceStatus);
                        } else if (bean.relationType == 1) {
                            NovelNavigator.getInstance().notifyUser(getContext(), bean.cpaUserId, bean.serviceStatus);
                        } else if (bean.relationType == 3 && bean.specialTemplate != null) {// 跳转到专题页面
                            // Copies only id, templateType and templateName into a new module
                            // bean, which is what openMoreList receives.
                            CommonlModuleListSC.DataBean.PageBean.GameModeuleBean gameModeBean = new CommonlModuleListSC.DataBean.PageBean.GameModeuleBean();
                            gameModeBean.id = bean.specialTemplate.id;
                            gameModeBean.templateType = bean.specialTemplate.templateType;
                            gameModeBean.templateName = bean.specialTemplate.templateName;
                            NovelNavigator.getInstance().openMoreList(getContext(), gameModeBean);
                        }
                    }
                }
            });
            hideRightButtons();
        } else if (refresh) {
            topView.setVisibility(View.GONE);
            showRightButtons();
        }
    }

    private void handleData(final boolean refresh, final CommonlModuleListSC data) {
        // If any level of the response is missing, the error state is shown and nothing is
        // rendered, and loadedCount does not change, so the next try asks for the same page.
        if (data == null || data.Data == null || data.Data.pageObject == null || data.Data.pageObject.dataList == null) {
            updateErrorState(refresh);
            return;
        }
        // hasData is true when the page holds at least one module, even if buildItems later skips
        // all of them.
        onDataLoaded(refresh, hasData(data.Data.pageObject.dataList.size()), data);
    }

    /**
     * 组装数据
     *
     * @param data         :对服务器返回数据解析后的对象
     * @param refresh      ：区分刷新数据还是更多数据
     */
    private void buildItems(CommonlModuleListSC data, boolean refresh) {
        // The order of adapters in this list is the order of the blocks on screen.
        List<DelegateAdapter.Adapter> list = new ArrayList<>();
        if(refresh){
            list.add(topItem);//增加轮播图
        }
        List<CommonlModuleListSC.DataBean.PageBean.GameModeuleBean> dataList = data.Data.pageObject.dataList;
        for (int i = 0; i < dataList.size(); i++) {
            CommonlModuleListSC.DataBean.PageBean.GameModeuleBean gameModeuleBean = dataList.get(i);
            // templateType 1 needs a non-empty sixGameList and adds a title followed by a six-item
            // grid.
            if (gameModeuleBean.templateType ==1  && !gameModeuleBean.sixGameList.isEmpty()) {
                final SixGridListAdapter adapter6 = new SixGridListAdapter();
                adapter6.replaceData(gameModeuleBean.sixGameList);
                final CommonSixGridView gridView = new CommonSixGridView(getContext(), adapter6);
                // Only the first module of a refreshed page, when bannerList is present but empty,
                // gets a title built with false; a missing bannerList still gives true.
                if (i == 0 && refresh && data.Data.bannerList != null && data.Data.bannerList.isEmpty()) {
                    list.add(new ModuleTitleAdapter(getContext(), gameModeuleBean, false, this));
                } else {
                    list.add(new ModuleTitleAdapter(getContext(), gameModeuleBean, true, this));
                }
                list.add(new SpacerAdapter(gridView));
            }else if (gameModeuleBean.templateType == 3 && !TextUtils.isEmpty(gameModeuleBean.imgUrl)) {
                OneBigImgView bigImgView = new OneBigImgView(getContext());
                bigImgView.setData(gameModeuleBean);
                list.add(new SpacerAdapter(bigImgView));
            }else if ( gameModeuleBean.templateType == 4 && !gameModeuleBean.barGameList.isEmpty()){
                BigImageTransformView bigImgView = new BigImageTransformView(getContext());
                bigImgView.setListData(gameModeuleBean);
                list.add(new ModuleTitleAdapter(getContext(), gameModeuleBean, false, this));
                list.add(new SpacerAdapter(bigImgView));
            }
        }

        // A refresh drops all child views and replaces every adapter, a load-more that built
        // nothing only redraws, and otherwise the new adapters are appended.
        if (refresh) {
            recyclerView.removeAllViews();
            delegateAdapter.setAdapters(list);
            delegateAdapter.notifyDataSetChanged();
        } else if (list.isEmpty()) {
            delegateAdapter.notifyDataSetChanged();
        } else {
            // The old count is read before the append. Example: 20 existing items plus 6 new ones
            // give an insert at position 20 with a count of 6.
            int position = delegateAdapter.getItemCount();
            delegateAdapter.addAdapters(list);
            delegateAdapter.notifyItemRangeInserted(position, delegateAdapter.getItemCount() - position);
        }
    }

    private void renderFirstPage(final CommonlModuleListSC data) {
        buildItems(data, true);
        // A successful first page turns load-more back on after an earlier page has run out.
        if (!refreshHelper.isLoadMoreEnabled()) {
            refreshHelper.setLoadMoreEnabled(true);
        }
    }

    private void renderMorePage(final CommonlModuleListSC data) {
        buildItems(data, false);
    }

    private void onDataLoaded(final boolean refresh, final boolean hasData, final CommonlModuleListSC data) {
        List<CommonlModuleListSC.DataBean.PageBean.GameModeuleBean> dataList = data.Data.pageObject.dataList;
        if (refresh) {
            renderFirstPage(data);
        } else {
            // A load-more page with no modules turns load-more off and marks every page as loaded
            // before rendering.
            if (!hasData) {
                refreshHelper.setLoadMoreEnabled(false);
                if (!refreshHelper.isLoadAllComplete()) {
                    refreshHelper.setLoadAllComplete(true);
                }
            }
            renderMorePage(data);
        }
        // Only non-empty pages advance the counter, so the next request asks for the page after
        // the last one that had data.
        if (dataList != null && !dataList.isEmpty()) {
            loadedCount.incrementAndGet();
        }
        updateEmptyState();
    }

    /**
     * 更新数据为空时的状态
     */
    private void updateEmptyState() {
        // An empty list gets status 2 with the view visible, and any items give status 4 with the
        // view hidden.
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
     * Callers pass the refresh flag, so a failed first page shows the empty view with status 3
     * when offline or 2 when online, but only if the list is empty. A failed load-more shows a
     * toast when offline and otherwise hides the empty view.
     */
    private void updateErrorState(boolean showError) {
        if (showError) {
            if (delegateAdapter != null && delegateAdapter.getItemCount() > 0) {
                return;
            }
            if (!NetworkUtil.isNetworkConnected()) {
                emptyView.setStatus(3);
            } else {
                emptyView.setStatus(2);
            }
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (!NetworkUtil.isNetworkConnected()) {
                ToastUtil.getInstance().showToast(NovelResources.StringIds.mimeno_network_not_available);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }

    }

    protected boolean hasData(final int size) {
        return size > 0;
    }

    @Override
    protected void onNetworkConnected(int type) {
        // When the network returns, the page reloads only if the list is still empty and the
        // fragment still has a context.
        if ((delegateAdapter != null && delegateAdapter.getItemCount() == 0) && getContext() != null) {
            requestData(true, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onMoreClick(CommonlModuleListSC.DataBean.PageBean.GameModeuleBean gameModuleBean) {
        NovelNavigator.getInstance().openMoreList(getContext(), gameModuleBean);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) { // if not resumed, wait for onResume() to call.
            trackPageVisibility(isVisibleToUser, true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The banner turns its page every 3000 ms only while the fragment is resumed, and onPause
        // stops it.
        banner.startTurning(3000L);// 自动播放
        if (getUserVisibleHint()) // if is invisible, wait for setUserVisibleHint() to
        // call.
        {
            trackPageVisibility(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
        if (getUserVisibleHint()) { // if is invisible, wait for
            // setUserVisibleHint() to call
            trackPageVisibility(false, false);
        }
    }

    private boolean pageVisible = false;

    /**
     * Called from setUserVisibleHint while resumed and from onResume and onPause while the hint is
     * visible, so each visible period gets a start event and an end event tagged with the class
     * name.
     */
    public void trackPageVisibility(boolean visible, boolean trackResume) {
        pageVisible = visible;
        if (visible) {
            StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the registry from calling back into this fragment after destruction.
        if (dataListener != null) {
            ListenerRegistry.getInstance().removeActionListener(dataListener);
            dataListener = null;
        }

        if (banner != null) {
            ViewRecycler.recycle(banner);
            banner = null;
        }

        // Every view is recycled before its field is set to null, and the adapter, load-more
        // helper and module data are dropped along with them.
        ViewRecycler.recycle(desktopButton);
        ViewRecycler.recycle(searchButton);
        ViewRecycler.recycle(rightButtonList);

        ViewRecycler.recycle(topView);
        ViewRecycler.recycle(recyclerView);
        ViewRecycler.recycle(refreshLayout);
        ViewRecycler.recycle(rootView);
        desktopButton = null;
        searchButton = null;
        rightButtonList = null;
        topView = null;
        topItem = null;
        delegateAdapter = null;
        refreshHelper = null;
        recyclerView = null;
        refreshLayout = null;
        rootView = null;
        moduleData = null;

        if (bannerMap != null) {
            bannerMap.clear();
            bannerMap = null;
        }
        System.gc();
    }

}
