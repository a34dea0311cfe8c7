/*
 * Shows a filterable, sortable grid of novels. The first time the page becomes visible it fetches
 * label data, turns it into header rows of sort and category tabs, and then requests the first
 * page of results that match the current selections. tagList holds one selected entry per category
 * row and tabIds holds that row's letter: bindLabels fills both, the child-tab listener replaces
 * entries, and rebuildRequestParams splits them into parent and child id lists that loadPageList
 * joins into request strings. Results flow through onDataLoaded into handleData, which sets the
 * adapter's data and load-more state and, when a refresh finds nothing, pins a placeholder under
 * the header rows. A side filter panel slides in and out as the list scrolls, and page statistics
 * follow the fragment's visibility.
 */
package com.mimeno.novel.fragment.classify;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.movieorgirl.b.SpacingItemDecoration;
import com.mimeno.common.movieorgirl.b.StringUtils;
import com.mimeno.common.movieorgirl.b.ViewRecycler;
import com.mimeno.common.movieorgirl.entity.CommonMovieBean;
import com.mimeno.common.movieorgirl.entity.MovieClassifyLabelBean;
import com.mimeno.common.movieorgirl.myview.CustomTabListView;
import com.mimeno.common.movieorgirl.myview.MyGridLayoutManager;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.novel.NovelResources;
import com.mimeno.novel.adapter.SixGridListAdapter;
import com.mimeno.novel.entity.NovelPageListSC;
import com.mimeno.novel.net.NovelRequests;
import com.mimeno.novel.task.BeanConverter;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

public class NovelClassifyFragment extends DyBaseFragment {

    private ImageView desktopIcon;
    private ImageView searchIcon;
    private ViewGroup filterContainer;
    /**
     * Sort code sent with each page request. It is set first from the label response and then from
     * the chosen sort tab.
     */
    private int orderField = 0;
    private List<CommonMovieBean> tagList;//标签列表
    private MyGridLayoutManager layoutManager;
    /**
     * Set after the first visible refresh, so label data is fetched automatically only once.
     */
    private boolean hasLoaded = false;

    private String classifyId;
    private String childClassifyId;
    private List<String> classifyIds;
    private List<String> childClassifyIds;
    /**
     * Letter for each category row, indexed like tagList; null until labels are bound.
     */
    private String[] tabIds;
    private BeanConverter converter;
    private boolean filterVisible = true;

    private boolean pendingRefresh = false;
    /**
     * Placeholder shown under the header rows when a refresh returns no items.
     */
    private LinearLayout headerContainer;

    public static NovelClassifyFragment newInstance() {
        return new NovelClassifyFragment();
    }

    @Override
    public View createView() {
        return View.inflate(getActivity(), NovelResources.Layout.mimeno_novel_new_fragment_tab, null);
    }

    @Override
    protected void initData() {
        initViews();
        initAdapter();
        initListeners();
    }

    /**
     * 初始化view
     */
    private void initViews() {
        tagList = new ArrayList<>();
        converter = new BeanConverter();
        classifyIds = new ArrayList<>();
        childClassifyIds = new ArrayList<>();

        refreshView = (RefreshRecyclerView) findView(NovelResources.ViewIds.mimeno_movie_tab_recycleview);
        headerContainer = (LinearLayout) findView(NovelResources.ViewIds.mimeno_movie_ll);
        refreshView.setHasFixedSize(true);
        refreshView.addItemDecoration(new SpacingItemDecoration(3, 3, 0, 32, 1));

        layoutManager = new MyGridLayoutManager(getContext(), 3);
        refreshView.setLayoutManager(layoutManager);
        refreshView.setSwipeRefreshColors(getResources().getColor(NovelResources.ColorResourceIds.text_little_green_color), getResources().getColor(NovelResources.ColorResourceIds.btn_little_green_1_color), getResources().getColor(NovelResources.ColorResourceIds.btn_more_green_color_alph));
        filterContainer = (ViewGroup) findView(NovelResources.ViewIds.mimeno_game_home_right_btn_list);
        searchIcon = (ImageView) findView(NovelResources.ViewIds.iv_search_big);
        desktopIcon = (ImageView) findView(NovelResources.ViewIds.iv_desktop_big);
        // The filter panel starts hidden, and the scroll listener brings it back once the list is
        // scrolled away from the top.
        hideFilter();
    }

