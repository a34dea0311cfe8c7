/*
 * Shows one channel's search results for the keyword held in GlobalState, as one page of a tabbed
 * search screen. Setup is deferred: each visibility change stamps a time and posts
 * DelayedInitTask, which about one second later attaches the two presenters, builds the list,
 * adapter and listeners, and runs the first search, but only if the page is still visible.
 * Searches branch on the channel code: "user" and "chat" query local storage through RxJava, a
 * logged-in "all" asks for collections before the list, and the rest page through
 * CircleSearchPresenter ten items at a time. Presenter callbacks feed showCollection and
 * showDataList, and comment-count changes are buffered in pendingCommentCounts until the list is
 * idle.
 */
package com.mimeno.app.market.ui.unitysearch.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.recyclerview.RefreshRecyclerView;
import com.mimeno.app.market.recyclerview.adapter.BaseRecyclerAdapter;
import com.mimeno.app.market.recyclerview.action.OnRefreshAction;
import com.mimeno.app.market.ui.unitysearch.adapter.UnitySearchListAdapter;
import com.mimeno.app.market.ui.unitysearch.presenter.CircleSearchPresenter;
import com.mimeno.app.market.ui.unitysearch.view.UnitySearchDataView;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.GlobalState;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.RecycledViewPoolManager;
import com.mimeno.app.market.util.UnitySearchAdapterManager;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.entity.home.PersonalCircleListSC;
import com.mimeno.circle.entity.home.ShareAwakenBean;
import com.mimeno.circle.entity.home.UnitySearchCollectionEntity;
import com.mimeno.circle.entity.home.UnitySearchDataListEntity;
import com.mimeno.circle.ui.home.helper.CircleTabItemUpdater;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.view.PersonalCircleView;
import com.mimeno.circle.ui.home.myview.CircleRefreshHeader;
import com.mimeno.common.db.FriendRepositoryFactory;
import com.mimeno.common.db.persistence.Friend;
import com.mimeno.common.db.ui.FriendViewModel;
import com.mimeno.common.db.ui.FriendViewModelFactory;
import com.mimeno.common.entity.SearchLocalDataBean;
import com.mimeno.common.entity.UnitySearchTagEntity;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mimeno.common.movieorgirl.myview.loadmore.LoadMoreHelper;
import com.mimeno.common.movieorgirl.myview.loadmore.LoadMoreHelperFactory;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.entity.SearchChatHistoryBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for both presenters, so their results and failures come back through the
 * overridden callbacks below; several of those callbacks are left empty.
 */
