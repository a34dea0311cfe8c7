/*
 * Shows a three-column grid of one module's items, fetched page by page by moduleId, and requests
 * data only when moduleIdType is 1, 2 or 4. Initial load, empty-view refresh, load-more, reconnect
 * and login changes all go through loadData(boolean, boolean). That method runs the base loadData
 * and then requests a page of 10, passing results to onDataLoaded or ending the load with
 * onLoadComplete. Item and image taps open the detail, open the movie by id and record watch
 * history; comment taps open the play URL. Visibility drives per-module statistics for moduleId 1
 * to 3, and the flags set there limit scrollToTop to the module currently tracked.
 */
package com.mimeno.movie.fragment.choiceness;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.movieorgirl.adapter.CommonListGridAdapter;
import com.mimeno.common.movieorgirl.b.SpacingItemDecoration;
import com.mimeno.common.movieorgirl.b.ViewRecycler;
import com.mimeno.common.movieorgirl.entity.CommonSimpleInfoBean;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.api.MovieRequests;
import com.mimeno.movie.database.WatchHistoryManager;
import com.mimeno.movie.entity.ModeuleMovieListSC;
import com.mimeno.movie.util.MovieDataConverter;
import com.mimeno.movie.util.MovieJumpHelper;
import com.mimeno.statistics.api.StatisticsManager;

public class ModuleMovieListFragment extends DyBaseFragment {
    private CommonListGridAdapter gridAdapter;
    private View rootView10;
    /**
     * Both default to 0 when arguments are missing; type 0 makes loadData skip the request.
     */
    private int moduleIdType = 0, moduleId = 0;

    private boolean statsPaused = false;

    /**
     * Each flag is true between the start and end of its module's statistics, and scrollToTop
     * scrolls only while the matching flag is set.
     */
    private boolean newGameTracked = false;
    private boolean popularTracked = false;
    private boolean sellingTracked = false;

    private MovieDataConverter movieHelper;
    private ListenerRegistry.TextListener statusListener;

    /**
     * Keys must match the ones read in readArguments.
     */
    public static ModuleMovieListFragment newInstance(int moduleIdType,
                                                      int moduleId) {
        ModuleMovieListFragment fragment = new ModuleMovieListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("moduleId_type", moduleIdType);
        bundle.putInt("moduleId", moduleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isTabReceiverEnabled() {
        return true;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // Reads getArguments() rather than the bundle parameter.
        Bundle intent = getArguments();
        if (null != intent) {
            moduleIdType = intent.getInt("moduleId_type", 0);
            moduleId = intent.getInt("moduleId", 0);
        }
    }

    @Override
    public View createView() {
        rootView10 = View.inflate(getActivity(),
                MovieResources.layout.mimeno_refresh_recyclerview_layout, null);
        return rootView10;
    }

    @Override
    protected void initData() {
        movieHelper = new MovieDataConverter();
        initRecyclerView();
        // Runs after initRecyclerView so the adapter and refreshView exist; initItemClicks then
        // attaches to the same adapter.
        loadData(true, true);
        initItemClicks();
    }

    private void initRecyclerView() {
        // refreshView, emptyView, adapter and pageIndex are not declared in this class, so they
        // are inherited from DyBaseFragment.
        refreshView = (RefreshRecyclerView) findView(MovieResources.id.mimeno_refresh_recyclerview);
        refreshView.setHasFixedSize(true);
        refreshView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        refreshView.setSwipeRefreshColors(getResources().getColor(MovieResources.color.text_little_green_color),
                getResources().getColor(MovieResources.color.btn_little_green_1_color),
                getResources().getColor(MovieResources.color.btn_more_green_color_alph));
        Fragment parent = getParentFragment();
        if (parent != null) {
            // A parent that is not a BaseFragment makes this cast throw ClassCastException.
            final BaseFragment parentFragment = (BaseFragment) parent;
            setupScrollListener(refreshView.getRecyclerView(),
                    parentFragment.getAppBarLayout());
        }
        emptyView
                .setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
                    @Override
                    public void onEmptyRefresh() {
                        loadData(true, true);
                    }
                });

        initAdapter();
        DensityUtil.setupRecyclerView(getContext(), refreshView.getRecyclerView());
    }

