/*
 * Shows one circle channel as a refreshable, paged feed and keeps it in step with app-wide events.
 * Arguments supply a CircleTypeData. Each visibility change stamps the time and posts DelayTask,
 * which waits for a second of steady visibility before it creates the presenter, builds the list
 * and adapter, registers listeners on ListenerRegistry, CircleEventDispatcher and
 * VideoStateDispatcher, requests page one and shows a disk cache. The presenter answers through
 * the view callbacks, chiefly onTabItemLoaded, which puts carousel, top and special rows ahead of
 * the page. Login-required tabs add an attention overlay, cursor paging, persisted published posts
 * and background music extraction, and onDestroy unregisters the listeners.
 */
package com.mimeno.circle.ui.home.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleTabItemData;
import com.mimeno.app.circle.entity.CircleTabItemDataBean;
import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.circle.entity.CyclePlayerDataSC;
import com.mimeno.app.circle.entity.ProductServiceBtnArgs;
import com.mimeno.app.circle.entity.PublishCircleDynamicBean;
import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.app.circle.playback.MusicPlayer;
import com.mimeno.app.market.entity.dute.LoginDataSC;
import com.mimeno.app.market.fragment.GameBaseFragment;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.recyclerview.DividerItemDecoration2;
import com.mimeno.app.market.recyclerview.RefreshRecyclerView;
import com.mimeno.app.market.recyclerview.adapter.BaseRecyclerAdapter;
import com.mimeno.app.market.recyclerview.action.OnRefreshAction;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.viewpool.PreInflater;
import com.mimeno.circle.R;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.dynamic.CircleRedPointUtil;
import com.mimeno.circle.dynamic.CircleViewUtils;
import com.mimeno.circle.dynamic.ProductServiceHelper;
import com.mimeno.circle.dynamic.PublishBeanUtil;
import com.mimeno.circle.entity.home.CircleTypeData;
import com.mimeno.circle.entity.home.PersonalCircleListSC;
import com.mimeno.circle.entity.msg.CircleMsgCountSC;
import com.mimeno.circle.ui.home.adapter.CircleTabAdapter;
import com.mimeno.circle.ui.home.helper.CircleTabItemUpdater;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.myview.CircleRefreshHeader;
import com.mimeno.circle.ui.home.view.CircleBaseView;
import com.mimeno.circle.ui.home.view.PersonalCircleView;
import com.mimeno.common.library.threadpool.ThreadPoolHolder.ThreadPool;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.ContactsPermissionHelper;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.SerializeUtil;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.common.view.CustomToast;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.music.history.MusicHistoryManager;
import com.mimeno.smallvideo.list.ShortVideoLauncher;
import com.mimeno.smallvideo.list.StaggeredSpacingDecoration;
import com.mimeno.smallvideo.list.VideoListOperateUtil;
import com.mimeno.smallvideo.list.VideoStateDispatcher;
import com.mimeno.statistics.api.StatisticsManager;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenter's view through CircleBaseView and PersonalCircleView. The personal-list
 * callbacks, onRefreshComplete and showSuccess have empty bodies here, so this tab ignores those
 * presenter results.
 */
