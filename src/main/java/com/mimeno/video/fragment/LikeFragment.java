/*
 * Shows the user's liked short videos in a two-column grid that pages by item id. Loading is
 * deferred: visibility changes from setUserVisibleHint, onResume and onPause go through
 * updateVisibility, which posts DelayedLoadTask. That task builds the views, issues the first
 * request and binds listeners only once the fragment is prepared, visible, still awaiting its
 * first load, and has stayed visible for about a second. Requests go through LikePresenter, whose
 * results come back as showLikeVideos or showLoadFailure. Listeners on VideoStateDispatcher and
 * ListenerRegistry keep read marks, comment counts and scroll position in step, and are removed in
 * onDestroy.
 */
package com.mimeno.video.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.circle.entity.ProductServiceBtnArgs;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.core.res.Res;
import com.mimeno.common.entity.SerializableHashMap;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.movieorgirl.shortcut.AddHomeTabDialog;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.smallvideo.list.ShortVideoLauncher;
import com.mimeno.smallvideo.list.StaggeredSpacingDecoration;
import com.mimeno.smallvideo.list.VideoListOperateUtil;
import com.mimeno.smallvideo.list.VideoStateDispatcher;
import com.mimeno.smallvideo.adapter.VideoListGridAdapter;
import com.mimeno.statistics.api.StatisticsManager;
import com.mimeno.video.circle.presenter.LikePresenter;
import com.mimeno.video.detail.LikeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Describe: 喜欢
 */
public class LikeFragment extends VideoBaseFragment implements LikeView {

    private static final String TAG = "LikeFragment";
    private LikePresenter likePresenter;
    /**
     * One reused Runnable. Posting it again while an earlier post is pending queues a second run,
     * and the ready check in run absorbs the extra run.
     */
    private DelayedLoadTask loadTask;
    private View emptyView10;
    private Button addButton;
    private int pageCounter = 0;
    /**
     * Together with startId, forms the id window sent with the like request. Both are reset to 0
     * on a refresh, and before a load-more startId is set from the last loaded item; see
     * updatePagingParams.
     */
    private int endId;
    private int startId;
    /**
     * Both listeners are held in fields so that onDestroy can unregister them from the singletons
     * they are added to.
     */
    private VideoStateDispatcher.Listener itemListener;
    private ListenerRegistry.EventCallback circleListener;

