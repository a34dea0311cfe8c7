/*
 * Shows a three-column grid of movie entries loaded page by page and filtered by sort and classify
 * tab rows placed as list headers. Setup is deferred: each time the page becomes visible, a
 * runnable is posted for one second later, and it builds views, adapter and listeners only once,
 * and only if the fragment is prepared and has stayed visible for at least 990 ms. A refresh
 * fetches the labels first. bindClassifyLabels turns them into header rows and tagList, and
 * rebuildRequestParams splits tagList into two id lists before loading page one. Tab selections
 * change orderField or a tagList entry and then reload from page one.
 */
package com.mimeno.movie.fragment.tvplay;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.movieorgirl.adapter.CommonListGridAdapter;
import com.mimeno.common.movieorgirl.b.SpacingItemDecoration;
import com.mimeno.common.movieorgirl.b.StringUtils;
import com.mimeno.common.movieorgirl.b.ViewRecycler;
import com.mimeno.common.movieorgirl.entity.CommonMovieBean;
import com.mimeno.common.movieorgirl.entity.CommonSimpleInfoBean;
import com.mimeno.common.movieorgirl.entity.MovieClassifyLabelBean;
import com.mimeno.common.movieorgirl.fragment.MvBaseFragment;
import com.mimeno.common.movieorgirl.myview.CustomTabListView;
import com.mimeno.common.movieorgirl.myview.MyGridLayoutManager;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.activity.MovieDetailActivity;
import com.mimeno.movie.api.MovieRequests;
import com.mimeno.movie.dialog.BottomMenuDialog;
import com.mimeno.movie.entity.moviepage.MoviePageListBean;
import com.mimeno.movie.util.MovieDataConverter;
import com.mimeno.movie.util.MovieJumpHelper;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

public class MovieTvPlayFragment extends MvBaseFragment {
    /**
     * One entry per classify row, holding that row's current selection. Its tabId is the row
     * letter plus "0" until a child tab replaces the entry with the tab's own tag.
     */
    private List<CommonMovieBean> tagList;
    private ImageView desktopButton;
    private ImageView searchButton;
    private CommonListGridAdapter gridAdapter;
    /** 分组标签 */
    private String[] tabIdArray;
    /**
     * Comma-joined forms of the two id lists, recomputed at the start of every loadPageData. The
     * request is sent only when both are non-null.
     */
    private String classifyIds, childClassifyIds;
    /** 请求数据的参数，获取页面数据 */
    private int orderField = 0;
    /**
     * Filled by rebuildRequestParams from tagList: ids of rows still on their "letter0" entry go
     * to classifyIdList, and all others go to childClassifyIdList.
     */
    private List<String> classifyIdList, childClassifyIdList;
    /**
     * Mirrors whether animatedPanel is shown. The scroll listener and page results read this flag
     * instead of the view; createEmptyView sets it to false before any scrolling happens.
     */
    private boolean headerExpanded = true;
    private BottomMenuDialog desktopDialog;

    /**
     * Set in onActivityCreated; DelayedInitTask builds nothing until it is true.
     */
    private boolean isPrepared = false;
    private DelayedInitTask initTask;
    private MovieDataConverter converter;
    /**
     * Stays true until the first delayed setup passes its checks, so views, adapter and listeners
     * are built only once.
     */
    private boolean isInitData = true;
    /**
     * Time of the latest visibility change. DelayedInitTask measures the elapsed time from here,
     * so a run posted by an earlier show does nothing if the page was hidden or shown again since.
     */
    private long visibleStartTime = 0;
    private boolean visibleToUser;

    public static MovieTvPlayFragment newInstance() {
        MovieTvPlayFragment mainFragment = new MovieTvPlayFragment();
        return mainFragment;
    }