public class CircleTabFragment extends GameBaseFragment
        implements CircleBaseView, PersonalCircleView {
    /**
     * Stays null until DelayTask runs, and loadFirstPage returns at once while it is null.
     * setupAdapter hands it to the adapter as item listener, so it must be created before
     * initRecyclerView.
     */
    private CircleHomePresenter presenter;

    /**
     * Holds pending comment-count deltas keyed by circle id. onFollowStateChanged fills it;
     * updateCommentCount adds each delta to posts whose newsId matches and then clears the map.
     */
    private HashMap<Long, Integer> commentCounts = new HashMap<>();
    /**
     * The same object as the inherited adapter field, because setupAdapter assigns both in one
     * statement; either name reaches the same item list.
     */
    private CircleTabAdapter adapter20;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Becomes true once loadCache has filled an empty list. While it is set, load-more is ignored,
     * and the first non-empty network page clears the cached rows and resets it.
     */
    private boolean cacheLoaded = false;
    private String circleId = "";
    private CircleTypeData circleType;
    private boolean searchMode = false;
    /**
     * Paging cursor for login-required tabs, written by prepareCursor just before each
     * loadCircleTabs call; cursorIndex is always zero.
     */
    private int cursorId;
    private int cursorIndex;
    /**
     * Derived from need_login == 1. It selects cursor paging, the attention overlay, persisted
     * published items, the music features and the login-only listeners.
     */
    private boolean loginRequired;
    private CircleTabAttentionFragment attentionFragment;
    private FrameLayout attentionContainer;
    /**
     * Lets DelayTask initialise only once; later visibility changes still post the task, but the
     * task returns early.
     */
    private boolean firstLoad = true;

    /**
     * prepared is set in onActivityCreated. visibleToUser and visibleSince are written by
     * onVisibilityChanged, and DelayTask reads all three together.
     */
    private boolean prepared;
    private boolean visibleToUser;
    private long visibleSince;
    private DelayTask delayTask;
    private List<CircleTabItem> pinnedItems;
    private boolean topicMode = false;
    private boolean titleSearchMode = false;
    private String queryTitle = "";
    private ListenerRegistry.TextValueListener titleListener;
    /**
     * Set by a pull-to-refresh on a tab that needs no login. When it is true, page one broadcasts
     * a content update and moves the read marker.
     */
    private boolean refreshFromUser;

    /**
     * Created in initRecyclerView as a WeakHandler; the publish listener sends message 0 through
     * it to redraw the adapter.
     */
    private Handler handler;
    private ListenerRegistry.ToggleListener refreshListener;
    private ListenerRegistry.IntListener pullRefreshListener;
    private CircleEventDispatcher.OnLifecycleListener lifecycleListener;
    private ListenerRegistry.EventCallback eventCallback;
    private CircleEventDispatcher.OnMsgCountListener msgCountListener;
    private VideoStateDispatcher.Listener videoListener;
    private CircleEventDispatcher.OnRefreshListener scrollToTopListener;
    private CircleEventDispatcher.OnFollowStateListener expandListener;
    private CircleEventDispatcher.OnTabItemListener publishListener;
    private CircleEventDispatcher.OnSimpleActionListener pullRefreshListener2;
    private CircleEventDispatcher.OnPositionListener positionListener;
    private ListenerRegistry.TabListener tabListener;

    /**
     * 视频列表
     **/
    public List<CyclePlayerDataSC.DataList> cyclePlayerList = new ArrayList<>();

    /**
     * Stores the channel description under "circle_type_data" for readArguments to read back.
     * Every later path reads circleType, so the fragment has to be built here, and the value must
     * be Serializable to go into the Bundle.
     */
    public static CircleTabFragment newInstance(CircleTypeData circleTypeData) {
        CircleTabFragment fragment = new CircleTabFragment();
        Bundle args = new Bundle();
        args.putSerializable("circle_type_data", circleTypeData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the serialized channel back. queryTitle starts as the channel id and serves as the
     * title-search text until a text-value event replaces it.
     */
    @Override
    protected void readArguments(Bundle args) {
        super.readArguments(args);
        Bundle b = getArguments();
        if (b != null && b.containsKey("circle_type_data")) {
            circleType = (CircleTypeData) getArguments().getSerializable("circle_type_data");
            loginRequired = circleType.need_login == 1;
            queryTitle = circleType.id;
        }
    }

    @Override
    public View createView() {
        return inflateView(R.layout.mimeno_circle_tab_fragment);
    }

    /**
     * Reuses one DelayTask and posts it 1000 ms later on every call, so quick toggles can leave
     * several runs queued. The elapsed-time check in run lets only the run from the latest change
     * go on. Example: visible at 0 ms, hidden at 300, visible again at 500; the run at 1000 sees
     * 500 ms and returns, and the run at 1500 sees 1000 ms and initialises.
     */
    private void scheduleDelayTask() {
        if (delayTask == null) {
            delayTask = new DelayTask();
        }
        MainHandler.getInstance().postDelayed(delayTask, 1000L);
    }

    /**
     * Deferred first initialisation. It needs the activity, a prepared view, current visibility,
     * the first-load flag and at least 990 ms since the last visibility change, so a tab the user
     * only swipes past does not load.
     */
    private class DelayTask implements Runnable {

        @Override
        public void run() {
            DyLog.logDebug("CircleTabFragment", "DelayTask");
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            long time = System.currentTimeMillis() - visibleSince;
            DyLog.logDebug("CircleTabFragment", "time:" + time + ",isPrepared:" + prepared + ",isVisibleToUser:" + visibleToUser + ",isFirst:" + firstLoad);
            boolean ready = prepared && visibleToUser && firstLoad;
            if (!ready || time < 990) {
                return;
            }

            // Order matters here. The presenter must exist before initRecyclerView, whose
            // setupAdapter passes it to the adapter, and before initData4 sends the first request
            // through it.
            presenter = new CircleHomePresenter(activity);
            presenter.attach(CircleTabFragment.this);

            initRecyclerView();
            bindListeners();
            initData4();

            // The disk cache is read only in the plain channel feed, under the same mode checks
            // that guard saveCache in onTabItemLoaded.
            if (!searchMode && !topicMode && !titleSearchMode && !circleType.channel_name.equals("")) {
                loadCache();
            }

            // Cleared after the first full run so that later visibility changes do not build the
            // list or register listeners a second time.
            firstLoad = false;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        prepared = true;
    }

    /**
     * Adapter position the feed snaps to when the channel entrance view is partly scrolled;
     * scrollToPositionSmooth and updateEntranceScroll both target it.
     */
    private int pendingPosition = 1;
    /**
     * Direction of the latest onScrolled call: true when dy was positive, false when it was zero
     * or negative.
     */
    private boolean scrolledDown;
    /**
     * Time of the last programmatic snap. updateEntranceScroll ignores state changes within 50 ms
     * of it, so one snap does not set off another straight away.
     */
    private long lastScrollTime;

    private LoginDataSC.LoginDataCloudlogin loginData;

    /**
     * Added in setupAdapter and on every change to visible; removed when the tab is hidden or
     * destroyed.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Set by scrollToPositionSmooth when the target was below the screen.
            // smoothScrollToPosition only brings the target into view, so on the next scroll
            // callback the remaining distance, the target child's top, is scrolled. Example:
            // target 1, first visible 0, child index 1 with top 300 gives smoothScrollBy(0, 300).
            if (smoothScrollPending) {
                // 取消平滑滚动标记并处理平滑滚动移动距离
                smoothScrollPending = false;
                int first;
                if (!TextUtils.isEmpty(circleType.channel_name) && circleType.channel_name.equals("")) {
                    first = pendingPosition - gridLayoutManager.findFirstVisibleItemPosition();
                } else {
                    first = pendingPosition - linearLayoutManager.findFirstVisibleItemPosition();
                }
                // The index is relative to attached children. If the target is still not attached,
                // the correction is dropped, and the flag has already been cleared.
                if (first >= 0 && first < CircleTabFragment.this.recyclerView.getRecyclerView().getChildCount()) {
                    View child = CircleTabFragment.this.recyclerView.getRecyclerView().getChildAt(first);
                    int scrollDistance = child.getTop();
                    CircleTabFragment.this.recyclerView.getRecyclerView().smoothScrollBy(0, scrollDistance);
                }
            }
            if (dy > 0) {
                //页面向上滑动
                scrolledDown = true;
            } else {
                scrolledDown = false;
            }

        }

        // Every state change first records the top position and offset for restoreScrollPosition.
        // Idle applies queued comment counts, and both idle and dragging re-evaluate the entrance
        // snap.
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            unregisterTabReceiver();
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE: //已停止
                    updateCommentCount();
                    updateEntranceScroll(recyclerView);
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING: //正在拖动
                    updateEntranceScroll(recyclerView);
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING: //滑动后松开
                    break;
            }
        }
    };

    /**
     * Snaps the list when the row at pendingPosition sits within the entrance view's height of the
     * top. It acts only if the list can still scroll up, the first visible item is at or above
     * pendingPosition and that row is laid out. Let d be the row's absolute top minus the header
     * height, and h the entrance height. If d is at most 0.9h, it scrolls to the row when moving
     * down and back to position 0 otherwise. If d is above 0.9h, it scrolls to the row only when
     * moving up.
     */
    private void updateEntranceScroll(RecyclerView recyclerView) {
        int firstVisibleItem;
        if (!TextUtils.isEmpty(circleType.channel_name) && circleType.channel_name.equals("")) {
            firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
        } else {
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        }
        // Without the channel view there is no entrance height to compare against, so nothing
        // snaps.
        if (adapter20.getChannelView() == null) {
            return;
        }
        if (recyclerView.canScrollVertically(-1) && firstVisibleItem <= pendingPosition && recyclerView.findViewHolderForAdapterPosition(pendingPosition) != null) {
            if (recyclerView.findViewHolderForAdapterPosition(pendingPosition).itemView == null) {
                return;
            }
            View entranceView = adapter20.getChannelView();
            int childViewHeight = recyclerView.findViewHolderForAdapterPosition(pendingPosition).itemView.getMeasuredHeight();
            int childViewTop;
            if (!TextUtils.isEmpty(circleType.channel_name) && circleType.channel_name.equals("")) {
                childViewTop = gridLayoutManager.getDecoratedTop(recyclerView.findViewHolderForAdapterPosition(pendingPosition).itemView);
            } else {
                childViewTop = linearLayoutManager.getDecoratedTop(recyclerView.findViewHolderForAdapterPosition(pendingPosition).itemView);
            }
            // A row further than the whole entrance height from the top is left alone.
            if (Math.abs(childViewTop) > entranceView.getMeasuredHeight()) {
                return;
            }
            DyLog.logDebug("moveToPosition", "childViewHeight:" + childViewHeight);
            DyLog.logDebug("moveToPosition", "childViewTop:" + Math.abs(childViewTop));
            DyLog.logDebug("moveToPosition", "entranceViewMeasuredHeight:" + entranceView.getMeasuredHeight());
            DyLog.logDebug("moveToPosition", "entranceViewTop:" + entranceView.getTop());
            DyLog.logDebug("moveToPosition", "entranceViewMeasured:" + entranceView.getMeasuredHeight() * 0.9);
            int headerHeight;
            View header = adapter20.getHeaderView();
            if (header != null) {
                headerHeight = header.getMeasuredHeight();
            } else {
                headerHeight = 0;
            }
            DyLog.logDebug("moveToPosition", "childViewTop:" + (Math.abs(childViewTop) - headerHeight));
            // Example: h is 200 and the header is 0. A top of -150 gives 150, under 180, so a
            // downward scroll snaps onto the row. A top of -190 gives 190, over 180, and only an
            // upward scroll snaps onto the row. The 50 ms gap against lastScrollTime applies to
            // both branches.
            if ((Math.abs(childViewTop) - headerHeight) <= entranceView.getMeasuredHeight() * 0.9 && (System.currentTimeMillis() - lastScrollTime) > 50) {
                if (scrolledDown) {
                    scrollToPositionSmooth(pendingPosition);
                } else {
                    // Only this branch stamps lastScrollTime directly; scrollToPositionSmooth
                    // stamps it itself.
                    lastScrollTime = System.currentTimeMillis();
                    recyclerView.smoothScrollToPosition(0);
                }
            } else if ((Math.abs(childViewTop) - headerHeight) > entranceView.getMeasuredHeight() * 0.9 && (System.currentTimeMillis() - lastScrollTime) > 50) {
                if (!scrolledDown) {
                    scrollToPositionSmooth(pendingPosition);
                }
            }
        }
    }

    /**
     * Records the layout position and top offset of the first attached child. That child may be
     * partly off screen, so the offset can be negative. Each layout manager that exists overwrites
     * the pair.
     */
    private void unregisterTabReceiver() {
        if (linearLayoutManager != null) {
            View topView = linearLayoutManager.getChildAt(0);
            if (topView != null) {
                //记录当前Item的top值
                savedOffset = topView.getTop();
                //记录滑动的位置
                savedPosition = linearLayoutManager.getPosition(topView);
            }

        }
        if (gridLayoutManager != null) {
            View topView = gridLayoutManager.getChildAt(0);
            if (topView != null) {
                //记录当前Item的top值
                savedOffset = topView.getTop();
                //记录滑动的位置
                savedPosition = gridLayoutManager.getPosition(topView);
            }
        }
    }


    private int savedPosition = 0; //保存当前列表的位置
    private int savedOffset = 0; //保存列表最上方Item的顶部的偏移量

    /**
     * Replays the pair saved on the last scroll-state change; it is called from the lifecycle
     * onStop event. Before any scroll, the defaults put the list at position 0 with no offset.
     */
    private void restoreScrollPosition() {
        if (linearLayoutManager != null && savedPosition >= 0) {
            linearLayoutManager.scrollToPositionWithOffset(savedPosition, savedOffset);
        }
        if (gridLayoutManager != null && savedPosition >= 0) {
            gridLayoutManager.scrollToPositionWithOffset(savedPosition, savedOffset);
        }
    }

    /**
     * Builds the list in order. It finds the view, picks a layout manager, turns off the item view
     * cache, installs an injected view pool, creates the handler and empty view and parses the
     * stored login JSON. setupAdapter runs last because it needs both recyclerView and the
     * presenter.
     */
    private void initRecyclerView() {
        recyclerView = (RefreshRecyclerView) findView(R.id.mimeno_circle_tab_recycler_view);
        if (!TextUtils.isEmpty(circleType.channel_name) && circleType.channel_name.equals("")) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            // View types 111 and 222 span both grid columns; every other type takes one column.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = adapter20.getItemViewType(position);
                    switch (viewType) {
                        case 111:
                        case 222:
                            return 2;
                        default:
                            return 1;
                    }
                }
            });
            // With setRecycleChildrenOnDetach, children go back to the view pool when the list
            // detaches from its window.
            gridLayoutManager.setRecycleChildrenOnDetach(true);
            recyclerView.getRecyclerView().setItemViewCacheSize(0);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(new StaggeredSpacingDecoration(0 ,0,4, 4));
        } else {
            linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setRecycleChildrenOnDetach(true);
            recyclerView.getRecyclerView().setItemViewCacheSize(0);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setSwipeRefreshColors(getResources().getColor(R.color.colorPrimary));
            DividerItemDecoration2 divider = new DividerItemDecoration2(getContext(), 1);
            divider.setDrawable(getContext().getResources().getDrawable(R.drawable.mimeno_circle_list_divider));
            recyclerView.addItemDecoration(divider);
        }
        // A pool supplied through setRecycledViewPool2 before this runs replaces the list's own
        // pool; the field is read only here.
        if (recycledViewPool != null) {
            DyLog.logDebug("RecyclerAdapter", "viewPool add  " + this);
            recyclerView.getRecyclerView().setRecycledViewPool(recycledViewPool);
        }
        recyclerView.getRecyclerView().setNestedScrollingEnabled(false);
        handler = new WeakHandler(this);

        emptyView = (CommonEmptyView) findView(R.id.mimeno_circle_tab_emptyview);
        emptyView.setShowHint(topicMode);
        attentionContainer = (FrameLayout) findView(R.id.fl_fragment);
        String json = CommonPrefs.getInstance().getDuteUserInfo();
        // May be null when no user info is stored; every request that needs a member id then sends
        // an empty string.
        loginData = JsonHelper.getInstance().fromJsonClass(json, LoginDataSC.LoginDataCloudlogin.class);
        setupAdapter();
    }

    private CustomToast customToast;
    private FragmentManager childFragmentManager;

    /**
     * Shows the attention child fragment in its container. It is used on login-required tabs when
     * the user is logged out, and when page one comes back with no data and an empty list. An
     * added fragment is only shown. Otherwise any stale instance is removed and the fragment is
     * added, each step in its own commitAllowingStateLoss so it also works after state is saved.
     * If a transaction throws, the container is hidden and the list stays usable.
     */
    private void showAttentionFragment() {
        try {
            if (childFragmentManager == null) {
                childFragmentManager = getChildFragmentManager();
            }
            if (attentionFragment == null) {
                attentionFragment = new CircleTabAttentionFragment();
            }
            if (attentionContainer != null) {
                attentionContainer.setVisibility(View.VISIBLE);
            }
            if (attentionFragment.isAdded()) {
                childFragmentManager.beginTransaction().show(attentionFragment).commitAllowingStateLoss();
            } else {
                childFragmentManager.beginTransaction().remove(attentionFragment).commitAllowingStateLoss();
                childFragmentManager.beginTransaction().add(R.id.fl_fragment, attentionFragment).commitAllowingStateLoss();
            }
            attentionFragment.setUserVisibleHint(true);
        } catch (IllegalStateException i) {
            DyLog.logDebug("jerry", "CircleTabFragment>>> i:" + i.getMessage());
            if (attentionContainer != null) {
                attentionContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            DyLog.logDebug("jerry", "CircleTabFragment>>> e:" + e.getMessage());
            if (attentionContainer != null) {
                attentionContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reverses showAttentionFragment: the list becomes visible and the container is set to gone.
     * The fragment is hidden but kept, so the next show reuses it.
     */
    private void hideAttentionFragment() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (attentionContainer != null) {
            attentionContainer.setVisibility(View.GONE);
        }
        if (childFragmentManager == null) {
            childFragmentManager = getChildFragmentManager();
        }
        if (attentionFragment == null || !attentionFragment.isAdded()) {
            return;
        }
        if (!attentionFragment.isHidden()) {
            childFragmentManager.beginTransaction().hide(attentionFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Registers the fragment's callbacks on the global registries and dispatchers. Each listener
     * is kept in a field so onDestroy can remove it, including those registered only for
     * login-required tabs. It also installs the item click, pull-refresh and empty-view actions.
     */
    private void bindListeners() {
        if (!TextUtils.isEmpty(circleType.channel_name) && circleType.channel_name.equals("")) {//短视频跳转
            // Passes the clicked view's on-screen rectangle plus its width and height as a six-int
            // array. Adapter positions run one ahead of item indices here, so position - 1 is the
            // item index; the tab listener uses index + 1 the other way round.
            adapter20.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, long id) {
                    // 计算当前点击 item 相对于屏幕的 bounds
                    Rect bounds = new Rect();
                    v.getGlobalVisibleRect(bounds);
                    int[] sourceBounds = {
                            bounds.left, bounds.top, bounds.right, bounds.bottom,
                            v.getWidth(), v.getHeight()
                    };
                    // 启动短视频列表，传入数据源、当前位置和跳转参数
                    ShortVideoLauncher.launchListWithRegion(getActivity(), adapter20.getItems(),
                            position-1, 0, 10, 5, sourceBounds);
                }
            });
        }
        // Always stores the new text, but reloads page one only when the tab is in title-search
        // mode.
        titleListener = new ListenerRegistry.TextValueListener() {
            @Override
            public void onTextValue(String value) {
                queryTitle = value;
                if (titleSearchMode) {
                    presenter.loadTitleSearchList(1, pageNumber, 10, loginData != null ? loginData.memberid : "", "title", queryTitle);
                }
            }
        };
        ListenerRegistry.getInstance().addTextValueListener(titleListener);

        // When offline, it stops the spinner and shows a toast. Login-required tabs stop when
        // checkLogin returns false; other tabs mark the refresh as user-driven before reloading.
        recyclerView.setRefreshAction(new OnRefreshAction() {
            @Override
            public void onAction() {
                if (!NetworkUtil.isNetworkConnected()) {
                    recyclerView.finishRefresh();
                    showToastRes(R.string.mimeno_network_not_available);
                    return;
                }
                if (loginRequired) {
                    boolean login = LoginUtil.checkLogin(getActivity());
                    if (!login) {
                        recyclerView.finishRefresh();
                        return;
                    }
                } else {
                    refreshFromUser = true;
                }
                loadFirstPage();
            }
        });

        // Uses the same gate as pull-to-refresh with two differences. A logged-out login-required
        // tab shows the attention overlay instead of calling checkLogin, and a loading state
        // appears before each reload.
        CommonEmptyView.EmptyRefreshListener emptyRefresh =
                new CommonEmptyView.EmptyRefreshListener() {
                    @Override
                    public void onEmptyRefresh() {
                        if (!NetworkUtil.isNetworkConnected()) {
                            showToastRes(R.string.mimeno_network_not_available);
                            return;
                        }
                        if (loginRequired) {
                            boolean login = LoginUtil.isLoggedIn();
                            if (login) {
                                showLoading(true);
                                loadFirstPage();
                            } else {
                                showAttentionFragment();
                            }
                        } else {
                            showLoading(true);
                            loadFirstPage();
                        }
                    }
                };
        emptyView.setOnEmptyRefreshClickListener(emptyRefresh);

        // Reacts only while this tab is visible, so other instances ignore the broadcast. The
        // smooth scroll runs for 200 ms, then a plain scrollToPosition(0) 200 ms later puts the
        // list exactly at the top. onLogin and onTabClicked use the same pair.
        scrollToTopListener = new CircleEventDispatcher.OnRefreshListener() {
            @Override
            public void onRefresh() {
                boolean ready = visibleToUser;
                if (ready) {
                    recyclerView.smoothScrollToTop(200, 1.0F);
                    recyclerView.getRecyclerView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.getRecyclerView().scrollToPosition(0);
                        }
                    }, 200L);
                }
            }
        };
        CircleEventDispatcher.getInstance().addRefreshListener(scrollToTopListener);

        // A false toggle makes the next page one skip its scroll to top once; onTabItemLoaded then
        // sets autoScroll back to true.
        refreshListener = new ListenerRegistry.ToggleListener() {
            @Override
            public void onToggle(boolean toggle) {
                autoScroll = toggle;
                loadFirstPage();
            }
        };
        ListenerRegistry.getInstance().addToggleListener(refreshListener);

        // onStart hides the overlay and reloads. onStop restores the saved scroll spot and redraws
        // 200 ms later. onDestroy passes null to cacheMusicServices, which then falls back to the
        // adapter's current items.
        lifecycleListener = new CircleEventDispatcher.OnLifecycleListener() {
            @Override
            public void onStart() {
                attentionContainer.setVisibility(View.GONE);
                showLoading(true);
                loadFirstPage();

            }

            @Override
            public void onStop() {
                restoreScrollPosition();
                if (adapter != null) {
                    MainHandler.postToMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    }, 200L);
                }
            }
            @Override
            public void onDestroy() {
                cacheMusicServices(null);
            }
        };
        CircleEventDispatcher.getInstance().addLifecycleListener(lifecycleListener);

        // Routes events by type. Text type 1 or 0 sets or clears praise, and B type 1 or 0 sets or
        // clears attention. C updates comment counts, the plain event updates forward counts, the
        // list event sets product-service spacing and the id event scrolls to an item.
        eventCallback = new ListenerRegistry.EventCallback() {
            @Override
            public void onEventText(int type, String event) {
                if (type == 1) {
                    onKeywordChanged(event);
                } else if (type == 0) {
                    showErrorMessage(event);
                }
            }

            @Override
            public void onEventB(int type, String event) {
                if (type == 1) {
                    onCircleTopChanged(event);
                } else if (type == 0) {
                    onCircleCancelTop(event);
                }
            }

            @Override
            public void onEventC(int type, String event) {
                DyLog.logDebug("CircleTabFragment", "circleId:" + event);
                CircleTabItemUpdater.updateCommentCount(type, event, adapter20, adapter20.getItems());
            }

            @Override
            public void onEvent(String event) {
                CircleTabItemUpdater.updateTranspondCount(event, adapter20, adapter20.getItems());
            }

            @Override
            public void onEventList(String id, List<ProductServiceBtnArgs> buttons) {
                // Integer.parseInt throws NumberFormatException when id is not a decimal integer,
                // and nothing here catches it.
                int spacing = Integer.parseInt(id);
                adapter20.setSpacing(spacing);
                CircleTabItemUpdater.updateProductService(spacing, buttons, adapter20, adapter20.getItems());
            }

            @Override
            public void onEventWithIds(int id, int eventType, String ids) {
                // Handles event type 5 only. The loop only checks that some item's id equals ids;
                // the scroll target is adapter position id + 1, anchored below the channel view's
                // height. With no match, notifyIds is broadcast with null.
                if (recyclerView != null && eventType == 5) {
                    boolean ok = false;
                    for (CircleTabItem item : adapter20.getItems()) {
                        if (ids.equals(String.valueOf(item.id))) {
                            int headerHeight = adapter20.getChannelView().getMeasuredHeight();
                            VideoListOperateUtil.scrollToPositionAnchored(recyclerView.getRecyclerView(), id + 1, headerHeight, null);
                            ok = true;
                            break;
                        }
                    }
                    if (!ok) {
                        ListenerRegistry.getInstance().notifyIds((int[]) null);
                    }
                }
            }
        };
        ListenerRegistry.getInstance().addEventCallback(eventCallback);

        // Writes view counts reported by the video player into the item at the given position; a
        // reset redraws the whole list 200 ms later.
        videoListener = new VideoStateDispatcher.Listener() {
            @Override
            public void onPosition(int position, int viewedCount) {
                CircleTabItemUpdater.updateReadCount(viewedCount, position, adapter20, adapter20.getItems());
            }

            @Override
            public void onReset() {
                if (adapter != null) {
                    MainHandler.postToMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    }, 200L);
                }
            }
        };

        VideoStateDispatcher.getInstance().addListener(videoListener);

        // Ignored while the list is empty. Otherwise it turns the game-circle red dot on or off
        // depending on whether count is positive, and puts the count and head image into the
        // header.
        msgCountListener = new CircleEventDispatcher.OnMsgCountListener() {
            @Override
            public void onMsgCount(CircleMsgCountSC dc) {
                if (adapter20.getCount() > 0) {
                    if (dc.Data.count > 0) {
                        PageNavigator pageNavigator = new PageNavigator();
                        pageNavigator.sendGameCircleRedDot(getActivity(), true);
                    } else {
                        PageNavigator pageNavigator = new PageNavigator();
                        pageNavigator.sendGameCircleRedDot(getActivity(), false);
                    }
                    adapter20.setHeader(dc.Data.count, dc.Data.headPath);
                    adapter20.notifyDataSetChanged();
                }
            }
        };
        CircleEventDispatcher.getInstance().addMsgCountListener(msgCountListener);

        // Registered, but its body does nothing with the scroll value.
        pullRefreshListener = new ListenerRegistry.IntListener() {
            @Override
            public void onInt(int scrollY) {

            }
        };
        ListenerRegistry.getInstance().addIntListener(pullRefreshListener);

        // Only login-required tabs listen for collapse and simple-refresh events. The collapse
        // handler casts to LinearLayoutManager and, for page type 1, puts row position + 1 at the
        // top with zero offset.
        if (loginRequired) {
            expandListener = new CircleEventDispatcher.OnFollowStateListener() {
                @Override
                public void onFollowState(boolean isExpanded, int position, int pageType) {
                    DyLog.logDebug("jerry", ">>> isExpanded:" + isExpanded + " position:" + position + " pageType:" + pageType);
                    if (recyclerView == null) {
                        return;
                    }
                    if (!isExpanded && pageType == 1) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(position + 1, 0);
                    }
                }
            };
            CircleEventDispatcher.getInstance().addFollowListener(expandListener);

            pullRefreshListener2 = new CircleEventDispatcher.OnSimpleActionListener() {
                @Override
                public void onSimpleAction() {
                    loadFirstPage();
                }
            };
            CircleEventDispatcher.getInstance().addSimpleActionListener(pullRefreshListener2);
        }

        // Acts only for login-required tabs that have an adapter. State 3 with an item drops list
        // entries with the same dynamicBean.beanId, puts the item first and redraws through
        // handler message 0. A null item only redraws, and any exception while editing the list is
        // swallowed. State 1 with a real position refreshes that row.
        publishListener = new CircleEventDispatcher.OnTabItemListener() {
            @Override
            public void onTabItemChanged(int state, int position, CircleTabItem item) {
                DyLog.logDebug("jerry", "===========  OnPublishStateListener 000000  state:" + state);
                if (adapter == null) {
                    return;
                }
                if (!loginRequired) {
                    return;
                }
                if (state == 3) {
                    if (item == null) {
                        handler.sendEmptyMessage(0);
                        return;
                    }
                    List<CircleTabItem> list = adapter.getItems();
                    try {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).dynamicBean == null || item.dynamicBean == null) {
                                continue;
                            }
                            if (list.get(i).dynamicBean.beanId == item.dynamicBean.beanId) {
                                list.remove(i);
                            }
                        }
                        list.add(0, item);
                        handler.sendEmptyMessage(0);
                    } catch (Exception e) {
                        // ignored
                    }
                }
                if (state == 1 &&
                        position != -1) {
                    adapter.refreshItem(position);
                }
            }

            // Saves a published dynamic only on login-required tabs; the log line runs either way.
            @Override
            public void onPublishDynamic(PublishCircleDynamicBean bean) {
                if (bean != null && loginRequired) {
                    PublishBeanUtil.savePublishDynamic(getActivity(), bean);
                }
                DyLog.logDebug("jerry", "OnPublishStateListener ---------- onError  isAttentionTab:" + loginRequired);
            }

            // Removes the selected item from the adapter and from the persisted published list
            // that loadMusicTopItems reads, matching by id. It then writes the remaining list back
            // as JSON.
            @Override
            public void onTabItemSelected(CircleTabItem item) {
                if (adapter != null && item != null && loginRequired) {
                    List<CircleTabItem> list = loadMusicTopItems();
                    adapter.removeItem(item);

                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).id == item.id) {
                            list.remove(i);
                        }
                    }
                    CirclePrefs.getInstance().setPublishAssembleContent(JsonHelper.getInstance().toJson(list));
                }
                DyLog.logDebug("jerry", "OnPublishStateListener ---------- onDelete :");
            }
        };
        CircleEventDispatcher.getInstance().addTabItemListener(publishListener);

        // position is an adapter position, so the item sits at position - 1. Positions below 1 and
        // items whose objectType is not 105 are ignored.
        positionListener = new CircleEventDispatcher.OnPositionListener() {
            @Override
            public void onPosition(int position) {
                if (adapter20 == null || position < 1) {
                    return;
                }
                CircleTabItem item = (CircleTabItem) adapter.getItem(position - 1);
                if (item == null || item.objectType != 105) {
                    return;
                }
                adapter20.removeItem(item);
            }
        };
        CircleEventDispatcher.getInstance().addPositionListener(positionListener);
        // onTabIndex refreshes the adapter position it is given. onTabItem finds the first item
        // with the same id and refreshes index + 1, moving from item index to adapter position.
        // Nothing happens when the id is absent.
        tabListener = new ListenerRegistry.TabListener() {
            @Override
            public void onTabIndex(int index) {
                adapter.refreshItem(index);
            }

            @Override
            public void onTabItem(CircleTabItem tabItem) {
                List<CircleTabItem> list = adapter.getItems();
                int index = -1;
                for (int i = 0, n = list.size(); i < n; i++) {
                    if (tabItem.id == list.get(i).id) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    adapter.refreshItem(index + 1);
                }
            }
        };
        ListenerRegistry.getInstance().addTabListener(tabListener);
    }

    /**
     * Creates the adapter and assigns it to both fields. It sets display flags from the mode
     * fields, so setSearchMode and setTopicMode take effect only before DelayTask runs. It also
     * installs the refresh header and load-more action.
     */
    private void setupAdapter() {
        if (!TextUtils.isEmpty(circleType.channel_name) && circleType.channel_name.equals("")) {
            adapter = adapter20 = new CircleTabAdapter(getContext(), 1, loginRequired, false);
        } else {
            adapter = adapter20 = new CircleTabAdapter(getContext(), 1, loginRequired);
            if (circleType.channel_name.equals("")) {
                adapter20.setInsertAd(true);
                adapter20.setSpecialTopic(true);
            }
        }

        adapter20.setHideTitle(searchMode);
        adapter20.setHideFooter(topicMode);

        adapter.setLoadingText("正在推荐新内容");
        adapter20.setItemListener(presenter);
        adapter20.setAdEnabled(false);
        adapter20.setHeadLayout(R.layout.mimeno_circle_head_unlogin_layout);
        adapter20.setChannelData(circleType);
        recyclerView.setAdapter(adapter);
        recyclerView.setEnableHeaderTranslationContent(true);
        recyclerView.setHeaderHeightPx(DensityUtil.dip2px(getContext(), 40.0F));
        recyclerView.setRefreshHeader(new CircleRefreshHeader(getActivity(), !loginRequired));
        // Appends the next page as pageType 2, and does nothing when offline or while cached rows
        // are shown. Topic and title search advance pageNumber. The plain channel pages only when
        // items exist, by last item id on login-required tabs and by lastReleaseTime otherwise.
        // The remaining modes page loadShenZhenHaoList by number.
        recyclerView.setLoadMoreAction(new OnRefreshAction() {
            @Override
            public void onAction() {
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.getInstance().showToast(R.string.mimeno_network_not_available);
                    return;
                }
                if (cacheLoaded) {
                    return;
                }
                if (!circleType.channel_name.equals("") && !searchMode) {
                    if (topicMode) {
                        pageNumber++;
                        presenter.loadAttentionList(2, pageNumber, 10, loginData != null ? loginData.memberid : "");
                    } else if (titleSearchMode) {
                        pageNumber++;
                        presenter.loadTitleSearchList(2, pageNumber, 10, loginData != null ? loginData.memberid : "", "title", queryTitle);
                    } else if (adapter20.getCount() > 0 && presenter != null) {
                        if (loginRequired) {
                            prepareCursor(2);
                            presenter.loadCircleTabs(2, cursorId, cursorIndex,
                                    circleType.id, 10, null);
                        } else {
                            presenter.loadCircleTabs(2, 0, 0,
                                    circleType.id, 10,
                                    String.valueOf(lastReleaseTime));
                        }
                    }
                } else {
                    pageNumber++;
                    presenter.loadShenZhenHaoList(2, pageNumber, 10);
                }
            }
        });
        recyclerView.addScrollListener(scrollListener);
        recyclerView.getRecyclerView().setHasFixedSize(true);
    }

    /**
     * Turns off change animations so single-row refreshes redraw in place, then starts the first
     * load. A logged-out login-required tab shows the attention overlay and sends no request.
     */
    private void initData4() {
        RecyclerView.ItemAnimator animator = recyclerView.getRecyclerView().getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) animator;
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        if (loginRequired) {
            boolean login = LoginUtil.isLoggedIn();
            if (login) {
                loadFirstPage();
            } else {
                showAttentionFragment();
            }
        } else {
            showLoading(true);
            loadFirstPage();
        }
    }

    /**
     * Reloads from page one, and does nothing before DelayTask has created the presenter. Topic
     * and title search clear the list first. The plain channel goes through loadCircleByType,
     * which fetches carousel data and then the list. Any other mode requests page one by number.
     */
    private void loadFirstPage() {
        if (presenter == null) {
            return;
        }
        pageNumber = 1;
        if (!circleType.channel_name.equals("") && !searchMode) {
            if (topicMode) {
                adapter20.clearItems();
                presenter.loadAttentionList(1, pageNumber, 10, loginData != null ? loginData.memberid : "");
            } else if (titleSearchMode) {
                adapter.clearItems();
                presenter.loadTitleSearchList(1, pageNumber, 10, loginData != null ? loginData.memberid : "", "title", queryTitle);
            } else {
                loadCircleByType(circleType.id);
            }
        } else {
            presenter.loadShenZhenHaoList(1, pageNumber, 10);
        }
    }

    /**
     * Resets the inherited page counter, remembers the channel id for the content-update broadcast
     * and asks for page one with a zero cursor.
     */
    private void loadCircleList() {
        loadedCount.set(0);
        circleId = circleType.id;
        if (loginRequired) {
            prepareCursor(1);
            presenter.loadCircleTabs(1, cursorId, cursorIndex, circleType.id, 10, null);
        } else {
            presenter.loadCircleTabs(1, 0, 0, circleType.id, 10, null);
        }
    }

    /**
     * For pageType 2 the cursor is the id of the last loaded item, or 0 when the list is empty;
     * for any other type both values are 0. Example: 25 items whose last id is 9012 give cursorId
     * 9012 and cursorIndex 0.
     */
    private void prepareCursor(int pageType) {
        if (pageType == 2) {
            int count = adapter20.getCount();
            if (count == 0) {
                cursorId = 0;
            } else {
                cursorId = adapter20.getItem(count - 1).id;
            }
            cursorIndex = 0;
        } else {
            cursorId = 0;
            cursorIndex = 0;
        }
    }

    @Override
    public void setPersonalCircleListData(int pageType, PersonalCircleListSC ds) {

    }

    @Override
    public void setPersonalCollectDynamicListData(int pageType, PersonalCircleListSC dc) {

    }

    @Override
    public void onRefreshComplete() {
    }

    /**
     * Puts the red-point count and head image into the header when the count is positive.
     * Otherwise it clears the header with -1 and null but does not notify, so the change shows on
     * the next redraw.
     */
    private void applyBadgeCount() {
        if (adapter20 != null) {
            int redCount = CircleRedPointUtil.getRedPointCount();
            String headInfo = CircleRedPointUtil.getHeadInfo();
            if (redCount > 0) {
                adapter20.setHeader(redCount, headInfo);
                adapter20.notifyDataSetChanged();
            } else {
                adapter20.setHeader(-1, null);
            }
        }
    }

    /**
     * Presenter result for page one (pageType 1) or an appended page (pageType 2). Rows are
     * prepared first: big-image posts are retyped, the channel location is set, cache rows are
     * replaced, and comment counts and music extraction start. Page one then saves the cache and
     * builds the final order; login-required tabs return early after their own merge.
     */
    @Override
    public void onTabItemLoaded(int pageType, CircleTabItemSC sc) {
        // Handles a missing payload. For the plain feed, or any appended page, the attention
        // overlay shows only for a login-required page one with an empty list, and an empty list
        // goes to the adapter if it holds nothing. Special modes on page one show the empty view
        // with status 2.
        if (sc == null || sc.Data == null || sc.Data.pageObject == null) {
            boolean specialPage = circleType.channel_name.equals("") || searchMode || topicMode;
            if (!specialPage || pageType != 1) {
                boolean attentionEmpty = loginRequired && pageType == 1 && adapter.getCount() == 0;
                if (attentionEmpty) {
                    showAttentionFragment();
                } else {
                    hideAttentionFragment();
                }
                if (adapter.getCount() == 0) {
                    setListData(pageType == 1, new ArrayList<CircleTabItem>(), false);
                }
                return;
            }
            emptyView.setStatus(2);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if (loginRequired) {
            hideAttentionFragment();
            if (pageType == 1) {
                if (customToast == null) {
                    customToast = new CustomToast();
                }
                // Without contacts access, a toast is placed at the second child's top plus 90, 64
                // and 74. With a top of 120 that gives 348. With no second child there is no
                // toast.
                if (!ContactsPermissionHelper.getInstance().hasContactsAccess()) {
                    int top;
                    View child = recyclerView.getRecyclerView().getChildAt(1);
                    if (child != null) {
                        top = child.getTop();
                        int height = 90;
                        int toolBarHeight = 64;
                        int extraHeight = 74;
                        customToast.show(getActivity(), 1, top + height + toolBarHeight + extraHeight);
                    }
                }
            }
        }
        CircleTabItemDataBean dataBean = sc.Data;
        CircleTabItemData pageObject = dataBean.pageObject;
        List<CircleTabItem> list = pageObject.dataList != null ? pageObject.dataList : new ArrayList<CircleTabItem>();
        // With a single item, the previous lastReleaseTime is kept.
        if (list.size() > 1) {
            lastReleaseTime = list.get(list.size() - 1).releaseTime;
        }
        // Posts with big images are retyped to objectType 402 before they reach the adapter.
        for (CircleTabItem item : list) {
            if (item.circleContentBigImageList != null && item.circleContentBigImageList.size() > 0) {
                item.objectType = 402;
            }

        }
        if (null != adapter20) {
            DyLog.logDebug("jerry", ">>>>>>>> (dataBean.placeholder != null):" + (dataBean.placeholder != null));
            // Without a placeholder, the channel location is set to -1.
            if (null != dataBean.placeholder) {
                adapter20.setChannelLocation(dataBean.placeholder.cgLocation);
            } else {
                adapter20.setChannelLocation(-1);
            }
        }
        List<CircleTabItem> resultList = list;
        if (resultList == null) {
            resultList = new ArrayList<CircleTabItem>();
        }
        int pageNum = resultList.size();
        // Cached rows are dropped only by a non-empty page. An empty page leaves them and leaves
        // cacheLoaded set, so load-more stays off.
        if (cacheLoaded && !resultList.isEmpty()) {
            cacheLoaded = false;
            adapter20.clearItems();
        }
        // Both receive the raw page before any merged rows are added.
        reportViewedIds(resultList);
        cacheMusicServices(resultList);

        if (pageType == 1) {
            if (!resultList.isEmpty() && !searchMode && !topicMode && !titleSearchMode
                    && !circleType.channel_name.equals("")) {
                saveCache(resultList);
            }
            applyBadgeCount();
            // A false autoScroll skips one scroll to top and re-arms the flag.
            if (!autoScroll) {
                autoScroll = true;
            } else {
                recyclerView.getRecyclerView().smoothScrollToPosition(0);
            }

            // Persisted published items go first. hasMore compares pages loaded with totalPage:
            // loadedCount 0 and totalPage 3 give 1 < 3, so there is more to load; loadedCount 2
            // gives 3 < 3, the end. The snap runs after 1000 ms, and the return skips the
            // carousel, top and special rows.
            if (loginRequired) {
                List<CircleTabItem> musicItems = loadMusicTopItems();
                if (!musicItems.isEmpty()) {
                    resultList.addAll(0, musicItems);
                }
            }

            if (loginRequired) {
                boolean hasMore = loadedCount.get() + 1 < pageObject.totalPage;
                setListDataWithEnd(true, resultList, hasMore, true);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       scrollToPositionSmooth(pendingPosition);
                    }
                }, 1000L);
                return;
            }

            // On a user refresh, the new item count is broadcast. Every current item loses its
            // read marker and the last new item gains it, marking where fresh content ends.
            if (refreshFromUser) {
                CircleEventDispatcher.getInstance().notifyContentUpdate(pageNum, circleId);
                if (!resultList.isEmpty()) {
                    List<CircleTabItem> items = adapter20.getItems();
                    for (CircleTabItem x : items) {
                        x.isShowRead = false;
                    }
                    resultList.get(resultList.size() - 1).isShowRead = true;
                }
            }

            if (pinnedItems != null) {
                removeAdItems();
                resultList.addAll(0, pinnedItems);
            }
            // Each addAll(0, ...) prepends. The final order is carousel row, top items, special
            // items, then the page; top items end up above specials because they are added later.
            List<CircleTabItem> topItems = dataBean.topList;
            List<CircleTabItem> specialItems = dataBean.subjectList;
            if (specialItems != null && !specialItems.isEmpty()) {
                for (CircleTabItem x : specialItems) {
                    x.isSpecial = true;
                }
                resultList.addAll(0, specialItems);
            }

            if (topItems != null && !topItems.isEmpty()) {
                for (CircleTabItem x : topItems) {
                    x.isTop = true;
                }
                resultList.addAll(0, topItems);
            }


            // The carousel row (objectType 403) is added only when both the page and the stored
            // carousel list are non-empty; the row carries that list itself.
            if (!resultList.isEmpty()){
                if (!cyclePlayerList.isEmpty() && cyclePlayerList.size() > 0){
                    CircleTabItem item = new CircleTabItem();
                    item.cyclePlayer = cyclePlayerList;
                    item.objectType = 403;
                    resultList.add(0,item);
                }
            }

            applyListData(true, resultList, true, true, true);
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToPositionSmooth(pendingPosition);
                }
            }, 1000L);
        } else if (pageType == 2) {
            // For an appended page, login-required tabs compute hasMore from totalPage as on page
            // one; other tabs always report more.
            setListDataWithEnd(false, resultList,
                    loginRequired ? loadedCount.get() + 1 < pageObject.totalPage : true, true);
        }
    }

    /**
     * Snaps the row at position relative to the channel view and stamps lastScrollTime. If the row
     * is above the screen, it smooth scrolls there. If the row is on screen, it scrolls by the
     * child's top plus the channel height. If the row is below the screen, it smooth scrolls and
     * sets smoothScrollPending for the scroll listener to finish. Example: first 0, last 5,
     * position 1, child top 300 and channel height 200 give smoothScrollBy(0, 500).
     */
    private void scrollToPositionSmooth(int position) {
        if (adapter20.getChannelView() == null) {
            return;
        }
        int headerHeight = adapter20.getChannelView().getMeasuredHeight();
        lastScrollTime = System.currentTimeMillis();
        int firstVisibleItem;
        int lastVisibleItem;
        if (!TextUtils.isEmpty(circleType.channel_name) && circleType.channel_name.equals("")) {
            firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
            lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
        } else {
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        }
        if (position < firstVisibleItem) {
            // 第一种可能:跳转位置在第一个可见位置之前，使用smoothScrollToPosition
            recyclerView.getRecyclerView().smoothScrollToPosition(position);
        } else if (position <= lastVisibleItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstVisibleItem;
            View child = recyclerView.getRecyclerView().getChildAt(movePosition);
            int top = child.getTop();
            recyclerView.getRecyclerView().smoothScrollBy(0, top + headerHeight);
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            recyclerView.getRecyclerView().smoothScrollToPosition(position);
            // 需要进一步处理
            smoothScrollPending = true;
        }
    }

    private boolean smoothScrollPending = false;

    /**
     * Collects rows with objectType 9 first and removes them afterwards, so the adapter list is
     * not changed while it is being iterated.
     */
    private void removeAdItems() {
        if (adapter != null) {
            List<CircleTabItem> removed = new ArrayList<CircleTabItem>();
            for (CircleTabItem x : (List<CircleTabItem>) adapter.getItems()) {
                if (x.objectType == 9) {
                    removed.add(x);
                }
            }
            for (CircleTabItem x : removed) {
                adapter.removeItem(x);
            }
        }
    }

    /**
     * Marks the post with this id as praised; the text event with type 1 also reaches it.
     */
    @Override
    public void onKeywordChanged(String id) {
        CircleTabItemUpdater.updatePraise(getContext(), true, id, adapter20, adapter20.getItems());
    }

    /**
     * Clears the praise on the post with this id; the text event with type 0 also reaches it.
     */
    @Override
    public void showErrorMessage(String id) {
        CircleTabItemUpdater.updatePraise(getContext(), false, id, adapter20, adapter20.getItems());
    }

    /**
     * Sets the follow state for this author user id when the B event has type 1; onCircleCancelTop
     * clears it for type 0.
     */
    public void onCircleTopChanged(String userId) {
        CircleTabItemUpdater.updateAttention(getContext(), true, userId, adapter20, adapter20.getItems());
    }

    public void onCircleCancelTop(String userId) {
        CircleTabItemUpdater.updateAttention(getContext(), false, userId, adapter20, adapter20.getItems());
    }


    /**
     * Deletes the item with this id from the list.
     */
    @Override
    public void showEmptyMessage(String id) {
        CircleTabItemUpdater.deleteItem(getContext(), id, adapter20, adapter20.getItems());
    }

    /**
     * Queues a comment count for a circle id. When at most one page has been loaded, counts
     * already queued are applied first. This one therefore waits for the next apply, which the
     * next idle scroll triggers.
     */
    @Override
    public void onFollowStateChanged(long circleId, int commentCount) {
        DyLog.logDebug("CircleTabFragment", "pageNum:" + loadedCount);
        boolean onCurrentPage = loadedCount.get() <= 1;
        if (onCurrentPage) {
            updateCommentCount();
        }
        commentCounts.put(circleId, commentCount);
    }

    @Override
    public void showFailure(int type, String text) {
        showToast(text);
    }

    /**
     * A failed page one with an empty list shows the full failure state; any other failure passes
     * false.
     */
    @Override
    public void onListLoadFailed(int pageType, String rawJson) {
        if (1 == pageType && adapter20 != null && adapter20.getCount() <= 0) {
            checkFetchFailed(true);
        } else {
            checkFetchFailed(false);
        }
    }

    @Override
    protected void initData() {
        // Initialization is done by the delayed task scheduled on visibility change.
    }

    @Override
    protected boolean needTabReceiver() {
        return true;
    }

    /**
     * Redraws for the logged-in state. A login-required tab also hides the overlay and scrolls an
     * empty list to the top. Page one is then reloaded on every tab.
     */
    @Override
    protected void onLogin() {
        super.onLogin();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (loginRequired) {
            hideAttentionFragment();
            if (adapter20 != null && adapter20.getItems().isEmpty()) {
                recyclerView.smoothScrollToTop(200, 1.0F);
                recyclerView.getRecyclerView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.getRecyclerView().scrollToPosition(0);
                    }
                }, 200L);
            }
        }
        loadFirstPage();
    }

    /**
     * Only login-required tabs react: the overlay comes back and the list is emptied.
     */
    @Override
    public void onLogout() {
        super.onLogout();
        if (loginRequired) {
            showAttentionFragment();
            if (adapter != null) {
                adapter.clearItems();
            }
        }
    }

    /**
     * Re-attaches the presenter and listeners if the presenter has lost its view, then replays
     * visibility for a tab already marked visible; onPause does the same for the hidden case.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null && presenter.mView == null) {
            presenter.attach(this);
            bindListeners();
        }

        if (getUserVisibleHint()) {
            onVisibilityChanged(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChanged(false, false);
        }
    }

    private boolean userVisible;

    /**
     * userVisible mirrors the hint. The change is passed on only while resumed; in the other case
     * onResume and onPause report visibility.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
        } else if (userVisible) {
            userVisible = false;
        }

        if (isResumed()) {
            onVisibilityChanged(isVisibleToUser, true);
        }
    }

    /**
     * Central visibility switch. It stores the flag and time that DelayTask checks, and attaches
     * or detaches the scroll listener. It reports page start or end to statistics under the class
     * name, channel id and channel name, so circleType must already be set.
     */
    public void onVisibilityChanged(boolean toUser, boolean compat) {
        DyLog.logDebug("", "onVisibilityChangedToUser=" + toUser);

        visibleToUser = toUser;
        visibleSince = System.currentTimeMillis();

        if (toUser) {
            if (recyclerView != null) {
                recyclerView.addScrollListener(scrollListener);
            }
            scheduleDelayTask();
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName() + "_" + circleType.id + "_" + circleType.channel_name);
        } else {
            if (recyclerView != null) {
                recyclerView.removeScrollListener(scrollListener);
            }
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName() + "_" + circleType.id + "_" + circleType.channel_name);
        }
    }

    /**
     * Calls release on the adapter when one exists.
     */
    public void registerTabReceiver() {
        if (adapter20 != null) {
            adapter20.release();
        }
    }

    @Override
    public void showSuccess(String id) {

    }

    /**
     * Detaches the presenter and removes the scroll listener. It also removes every listener that
     * bindListeners registered on a global registry, nulling each field so a second call skips it.
     */
    @Override
    public void onDestroy() {
        if (recyclerView != null) {
            recyclerView.removeScrollListener(scrollListener);
        }
        if (presenter != null) {
            presenter.detach();
        }
        if (refreshListener != null) {
            ListenerRegistry.getInstance().removeToggleListener(refreshListener);
            refreshListener = null;
        }
        if (lifecycleListener != null) {
            CircleEventDispatcher.getInstance().removeLifecycleListener(lifecycleListener);
            lifecycleListener = null;
        }
        if (eventCallback != null) {
            ListenerRegistry.getInstance().removeEventCallback(eventCallback);
            eventCallback = null;
        }
        if (msgCountListener != null) {
            CircleEventDispatcher.getInstance().removeMsgCountListener(msgCountListener);
            msgCountListener = null;
        }
        if (pullRefreshListener != null) {
            ListenerRegistry.getInstance().removeIntListener(pullRefreshListener);
            pullRefreshListener = null;
        }
        if (scrollToTopListener != null) {
            CircleEventDispatcher.getInstance().removeRefreshListener(scrollToTopListener);
            scrollToTopListener = null;
        }

        if (titleListener != null) ListenerRegistry.getInstance().removeTextValueListener(titleListener);
        titleListener = null;

        if (expandListener != null) {
            CircleEventDispatcher.getInstance().removeFollowListener(expandListener);
            expandListener = null;
        }

        if (publishListener != null) {
            CircleEventDispatcher.getInstance().removeTabItemListener(publishListener);
            publishListener = null;
        }

        if (pullRefreshListener2 != null) {
            CircleEventDispatcher.getInstance().removeSimpleActionListener(pullRefreshListener2);
            pullRefreshListener2 = null;
        }

        if (videoListener != null) {
            VideoStateDispatcher.getInstance().removeListener(videoListener);
            videoListener = null;
        }

        if (positionListener != null) {
            CircleEventDispatcher.getInstance().removePositionListener(positionListener);
            positionListener = null;
        }

        if (tabListener != null) ListenerRegistry.getInstance().removeTabListener(tabListener);
        tabListener = null;

        super.onDestroy();
    }

    /**
     * Before the view goes away, removes the attention fragment found by id in the activity's
     * fragment manager if it is showing.
     */
    @Override
    public void onDestroyView() {
        CircleTabAttentionFragment attentionFragment = (CircleTabAttentionFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.mimeno_circle_tab_attention_fragment);
        if (attentionFragment != null && !attentionFragment.isHidden()) {
            getFragmentManager().beginTransaction().remove(attentionFragment).commitAllowingStateLoss();
        }
        super.onDestroyView();
    }

    /**
     * Ignores the click until the list and its refresh header exist. For the matching argument, a
     * visible tab with items scrolls to the top with the same smooth-then-hard pair.
     */
    @Override
    protected void onTabClicked(String arg) {
        if (recyclerView == null || recyclerView.getRefreshHeader() == null) {
            return;
        }
        if ("".equals(arg)) {
            if (!userVisible) {
                return;
            }
            if (adapter20.getCount() > 0) {
                recyclerView.smoothScrollToTop(200, 1.0F);
                recyclerView.getRecyclerView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.getRecyclerView().scrollToPosition(0);
                    }
                }, 200L);
            }
        }
    }

    /**
     * Applies queued comment deltas on tabs that need no login. Each post whose newsId equals a
     * queued circle id gets that delta added, then the list redraws and the queue empties.
     * Example: a queue of {555: 2} and a post with newsId "555" and 10 comments gives 12. Nothing
     * happens with an empty list or queue.
     */
    private void updateCommentCount() {
        if (loginRequired) {
            return;
        }
        if (adapter20.getItems() == null || adapter20.getCount() <= 0 || commentCounts.size() <= 0) {
            return;
        }
        for (CircleTabItem post : adapter20.getItems()) {
            for (long circleId : commentCounts.keySet()) {
                if (TextUtils.isEmpty(post.newsId) || !post.newsId.equals(String.valueOf(circleId))) {
                    continue;
                }
                int newCount = commentCounts.get(circleId);
                post.commentCount += newCount;
                DyLog.logDebug("updateCommentsUI", circleId + ",count:" + post.commentCount);
            }

        }
        adapter20.notifyDataSetChanged();
        commentCounts.clear();
        DyLog.logDebug("updateCommentsUI", "updateCommentsUI ");
    }

    /**
     * Requests a comment count for every item with a newsId, one call per item; login-required
     * tabs and a missing presenter skip it.
     */
    private void reportViewedIds(List<CircleTabItem> menuDataList) {
        if (loginRequired) {
            return;
        }
        if (presenter == null) {
            return;
        }
        for (CircleTabItem x : menuDataList) {
            if (!TextUtils.isEmpty(x.newsId)) {
                presenter.loadCommentsCount(x.newsId);
            }
        }
    }

    /**
     * Runs only for login-required tabs in music mode, and a null or empty list falls back to the
     * adapter's items. The list is deep-copied through serialization so the pool thread works on
     * its own copy. A copy failure leaves the copy empty, and nothing is scheduled.
     */
    private void cacheMusicServices(List<CircleTabItem> list) {
        if (loginRequired && CirclePrefs.getInstance().isMusicMode()) {
            if (list == null || list.isEmpty()) {
                if (adapter20 == null || adapter20.getCount() == 0) {
                    return;
                }
                list = adapter20.getItems();
            }
            final List<CircleTabItem> copied = new ArrayList<>();
            try {
                copied.addAll(SerializeUtil.deepCopy(list));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (!copied.isEmpty()) {
                ThreadPool.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        retrieveMusicService(copied);
                    }
                });
            }
        }
    }

    /**
     * Runs on a pool thread, synchronized on the fragment so overlapping runs take turns. Service
     * ids are deduplicated across the whole batch, and each new one is stored in music history.
     * Successes are counted, the first success is kept for playback and author names are kept
     * distinct. Example: three stored services from two authors yield the first author's name, 2
     * and 3.
     */
    private synchronized void retrieveMusicService(List<CircleTabItem> items) {
        List<String> authorNames = new ArrayList<>();
        List<String> processedIds = new ArrayList<>();
        int count = 0; //音乐数量
        CircleMusicServiceBean firstBean = null;
        for (CircleTabItem item : items) {
            List<ProductServiceBtnArgs> btnArgs = ProductServiceHelper.parseServiceBtnArgs(
                    item.productServiceFlag, item.productServiceContent);
            if (btnArgs == null || btnArgs.isEmpty()) {
                continue;
            }
            List<CircleMusicServiceBean> musicServices = ProductServiceHelper.buildMusicServiceBeans(btnArgs);
            if (musicServices == null || musicServices.isEmpty()) {
                continue;
            }
            List<CircleMusicServiceBean> services = new ArrayList<CircleMusicServiceBean>();
            for (CircleMusicServiceBean x : musicServices) {
                String id = x.id;
                if (!processedIds.contains(id)) {
                    processedIds.add(id);
                    services.add(x);
                }
            }
            CircleUserInfo x = item.userInfo;
            // Anonymous authors use their anonymous name; others use the remark-name lookup with
            // the nickname passed in.
            boolean anonymous = x.isAnonymous == 1;
            String name = anonymous ? "" + x.anonymousName :
                    RemarkNameManager.getInstance().getRemarkName(String.valueOf(x.userId), x.nickName);
            for (CircleMusicServiceBean service : services) {
                boolean success = MusicHistoryManager.getInstance().insertOrUpdate(service);
                boolean addSucceed = success;
                if (addSucceed) {
                    count++;
                    if (firstBean == null) {
                        firstBean = service;
                    }
                    if (!authorNames.contains(name)) {
                        authorNames.add(name);
                    }
                }
            }
        }
        // Any success gives a summary toast. Otherwise showMusicToast gets nulls and zeros and
        // shows the nothing-new message.
        if (firstBean != null && !authorNames.isEmpty() && count > 0) {
            DyLog.logDebug("CircleTabFragment", "1 retrieveMusicService size:" + count);
            showMusicToast(authorNames.get(0), authorNames.size(), count, firstBean);
        } else {
            DyLog.logDebug("CircleTabFragment", "2 retrieveMusicService");
            showMusicToast(null, 0, 0, null);
        }
    }

    /**
     * Switches to the UI thread and does nothing once the activity is gone. A non-null bean starts
     * playback when auto-play is on; otherwise only the playlist refreshes. The choice of toast
     * text depends only on whether musicCount is positive.
     */
    private void showMusicToast(final String name, final int userCount,
                                final int musicCount, final CircleMusicServiceBean bean) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean != null) {
                    if (CirclePrefs.getInstance().isCircleDetailAutoPlayMusic()) {
                        MusicPlayer.getInstance().playMusic(bean, 2);
                    } else {
                        MusicPlayer.getInstance().updatePlaylist();
                    }
                }
                String text = musicCount > 0 ? String.format("发现%1s等%2d名好友发布的%3d条音乐，已为您加入歌单",
                        name, userCount, musicCount) : "当前页面未收听到新的音乐，上滑页面可收听更多音乐";
                ToastUtil.getInstance().show(text);
            }
        });
    }

    /**
     * initRecyclerView reads the field once, so this has to be called before DelayTask builds the
     * list.
     */
    public void setRecycledViewPool2(RecyclerView.RecycledViewPool viewPool) {
        this.recycledViewPool = viewPool;
    }

    /**
     * Holds the fragment weakly so queued messages do not keep it alive; once the fragment is
     * collected, its messages are dropped. The handler is built in initRecyclerView, so it uses
     * the looper of that thread.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<CircleTabFragment> fragmentRef;

        WeakHandler(CircleTabFragment instance) {
            super();
            this.fragmentRef = new WeakReference<CircleTabFragment>(instance);
        }

        @Override
        public void handleMessage(Message msg) {
            CircleTabFragment instance = fragmentRef.get();
            if (instance != null) {
                instance.handleMessage2(msg);
            }
        }
    }

    /**
     * Handles only message 0, and only once an adapter exists.
     */
    private void handleMessage2(Message msg) {
        if (msg.what == 0 && adapter != null) {
            adapter.notifyDataSetChanged();
            DyLog.logDebug("jerry", "------------- handleMessage ");
        }
    }

    private RecyclerView.RecycledViewPool recycledViewPool = null;

    public void setViewPool(PreInflater viewPool) {
        this.viewPool = viewPool;
    }

    private PreInflater viewPool = null;

    /**
     * Page counter for topic, title-search and the remaining modes; loadFirstPage resets it to 1,
     * and load-more increments it before each request.
     */
    private int pageNumber = 1;

    /**
     * The mode setters are read during setup and loading, so they take effect when called before
     * DelayTask runs.
     */
    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    public void setTopicMode(boolean topicMode) {
        this.topicMode = topicMode;
    }

    public void setTitleSearchMode(boolean titleSearchMode) {
        this.titleSearchMode = titleSearchMode;
    }

    /**
     * Read by onTabItemLoaded: false skips one scroll to top.
     */
    private boolean autoScroll = true;

    /**
     * releaseTime of the last item of the latest page that had more than one item; sent as the
     * load-more anchor on tabs that need no login.
     */
    private long lastReleaseTime = 0;

    /**
     * One cache file per user id and channel id in the market temp directory, named circle_cache_
     * followed by both ids.
     */
    private File getCacheFile() {
        String dir = FileManager.getMarketStoragePath(FileManager.DyMarketStoragePathEnum.temps);
        String name = String.format("circle_cache_%s_%s", CpaOwnedSdk.getCpaUserId(), circleType.id);
        return new File(dir, name);
    }


    /**
     * Writes the list as JSON on the io scheduler. The call returns at once, and nothing waits for
     * the write.
     */
    private void saveCache(final List<CircleTabItem> tabItems) {
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                FileAppUtil.writeFile(getCacheFile(), JsonHelper.getInstance().toJson(tabItems));
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * On the io scheduler, reads the cached JSON and, on login-required tabs, the persisted
     * published items, which are placed first. Back on the main thread, the rows are shown only if
     * the network page has not filled the list yet; they are marked as having no more pages and
     * flagged with cacheLoaded. Read and parse errors end in the empty onError.
     */
    private void loadCache() {
        final List<CircleTabItem> results = new ArrayList<>();
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                File file = getCacheFile();
                if (file.exists()) {
                    String json = FileAppUtil.readFile(file);
                    List<CircleTabItem> items = JsonHelper.getInstance().fromJson(json, new TypeReference<List<CircleTabItem>>() {
                    });
                    if (items != null && !items.isEmpty()) {
                        results.addAll(items);
                    }
                }
                if (loginRequired) {
                    List<CircleTabItem> musicItems = loadMusicTopItems();
                    if (!musicItems.isEmpty()) {
                        results.addAll(0, musicItems);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onComplete() {
                if (adapter20.getCount() == 0 && !results.isEmpty()) {
                    setListDataWithEnd(true, results, false, false);
                    cacheLoaded = true;
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Reads the persisted published items and recomputes each createTimeDesc from the gap between
     * now and createTime. It returns an empty list, never null, when nothing is stored.
     */
    private List<CircleTabItem> loadMusicTopItems() {
        String json = CirclePrefs.getInstance().getPublishAssembleContent();
        List<CircleTabItem> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = JsonHelper.getInstance().fromJson(json, new TypeReference<List<CircleTabItem>>() {
            });
        }
        if (list != null && !list.isEmpty()) {
            for (CircleTabItem item : list) {
                long diff = System.currentTimeMillis() - item.createTime;
                item.createTimeDesc = CircleViewUtils.formatElapsedTime(diff);
                DyLog.logDebug("jerry", "--------  Utils.getStrTime(time) :" + CircleViewUtils.formatElapsedTime(diff));
            }
        }
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }


    /**
     * 视频参数
     **/
    private void loadCircleByType(String typeId){
        // Fetches carousel data for the channel first. Success and failure both go on to
        // loadCircleList, and a failure also shows its message as a toast.
        CircleRequests.fetchPlayerData(typeId, new PageCallback<CyclePlayerDataSC>() {
            @Override
            public void onSuccess(CyclePlayerDataSC result) {
                handleCyclePlayerData(result);
            }

            @Override
            public void onFailure(Throwable t, int errorCode, String message, boolean ignored) {
                loadCircleList();
                showToast(message);
            }
        });
    }

    /**
     * Requests the list first, then replaces cyclePlayerList only with a non-empty result, so an
     * empty answer keeps the earlier carousel. A missing Data stops right after the request.
     */
    private void handleCyclePlayerData(CyclePlayerDataSC result) {
        loadCircleList();

        if (result.Data == null) {
            return;
        }

        if (result.Data.dataList != null && result.Data.dataList.size() > 0) {
            cyclePlayerList = result.Data.dataList;
        }
    }
}