    private void initAdapter() {
        gridAdapter = new CommonListGridAdapter(getActivity());

        // The base adapter field and gridAdapter hold the same object; base code uses adapter,
        // while initItemClicks needs the concrete type for setListener.
        adapter = gridAdapter;
        refreshView.setBackgroundColor(getResources().getColor(MovieResources.color.white));
        refreshView.setAdapter(adapter);
        refreshView.addItemDecoration(new SpacingItemDecoration(15, 15, 0, 32));
        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // isRefresh false makes the hasNext check count the items already in the adapter.
                loadData(false, true);
            }
        });

        refreshView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view,
                                    int position) {
                if (ClickGuard.isFastClick(1500)) {
                    return;
                }
                CommonSimpleInfoBean info = (CommonSimpleInfoBean) mAdapter
                        .getItem(position);
                // Both jump helpers run on every tap, then the item is written to watch history.
                MovieJumpHelper.getInstance().openMovieDetail(getContext(), info.videoPath, info.type,
                        info.jumpType, String.valueOf(info.id));
                MovieJumpHelper.getInstance().openMovieById(getContext(), info.id);
                WatchHistoryManager.getInstance(getContext()).recordCommonInfo(info);

            }
        });
    }

    private void initItemClicks() {
        gridAdapter.setListener(new CommonListGridAdapter.ItemActionListener() {
            @Override
            public void onImageClick(CommonSimpleInfoBean info) {
                if (ClickGuard.isFastClick(1500)) {
                    return;
                }
                MovieJumpHelper.getInstance().openMovieDetail(ContextUtil.getInstance().resolveContext(getContext()), info.videoPath, info.type, info.jumpType,
                        String.valueOf(info.id));
                MovieJumpHelper.getInstance().openMovieById(getContext(), info.id);
                WatchHistoryManager.getInstance(getContext()).recordCommonInfo(info);

            }

            @Override
            public void onCommentClick(CommonSimpleInfoBean info) {
                if (ClickGuard.isFastClick(1500)) {
                    return;
                }
                // Only this handler checks for a null item.
                if (info != null) {
                    MovieJumpHelper.getInstance().openPlayUrl(getContext(), info.thirdOperUrl, info.videoPath);
                }
            }
        });
    }

    private void loadData(final boolean isRefresh, boolean justResult) {
        // The base loadData(isRefresh) runs for every type; for types other than 1, 2 and 4
        // nothing is requested after it.
        loadData(isRefresh);
        // 仅模块类型 1、2、4 请求列表数据
        if (moduleIdType != 2 && moduleIdType != 1 && moduleIdType != 4) {
            return;
        }
        // Requests page pageIndex with 10 items per page for this moduleId.
        MovieRequests.fetchSpecialTemplatePage(getContext(), pageIndex, 10, moduleId, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleListResult((ModeuleMovieListSC) result);
            }

            private void handleListResult(ModeuleMovieListSC result) {
                // If any level of the response is null, the response is dropped and only the
                // loading state is ended.
                if (result != null && result.Data != null && result.Data.page != null
                        && result.Data.page.dataList != null) {
                    boolean hasNext = false;
                    // More data exists while the items loaded so far are fewer than totalData. Ten
                    // items with totalData 25 means more. Ten items with totalData 10 adds the
                    // no-more footer.
                    if ((isRefresh ? 0 : adapter.getDataCount()) + result.Data.page.dataList.size() < result.Data.page.totalData) {
                        hasNext = true;
                    }
                    if (!hasNext) {
                        // The footer is added before onDataLoaded receives the last page.
                        addNoMoreFooter();
                    }
                    onDataLoaded(isRefresh, result.Data.page.dataList, hasNext);
                } else {
                    onLoadComplete(isRefresh);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errCode, String errMsg, boolean requestPermission) {
                // A failed request ends the loading state the same way as an incomplete response.
                onLoadComplete(isRefresh);
            }
        });
    }

    private void addNoMoreFooter() {
        View footer = LayoutInflater.from(getContext()).inflate(MovieResources.layout.mimeno_mg_lib_list_no_more, null);
        TextView tv = (TextView) footer.findViewById(MovieResources.id.no_more_view);
        tv.setText("— 我是有底线的 —");
        adapter.addFooterView(footer);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only reacts while resumed; a hint set before resuming is handled by onResume instead.
        if (isResumed()) {
            trackVisibility(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the existing items when the page comes back into view.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Starts statistics only when this page is the visible one, matching the end call in
        // onPause.
        if (getUserVisibleHint() && !statsPaused) {
            trackVisibility(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !statsPaused) {
            trackVisibility(false, false);
        }
    }

    /**
     * Starts or ends the page statistics depending on the visibility of the fragment
     */
    public void trackVisibility(boolean isVisible, boolean byTabSelection) {
        // For a moduleId other than 1, 2 or 3 both branches do nothing.
        if (isVisible) {
            startModuleStat();
        } else {
            endModuleStat();
        }
    }

    private void startModuleStat() {
        // Each module reports under the class name plus its own suffix, and endModuleStat ends the
        // same key.
        if (moduleId == 1) {
            // 游戏 - 最新游戏
            newGameTracked = true;
            StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName() + "_NEW_GAME");
        } else if (moduleId == 2) {
            // 游戏 - 最受欢迎
            popularTracked = true;
            StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName() + "_POPULARTY");
        } else if (moduleId == 3) {
            // 游戏 - 热销游戏
            sellingTracked = true;
            StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName() + "_SELLING");
        }
    }

    private void endModuleStat() {
        if (moduleId == 1) {
            // 游戏 - 最新游戏
            newGameTracked = false;
            StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName() + "_NEW_GAME");
        } else if (moduleId == 2) {
            // 游戏 - 最受欢迎
            popularTracked = false;
            StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName() + "_POPULARTY");
        } else if (moduleId == 3) {
            // 游戏 - 热销游戏
            sellingTracked = false;
            StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName() + "_SELLING");
        }
    }

    @Override
    protected void onNetworkConnected(int networkType) {
        // Reconnecting refreshes only a list that already has items; an empty list is left to the
        // empty view's refresh button.
        if (refreshView.getRecyclerView() == null || adapter == null || adapter.getData() == null
                || adapter.getData().size() < 1) {
            return;
        }
        loadData(true, true);
    }

    @Override
    protected void onLogin() {
        // Only type 2 modules reload on login and logout.
        if (moduleIdType == 2) {
            loadData(true, true);
        }
    }

    @Override
    public void onLogout() {
        if (moduleIdType == 2) {
            loadData(true, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (statusListener != null) {
            ListenerRegistry.getInstance().removeTextListener(statusListener);
            statusListener = null;
        }

        ViewRecycler.recycle(refreshView);
        ViewRecycler.recycle(rootView10);
        refreshView = null;
        // Nulling refreshView makes a later scrollToTop return early.
        adapter = null;
        rootView10 = null;
        System.gc();
    }

    @Override
    protected void scrollToTop(String tabTitle) {
        if (refreshView == null) {
            return;
        }
        // 游戏->最新、热销、最受欢迎 单击Tab返回顶部
        if (!"游戏".equals(tabTitle)) {
            return;
        }
        // Scrolls only the module whose statistics are running. With moduleId 2 visible,
        // popularTracked is true, so the base scrollToTop runs.
        if (moduleId == 1 && newGameTracked) {
            super.scrollToTop(tabTitle);
        } else if (moduleId == 2 && popularTracked) {
            super.scrollToTop(tabTitle);
        } else if (moduleId == 3 && sellingTracked) {
            super.scrollToTop(tabTitle);
        }
    }
}