    @Override
    public View createView() {
        return View.inflate(getActivity(),
                MovieResources.Layout.mimeno_movie_new_fragment_tab,
                null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // From this point the deferred setup in DelayedInitTask is allowed to run.
        isPrepared = true;
    }

    @Override
    protected void onTabReselected(String tabTag) {
    }

    @Override
    protected boolean needsTabReceiver() {
        return true;
    }

    @Override
    protected void initData() {
        // onPageResult uses this converter to map page items to grid entries, so it must exist
        // before any page result arrives.
        converter = new MovieDataConverter();
    }

    // Defers view and data setup until the page has been visible for about a second
    private void postInitTask() {
        // The same runnable is posted on every show. Each run checks the guards in
        // DelayedInitTask, so only a run that passes them while isInitData is still true builds
        // the page.
        if (initTask == null) {
            initTask = new DelayedInitTask();
        }
        MainHandler.getInstance().postDelayed(initTask, 1000);
    }

    /**
     * Must run before setupAdapter and bindListeners, because those use refreshRecyclerView,
     * emptyView and the two buttons found here. The lists are created fresh so
     * rebuildRequestParams and bindClassifyLabels can use them.
     */
    private void createEmptyView() {
        tagList = new ArrayList<>();
        classifyIdList = new ArrayList<>();
        childClassifyIdList = new ArrayList<>();
        refreshRecyclerView = (RefreshRecyclerView) findView(MovieResources.Ids.mimeno_movie_tab_recycleview);
        refreshRecyclerView.setHasFixedSize(true);
        refreshRecyclerView.addItemDecoration(new SpacingItemDecoration(15, 15, 0, 32, 1));
        layoutManager = new MyGridLayoutManager(getContext(), 3);
        refreshRecyclerView.setLayoutManager(layoutManager);
        refreshRecyclerView.setSwipeRefreshColors(getResources().getColor(MovieResources.MovieColors.text_little_green_color),
                getResources().getColor(MovieResources.MovieColors.btn_little_green_1_color),
                getResources().getColor(MovieResources.MovieColors.btn_more_green_color_alph));

        animatedPanel = (ViewGroup) findView(MovieResources.Ids.mimeno_game_home_right_btn_list);

        searchButton = (ImageView) findView(MovieResources.Ids.iv_search_big);
        desktopButton = (ImageView) findView(MovieResources.Ids.iv_desktop_big);
        emptyView = (CommonEmptyView) findView(MovieResources.Ids.mimeno_movie_new_empty);
        DensityUtil.applyRecyclerDensity(getContext(), refreshRecyclerView.getRecyclerView());
        // The panel starts hidden and headerExpanded becomes false, so the first idle scroll state
        // shows it.
        collapseHeader();

        // Runs after animatedPanel is looked up, because adjustHeaderHeight returns early while
        // the panel is null.
        adjustHeaderHeight();
    }

    /**
     * Both helpers keep headerExpanded in step with the panel's visibility.
     */
    private void expandHeader() {
        showPanel();
        headerExpanded = true;
    }

    private void collapseHeader() {
        hidePanel();
        headerExpanded = false;
    }

    /**
     * Requires gridAdapter, so it can only run after setupAdapter.
     */
    private void bindListeners() {
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                // The empty-view retry refetches labels and then pages, unlike pull-to-refresh,
                // which reuses the current labels.
                refreshAll(true);
            }
        });

        refreshRecyclerView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // Passes false, so pageIndex is not reset here; only a refresh sets it back to 1.
                loadPageData(false);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MovieJumpHelper.getInstance().openSearch(getActivity());
            }
        });

        desktopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created on the first click and reused for later clicks.
                if (desktopDialog == null) {
                    desktopDialog = new BottomMenuDialog(getContext());
                }
                desktopDialog.showBottomMenu();
            }
        });

        refreshRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops at the very top with the panel shown, the panel is hidden.
                // Any other stop while the panel is hidden shows it, even at the top, so with the
                // panel hidden a stop at the top shows it and the next stop there hides it again.
                if (!recyclerView.canScrollVertically(-1) && newState == RecyclerView.SCROLL_STATE_IDLE && headerExpanded) {
                    collapseHeader();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !headerExpanded) {
                    expandHeader();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        refreshRecyclerView.setRefreshListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // Reloads page one with the current id lists and orderField, without fetching
                // labels again.
                loadPageData(true);
            }
        });

        gridAdapter.setListener(new CommonListGridAdapter.ItemActionListener() {
            @Override
            public void onImageClick(CommonSimpleInfoBean info) {
                // A second click within 1500 ms of the previous one is dropped.
                if (ClickGuard.isFastClick(1500)) {
                    return;
                }
                // The click time is stored in a static field of the detail activity before the
                // jump calls.
                MovieDetailActivity.startTime = System.currentTimeMillis();
                MovieJumpHelper.getInstance().openMovieDetail(getContext(), info.videoPath, info.type, info.jumpType, String.valueOf(info.id));
                MovieJumpHelper.getInstance().openMovieById(getContext(), info.id);
            }

            @Override
            public void onCommentClick(CommonSimpleInfoBean info) {
                if (ClickGuard.isFastClick(1500)) {
                    return;
                }
                // Only this handler checks info for null; onImageClick reads its fields directly.
                if (info != null) {
                    MovieJumpHelper.getInstance().openPlayUrl(getContext(),
                            info.thirdOperUrl, info.videoPath);
                }
                DyLog.logDebug("jerry", " MovieTabFragment CommonListGridAdapter ItemFilmClick");
            }
        });
    }

    private void setupAdapter() {
        // adapter and gridAdapter point to the same object: the inherited code uses adapter, and
        // bindListeners uses gridAdapter.
        adapter = gridAdapter = new CommonListGridAdapter(getContext());
        adapter.setHeaderAndEmpty(true);
        refreshRecyclerView.setAdapter(adapter);
        // Starts the first load: labels first, then page one once they arrive.
        refreshAll(true);
    }

    private void loadClassifyLabels(final boolean isRefresh) {
        // Labels are fetched only on refresh; any other call returns at once and requests nothing.
        if (!isRefresh) return;
        MovieRequests.fetchClassifyLabels(getContext(), 2, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                onLabelsLoaded((MovieClassifyLabelBean) result);
            }

            public void onLabelsLoaded(MovieClassifyLabelBean bean) {
                DyLog.logDebug("----------", "========= movieClassifyLabelBean:" + (bean == null));
                bindClassifyLabels(bean, isRefresh);
                rebuildRequestParams();
            }

            @Override
            public void onFailure(Throwable e, int code, String message, boolean hasLocalCache) {
                // A failed label fetch goes to the same inherited handler as a failed page load,
                // with the refresh flag passed along.
                onLoadMoreResult(isRefresh);
            }
        });
    }

    /**
     * Page data is not requested here. It follows from rebuildRequestParams after the labels
     * arrive.
     */
    private void refreshAll(boolean isRefresh) {
        updateLoadingState(isRefresh);
        loadClassifyLabels(isRefresh);
    }

    private void updateLoadingState(boolean isRefresh) {
        // The early return only leaves this method. refreshAll still goes on to request labels
        // afterwards.
        if (!NetworkUtil.isNetworkAvailable()) {
            emptyView.setStatus(3);
            clearAdapterData();
            return;
        }
        // A refresh resets paging and turns load-more off during the reload. The empty view is
        // shown only when the adapter has no items, so an existing grid stays in view while it
        // refreshes.
        if (isRefresh) {
            pageIndex = 1;
            adapter.setEnableLoadMore(false);
            emptyView.setStatus(1);
            if (adapter != null && adapter.getItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The id strings are rebuilt from the lists on every call, so tab changes made through
     * rebuildRequestParams take effect here. The request asks for pageIndex with a page size of 10
     * and the current orderField.
     */
    private void loadPageData(final boolean isRefresh) {
        classifyIds = StringUtils.join(classifyIdList);
        childClassifyIds = StringUtils.join(childClassifyIdList);
        if (isRefresh) {
            pageIndex = 1;
        }
        if (classifyIds != null &&
                childClassifyIds != null) {
            MovieRequests.fetchMoviePage(getContext(),
                    2,
                    pageIndex,
                    10,
                    orderField, classifyIds, childClassifyIds, 1,
                    new PageCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            onPageResult((MoviePageListBean) result);
                        }

                        public void onPageResult(MoviePageListBean bean) {
                            if (adapter != null && bean != null && bean.Data != null && bean.Data.dataList != null) {
                                // A refresh is passed on even when the list is empty, with hasData
                                // false. An empty load-more page instead ends loading through
                                // loadMoreEnd(false).
                                boolean hasData = bean.Data.dataList.size() > 0 ? true : false;
                                if (hasData || isRefresh) {
                                    onDataLoaded(isRefresh, converter.toSimpleInfoListFromPage(bean.Data.dataList),
                                            hasData);
                                } else {
                                    adapter.loadMoreEnd(false);
                                }
                                // An empty page shows the panel if it is hidden.
                                if (bean.Data.dataList.isEmpty() && !headerExpanded) {
                                    expandHeader();
                                }
                            } else if (adapter != null) {
                                onLoadMoreResult(isRefresh);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, int code, String message, boolean hasLocalCache) {
                            onLoadMoreResult(isRefresh);
                        }
                    });
        }
        DyLog.logDebug("-----------",
                "==== classifyIdStr:" + classifyIds + " childClassifyIdStr:" + childClassifyIds
                        + " currentPage:" + pageIndex + " pageSize:10"
                        + " orderField:" + orderField);
    }

    /**
     * On refresh, it first drops headers, grid data, tagList and tabIdArray. It then adds the sort
     * row first, if present, and one header row per classify label. For example, three labels give
     * tabIdArray "A","B","C" and tagList tabIds "A0","B0","C0", in that order.
     */
    private void bindClassifyLabels(MovieClassifyLabelBean bean, boolean isRefresh) {
        if (adapter != null && bean != null) {
            if (isRefresh) {
                adapter.removeAllHeaderView();
                clearAdapterData();
                tagList.clear();
                tabIdArray = null;
            }
            if (bean.Data != null &&
                    bean.Data.sortLabel != null &&
                    bean.Data.sortLabel.sortLabelList != null &&
                    !bean.Data.sortLabel.sortLabelList.isEmpty()) {
                // orderField takes the sort group's code, so page loads after this use it until an
                // order tab is selected.
                orderField = bean.Data.sortLabel.code;
                CustomTabListView customTabListView = new CustomTabListView(getContext());
                customTabListView.setTabOnTabSelectedListener(orderTabListener);
                customTabListView.setSortListData(bean.Data.sortLabel.sortLabelList,
                        bean.Data.sortLabel.labelName, bean.Data.sortLabel.code);
                adapter.addHeaderView(customTabListView);
            }
            if (bean.Data != null &&
                    bean.Data.classifyLabel != null &&
                    !bean.Data.classifyLabel.isEmpty()) {
                tabIdArray = new String[bean.Data.classifyLabel.size()];
                // tagList is cleared again here as well, so that entry i always matches label i
                // and row letter i. This is also why add(i, ...) works, since the list is filled
                // in order from empty.
                tagList.clear();
                CommonMovieBean movie;
                for (int i = 0; i < bean.Data.classifyLabel.size(); i++) {
                    String letter = letterForIndex(i);
                    tabIdArray[i] = letter;

                    MovieClassifyLabelBean.ClassifyLabel label = bean.Data.classifyLabel.get(i);

                    movie = new CommonMovieBean();
                    movie.name = label.classifyName;
                    movie.textId = label.id;
                    // The "0" suffix with a length of two is what rebuildRequestParams treats as a
                    // row still on its classify id.
                    movie.tabId = letter + "0";
                    tagList.add(i, movie);
                    CustomTabListView customTabListView = new CustomTabListView(getContext());
                    // childTabListener reads a String from tab.getTag() and matches it against
                    // these row letters.
                    customTabListView.setTabTag(letter);
                    customTabListView.setTabOnTabSelectedListener(childTabListener);
                    customTabListView.setChildListData(label.childClassifyList, label.classifyName, label.id);
                    adapter.addHeaderView(customTabListView);
                }
            }
        }
    }

    private CustomTabListView.OnTabSwitchListener orderTabListener =
            new CustomTabListView.OnTabSwitchListener() {
                @Override
                public void onTabSelected2(TabLayout.Tab tab, TextView textView) {
                    // The text view's tag holds the Integer sort code. Selecting a tab reloads
                    // page one with the current id lists.
                    orderField = (int) textView.getTag();
                    loadPageData(true);
                    DyLog.logDebug("-------------",
                            "tabOrderSelectedListener======== tab:" + ((int) textView.getTag()) +
                                    " tab.getText()：" + textView.getText());
                }

                @Override
                public void onTabUnselected2(TabLayout.Tab tab) {

                }
            };


    /**
     * It builds a new entry from the selected tab: the text view's text, the Integer tag of the
     * text view as id, and the tab's String tag as tabId. The entry replaces each tagList slot
     * whose row letter occurs both in the new tag and in the slot's current tabId.
     */
    private CustomTabListView.OnTabSwitchListener childTabListener =
            new CustomTabListView.OnTabSwitchListener() {
                @Override
                public void onTabSelected2(TabLayout.Tab tab, TextView textView) {
                    CommonMovieBean movie;
                    int tabId = (int) textView.getTag();
                    String letter = (String) tab.getTag();
                    movie = new CommonMovieBean();
                    movie.name = String.valueOf(textView.getText());
                    movie.textId = tabId;
                    movie.tabId = letter;
                    // If labels were never bound, it returns here, before changing anything or
                    // reloading.
                    if (tagList == null || tabIdArray == null) {
                        return;
                    }
                    for (int i = 0; i < tagList.size(); i++) {
                        if (letter.contains(tabIdArray[i]) &&
                                tagList.get(i).tabId.contains(tabIdArray[i])) {
                            // For example, a tab tagged "B2" replaces slot 1, which holds "B0",
                            // and the slot's tabId becomes "B2". Since that tag has no "0", its id
                            // then goes to childClassifyIdList.
                            tagList.set(i, movie);
                        }
                    }
                    // Rebuilding the id lists also reloads page one.
                    rebuildRequestParams();
                    DyLog.logDebug("-------------",
                            "tabChildSelectedListener======== textView.getTag:" + ((int) textView.getTag()) +
                                    " textView.getText()：" + textView.getText() + " tab.getTag()：" + tab.getTag());
                }

                @Override
                public void onTabUnselected2(TabLayout.Tab tab) {

                }
            };

    /**
     * It rebuilds both id lists from tagList and then reloads page one. For example, tabIds "A0"
     * with id 5 and "B2" with id 17 give classifyIdList ["5"] and childClassifyIdList ["17"]. An
     * exception inside the loop, such as a null tabId, is only logged, and then no load is made.
     */
    private void rebuildRequestParams() {
        classifyIdList.clear();
        childClassifyIdList.clear();
        if (tagList == null) {
            return;
        }
        try {
            for (int j = 0; j < tagList.size(); j++) {
                DyLog.logDebug("-------",
                        "===== mTagList.get(i).tabId:" + tagList.get(j).tabId
                                + " length():" + tagList.get(j).tabId.length());
                if (tagList.get(j).tabId.contains("0") && tagList.get(j).tabId.length() == 2) {
                    classifyIdList.add(String.valueOf(tagList.get(j).textId));
                } else {
                    childClassifyIdList.add(String.valueOf(tagList.get(j).textId));
                }
            }
            loadPageData(true);
        } catch (Exception e) {
            DyLog.logDebug("-----------", "setRequestParam ========= e:" + e.getMessage());
        }
    }

    /**
     * 调整Header高度
     */
    private void adjustHeaderHeight() {
        // It sizes the panel from the screen size. For example, a 1080x1920 screen with a 60 px
        // status bar gives a height of round(556.8) - 90 - 60 = 407 and a right margin of
        // round(21.6) = 22. The cast requires the panel's parent to be a RelativeLayout.
        if (getActivity() == null || animatedPanel == null) return;
        Point point = new Point();
        WindowManager windowManager = getActivity().getWindowManager();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getSize(point);
            int width = point.x;
            int height = point.y;
            int statusBarHeight = StatusBarUtil.getStatusBarHeight((Context) getActivity());
            int headerHeight = Math.round(height * 0.29f) - 90 - statusBarHeight;
            int marginRight = Math.round(width * 0.02f);
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) animatedPanel.getLayoutParams();
            layoutParams.height = headerHeight;
            layoutParams.setMargins(0, 0, marginRight, 0);
            animatedPanel.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hint changes made before the fragment is resumed are left to onResume, which reports
        // them there.
        if (isResumed()) {
            onVisibilityChanged(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause report visibility only while the hint is true, so a page hidden in a
        // pager neither posts the init task nor sends page statistics.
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

    /**
     * It records the new state and resets visibleStartTime on every change, so DelayedInitTask's
     * elapsed time always counts from the latest change. Showing the page posts the init task and
     * starts the page statistic; hiding it ends the statistic.
     */
    private void onVisibilityChanged(boolean isVisibleToUser, boolean isUserHint) {
        this.visibleToUser = isVisibleToUser;
        this.visibleStartTime = System.currentTimeMillis();
        if (isVisibleToUser) {
            postInitTask();
            StatisticsManager.get().onPageStart(getContext(), "",
                    this.getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName());
        }
        DyLog.logDebug("jerry", "--------------  isVisibleToUser : " + isVisibleToUser + " :" + isUserHint);
    }


    /**
     * Suppose the page is shown at time t, so the run at t+1000 sees about 1000 ms and builds the
     * page. If the page is hidden and shown again at t+500, the first run sees only 500 ms and
     * skips, and the second run at t+1500 builds it. The 990 ms threshold leaves 10 ms of slack
     * against the 1000 ms delay.
     */
    private class DelayedInitTask implements Runnable {
        @Override
        public void run() {
            if (getActivity() == null) return;
            long time = System.currentTimeMillis() - MovieTvPlayFragment.this.visibleStartTime;
            DyLog.logDebug("MovieTabFragment", "time:" + time
                    + ",isPrepared:" + isPrepared + ",isVisibleToUser:" + visibleToUser
                    + ",isInitData:" + isInitData);
            if (isPrepared && visibleToUser && isInitData && time >= 990) {
                // The order matters: views first, then the adapter, which starts the first load,
                // then the listeners, which need gridAdapter.
                createEmptyView();
                setupAdapter();
                bindListeners();
                isInitData = false;
            }
        }
    }

    /**
     * Maps label positions 0..7 to "A".."H". Later indices continue with the following
     * characters, so every label gets its own tag.
     */
    private String letterForIndex(int i) {
        // Cases 0 to 7 return the same values as the default formula. Past them, 8 gives "I", 25
        // gives "Z" and 26 gives "[".
        switch (i) {
            case 0:
                return "A";
            case 1:
                return "B";
            case 2:
                return "C";
            case 3:
                return "D";
            case 4:
                return "E";
            case 5:
                return "F";
            case 6:
                return "G";
            case 7:
                return "H";
            default:
                return String.valueOf((char) ('A' + i));
        }
    }

    @Override
    public void onDestroy() {
        // Each view is recycled and its field set to null before super.onDestroy; System.gc is
        // then only a request to the runtime.
        ViewRecycler.recycle(desktopButton);
        desktopButton = null;
        ViewRecycler.recycle(searchButton);
        searchButton = null;
        ViewRecycler.recycle(animatedPanel);
        animatedPanel = null;
        ViewRecycler.recycle(refreshRecyclerView);
        refreshRecyclerView = null;
        adapter = null;
        ViewRecycler.recycle(rootView);
        rootView = null;
        super.onDestroy();
        System.gc();
    }
}
