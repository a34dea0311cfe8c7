/*
 * Shows a paged three-column grid of movies, filtered by sort and classify tab rows, and builds it
 * only after the page has stayed visible for about a second. Visibility callbacks feed
 * dispatchVisibility, which posts DelayedInitTask; that task creates the views, the adapter and
 * the listeners, and setting up the adapter starts the first refresh. A refresh fetches the label
 * data and turns it into header tab rows and into tagList. updateRequestParams then splits tagList
 * into first-level and child id lists, and requestPageList fetches pages with the current
 * orderField. Tab selections and pull-to-refresh re-request page 1, while load-more requests the
 * inherited pageIndex without resetting it.
 */
package com.mimeno.movie.fragment.moviepage;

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
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.movieorgirl.adapter.CommonListGridAdapter;
import com.mimeno.common.movieorgirl.b.SpacingItemDecoration;
import com.mimeno.common.movieorgirl.util.ListStringUtil;
import com.mimeno.common.movieorgirl.b.ViewRecycler;
import com.mimeno.common.movieorgirl.entity.CommonMovieBean;
import com.mimeno.common.movieorgirl.entity.CommonSimpleInfoBean;
import com.mimeno.common.movieorgirl.entity.MovieClassifyLabelBean;
import com.mimeno.common.movieorgirl.fragment.MvBaseFragment;
import com.mimeno.common.movieorgirl.myview.CustomTabListView;
import com.mimeno.common.movieorgirl.myview.MyGridLayoutManager;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.api.MovieRequests;
import com.mimeno.movie.database.WatchHistoryManager;
import com.mimeno.movie.dialog.BottomMenuDialog;
import com.mimeno.movie.entity.moviepage.MoviePageListBean;
import com.mimeno.movie.util.MovieDataConverter;
import com.mimeno.movie.util.MovieJumpHelper;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：视频页标签fragment.
 */
public class MovieTabFragment extends MvBaseFragment {

    /**
     * Created on the first desktop-button click and reused for later clicks.
     */
    private BottomMenuDialog movieDialog;
    /**
     * One Runnable instance is reused for every delayed post, and each visibility gain posts it
     * again, so several runs can be queued; the time check in run decides which one builds the
     * views.
     */
    private MovieTabFragment.DelayedInitTask initTask;


    private ImageView searchButton;
    private ImageView desktopButton;

    /**
     * Joined forms of the two id lists, rebuilt at the start of each page request and sent with
     * it.
     */
    private String classifyIds;
    private String childClassifyIds;
    /**
     * Filled by updateRequestParams from tagList: entries whose tabId is two characters containing
     * "0" go to classifyIdList, and all others go to childClassifyIdList.
     */
    private List<String> classifyIdList;
    private List<String> childClassifyIdList;
    /**
     * Holds one entry per classify label, in the same order as tabLetters; each entry starts as
     * the label's parent entry (tabId letter + "0") and is replaced by the child tab selected in
     * that row.
     */
    private List<CommonMovieBean> tagList;

    /**
     * Letter assigned to each classify row by index, parallel to tagList; it is null after a
     * refresh until labels with a classify list arrive.
     */
    private String[] tabLetters;

    private CommonListGridAdapter gridAdapter;
    /**
     * Sort code sent with page requests; it is taken from the sort label's code when labels are
     * bound and from the selected sort tab's tag afterwards.
     */
    private int orderField = 0;
    private boolean visibleToUser;
    /**
     * True while the button panel is shown: onListLeaveTop sets it and disableListTopMode clears
     * it.
     */
    private boolean listAtTop = true;
    /**
     * Set in onActivityCreated; DelayedInitTask builds nothing before it is set.
     */
    private boolean isPrepared = false;
    /**
     * Stays true until DelayedInitTask has built the views once, so later visibility gains do not
     * rebuild them.
     */
    private boolean isInitData = true;
    /**
     * Reset on every visibility change; DelayedInitTask compares it with the current time.
     */
    private long visibleStartTime = 0;
    /**
     * Created in initData and used to turn page results into the adapter's item type.
     */
    private MovieDataConverter dataConverter;