public class UnitySearchListFragment extends UnityBaseFragment
        implements UnitySearchDataView, PersonalCircleView {

    /**
     * Captured in onAttach; DelayedInitTask does nothing while it is null, and it backs the view
     * model, the presenters and the layout manager.
     */
    private FragmentActivity activity;
    /**
     * Read from the "search_channel" argument; its code picks the adapter, the divider, the search
     * branch and the GlobalState key that holds the last keyword searched on this page.
     */
    private UnitySearchTagEntity.DataBean channel;
    private CircleSearchPresenter searchPresenter;
    /**
     * Passed to the channel adapter and used to request comment counts; it is attached to this
     * fragment as its PersonalCircleView.
     */
    private CircleHomePresenter newsPresenter;
    private UnitySearchAdapterManager adapterHelper;

    private FriendViewModel friendViewModel;
    private FriendViewModelFactory viewModelFactory;

    private String logTag = "UnitySearchListFragment";
    private ListenerRegistry.OpListener scrollToTopListener;
    /**
     * Set by onVisibilityChanged; it gates the scroll-to-top listener, the share dialog and the
     * delayed init.
     */
    private boolean visibleToUser;
    /**
     * Set in onActivityCreated; the delayed init waits for it.
     */
    private boolean activityCreated;
    /**
     * Stays true until the delayed init has built the page, and onDestroyView sets it again so a
     * new view is built on the next visible period.
     */
    private boolean needsInit = true;
    /**
     * Wall-clock time of the last visibility change; the delayed init compares against it to see
     * whether the page stayed visible long enough.
     */
    private long visibilityChangeTime = 0;
    /**
     * One Runnable reused for every post; earlier posts are not cancelled, and the checks in run
     * filter out the stale ones.
     */
    private DelayedInitTask initTask;
    private ListenerRegistry.EntryListener shareListener;
    /**
     * Comment counts keyed by news id, filled by onFollowStateChanged; a second count for the same
     * id replaces the first one if it has not yet been applied.
     */
    private HashMap<Long, Integer> pendingCommentCounts = new HashMap<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }

    /**
     * The channel goes into the arguments under "search_channel" so readArguments can restore it,
     * including when the system recreates the fragment.
     */
    public static UnitySearchListFragment newInstance(UnitySearchTagEntity.DataBean data) {
        UnitySearchListFragment fragment = new UnitySearchListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("search_channel", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        Bundle args = getArguments();
        // When the key is absent, channel is left null.
        if (args != null && args.containsKey("search_channel")) {
            channel = (UnitySearchTagEntity.DataBean) getArguments().getSerializable("search_channel");
        }
    }

    @Override
    protected View createView() {
        return inflateView(MarketResources.Layout2.mimeno_fragment_unitysearch_list);
    }

    @Override
    protected void initData() {
    }

    /**
     * 延迟初始化
     */
    private void startDelayedInit() {
        if (initTask == null) {
            initTask = new DelayedInitTask();
        }
        // Posted 1000 ms ahead; the task checks for 990 ms since the latest visibility change, so
        // a page swiped past quickly is never set up.
        MainHandler.getInstance().postDelayed(initTask, 1000L);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
    }

    private void initViews() {
        // Scoped to the activity through ViewModelProviders, so pages in the same activity share
        // one FriendViewModel.
        viewModelFactory = FriendRepositoryFactory.createListViewModel(activity);
        friendViewModel = ViewModelProviders.of(activity, viewModelFactory).get(FriendViewModel.class);
        //设置recyclerview
        recyclerView = (RefreshRecyclerView) findView(MarketResources.Id.layout_recyclerview);
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(activity);
        // Keeps the layout manager from recycling its children when the RecyclerView is detached
        // from the window.
        virtualLayoutManager.setRecycleChildrenOnDetach(false);
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setSwipeRefreshColors(getResources().getColor(CircleResources.Colors.colorPrimary));

        // The listener applies pending comment counts whenever scrolling stops.
        recyclerView.addScrollListener(scrollListener);

        //recycleview添加分割线
        if("music".equals(channel.getChannelCode())){
           DividerItemDecoration dividerItem = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
           dividerItem.setDrawable(getContext().getResources().getDrawable(MarketResources.DrawableRes.mimeno_circle_music_list_divider));
           recyclerView.addItemDecoration(dividerItem);
        }else if("smallVideo".equals(channel.getChannelCode())) {
            DividerItemDecoration dividerItem = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
            dividerItem.setDrawable(getContext().getResources().getDrawable(MarketResources.DrawableRes.mimeno_circle_smallvideo_divider));
            recyclerView.addItemDecoration(dividerItem);
        } else if(!"movie".equals(channel.getChannelCode()) && !"user".equals(channel.getChannelCode()) && !"chat".equals(channel.getChannelCode())){
           DividerItemDecoration dividerItem = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
           dividerItem.setDrawable(getContext().getResources().getDrawable(MarketResources.DrawableRes.mimeno_circle_list_divider));
           recyclerView.addItemDecoration(dividerItem);
        }

        // Uses the pool handed out by RecycledViewPoolManager rather than a pool private to this
        // RecyclerView.
        recyclerView.getRecyclerView().setRecycledViewPool(RecycledViewPoolManager.getInstance().getRecycledViewPool());
        //设置adapter
        adapterHelper = new UnitySearchAdapterManager(activity, virtualLayoutManager);
        emptyView = (CommonEmptyView) findView(MarketResources.Id.layout_emptyview);

        // Runs after adapterHelper is built and after newsPresenter is attached in the delayed
        // init, since createChannelAdapter takes both.
        initAdapter();
    }


    private void initAdapter() {
        // On a null adapter the method returns, and the refresh header, the delegate adapter and
        // the load-more helper are then not set up for this page.
        adapter = adapterHelper.createChannelAdapter(channel.getChannelCode(), new ArrayList(), newsPresenter);
        if (adapter == null) {
            return;
        }
        recyclerView.setOnlyAdapter(adapter);
        recyclerView.setEnableHeaderTranslationContent(true);
        recyclerView.setHeaderHeightPx(DensityUtil.dip2px(getContext(), 40.0F));
        // With no item view cache, rows scrolled off are handed straight to the recycled pool set
        // above.
        recyclerView.getRecyclerView().setItemViewCacheSize(0);

        //下拉刷新样式
        CircleRefreshHeader mRefreshHeader = new CircleRefreshHeader(activity,false);
        mRefreshHeader.setRefreshTxt("搜索中");
        recyclerView.setRefreshHeader(mRefreshHeader);
        recyclerView.getRecyclerView().setAdapter(adapterHelper.getDelegateAdapter());
        // Loading and no-more views are turned off; a load-more asks for the page in pageIndex
        // with page type 2 and size 10, only once the list already has items and the presenter
        // exists.
        loadMoreView = LoadMoreHelperFactory.with(adapterHelper.getDelegateAdapter()).
                setLoadingViewEnabled(false).setNoMoreViewEnabled(false).setOnLoadMoreListener(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onLoadMore(LoadMoreHelper.LoadMoreState loadMoreState) {
                if(loadMoreState.isLoadMore() && adapter.getItemCount() > 0 && searchPresenter != null) {
                    searchPresenter.searchDataLists(2, GlobalState.getCurrentText(), pageIndex.get(),
                            10, channel.getChannelCode());
                }
            }
        }).attachTo(recyclerView.getRecyclerView());
    }

    private void initListeners() {
        // Pull-to-refresh without network stops the spinner and shows a toast; otherwise it
        // searches again for the current keyword.
        recyclerView.setRefreshAction(new OnRefreshAction() {
            @Override
            public void onAction() {
                if(!NetworkUtil.isNetworkAvailable()) {
                    recyclerView.dismissSwipeRefresh();
                    showToastRes(CircleResources.CircleStrings.mimeno_network_not_available);
                    return;
                }

                loadSearchResults();
            }
        });

        CommonEmptyView.EmptyRefreshListener emptyRefreshListener = new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                if (!NetworkUtil.isNetworkAvailable()) {
                    showToastRes(CircleResources.CircleStrings.mimeno_network_not_available);
                    return;
                }
                // Unlike pull-to-refresh, the empty-view retry resets the loading state before
                // searching.
                resetLoadingState(true);
                loadSearchResults();
            }
        };
        emptyView.setOnEmptyRefreshClickListener(emptyRefreshListener);

        // Only the page the user sees responds: it records the current keyword as this channel's
        // last search, jumps to the top and shows the refresh spinner.
        scrollToTopListener = new ListenerRegistry.OpListener() {
            @Override
            public void onOp() {
                if (visibleToUser) {
                    GlobalState.putValue(channel.getChannelCode(), GlobalState.getCurrentText());
                    recyclerView.getRecyclerView().scrollToPosition(0);
                    recyclerView.showSwipeRefresh();
                }
            }
        };
        if (scrollToTopListener != null) {
            ListenerRegistry.getInstance().addOpListener(scrollToTopListener);
        }
        //分享
        shareListener = new ListenerRegistry.EntryListener() {
            @Override
            public void onEntry(int entryType, String data) {
                // The entry data is JSON for a CircleTabItem; its title, the entry type and the
                // item build the share string.
                CircleTabItem item = JsonHelper.getInstance().fromJsonClass(data, CircleTabItem.class);
                String s = ShareAwakenBean.createShareAwakenBean(item.articleTitle, entryType, item);
                // The share dialog opens only on the page the user sees, and only when a share
                // payload was built.
                if (visibleToUser && !TextUtils.isEmpty(s)) {
                    PageRouter.openShareDialog(
                            ContextUtil.getInstance().getActivityContext(getContext()),
                            "",
                            s,
                            "");
                }
            }
        };
        // Removed again in onPause and onDestroyView, and added back in onResume.
        ListenerRegistry.getInstance().addEntryListener(shareListener);
    }

    private void setupAndLoad() {
        // Turning off change animations keeps rows that are updated in place, such as by the
        // comment-count refresh, from cross-fading.
        RecyclerView.ItemAnimator ia = recyclerView.getRecyclerView().getItemAnimator();
        if (ia instanceof SimpleItemAnimator) {
            SimpleItemAnimator sia = (SimpleItemAnimator) ia;
            sia.setSupportsChangeAnimations(false);
        }
        // Resets the loading state, searches, then stores the keyword this channel searched, which
        // onVisibilityChanged later compares with the current text.
        resetLoadingState(true);
        loadSearchResults();
        GlobalState.putValue(channel.getChannelCode(), GlobalState.getCurrentText());
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Pending counts are applied only once scrolling settles, so the list is not refreshed
            // during a fling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateCommentCounts();
            }
        }

    };

    /**
     * 更新评论数量
     */
    private void updateCommentCounts() {
        // Applies only to channels "all", "movie" and "content", with a non-empty adapter and
        // something pending; when any check fails, the counts stay pending for a later call.
        if (("all".equals(channel.getChannelCode()) || "movie".equals(channel.getChannelCode())
                || "content".equals(channel.getChannelCode())) &&
                adapter != null && adapter.getItemCount() > 0 && pendingCommentCounts.size() > 0) {
                List adapterList = null;
                // Only a BaseRecyclerAdapter exposes its list here; any other adapter leaves
                // adapterList null and the method returns.
                if (adapter instanceof BaseRecyclerAdapter) {
                    BaseRecyclerAdapter delegateAdapter = (BaseRecyclerAdapter) adapter;
                    adapterList = delegateAdapter.getDataList();
                }
            if (adapterList == null || adapterList.isEmpty()) {
                return;
            }
            // The first item is checked as a sample, and the loop then casts each item to
            // CircleTabItem.
            if (adapterList.get(0) instanceof CircleTabItem) {
                for (int i = 0; i < adapterList.size(); i++) {
                    CircleTabItem circleTabItem = (CircleTabItem) adapterList.get(i);
                    for (Long id : pendingCommentCounts.keySet()) {
                        // Ids are matched as strings and the count is added, not assigned: pending
                        // {42L: 3} with an item whose newsId is "42" and commentCount 10 gives 13.
                        if (!TextUtils.isEmpty(circleTabItem.newsId) && circleTabItem.newsId.equals(String.valueOf(id))) {
                            circleTabItem.commentCount += pendingCommentCounts.get(id);
                        }
                    }
                }
                // One full refresh after every item is updated, then the buffer is cleared so the
                // same counts are not added twice.
                adapter.notifyDataSetChanged();
                pendingCommentCounts.clear();
                DyLog.logDebug("updateCommentsUI", "updateCommentsUI ");
            }
        }
    }

    /**
     * 加载搜索数据
     */
    private void loadSearchResults() {
        // With no keyword, the empty view goes to status 7, the spinner stops and nothing is
        // requested.
        if (TextUtils.isEmpty(GlobalState.getCurrentText())) {
            if (emptyView != null) {
                emptyView.setStatus(7);
            }
            recyclerView.dismissSwipeRefresh();
            return;
        }
        if (emptyView != null) {
            emptyView.setStatus(1);
        }
        //只有在全部的频道中,才需要将每个频道的RecycledViewPool重头设置
        if (channel.getChannelCode().equals("all")) {
            if (adapterHelper != null) {
                adapterHelper.setupViewPool(activity);
            }
            searchRemote(GlobalState.getCurrentText());
        } else {
            searchByChannel(GlobalState.getCurrentText());
        }
    }

    private void searchByChannel(String searchKey) {
        if (emptyView != null) {
            emptyView.setSerchKey(searchKey);
        }
        // User and chat results come from local storage; the current rows are cleared first, and
        // each search delivers its whole result at once.
        if (channel.getChannelCode().equals("user")) {
            clearAdapterData();
            searchUserHistory(searchKey);
        } else if (channel.getChannelCode().equals("chat")) {
            clearAdapterData();
            searchChatHistory(searchKey);
        } else if (channel.getChannelCode().equals("shenZhenHao")) {
            // 搜索深圳号
            pageIndex.set(1); // 重置页码
            if (searchPresenter != null) {
                searchPresenter.searchDataLists(1, searchKey, pageIndex.get(),
                        10, channel.getChannelCode()); }
        } else {
            pageIndex.set(1); // 重置页码
            if (searchPresenter != null) {
                searchPresenter.searchDataLists(1, searchKey, pageIndex.get(),
                        10, channel.getChannelCode()); }
        }
    }

    /**
     * 从数据库中查询朋友列表
     */
    private void searchUserHistory(final String keyword) {
        // The friend query runs on the io scheduler and its result comes back on the main thread
        // for the adapter; an empty list and an error both end in onFetchErrorWithNetwork(true,
        // true).
        Observable.create(new ObservableOnSubscribe<List<Friend>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Friend>> emitter) throws Exception {
                emitter.onNext(friendViewModel.queryFriends(keyword));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Friend>>() {
                    @Override
                    public void accept(List<Friend> friendList) throws Exception {
                        if (friendList != null && !friendList.isEmpty()) {
                            applyDataWithEmpty(false, friendList, false, false, true, true);
                            refreshLoadMore();
                        } else {
                            onFetchErrorWithNetwork(true, true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onFetchErrorWithNetwork(true, true);
                    }
                });
    }

    /**
     * 从数据库中查询聊天记录
     */
    private void searchChatHistory(final String keyword) {
        // Same flow as the friend search, with the chat history query from ChatDataManager.
        Observable.create(new ObservableOnSubscribe<List<SearchChatHistoryBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SearchChatHistoryBean>> emitter) throws Exception {
                emitter.onNext(ChatDataManager.getInstance().searchChatHistory(keyword, null));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SearchChatHistoryBean>>() {
                    @Override
                    public void accept(List<SearchChatHistoryBean> searchChatHistoryBeans) throws Exception {
                        if (searchChatHistoryBeans != null && !searchChatHistoryBeans.isEmpty()) {
                            applyDataWithEmpty(false, searchChatHistoryBeans, false, false, true, true);
                            refreshLoadMore();
                        } else {
                            onFetchErrorWithNetwork(true, true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onFetchErrorWithNetwork(true, true);
                    }
                });
    }

    /**
     * 搜索远程数据
     */
    private void searchRemote(String searchKey) {
        // A logged-out user skips the collection request and goes straight to the plain list
        // search.
        if (!LoginUtil.isLoggedIn()) {
            if (searchPresenter != null) {
                searchByChannel(GlobalState.getCurrentText());
            }
            return;
        }
        //获取频道信息
        if (searchPresenter != null) {
            // Its result arrives in showCollection, which then starts the list search.
            searchPresenter.searchCollections(1, searchKey,
                    pageIndex.get(), 10, channel.getChannelCode());
        }
    }

    @Override
    public void showCollection(int pageLoad, final UnitySearchCollectionEntity collection) {
        //从本地查出第一行的数据,然后再重新新建adapter
        //首先获取栏目中所有内容的网络请求
        searchByChannel(GlobalState.getCurrentText());

        if (collection == null || collection.getData() == null) {
            onFetchErrorWithNetwork(true, true);
            return;
        }

        if (channel == null || TextUtils.isEmpty(channel.getChannelCode())) {
            onFetchErrorWithNetwork(true, true);
            return;
        }
        // The local-data lookup for the current keyword runs on AsyncTask's executor, and the
        // adapter update is posted back to the main thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                final SearchLocalDataBean searchLocalDataBean = ChatDataManager.getInstance().searchLocalData(GlobalState.getCurrentText());
                MainHandler.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        UnitySearchCollectionEntity.DataBean dataBean = collection.getData();
                        if (adapterHelper != null) {
                            //重置recyclerview的回收缓存池
                            recyclerView.getRecyclerView().getRecycledViewPool().clear();
                            adapterHelper.updateAdapters(channel.getChannelCode(), dataBean, searchLocalDataBean);
                            //重新设置recyclerview的缓存池
                            recyclerView.getRecyclerView().setRecycledViewPool(RecycledViewPoolManager.getInstance().getRecycledViewPool());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void showDataList(int pageLoad, final UnitySearchDataListEntity dataList) {
        // A null or empty result is handled as a failure of its page type.
        if (dataList == null || dataList.getData() == null) {
            handleLoadFailure(pageLoad);
            return;
        }
        UnitySearchDataListEntity.DataBean data = dataList.getData();
        List serachList = data.getDataList();
        if (serachList == null || serachList.isEmpty()) {
            handleLoadFailure(pageLoad);
            return;
        }
        //如果加载的是全部频道数据,则标记已读
        markNewsRead(serachList);
        // Page type 1 scrolls to the top and replaces the list; type 2 appends, with more pages
        // left while pageIndex is below totalPage, e.g. 2 of 3 gives true and 3 of 3 gives false.
        if (pageLoad == 1) {
            recyclerView.getRecyclerView().scrollToPosition(0);
            applyDataWithEmpty(true, serachList, true, false, false, true);
        } else if (pageLoad == 2) {
            onDataLoaded(false, serachList, pageIndex.get() < data.getTotalPage(), true);
        }
    }

    @Override
    public void showEmptyMessage(String msg) {

    }

    @Override
    public void showError(int pageLoadType, String error) {
        // The failure state is set before the toast shows the message.
        handleLoadFailure(pageLoadType);
        showToast(error);
    }

    @Override
    public void onKeywordChanged(String message) {
        // Praise updates apply only to a UnitySearchListAdapter; this callback passes true and
        // showErrorMessage passes false, each with the message string.
        if (adapter != null && adapter instanceof UnitySearchListAdapter) {
            CircleTabItemUpdater.updatePraise(getContext(), true,
                    message, (UnitySearchListAdapter) adapter,
                    ((UnitySearchListAdapter) adapter).getDataList());
        }
    }

    @Override
    public void showErrorMessage(String message) {
        if (adapter != null && adapter instanceof UnitySearchListAdapter) {
            CircleTabItemUpdater.updatePraise(getContext(),
                    false, message, (UnitySearchListAdapter) adapter,
                    ((UnitySearchListAdapter) adapter).getDataList());
        }
    }

    @Override
    public void onTabItemLoaded(int loadType, CircleTabItemSC data) {

    }

    @Override
    public void onListLoadFailed(int pageLoadType, String error) {

    }

    @Override
    public void setPersonalCircleListData(int pageLoad, PersonalCircleListSC data) {

    }

    @Override
    public void setPersonalCollectDynamicListData(int pageLoad, PersonalCircleListSC data) {

    }

    @Override
    public void onFollowStateChanged(long newsId, int commentCount) {
        // The counts are applied at once only on page 1; on later pages they wait for the next
        // scroll idle.
        pendingCommentCounts.put(newsId, commentCount);
        // This applies the pending counts, including the one received in this call.
        if (pageIndex.get() == 1) {
            updateCommentCounts();
        }
    }

    @Override
    public void showFailure(int requestId, String msg) {

    }

    @Override
    public void showSuccess(String msg) {

    }

    /**
     * 处理加载失败
     */
    private void handleLoadFailure(int pageLoadType) {
        if (emptyView != null) {
            emptyView.setSerchKey(GlobalState.getCurrentText());
        }
        // A failed first page goes to onFetchErrorWithNetwork(true, true); any other page type,
        // such as a failed load-more, goes to onFetchError(false).
        if (1 == pageLoadType) {
            onFetchErrorWithNetwork(true, true);
        } else {
            onFetchError(false);
        }
    }

    /**
     * 标记列表内容为已读
     */
    private void markNewsRead(List serachList) {
        //如果加载的是全部频道数据,则标记已读
        if ("all".equals(channel.getChannelCode()) || "movie".equals(channel.getChannelCode())
                || "content".equals(channel.getChannelCode())) {
            if (serachList == null || serachList.isEmpty()) {
                return;
            }

            if (!(serachList.get(0) instanceof CircleTabItem)) {
                return;
            }

            if (newsPresenter != null) {
                for (int i = 0; i < serachList.size(); i++) {
                    CircleTabItem circleTabItem = (CircleTabItem) serachList.get(i);
                    if (!TextUtils.isEmpty(circleTabItem.newsId)) {
                        newsPresenter.loadCommentsCount(circleTabItem.newsId);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DyLog.logDebug(logTag, channel.getChannelName() + ":onResume()");
        // Only the page the user sees reports itself visible on resume; a hidden page waits for
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            onVisibilityChanged(true, false);
        }
        // The listeners stay null until the delayed init, so a resume before then registers
        // nothing.
        if (scrollToTopListener != null) {
            ListenerRegistry.getInstance().addOpListener(scrollToTopListener);
        }
        if (shareListener != null) {
            ListenerRegistry.getInstance().addEntryListener(shareListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DyLog.logDebug(logTag, channel.getChannelName() + ":onPause()");
        // Mirrors onResume, so only the page the user sees reports itself hidden.
        if (getUserVisibleHint()) {
            onVisibilityChanged(false, false);
        }
        if (scrollToTopListener != null) {
            ListenerRegistry.getInstance().removeOpListener(scrollToTopListener);
        }
        if (shareListener != null) {
            ListenerRegistry.getInstance().removeEntryListener(shareListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (shareListener != null) {
            ListenerRegistry.getInstance().removeEntryListener(shareListener);
            shareListener = null;
        }
        // The listeners are built again with the new view by the delayed init.
        scrollToTopListener = null;
        needsInit = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume the hint is only stored, and onResume reads it back through
        // getUserVisibleHint.
        if (isResumed()) {
            onVisibilityChanged(isVisibleToUser, true);
        }
    }

    public void onVisibilityChanged(boolean isVisible, boolean setByVisibleHint) {
        if (channel != null) {
            DyLog.logDebug(logTag, channel.getChannelName() + ": onVisibilityChangedToUser=" + isVisible);
        }
        visibleToUser = isVisible;
        // Each change restarts the wait, e.g. shown at 0 ms, hidden at 300 and shown at 600: the
        // task posted at 0 runs at 1000 and finds 400 ms, so only the one posted at 600 sets up
        // the page.
        visibilityChangeTime = System.currentTimeMillis();
        if (visibleToUser) {
            startDelayedInit();
            // If the channel last searched "cat" and the current text is "dog", the list jumps to
            // the top, shows the spinner and stores "dog"; nothing happens before a keyword is
            // stored or when it matches.
            if (!TextUtils.isEmpty(GlobalState.getValue(channel.getChannelCode()))) {
                //搜索值发生变化的时候才去滚动列表
                if (!GlobalState.getValue(channel.getChannelCode()).equals(GlobalState.getCurrentText())) {
                    if (recyclerView != null) {
                        recyclerView.getRecyclerView().scrollToPosition(0);
                        recyclerView.showSwipeRefresh();
                        GlobalState.putValue(channel.getChannelCode(), GlobalState.getCurrentText());
                    }
                }
            }

            addMusicListener();
        } else {
            // Hiding a music page releases the adapter registry, and addMusicListener attaches the
            // adapter again when the page is shown.
            if (channel != null && "music".equals(channel.getChannelCode()) &&
                    adapterHelper != null && adapterHelper.getAdapterRegistry() != null) {
                DyLog.logDebug(logTag, "removeMusicListener");
                adapterHelper.getAdapterRegistry().release();
            }
        }
    }

    private void addMusicListener() {
        // Only music pages with an adapter and a registry qualify; the adapter is attached again
        // and redrawn.
        if (channel != null && adapter != null && "music".equals(channel.getChannelCode())
                && adapterHelper.getAdapterRegistry() != null) {
            DyLog.logDebug(logTag, "addMusicListener");
            //removeMusicListener 里已全部移除,因此需要重新设置一遍
            adapterHelper.getAdapterRegistry().attachAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs the one-time page setup on the main handler once the page has stayed visible about a
     * second.
     */
    private class DelayedInitTask implements Runnable {

        @Override
        public void run() {
            // Returns when the fragment has no activity, such as before onAttach.
            if (activity == null) {
                return;
            }
            long timePast = System.currentTimeMillis() - visibilityChangeTime;

            // All four must hold: activity created, still visible, not yet set up, and at least
            // 990 ms since the last visibility change, which filters out tasks posted by earlier
            // changes.
            if (activityCreated && visibleToUser && needsInit && timePast >= 990) {
                // Both presenters are attached before initViews, because the adapter is built with
                // newsPresenter and the load-more listener calls searchPresenter.
                searchPresenter = new CircleSearchPresenter(activity);
                searchPresenter.attach(UnitySearchListFragment.this);
                newsPresenter = new CircleHomePresenter(activity);
                newsPresenter.attach(UnitySearchListFragment.this);

                initViews();

                // Listeners come after initViews because they use the RecyclerView and the empty
                // view it finds.
                initListeners();

                setupAndLoad();

                // Once set up, later visibility changes only post a task that does nothing until
                // onDestroyView sets needsInit again.
                needsInit = false;
                addMusicListener();
            }
        }
    }
}