    private void showFilter() {
        Animation show = AnimationUtils.loadAnimation(getContext(), NovelResources.NovelAnim.mimeno_mg_lib_translation_show_right);
        filterContainer.startAnimation(show);
        filterContainer.setVisibility(View.VISIBLE);
        filterVisible = true;
    }

    private void hideFilter() {
        Animation hide = AnimationUtils.loadAnimation(getContext(), NovelResources.NovelAnim.mimeno_mg_lib_translation_hide_right);
        filterContainer.startAnimation(hide);
        filterContainer.setVisibility(View.GONE);
        filterVisible = false;
    }

    /**
     * 设置监听
     */
    private void initListeners() {

        // Empty Refresh
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                // Retry from the empty view repeats the full chain: labels first, then the first
                // page.
                refreshData(true);
            }
        });

        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // Load-more skips the label request and fetches the next pageIndex with the
                // current selections.
                loadPageList(false);
            }
        });

        desktopIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        refreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Hide the filter when idle at the top of the list,
                // show it again when scrolling stops elsewhere
                if (!recyclerView.canScrollVertically(-1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                        && filterVisible) {
                    hideFilter();
                } else if (recyclerView.canScrollVertically(-1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                        && !filterVisible) {
                    showFilter();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        refreshView.setRefreshListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // Pull-to-refresh rebuilds the header rows as well, since bindLabels clears them
                // on refresh.
                refreshData(true);
            }
        });
    }

    private void initAdapter() {
        adapter = new SixGridListAdapter();
        refreshView.setAdapter(adapter);
    }

    // 筛选条件
    private void loadClassifyLabels(final boolean refresh) {
        // Labels are only fetched on a refresh, so a call with refresh false does nothing here.
        if (!refresh) {
            return;
        }

        NovelRequests.fetchClassifyLabel(new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                applyLabels((MovieClassifyLabelBean) o);
            }

            public void applyLabels(MovieClassifyLabelBean bean) {
                DyLog.logDebug("----------", "========= movieClassifyLabelBean:" + (bean == null));
                bindLabels(bean, refresh);
                // Rebuilding the parameters also starts the first page request, so labels are
                // always bound before results are requested.
                rebuildRequestParams();
            }

            @Override
            public void onFailure(Throwable error, int code, String msg, boolean canceled) {
                // On failure no header rows change and no page request is made.
                onLoadComplete(refresh);
            }
        });
    }

    private void refreshData(boolean refresh) {
        showLoadingState(refresh);
        loadClassifyLabels(refresh);
    }

    private void showLoadingState(boolean refresh) {
        // Without a network the empty view shows status 3 and this method returns, but refreshData
        // still goes on to request labels.
        if (!NetworkUtil.isNetworkAvailable()) {
            emptyView.setStatus(3);
            showEmpty();
            return;
        }

        if (refresh) {
            // A refresh restarts paging at 1 and disables load-more until onDataLoaded re-enables
            // it. The empty view shows only over an adapter with no items.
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

    // 加载小说列表
    private void loadPageList(final boolean refresh) {
        // Both id strings are rebuilt from the lists on every call, so a load-more uses whatever
        // rebuildRequestParams last produced.
        classifyId = StringUtils.join(classifyIds);
        childClassifyId = StringUtils.join(childClassifyIds);
        if (refresh) {
            pageIndex = 1;
        }
        // No request is made if either joined string is null, but the debug line is still logged.
        if (classifyId != null && childClassifyId != null) {
            NovelRequests.fetchNovelPageList(pageIndex, 10, orderField, classifyId, childClassifyId, new PageCallback(){

                @Override
                public void onSuccess(Object o) {
                    applyPage((NovelPageListSC) o);
                }

                public void applyPage(NovelPageListSC bean) {
                    if (adapter != null && bean != null && bean.Data != null && bean.Data.dataList != null) {
                        // Any non-empty page counts as possibly having more.
                        boolean canLoadMore = bean.Data.dataList.size() > 0;
                        // An empty load-more page only closes the footer. An empty refresh still
                        // goes through onDataLoaded, so the empty state and the placeholder
                        // appear.
                        if (!canLoadMore && !refresh) {
                            adapter.loadMoreEnd(false);
                        } else {
                            onDataLoaded(refresh, converter.toCommonInfoList(bean.Data.dataList), canLoadMore);
                        }
                    } else {
                        onLoadComplete(refresh);
                    }
                }

                @Override
                public void onFailure(Throwable error, int code, String msg, boolean canceled) {
                    onLoadComplete(refresh);

                }
            });
        }

        DyLog.logDebug("-----------", "==== classifyIdStr:" + classifyId + " childClassifyIdStr:" + childClassifyId + " currentPage:" + pageIndex + " pageSize:10 orderField:" + orderField);
    }

    // 排序选项
    private CustomTabListView.OnTabSwitchListener tabOrderListener = new CustomTabListView.OnTabSwitchListener() {
        @Override
        public void onTabSelected2(TabLayout.Tab tab, TextView textView) {
            // The text view's tag must hold an Integer sort code. Choosing a sort restarts at page
            // 1 with the current category filters.
            orderField = (int) textView.getTag();
            loadPageList(true);
            DyLog.logDebug("-------------", "tabOrderSelectedListener======== tab:" + (int) textView.getTag() + " tab.getText()：" + textView.getText());
        }

        @Override
        public void onTabUnselected2(TabLayout.Tab tab) {
        }
    };

    private CustomTabListView.OnTabSwitchListener tabChildListener = new CustomTabListView.OnTabSwitchListener() {
        @Override
        public void onTabSelected2(TabLayout.Tab tab, TextView textView) {
            // The text view tag holds the chosen label id, and the tab tag holds the row's tab id
            // string.
            int id = (int) textView.getTag(); //textId
            String tabId = (String) tab.getTag(); // tabId
            CommonMovieBean commonMovieBean = new CommonMovieBean();
            commonMovieBean.name = String.valueOf(textView.getText());
            commonMovieBean.textId = id;
            commonMovieBean.tabId = tabId;
            if (tagList != null && tabIds != null) {
                for (int i = 0; i < tagList.size(); i++) {
                    // An entry is replaced when both the new tab id and the stored one contain
                    // that row's letter from tabIds. Indexing tabIds by tagList position works
                    // because bindLabels sizes both from the same label list.
                    if (tabId.contains(tabIds[i]) && tagList.get(i).tabId.contains(tabIds[i])) {
                        tagList.set(i, commonMovieBean);
                    }
                }
                // Rebuilding the parameters triggers a first-page request with the new selection.
                rebuildRequestParams();
                DyLog.logDebug("-------------", "tabChildSelectedListener======== textView.getTag:" + (int) textView.getTag() + " textView.getText()：" + textView.getText() + " tab.getTag()：" + tab.getTag());
            }
        }

        @Override
        public void onTabUnselected2(TabLayout.Tab tab) {
        }
    };

    private void bindLabels(MovieClassifyLabelBean bean, boolean refresh) {
        if (adapter == null) {
            return;
        }
        // A refresh discards old header rows and selections before new ones are added, so rows are
        // not duplicated.
        if (refresh) {
            adapter.removeAllHeaderView();
            showEmpty();
            tagList.clear();
            tabIds = null;
        }

        //1.展示排序的按钮标题
        if (bean.Data != null && bean.Data.sortLabel != null && bean.Data.sortLabel.sortLabelList != null && !bean.Data.sortLabel.sortLabelList.isEmpty()) {
            // The server's default sort code replaces any earlier choice.
            orderField = bean.Data.sortLabel.code;
            CustomTabListView customTabListView = new CustomTabListView(getContext());
            customTabListView.setTabOnTabSelectedListener(tabOrderListener);
            customTabListView.setSortListData(bean.Data.sortLabel.sortLabelList, bean.Data.sortLabel.labelName, bean.Data.sortLabel.code);
            adapter.addHeaderView(customTabListView);
        }

        //2.展示分类筛选
        DyLog.logDebug("----------", "========= bean.Data.classifyLabel.size():" + (bean.Data != null && bean.Data.classifyLabel != null ? bean.Data.classifyLabel.size() : 0));
        if (bean.Data != null && bean.Data.classifyLabel != null && !bean.Data.classifyLabel.isEmpty()) {
            tabIds = new String[bean.Data.classifyLabel.size()];
            // Cleared again so tagList indexes line up with tabIds even when refresh is false.
            tagList.clear();
            for (int i = 0; i < bean.Data.classifyLabel.size(); i++) {
                // Each row gets a distinct letter. For example, index 8 gets "I".
                String tabId = tabIdForIndex(i);
                tabIds[i] = tabId;
                MovieClassifyLabelBean.ClassifyLabel classifyLabelItem = bean.Data.classifyLabel.get(i);

                //mTagList add初始化
                CommonMovieBean commonMovieBean = new CommonMovieBean();
                commonMovieBean.name = classifyLabelItem.classifyName;
                commonMovieBean.textId = classifyLabelItem.id;
                // The letter plus "0" marks the row's initial selection as the parent category
                // itself. rebuildRequestParams relies on this two-character form to put its id in
                // the parent list; for example, row 1 starts as "B0".
                commonMovieBean.tabId = tabId + "0";
                // tagList is empty at this point, so adding at index i appends rows in order.
                tagList.add(i, commonMovieBean);

                CustomTabListView customTabListView = new CustomTabListView(getContext());
                // The row carries its letter so the child listener can match selections back to
                // it.
                customTabListView.setTabTag(tabId);
                customTabListView.setTabOnTabSelectedListener(tabChildListener);
                customTabListView.setChildListData(classifyLabelItem.childClassifyList, classifyLabelItem.classifyName, classifyLabelItem.id);
                adapter.addHeaderView(customTabListView);
            }
        }
    }

    @Override
    protected void onDataLoaded(boolean refresh, List preList, boolean canLoadMore) {
        if (adapter == null) {
            return;
        }

        // Re-enables the load-more that showLoadingState disabled for the refresh.
        if (refresh) {
            adapter.setEnableLoadMore(true);
        }

        if (preList != null && !preList.isEmpty()) {
            emptyView.setStatus(4);
        } else {
            DyLog.logDebug("----------", "======= mAdapter.getHeaderViewsCount():" + adapter.getHeaderViewsCount());
            // Status 2 with the empty view is used only when there are neither items nor header
            // rows; otherwise the header rows stay in view.
            if (adapter.getDataCount() == 0 && adapter.getHeaderViewsCount() == 0) {
                emptyView.setStatus(2);
                showEmpty();
            }
        }

        handleData(refresh, preList, canLoadMore);
    }

    private void handleData(final boolean refresh, List preList, boolean canLoadMore) {
        // Each call first undoes the placeholder and scroll lock that an earlier empty refresh may
        // have set.
        headerContainer.setVisibility(View.GONE);
        layoutManager.setScrollEnabled(true);
        // pageIndex advances after every handled response, including an empty one.
        pageIndex++;
        int currentCount = preList == null ? 0 : preList.size();

        if (refresh) {
            if (currentCount > 0) {
                adapter.setNewData(preList);
            } else {
                // An empty refresh scrolls to the top, sets the placeholder's top margin to the
                // header layout's height so it sits just under the filter rows, and locks
                // scrolling. The cast requires headerContainer's parent to be a RelativeLayout.
                refreshView.getRecyclerView().scrollToPosition(0);
                ((RelativeLayout.LayoutParams) headerContainer.getLayoutParams()).topMargin = adapter.getHeaderLayout().getHeight();
                headerContainer.setVisibility(View.VISIBLE);
                layoutManager.setScrollEnabled(false);
            }
            if (refreshView != null && refreshView.getRefreshAble()) {
                refreshView.dismissSwipeRefresh();
            }
        } else if (currentCount > 0) {
            adapter.addData(preList);
        }
        // LoadMore
        if (currentCount < 10) {
            adapter.loadMoreEnd(false);
        } else if (canLoadMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(refresh);
        }
    }

    private void rebuildRequestParams() {
        classifyIds.clear();
        childClassifyIds.clear();
        if (tagList == null) {
            return;
        }

        try {
            for (int i = 0; i < tagList.size(); i++) {
                DyLog.logDebug("-------", "===== mTagList.get(i).tabId:" + tagList.get(i).tabId + " length():" + tagList.get(i).tabId.length());
                // A two-character tab id containing "0", such as "A0", marks a parent selection,
                // and anything else, such as "B3", is a child selection. For example, entries "A0"
                // with id 5 and "B3" with id 17 give classifyIds ["5"] and childClassifyIds
                // ["17"].
                if (tagList.get(i).tabId.contains("0") && tagList.get(i).tabId.length() == 2) {
                    classifyIds.add(String.valueOf(tagList.get(i).textId));
                } else {
                    childClassifyIds.add(String.valueOf(tagList.get(i).textId));
                }
            }

            // Each rebuild starts a refresh of the result list.
            loadPageList(true);
        } catch (Exception e) {
            // An exception thrown inside the loop is only logged, and then no page request is
            // made.
            DyLog.logDebug("-----------", "setRequestParam ========= e:" + e.getMessage());
        }
    }

    @Override
    protected void scrollToTop(String event) {

    }

    @Override
    protected boolean isTabReceiverEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            this.onVisibilityChanged(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            this.onVisibilityChanged(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            this.onVisibilityChanged(false, false);
        }
    }


    public void onVisibilityChanged(boolean visible, boolean fromUser) {
        if (visible) {
            // Page start and end both use the class name, so they pair up across resume and pause.
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
        }
        // The first visible moment starts the full label and page load, and hasLoaded keeps later
        // visibility changes from repeating it.
        if (!hasLoaded && visible) {
            refreshData(true);
            hasLoaded = true;
        }
        DyLog.logDebug("robin", "--------------  isVisibleToUser : " + visible + " :" + fromUser);
    }

    @Override
    public void onDestroy() {
        // Views are recycled before the base onDestroy runs and before their references are
        // cleared.
        ViewRecycler.recycle(desktopIcon);
        ViewRecycler.recycle(searchIcon);
        ViewRecycler.recycle(filterContainer);
        ViewRecycler.recycle(refreshView);
        ViewRecycler.recycle(rootView);
        desktopIcon = null;
        searchIcon = null;
        filterContainer = null;
        refreshView = null;
        adapter = null;
        rootView = null;
        super.onDestroy();
        System.gc();
    }

    /**
     * Maps label row indexes 0 to 7 to the letters "A" to "H". Any other index continues the sequence.
     */
    private String tabIdForIndex(int i){
            String tabId = "";
                switch (i){
                    case 0: tabId = "A";
                        break;
                    case 1: tabId = "B";
                        break;
                    case 2: tabId = "C";
                        break;
                    case 3: tabId = "D";
                        break;
                    case 4: tabId = "E";
                        break;
                    case 5: tabId = "F";
                        break;
                    case 6: tabId = "G";
                        break;
                    case 7: tabId = "H";
                        break;
                    // The default branch uses the same 'A' + i offset as the listed cases, so
                    // index 9 gives "J".
                    default:tabId = String.valueOf((char) ('A' + i));
                }
       return tabId;
    }
}