    public static MovieTabFragment newInstance() {
        MovieTabFragment fragment = new MovieTabFragment();
        return fragment;
    }

    @Override
    public View createView() {
        return View.inflate(getActivity(), MovieResources.MovieLayouts.mimeno_movie_new_fragment_tab, null);
    }

    @Override
    protected void initData() {
        dataConverter = new MovieDataConverter();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
    }

    /**
     * Sets up the inherited refreshRecyclerView with item spacing, a three-column layout manager
     * and swipe colours, then looks up the button panel, the two buttons and the empty view. The
     * panel starts hidden with listAtTop false, and its size is fitted to the screen.
     */
    private void initViews() {

        tagList = new ArrayList<>();
        classifyIdList = new ArrayList<>();
        childClassifyIdList = new ArrayList<>();
        refreshRecyclerView = (RefreshRecyclerView) findView(MovieResources.MovieIds.mimeno_movie_tab_recycleview);
        refreshRecyclerView.setHasFixedSize(true);
        refreshRecyclerView.addItemDecoration(new SpacingItemDecoration(15, 15, 0, 32, 1));
        layoutManager = new MyGridLayoutManager(getContext(), 3);
        refreshRecyclerView.setLayoutManager(layoutManager);
        refreshRecyclerView.setSwipeRefreshColors(getResources().getColor(MovieResources.MovieColors.text_little_green_color),
                getResources().getColor(MovieResources.MovieColors.btn_little_green_1_color),
                getResources().getColor(MovieResources.MovieColors.btn_more_green_color_alph));
        DensityUtil.adaptRecyclerView(getContext(),refreshRecyclerView.getRecyclerView());
        animatedPanel = (ViewGroup) findView(MovieResources.MovieIds.mimeno_game_home_right_btn_list);
        searchButton = (ImageView) findView(MovieResources.MovieIds.iv_search_big);
        desktopButton = (ImageView) findView(MovieResources.MovieIds.iv_desktop_big);
        emptyView = (CommonEmptyView) findView(MovieResources.MovieIds.mimeno_movie_new_empty);
        disableListTopMode();
        adjustLayoutHeight();
    }

    private void onListLeaveTop() {
        showPanel();
        listAtTop = true;
    }

    private void disableListTopMode() {
        hidePanel();
        listAtTop = false;
    }

    /**
     * Posts the shared task 1000 ms ahead. dispatchVisibility sets visibleStartTime just before
     * this, so a run passes its check only if no later visibility change has reset the clock.
     */
    private void scheduleVisibleInit() {
        if (initTask == null) {
            initTask = new MovieTabFragment.DelayedInitTask();
        }
        MainHandler.getInstance().postDelayed(initTask, 1000L);
    }

    private class DelayedInitTask implements Runnable {
        @Override
        public void run() {
            if (getActivity() == null) return;
            long elapsed = System.currentTimeMillis() - visibleStartTime;
            DyLog.logDebug("MovieTabFragment", "time:" + elapsed + ",isPrepared:" + isPrepared + ",isVisibleToUser:" + visibleToUser + ",isInitData:" + isInitData);
            // The 990 ms threshold leaves 10 ms of slack for the 1000 ms post delay. Example:
            // visible at t=0, hidden at 300, visible again at 600; the run at 1000 sees elapsed
            // 400 and does nothing, and the run at 1600 sees 1000 and builds the views.
            if (isPrepared && visibleToUser && isInitData && elapsed >= 990) {
                // Order matters: initAdapter needs the views and starts the first refresh, and
                // bindListeners needs gridAdapter, which initAdapter creates.
                initViews();
                initAdapter();
                bindListeners();
                isInitData = false;
            }

        }
    }

