/*
 * Shows recommended short videos in a two-column grid, and waits to build views and make the first
 * request until the fragment has been visible for about one second. Visibility changes from
 * setUserVisibleHint, onResume and onPause record a timestamp and post InitRunnable. InitRunnable
 * builds the views, issues the first load and registers listeners, and does this once. Loads go
 * through loadData to the presenter. Its replies arrive in showRecommendVideos or
 * showRecommendFailure and are passed to the paging logic of VideoBaseFragment. Two app-wide
 * callbacks keep the shown items' read state, comment counts and praise counts up to date, and
 * onDestroy removes them.
 */
package com.mimeno.video.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.circle.entity.ProductServiceBtnArgs;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.resource.video.Res;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.movieorgirl.shortcut.AddHomeTabDialog;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.smallvideo.list.StaggeredSpacingDecoration;
import com.mimeno.smallvideo.list.ShortVideoLauncher;
import com.mimeno.smallvideo.list.VideoListOperateUtil;
import com.mimeno.smallvideo.list.VideoStateDispatcher;
import com.mimeno.smallvideo.adapter.VideoListGridAdapter;
import com.mimeno.statistics.api.StatisticsManager;
import com.mimeno.video.circle.presenter.RecommendPresenter;
import com.mimeno.video.detail.RecommendView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频推荐页
 *
 */
public class RecommendFragment extends VideoBaseFragment implements RecommendView {
    private final static String TAG = "RecommendFragment";

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    private RecommendPresenter presenter;
    private ListenerRegistry.EventCallback circleListener;
    private VideoStateDispatcher.Listener cacheListener;
    private InitRunnable initRunnable;
    /**
     * Set by pull-to-refresh so that the next reply carrying a list shows how many videos arrived.
     * Every reply path, success or failure, clears it.
     */
    private boolean refreshPending = false;

    @Override
    protected View createView() {
        return View.inflate(getContext(), Res.LayoutRes2.mimeno_video_fragment_recommend, null);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is one of the conditions InitRunnable needs before it builds the views.
        isPrepared = true;
    }

    /**
     * One runnable instance is reused. Each call posts it again for one second later and does not
     * remove earlier posts, so several runs can be queued and InitRunnable has to filter them.
     */
    private void scheduleInit() {
        if (initRunnable == null) {
            initRunnable = new InitRunnable();
        }
        MainHandler.getInstance().postDelayed(initRunnable,1000);
    }

    private class InitRunnable implements Runnable {
        @Override
        public void run() {
            if (getActivity() == null) {return;}

            long timer = System.currentTimeMillis() - visibleTimestamp;
            DyLog.logDebug("jerry","---------isPrepared: " + isPrepared + " mIsVisibleToUser:" + visibleToUser +
            " isInitData:" + initDataPending + " :" + (timer < 990));

            // A run proceeds only when the latest visibility change is at least 990 ms old, which
            // drops runs queued by earlier changes; the 10 ms slack allows for handler delay.
            // Example: becoming visible at 0 posts a run at 1000; hidden at 500 and visible again
            // at 700 posts one at 1700. The run at 1000 sees 300 ms and skips, and the run at 1700
            // sees 1000 ms and initializes.
            if (isPrepared && visibleToUser && initDataPending && timer >= 990) {
                // initViews must come first because loadData and initListeners use the presenter,
                // adapter and views it creates. Clearing initDataPending afterwards makes later
                // visible periods skip all of this.
                initViews();
                loadData(true,2);
                initListeners();
                initDataPending = false;
            }
        }
    }

    private void initViews() {
        presenter = new RecommendPresenter();
        presenter.attach(this);
        refreshView = (RefreshRecyclerView) findView(Res.IdRes2.mimeno_movie_video_recycleview);
        emptyView = (CommonEmptyView) findView(Res.IdRes2.mimeno_movie_new_empty);
        // Status 1 is the same value requestData sets when a fresh load starts.
        emptyView.setStatus(1);

        refreshView.setHasFixedSize(true);
        refreshView.setLayoutManager(new GridLayoutManager(getContext(), 2)); // 设置成每行两个
        refreshView.addItemDecoration(new StaggeredSpacingDecoration(4, 4, 4, 4));

        adapter = new VideoListGridAdapter();
        refreshView.setAdapter(adapter);

        rightBtnList = (ViewGroup) findView(Res.IdRes2.mimeno_game_home_right_btn_list);
        searchIcon = (ImageView) findView(Res.IdRes2.iv_search_big);
        desktopIcon = (ImageView) findView(Res.IdRes2.iv_desktop_big);
        DensityUtil.adaptRecyclerView(getContext(),refreshView.getRecyclerView());
        onTopReached();
        adjustHeaderHeight();
    }