    public static LikeFragment newInstance() {
        return new LikeFragment();
    }

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
    }

    @Override
    protected View createView() {
        return View.inflate(getContext(), Res.LayoutRes.mimeno_video_fragment_recommend, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is one of the four conditions DelayedLoadTask checks before its first load.
        isPrepared = true;
    }

    private void scheduleDataLoad() {
        if (loadTask == null) {
            loadTask = new DelayedLoadTask();
        }
        // Waits 1000 ms. run then requires the fragment to have been visible for at least 990 ms,
        // so a page that is swiped past quickly never loads.
        MainHandler.getInstance().postDelayed(loadTask, 1000L);
    }

    /**
     * 可见后延迟初始化视图并加载首屏数据
     */
    private class DelayedLoadTask implements Runnable {
        @Override
        public void run() {
            // The delayed run can fire after the fragment has left its activity, and without an
            // activity there is nothing to inflate into.
            if (getActivity() == null) {
                return;
            }
            // visibleTimestamp is reset on every visibility change, so only the run posted by the
            // latest change can pass. Example: visible at 0, hidden at 500, visible again at 700.
            // The run at 1000 sees a delta of 300 and returns; the run at 1700 sees 1000 and
            // loads.
            long deltaTs = System.currentTimeMillis() - visibleTimestamp;
            DyLog.logDebug("jerry", "---------isPrepared: " + isPrepared + " mIsVisibleToUser:"
                    + visibleToUser + " isInitData:" + initDataPending + " :" + (deltaTs < 990));
            boolean ready = isPrepared && visibleToUser && initDataPending && deltaTs >= 990;
            if (!ready) {
                return;
            }
            // Views and the presenter must exist before loadData and bindListeners use them.
            // Clearing initDataPending last makes every later run return at the ready check.
            initViews();
            loadData(true);
            bindListeners();
            initDataPending = false;
        }
    }

    /**
     * Creates and attaches the presenter and sets up the grid. It is called only from
     * DelayedLoadTask, so likePresenter and the views stay null until the first deferred load.
     */
    private void initViews() {
        likePresenter = new LikePresenter();
        likePresenter.attach(this);
        refreshView = (RefreshRecyclerView) findView(Res.IdRes.mimeno_movie_video_recycleview);
        emptyView = (CommonEmptyView) findView(Res.IdRes.mimeno_movie_new_empty);
        emptyView.setStatus(4);
        refreshView.setHasFixedSize(true);
        refreshView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        refreshView.addItemDecoration(new StaggeredSpacingDecoration(4, 4, 4, 4));
        adapter = new VideoListGridAdapter();
        refreshView.setAdapter(adapter);
        rightBtnList = (ViewGroup) findView(Res.IdRes.mimeno_game_home_right_btn_list);
        searchIcon = (ImageView) findView(Res.IdRes.iv_search_big);
        desktopIcon = (ImageView) findView(Res.IdRes.iv_desktop_big);
        // A separate view that becomes the adapter's empty view when the like list comes back
        // empty; its button is wired in bindListeners.
        emptyView10 = View.inflate(getActivity(), Res.LayoutRes.mimeno_video_empty_view, null);
        addButton = (Button) emptyView10.findViewById(Res.IdRes.mimeno_video_empty_add_btn);
        DensityUtil.adjustRecyclerView(getContext(), refreshView.getRecyclerView());
        onTopReached();
        adjustHeaderHeight();
    }

    /**
     * Sets the id window for a refresh or a load-more, then asks for a page of 10 at pageIndex,
     * which is read after requestData(isRefresh) has run.
     */
    private void loadData(final boolean isRefresh) {
        requestData(isRefresh);
        if (isRefresh) {
            updatePagingParams(1);
        } else {
            updatePagingParams(2);
        }
        // The page size 10 matches the one passed to ShortVideoLauncher on an item click.
        likePresenter.loadLikeVideos(isRefresh, pageIndex, 10, startId, endId);
    }

    /**
     * Wires the refresh, load-more, empty-retry and click handlers plus the two global event
     * callbacks. It runs after initViews because each listener targets a view or the adapter
     * created there.
     */
    private void bindListeners() {
        addScrollListener();
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                loadData(true);
            }
        });
        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                loadData(false);
            }
        });
        refreshView.setRefreshListener(new ActionListener() {
            @Override
            public void onActionListener() {
                loadData(true);
            }
        });
        desktopIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created on the first click and reused afterward.
                if (movieOrGirlPopup == null) {
                    movieOrGirlPopup = new AddHomeTabDialog(getContext(), 3);
                }
                movieOrGirlPopup.showAtBottom();
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    // The empty view's button sends this broadcast action; it has an effect only
                    // if a receiver is registered for that action.
                    getActivity().sendBroadcast(new Intent("com.mimeno.video.RECEIVER.SmallVideoHomeFragment"));
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter activity, View view, int i) {
                // A click that ClickGuard.isFastClick(1500) flags is dropped, which guards against
                // repeated launches.
                if (ClickGuard.isFastClick(1500)) {
                    return;
                }
                CircleTabItem tabItem = (CircleTabItem) activity.getItem(i);
                if (tabItem != null) {
                    Rect globalRect = new Rect();
                    view.getGlobalVisibleRect(globalRect);
                    // Six values for the launcher: the cell's on-screen left, top, right and
                    // bottom, then its width and height. For example, a fully visible 300x400 cell
                    // at (20,100) gives {20,100,320,500,300,400}.
                    int[] points = new int[]{globalRect.left, globalRect.top, globalRect.right, globalRect.bottom,
                            view.getWidth(), view.getHeight()};
                    // Passes the whole loaded list, the tapped index, the current pageIndex and
                    // page size 10.
                    ShortVideoLauncher.launchListFromActivity(getActivity(), adapter.getData(),
                            i, pageIndex, 10, 4, 4, points);
                }
            }
        });
        // onPosition hands durationMs, the position and the adapter data to
        // VideoListOperateUtil.markRead; onReset redraws the whole grid.
        itemListener = new VideoStateDispatcher.Listener() {
            @Override
            public void onPosition(int position, int durationMs) {
                if (adapter != null) {
                    VideoListOperateUtil.markRead(durationMs, position, adapter, adapter.getData());
                }
            }

            @Override
            public void onReset() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        };
        // Added to a singleton dispatcher and removed again in onDestroy.
        VideoStateDispatcher.getInstance().addListener(itemListener);
        circleListener = new ListenerRegistry.EventCallback() {
            @Override
            public void onEventC(int i, String s) {
                DyLog.logDebug("CircleTabFragment", "circleId:" + s);
                // Sets comment count i on the item whose id, as a string, equals s.
                VideoListGridAdapter adapter1 = (VideoListGridAdapter) adapter;
                updateCommentCount(i, s, adapter, adapter1.getData());
            }

            @Override
            public void onEventWithIds(int position, int type, String circleId) {
                // Only type 4 events are handled, and only after the views exist.
                if (refreshView == null || type != 4) {
                    return;
                }
                VideoListGridAdapter adapter1 = (VideoListGridAdapter) adapter;
                boolean has = false;
                for (CircleTabItem item : adapter1.getData()) {
                    // circleId must be non-null. A match scrolls to the event's position, not to
                    // the index of the matching item.
                    if (circleId.equals(String.valueOf(item.id))) {
                        has = true;
                        VideoListOperateUtil.scrollTo(refreshView.getRecyclerView(),  position);
                        break;
                    }
                }
                if (!has) {
                    // When no loaded item matches, a null id array is sent back through
                    // ListenerRegistry.
                    ListenerRegistry.getInstance().notifyIds((int[]) null);
                }
            }

            @Override
            public void onEvent(String s) {

            }

            @Override
            public void onEventB(int i, String s) {

            }

            @Override
            public void onEventText(int i, String s) {

            }

            @Override
            public void onEventList(String s, List<ProductServiceBtnArgs> list) {

            }
        };
        ListenerRegistry.getInstance().addEventCallback(circleListener);
    }

    /**
     * Updates only the first item whose id equals s and then redraws the whole list; with no
     * match, the data is left untouched. In the only caller, adapter1 and data come from the same
     * adapter.
     */
    private void updateCommentCount(int i, String s, BaseQuickAdapter adapter1, List<CircleTabItem> data) {
        for (CircleTabItem item : data) {
            if (s.equals(String.valueOf(item.id))) {
                item.commentCount = i;
                adapter1.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * pageType 2 is a load-more: startId becomes the id of the last loaded item. For example, 50
     * loaded items whose last id is 9812 give startId 9812; an empty list or a null last item
     * gives 0. Any other pageType is a refresh and clears both ids. endId is 0 in every case.
     */
    private void updatePagingParams(int pageType) {
        if (pageType == 2) {
            int count = adapter.getDataCount();
            if (count == 0) {
                startId = 0;
            } else {
                CircleTabItem item = (CircleTabItem) adapter.getItem(count - 1);
                startId = item != null ? item.id : 0;
            }
            endId = 0;
        } else {
            startId = 0;
            endId = 0;
        }
    }

    @Override
    protected void onLogout() {
        super.onLogout();
        // Before the first deferred load, the views and presenter do not exist yet, so a logout at
        // that point is left to DelayedLoadTask.
        if (!initDataPending) {
            loadData(true);
        }
    }

    @Override
    protected void onLogin() {
        super.onLogin();
    }


    @Override
    public void showLikeVideos(final boolean isRefresh, CircleTabItemSC response) {
        // A missing body, Data, pageObject or dataList is treated like a failure.
        if (response == null || response.Data == null
                || response.Data.pageObject == null || response.Data.pageObject.dataList == null) {
            handleEmptyState(isRefresh);
            return;
        }
        // A refresh that returns an empty list swaps in emptyView10 as the adapter's empty view.
        if (isRefresh && response.Data.pageObject.dataList.isEmpty() && adapter != null &&
                emptyView10 != null) {
            adapter.setEmptyView(emptyView10);
        }
        // loadOnTop comes from the base class; onTopLeft runs for an empty list only when
        // loadOnTop is false.
        if (response.Data.pageObject.dataList.isEmpty() && !loadOnTop) {
            onTopLeft();
        }

        if (!response.Data.pageObject.dataList.isEmpty()) {
            // hasMore is true while the current page is below the last one: curPage 2 of endPage 3
            // gives true, and 3 of 3 gives false.
            boolean hasMore = response.Data.pageObject.curPage < response.Data.pageObject.endPage;
            onDataReceived(isRefresh, response.Data.pageObject.dataList, hasMore, false);
        } else {
            // An empty page adds nothing. It only ends a running swipe refresh and resets the
            // empty view's status.
            if (refreshView != null && refreshView.getRefreshAble()) {
                refreshView.dismissSwipeRefresh();
            }
            emptyView.setStatus(4);
        }
    }

    /**
     * With nothing loaded yet, the empty view is shown. With items already on screen, they stay
     * and only the pending load is finished. A null adapter takes the second branch, and onTopLeft
     * runs in both cases.
     */
    private void handleEmptyState(boolean isRefresh) {
        if (adapter != null && adapter.getDataCount() == 0) {
            adapter.setEmptyView(emptyView10);
            if (refreshView != null && refreshView.getRefreshAble()) {
                refreshView.dismissSwipeRefresh();
            }
            emptyView.setStatus(4);
        } else {
            finishLoadMore(isRefresh);
        }
        onTopLeft();
    }

    @Override
    public void showLoadFailure(boolean isRefresh, int code, String error) {
        // code and error are ignored, so a failure looks the same as an empty response.
        handleEmptyState(isRefresh);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports only while resumed, because otherwise onResume reports the visibility itself and
        // the same change would be counted twice.
        if (isResumed()) {
            updateVisibility(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the page marked as visible to the user reports resume and pause.
        if (getUserVisibleHint()) {
            updateVisibility(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            updateVisibility(false, false);
        }
    }

    /**
     * Records the visibility and its time for DelayedLoadTask, schedules a load when shown, and
     * opens or closes the statistics page. managed appears only in the log line.
     */
    private void updateVisibility(boolean isVisibleToUser, boolean managed) {
        visibleToUser = isVisibleToUser;
        visibleTimestamp = System.currentTimeMillis();
        if (isVisibleToUser) {
            scheduleDataLoad();
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName());
        }
        DyLog.logDebug("jerry", TAG + "--------------  isVisibleToUser : " + isVisibleToUser + " :" + managed);
    }

    @Override
    public void showSuccess(String response) {

    }

    @Override
    public void showFailure(int code, String error) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 4 with RESULT_OK, the "data" extra carries a map whose digit-only keys
        // are content ids, and each matching grid item is removed.
        if (requestCode == 4) {
            Activity activity = getActivity();
            //处理删除回调
            if (resultCode != activity.RESULT_OK) {
                return;
            }
            SerializableHashMap map = (SerializableHashMap) data.getSerializableExtra("data");
            HashMap<String, Object> map2 = map.getHashMap();
            List<CircleTabItem> dataList = adapter.getData();

            Set<Map.Entry<String, Object>> entries = map2.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                String key = entry.getKey();
                for (int i = 0; i < dataList.size(); i++) {
                    CircleTabItem item = dataList.get(i);
                    // Empty and non-numeric keys are skipped.
                    if (!TextUtils.isEmpty(key) && TextUtils.isDigitsOnly(key)) {
                        int circleContentId = Integer.valueOf(key);
                        if (item.id == circleContentId) {
                            //删除或点赞
                            item.loginUserPraiseFlag = false;
                            // Removes only the first item with that id. The break leaves the inner
                            // loop right after the removal, so the shifted indices are never read.
                            adapter.remove(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if the deferred load never ran, since it is created in initViews.
        if (likePresenter != null) {
            likePresenter.detach();
        }
        if (itemListener != null) {
            // Unregisters the listener and clears the field, so a repeated call skips this step.
            VideoStateDispatcher.getInstance().removeListener(itemListener);
            itemListener = null;
        }
        if (circleListener != null) {
            // Unregisters the callback from the registry and clears the field in the same way.
            ListenerRegistry.getInstance().removeEventCallback(circleListener);
            circleListener = null;
        }
    }

}