    private void bindListeners() {

        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                // The empty-view retry runs the full refresh path, including the label request,
                // not just the page list.
                refreshData(true);
            }
        });

        refreshRecyclerView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // Load-more keeps the current pageIndex; only refresh requests reset it to 1.
                requestPageList(false);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isFastClick(1500)) {
                    return;
                }
                MovieJumpHelper.getInstance().openSearch(getActivity());
            }
        });
        desktopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isFastClick(1500)) {
                    return;
                }
                if (movieDialog == null) {
                    movieDialog = new BottomMenuDialog(getContext());
                }
                movieDialog.showBottomMenu();
            }
        });

        refreshRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When scrolling stops at the very top with the panel shown, the panel is hidden.
                // When scrolling stops anywhere with the panel hidden, it is shown, so a stop at
                // the top while the panel is hidden shows it again.
                if (!recyclerView.canScrollVertically(-1) && newState == RecyclerView.SCROLL_STATE_IDLE && listAtTop) {
                    disableListTopMode();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !listAtTop) {
                    onListLeaveTop();
                }


            }
        });

        refreshRecyclerView.setRefreshListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // Pull-to-refresh reloads only the page list, with the current ids and order; it
                // does not fetch labels again.
                requestPageList(true);
            }
        });
        gridAdapter.setListener(new CommonListGridAdapter.ItemActionListener() {
            @Override
            public void onImageClick(CommonSimpleInfoBean bean) {
                if (ClickGuard.isFastClick(1500)) {
                    return;
                }
                // Opens the detail page, then opens the movie by id, then records the item in
                // watch history.
                MovieJumpHelper.getInstance().openMovieDetail(getContext(), bean.videoPath, bean.type, bean.jumpType, String.valueOf(bean.id));
                MovieJumpHelper.getInstance().openMovieById(getContext(),bean.id);
                WatchHistoryManager.getInstance(getContext()).recordCommonInfo(bean);
                DyLog.logDebug("devuser", " MovieTabFragment CommonListGridAdapter ItemClick");
            }

            @Override
            public void onCommentClick(CommonSimpleInfoBean bean) {
                if (ClickGuard.isFastClick(1500)) {
                    return;
                }
                if(bean!=null){
                    // Opens bean.thirdOperUrl together with bean.videoPath; a null bean is
                    // ignored.
                    MovieJumpHelper.getInstance().openPlayUrl(getContext(), bean.thirdOperUrl, bean.videoPath);
                }
                DyLog.logDebug("devuser", " MovieTabFragment CommonListGridAdapter ItemFilmClick");
            }
        });

    }


    private void initAdapter() {
        // gridAdapter keeps the concrete type that setListener needs, while the inherited adapter
        // field is what the rest of the class uses.
        gridAdapter = new CommonListGridAdapter(getContext());
        adapter = gridAdapter;
        adapter.setHeaderAndEmpty(true);
        refreshRecyclerView.setAdapter(adapter);
        refreshData(true);
    }//初始化适配器

    /**
     * 获取labels
     */
    private void requestClassifyLabels(final boolean isRefresh) {
        // Only refreshes fetch labels; a non-refresh call returns here without a request.
        if (!isRefresh) return;
        MovieRequests.fetchClassifyLabels(getContext(), 1, new PageCallback<MovieClassifyLabelBean>() {
            @Override
            public void onSuccess(MovieClassifyLabelBean movieClassifyLabelBean) {
                DyLog.logDebug("----------", "========= movieClassifyLabelBean:" + (movieClassifyLabelBean == null));
                bindClassifyLabels(movieClassifyLabelBean, isRefresh);
                // The order is needed: updateRequestParams reads the tagList that
                // bindClassifyLabels has just rebuilt, and then starts the page-1 request.
                updateRequestParams();
            }

            @Override
            public void onFailure(Throwable t, int code, String msg, boolean cache) {
                // A failed label request ends through onLoadMoreResult, and no page request
                // follows.
                onLoadMoreResult(isRefresh);
            }
        });

    }

    private void refreshData(boolean isRefresh) {
        // Resets the empty state and paging first; the page list is requested only after the
        // labels arrive.
        updateEmptyState(isRefresh);
        requestClassifyLabels(isRefresh);
    }

    private void updateEmptyState(boolean isRefresh) {
        // Without network the empty view gets status 3 and the list is cleared. Paging is not
        // reset in this branch, but the label request in refreshData still goes out.
        if (!NetworkUtil.isNetworkAvailable()) {//无网络
            emptyView.setStatus(3);
            clearAdapterData();
        } else {
            if (isRefresh) {
                // On refresh, paging restarts at 1 and load-more is switched off. The empty view
                // is set to status 1 and is shown only when the adapter has no items.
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
    }

    private void requestPageList(final boolean isRefresh) {
        // The ids are joined again on every call, so tab changes apply to the next request,
        // including load-more.
        classifyIds = ListStringUtil.join(classifyIdList);
        childClassifyIds = ListStringUtil.join(childClassifyIdList);

        if (isRefresh) pageIndex = 1;
        // The request is sent only when both joined strings are non-null; the debug log below runs
        // either way.
        if (classifyIds != null && childClassifyIds != null) {
            MovieRequests.fetchMoviePage(getContext(), 1, pageIndex, 10, orderField, classifyIds, childClassifyIds, 1, new PageCallback<MoviePageListBean>() {
                @Override
                public void onSuccess(MoviePageListBean moviePageListBean) {
                    if (adapter == null) {
                        return;
                    }
                    if (moviePageListBean == null || moviePageListBean.Data == null || moviePageListBean.Data.dataList == null) {
                        onLoadMoreResult(isRefresh);
                        return;
                    }
                    // Any non-empty page counts as having more. Example: a load-more that returns
                    // 0 items calls loadMoreEnd(false), while a refresh that returns 0 items still
                    // goes through onDataLoaded with an empty list and hasNext false.
                    boolean hasNext = moviePageListBean.Data.dataList.size() > 0;
                    if (!hasNext && !isRefresh) {
                        adapter.loadMoreEnd(false);
                    } else {
                        onDataLoaded(isRefresh, dataConverter.toSimpleInfoListFromPage(moviePageListBean.Data.dataList), hasNext);
                    }
                    // An empty page shows the panel again if it is hidden.
                    if (moviePageListBean.Data.dataList.isEmpty() && !listAtTop) {
                        onListLeaveTop();
                    }
                }

                @Override
                public void onFailure(Throwable t, int code, String msg, boolean cache) {
                    // Failures and malformed responses both end in onLoadMoreResult with the same
                    // refresh flag.
                    onLoadMoreResult(isRefresh);
                }
            });
        }

        DyLog.logDebug("-----------", "==== classifyIdStr:" + classifyIds + " childClassifyIdStr:" + childClassifyIds
                + " currentPage:" + pageIndex + " pageSize:10 orderField:" + orderField);
    }//加载分页列表

    //绑定标签
    private void bindClassifyLabels(MovieClassifyLabelBean movieClassifyLabelBean, boolean isRefresh) {
        // adapter is null after onDestroy, so label responses that arrive late are dropped here.
        if (adapter == null) {
            return;
        }
        // A refresh clears the headers, the items, tagList and tabLetters before rebuilding them,
        // so header rows are not added twice.
        if (isRefresh) {
            adapter.removeAllHeaderView();
            clearAdapterData();
            tagList.clear();
            tabLetters = null;
        }


        // The sort row is added only when the sort list is non-empty. It becomes the first header,
        // and its code becomes orderField.
        if (movieClassifyLabelBean.Data != null
                && movieClassifyLabelBean.Data.sortLabel != null
                && movieClassifyLabelBean.Data.sortLabel.sortLabelList != null
                && !movieClassifyLabelBean.Data.sortLabel.sortLabelList.isEmpty()) {
            orderField = movieClassifyLabelBean.Data.sortLabel.code;
            CustomTabListView tabListView = new CustomTabListView(getContext());
            tabListView.setTabOnTabSelectedListener(tabOrderListener);
            tabListView.setSortListData(movieClassifyLabelBean.Data.sortLabel.sortLabelList,
                    movieClassifyLabelBean.Data.sortLabel.labelName, movieClassifyLabelBean.Data.sortLabel.code);
            adapter.addHeaderView(tabListView);
        }

        if (movieClassifyLabelBean.Data == null) {
            return;
        }
        DyLog.logDebug("----------", "========= bean.Data.classifyLabel.size():"
                + (movieClassifyLabelBean.Data.classifyLabel == null ? 0 : movieClassifyLabelBean.Data.classifyLabel.size()));
        if (movieClassifyLabelBean.Data.classifyLabel != null && !movieClassifyLabelBean.Data.classifyLabel.isEmpty()) {
            // Each classify label i gets the letter indexToLetter(i) and a parent entry with tabId
            // letter + "0"; for example, the third label gets "C" and "C0". Its child tab row is
            // tagged with the same letter so that tabChildListener can find the entry.
            tabLetters = new String[movieClassifyLabelBean.Data.classifyLabel.size()];

            tagList.clear();
            for (int i = 0; i < movieClassifyLabelBean.Data.classifyLabel.size(); i++) {
                String tabLetter = indexToLetter(i);
                tabLetters[i] = tabLetter;
                MovieClassifyLabelBean.ClassifyLabel classifyLabel = movieClassifyLabelBean.Data.classifyLabel.get(i);
                CommonMovieBean parent = new CommonMovieBean();//第一标签
                parent.name = classifyLabel.classifyName;
                parent.textId = classifyLabel.id;
                parent.tabId = tabLetter + "0";
                tagList.add(i, parent);

                CustomTabListView tabListView = new CustomTabListView(getContext());
                tabListView.setTabTag(tabLetter);
                tabListView.setTabOnTabSelectedListener(tabChildListener);
                tabListView.setChildListData(classifyLabel.childClassifyList, classifyLabel.classifyName, classifyLabel.id);
                adapter.addHeaderView(tabListView);

            }
        }
    }

    //配置请求参数
    private void updateRequestParams() {
        // The lists are cleared first, so each call rebuilds them entirely from tagList. Example:
        // tabIds ["A0","B5"] put the "A0" entry's textId in classifyIdList and the "B5" entry's
        // textId in childClassifyIdList.
        classifyIdList.clear();
        childClassifyIdList.clear();
        if (tagList == null) {
            return;
        }
        // Any exception while splitting is logged, and the page request is then skipped.
        try {
            for (int i = 0; i < tagList.size(); i++) {
                DyLog.logDebug("-------", "===== mTagList.get(i).tabId:" + tagList.get(i).tabId + " length():" + tagList.get(i).tabId.length());
                if (tagList.get(i).tabId.contains("0") && tagList.get(i).tabId.length() == 2) {//第一标签
                    classifyIdList.add(String.valueOf(tagList.get(i).textId));
                } else {//第二标签的id集合
                    childClassifyIdList.add(String.valueOf(tagList.get(i).textId));
                }
            }
            requestPageList(true);
        } catch (Exception e) {

            DyLog.logDebug("-----------", "setRequestParam ========= e:" + e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hint changes count only while the fragment is resumed; otherwise onResume and onPause
        // report visibility, and only when the hint says visible.
        if (isResumed()) {
            dispatchVisibility(isVisibleToUser, true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            dispatchVisibility(true, false);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            dispatchVisibility(false, false);
        }

    }


    /**
     * Records the visibility and the time it changed. Becoming visible schedules the delayed init,
     * which does nothing once the views exist, and starts page statistics; becoming hidden ends
     * them. The class name plus "_" is the page key.
     */
    public void dispatchVisibility(boolean isVisibleChanged, boolean isFromUser) {
        DyLog.logDebug("devuser", "onVisibilityChangedToUser=" + isVisibleChanged);
        visibleToUser = isVisibleChanged;
        visibleStartTime = System.currentTimeMillis();
        if (isVisibleChanged) {
            scheduleVisibleInit();
            StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName() + "_");
        } else {
            StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName() + "_");
        }
    }

    //标签点击
    private CustomTabListView.OnTabSwitchListener tabOrderListener = new CustomTabListView.OnTabSwitchListener() {
        @Override
        public void onTabSelected2(TabLayout.Tab tab, TextView textView) {
            // The sort tab's TextView carries its order code as an Integer tag; selecting a tab
            // refetches page 1 with the same ids.
            orderField = (int) textView.getTag();
            requestPageList(true);
            DyLog.logDebug("-------------", "tabOrderSelectedListener======== tab:" + (int) textView.getTag() + " tab.getText()：" + textView.getText());
        }

        @Override
        public void onTabUnselected2(TabLayout.Tab tab) {

        }
    };

    private CustomTabListView.OnTabSwitchListener tabChildListener = new CustomTabListView.OnTabSwitchListener() {
        @Override
        public void onTabSelected2(TabLayout.Tab tab, TextView textView) {
            // The TextView tag is the child id, and the Tab tag is the tabId string that
            // identifies the clicked row.
            int id = (int) textView.getTag();

            String isfirst = (String) tab.getTag();

            CommonMovieBean childTag = new CommonMovieBean();
            childTag.name = String.valueOf(textView.getText());
            childTag.textId = id;
            childTag.tabId = isfirst;
            // Nothing happens before labels are bound. The new entry replaces the tagList entry
            // whose tabId contains the same row letter, reading tabLetters[i] for each tagList
            // index, and then the ids are rebuilt and page 1 is fetched.
            if (tagList != null && tabLetters != null) {
                for (int i = 0; i < tagList.size(); i++) {
                    if (isfirst.contains(tabLetters[i]) && tagList.get(i).tabId.contains(tabLetters[i])) {
                        tagList.set(i, childTag);
                    }
                }
                updateRequestParams();
            } else {
                return;
            }

            DyLog.logDebug("-------------", "tabChildSelectedListener======== textView.getTag:" + (int) textView.getTag() + " textView.getText()：" + textView.getText() + " tab.getTag()：" + tab.getTag());
        }

        @Override
        public void onTabUnselected2(TabLayout.Tab tab) {

        }
    };


    private void adjustLayoutHeight() {
        // Skips the sizing when there is no activity yet or the panel has not been found.
        if (getActivity() == null || animatedPanel == null) {
            return;
        }
        Point size = new Point();
        WindowManager wm = getActivity().getWindowManager();
        if (wm != null) {
            wm.getDefaultDisplay().getSize(size);
            int screenWidth = size.x;
            int screenHeight = size.y;
            int statusBarHeight = StatusBarUtil.getStatusBarHeight((Context) getActivity());
            // Example: a 1080×1920 screen with a 72 px status bar gives a height of
            // round(556.8)=557−90−72=395 px and a right margin of round(21.6)=22 px. The cast
            // requires the panel's layout params to be RelativeLayout params.
            int panelHeight = Math.round(screenHeight * 0.29f) - 90 - statusBarHeight;
            int panelWidthMargin = Math.round(screenWidth * 0.02f);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) animatedPanel.getLayoutParams();
            layoutParams.height = panelHeight;
            layoutParams.setMargins(0, 0, panelWidthMargin, 0);
            animatedPanel.setLayoutParams(layoutParams);
        }
    }


    @Override
    protected void onTabReselected(String tab) {

    }


    @Override
    protected boolean needsTabReceiver() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Releases the views, then nulls the fields, including the inherited adapter, so network
        // callbacks that arrive later return early on their adapter check.
        ViewRecycler.release(desktopButton);
        ViewRecycler.release(searchButton);
        ViewRecycler.release(animatedPanel);
        ViewRecycler.release(refreshRecyclerView);
        ViewRecycler.release(rootView);
        desktopButton = null;
        searchButton = null;
        animatedPanel = null;
        refreshRecyclerView = null;
        adapter = null;
        rootView = null;
        super.onDestroy();
        System.gc();
    }

    /**
     * Indices from 8 upward continue with the following characters, so every label gets its own
     * letter.
     */
    private String indexToLetter(int index) {
        // The default branch applies the same formula that the listed cases follow, so index 8
        // gives "I" and index 25 gives "Z".
        switch (index) {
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
                return String.valueOf((char) ('A' + index));
        }
    }

}