    private void loadData(boolean isUp,int refreshState) {
        // This must run before the request. For a fresh load (isUp true) it resets pageIndex to 1
        // and clears the list, so page 1 is what gets requested. refreshState 2 marks a batch that
        // VideoBaseFragment puts in front of the list when isUp is false; 1 marks a normal next
        // page that gets appended.
        requestData(isUp);
        presenter.loadRecommendVideos(refreshState, isUp, pageIndex, PAGE_SIZE);
    }

    private void initListeners() {
        addScrollListener();
        //点击空页面重新加载
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                // Retries as a fresh load from page 1, the same as the first load.
                loadData(true,2);
            }
        });

        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // Requests the current pageIndex, which applyData has already moved past the last
                // loaded page, and appends the reply.
                loadData(false,1);
            }
        });

        refreshView.setRefreshListener(new ActionListener() {
            @Override
            public void onActionListener() {

                // Pull-to-refresh keeps pageIndex and existing items; refreshState 2 makes the new
                // batch go in front of the list. The flag makes the next reply show the update
                // count toast when it carries a list.
                loadData(false,2);
                refreshPending = true;
            }
        });

        desktopIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (movieOrGirlPopup == null) {
                    movieOrGirlPopup = new AddHomeTabDialog(getContext(), 3);
                }
                movieOrGirlPopup.showAtBottom();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //快速点击判定
                if (ClickGuard.isFastClick(1500)) return;
                CircleTabItem item = (CircleTabItem) adapter.getItem(position);
                if (item != null) {
                    Rect sharedRect = new Rect();
                    view.getGlobalVisibleRect(sharedRect);

                    // Six values go to the player screen: the item's visible on-screen rectangle
                    // as left, top, right and bottom, then the view's own width and height.
                    int[] bounds = new int[]{sharedRect.left, sharedRect.top, sharedRect.right, sharedRect.bottom, view.getWidth(), view.getHeight()};
                    // applyData increments pageIndex after each reply, so the last loaded page is
                    // one less. After the first reply pageIndex is 2, so pageNo is 1.
                    int pageNo = pageIndex - 1;
                    // This literal equals PAGE_SIZE.
                    int pageSize = 10;
                    int where = 1;
                    ShortVideoLauncher.launchListWithRegion(getActivity(), RecommendFragment.this.adapter.getData(), position, pageNo, pageSize, where, bounds);
                }
            }
        });

        cacheListener = new VideoStateDispatcher.Listener() {
            @Override
            public void onPosition(int position, int state) {
                if (adapter != null) {
                    // Passes the reported state and position to the shared helper together with
                    // this adapter and its data list.
                    VideoListOperateUtil.markRead(state, position, adapter, adapter.getData());
                }
            }

            @Override
            public void onReset() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        };
        VideoStateDispatcher.getInstance().addListener(cacheListener);

        circleListener = new ListenerRegistry.EventCallback() {
            @Override
            public void onEvent(String operator) {
            }

            @Override
            public void onEventB(int operator, String circleId) {
            }

            @Override
            public void onEventC(int commentCount, String circleId) {
                DyLog.logDebug("CircleTabFragment", "circleId:" + circleId);
                // Replaces the item's comment count with the received value; it does not add to
                // it.
                updateCommentCount(commentCount, circleId, adapter, ((VideoListGridAdapter) adapter).getData());
            }

            @Override
            public void onEventWithIds(int operator, int ids, String circleId) {
                if(refreshView == null){
                    return;
                }
                // Only the ids value 1 is handled. The first item whose id matches circleId
                // scrolls the list to the position given in operator. If nothing matches,
                // notifyIds is called with null.
                if(ids == 1) {
                    boolean flag = false;
                    for (CircleTabItem tabItem : ((VideoListGridAdapter) adapter).getData()) {
                        if (circleId.equals(String.valueOf(tabItem.id))) {
                            VideoListOperateUtil.scrollTo(refreshView.getRecyclerView(), operator);
                            flag = true;
                            break;
                        }
                    }
                    if(!flag){
                        //不在当前列表中
                        ListenerRegistry.getInstance().notifyIds(null);
                    }
                }
            }

            @Override
            public void onEventText(int where, String circleId) {
                // where 1 adds a praise and 0 removes one; any other value is ignored.
                if (where == 1) {
                    onPraised(circleId);
                } else if (where == 0) {
                    onUnpraised(circleId);
                }
            }

            @Override
            public void onEventList(String circleId, List<ProductServiceBtnArgs> showList) {

            }
        };
        ListenerRegistry.getInstance().addEventCallback(circleListener);
    }

    /**
     * Zero shows the no-more-recommendations text; any other count is formatted into the
     * updated-videos message.
     */
    private void showUpdateToast(int update) {
        if (update == 0) {
            ToastUtil.getInstance().show("没有更多推荐数据咯");
        } else {
            ToastUtil.getInstance().show(String.format("已为您更新%s条视频", update));
        }
    }

    public void onPraised(String circleId) {
        updatePraise(circleId, true);
    }

    public void onUnpraised(String circleId) {
        updatePraise(circleId, false);
    }

    /**
     * 点赞处理
     *
     * @param circleId
     * @param isPraise true为点赞
     */
    private void updatePraise(String circleId, final boolean isPraise) {
        Map<String, String> p = new HashMap<>();
        p.put("dynamicId", circleId);
        // Compares circleId with each item's id turned into a string and stops at the first match.
        // The count moves by one in either direction with no lower bound. Nothing changes when no
        // item matches.
        for (CircleTabItem item : ((VideoListGridAdapter) adapter).getData()) {
            if (circleId.equals(String.valueOf(item.id))) {
                item.loginUserPraiseFlag = isPraise;
                if (isPraise) {
                    item.praiseCount += 1;
                } else {
                    item.praiseCount -= 1;
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 评论数处理
     *
     * @param circleId
     * @param adapter
     */
    private void updateCommentCount(int operator, String circleId, BaseQuickAdapter adapter, List<CircleTabItem> mDatas) {
        // Uses the same first-match lookup as updatePraise; the stored count is replaced by the
        // value passed as operator.
        for (CircleTabItem item : mDatas) {
            if (circleId.equals(String.valueOf(item.id))) {
                item.commentCount = operator;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void showRecommendVideos(int refreshState, boolean up, CircleTabItemSC sc) {
        // A missing reply or page object, and below it a missing list, clears the pending toast
        // and passes an empty list with hasData false. The base class then shows the empty state
        // if nothing else is listed and ends load-more.
        if (sc == null || sc.Data == null || sc.Data.pageObject == null) {
            refreshPending = false;
            onDataReceived(up, new ArrayList<>(), false, refreshState == 2);
            return;
        }
        if (sc.Data.pageObject.dataList == null) {
            refreshPending = false;
            onDataReceived(up, new ArrayList<>(), false, refreshState == 2);
            return;
        } else {
            // If the list is empty while loadOnTop is false, the onTopLeft hook is called before
            // the list is passed on.
            if (sc.Data.pageObject.dataList.isEmpty() && !loadOnTop) {
                onTopLeft();
            }
        }

        // Only pull-to-refresh sets the flag, so the toast counts just that batch. An empty batch
        // shows the no-more text.
        if (refreshPending) {
            showUpdateToast(sc.Data.pageObject.dataList.size());
            refreshPending = false;
        }
        // hasData is true for any non-empty batch. refreshState 2 becomes the flag that puts a
        // non-fresh batch in front of the list.
        onDataReceived(up, sc.Data.pageObject.dataList, sc.Data.pageObject.dataList.size() > 0, refreshState == 2);
    }

    @Override
    public void showRecommendFailure(int refreshState, boolean up, int state, String msg) {
        // Ends the loading state and drops any pending update toast; the message and state code
        // are not shown.
        refreshPending = false;
        finishLoadMore(up);
    }

    @Override
    public void showSuccess(String data) {
    }

    @Override
    public void showFailure(int code, String message) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hint changes that happen before the fragment is resumed are not forwarded; onResume
        // picks them up instead.
        if (isResumed()) {
            onVisibilityChanged(isVisibleToUser,true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause count as visibility changes only for the page whose hint is visible, so
        // a hidden page in the pager stays idle.
        if (getUserVisibleHint()) {
            onVisibilityChanged(true,false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChanged(false,false);
        }
    }


    private void onVisibilityChanged(boolean isVisibleToUser,boolean isSetUserVisible) {
        visibleToUser = isVisibleToUser;
        // Every change, shown or hidden, resets the timestamp, which lets InitRunnable ignore runs
        // that were posted before it.
        visibleTimestamp = System.currentTimeMillis();
        if (visibleToUser){
            // Becoming visible posts the init run every time. After the first successful init the
            // run does nothing, because initDataPending is false.
            scheduleInit();
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
        }else{
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
        }
        if (adapter != null) {
            DyLog.logDebug("jerry", "-------- mAdapter.getDataCount():" + adapter.getDataCount());
        }

        DyLog.logDebug("jerry", TAG + "--------------  isVisibleToUser : " + isVisibleToUser + " :" + isSetUserVisible);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are registered only once InitRunnable has run, so each one is checked for null
        // before it is removed.
        if (presenter != null) {
            presenter.detach();
        }
        if (cacheListener != null) {
            VideoStateDispatcher.getInstance().removeListener(cacheListener);
            cacheListener = null;
        }

        if (circleListener != null) {
            ListenerRegistry.getInstance().removeEventCallback(circleListener);
            circleListener = null;
        }
    }
}
