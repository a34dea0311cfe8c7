/*
 * Shows a paged list of games for one module, or a ranking list when moduleType is 999, in a
 * pull-to-refresh RecyclerView. initData builds the view and the adapter. loadData then picks the
 * request by moduleType, converts each GameSimpleInfoBean to a GameInfoBean and hands the page to
 * the base class with a has-more flag. Page statistics are started and ended from
 * setUserVisibleHint, onResume, onPause and setPageVisible, and the three started flags they set
 * also gate scrollToTop. For moduleType 2 a big-image adapter is used, and a registry text
 * listener updates it until onDestroy removes the listener.
 */
package com.mimeno.app.market.fragment.gamenew;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.mimeno.app.market.activity.ModuleGameListActivity;
import com.mimeno.app.market.adapter.ModuleGameListBigImgAdapter;
import com.mimeno.app.market.adapter.ModuleGameListGridAdapter;
import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.entity.GameSimpleInfoBean;
import com.mimeno.app.market.entity.ModeuleGameListSC;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.GameInfoConverter;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.ViewRecycler;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.SpaceItemDecoration;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.resource.AppResources;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块游戏列表或排行榜
 */
public class ModuleGameListFragment extends DyBaseFragment {

    private int moduleType = 0; // 模块类型，999为排行榜
    private int moduleId = 0; // 模块id

    /**
     * Kept only so onDestroy can recycle the inflated root and drop the reference.
     */
    private View rootView4;

    /**
     * Registered only for moduleType 2 and removed in onDestroy; null for every other type.
     */
    private ListenerRegistry.TextListener dataListener;
    private GameInfoConverter beanConverter;

    /**
     * 当前Fragment是否已经执行隐藏操作
     */
    private boolean hidden = false;
    //新游戏 人气榜 霸榜游戏是否正在统计
    private boolean newGameStarted = false;//新游戏 1
    private boolean popularStarted = false;//人气榜 2
    private boolean sellingStarted = false;//霸榜游戏 3

    /**
     * Both values are stored in the arguments bundle under "moduleId_type" and "moduleId", so they
     * survive fragment recreation and are read back by readArguments.
     */
    public static ModuleGameListFragment newInstance(int moduleType, int moduleId) {
        ModuleGameListFragment fragment4 = new ModuleGameListFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("moduleId_type", moduleType);
        bundle4.putInt("moduleId", moduleId);
        fragment4.setArguments(bundle4);
        return fragment4;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        // Reads getArguments() rather than the parameter. A missing bundle or missing keys leave
        // both values at 0, and moduleType 0 matches no request branch in loadData.
        Bundle bundle4 = getArguments();
        if (bundle4 != null) {
            moduleType = bundle4.getInt("moduleId_type", 0);
            moduleId = bundle4.getInt("moduleId", 0);
        }
    }

    @Override
    public View createView() {
        rootView4 = View.inflate(getActivity(), AppResources.Layout2.mimeno_refresh_recyclerview_layout, null);
        return rootView4;
    }

    @Override
    protected void initData() {
        // The converter must exist before loadData runs, because its callbacks call convertBeans.
        beanConverter = new GameInfoConverter();

        // Must run before loadData, because it creates refreshView and the adapter that the
        // callbacks cast and fill.
        registerTabReceiver();
        loadData(true, true);
    }

    private void registerTabReceiver() {
        refreshView = (RefreshRecyclerView) findView(AppResources.Id.mimeno_refresh_recyclerview);
        refreshView.setHasFixedSize(true);
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setSwipeRefreshColors(getResources().getColor(AppResources.Color2.text_little_green_color),
                getResources().getColor(AppResources.Color2.btn_little_green_1_color),
                getResources().getColor(AppResources.Color2.btn_more_green_color_alph));

        FragmentActivity activity = getActivity();
        // When the host is ModuleGameListActivity, the scroll listener is tied to that activity's
        // app bar. Otherwise it is tied to the parent fragment's app bar, with the parent cast to
        // BaseFragment. With neither, no scroll listener is set.
        if (activity != null && activity instanceof ModuleGameListActivity) {
            ModuleGameListActivity activity4 = (ModuleGameListActivity) activity;
            setupScrollListener(refreshView.getRecyclerView(), activity4.getAppBarLayout());
        } else {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                setupScrollListener(refreshView.getRecyclerView(), ((BaseFragment) parentFragment).getAppBarLayout());
            }
        }

        // Tapping the empty view forces a fresh first page.
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                loadData(true, true);
            }
        });

        // Called last, so the adapter, decorations and listeners go onto the fully configured
        // refreshView.
        unregisterTabReceiver();
    }

    private void unregisterTabReceiver() {
        // moduleType 2 gets the big-image adapter, with spacing scaled from 8 and a
        // divider-colored background. Every other type, ranking 999 included, gets the grid
        // adapter, which the ranking callback relies on when it casts to
        // ModuleGameListGridAdapter.
        if (moduleType == 2) {
            adapter = new ModuleGameListBigImgAdapter(getActivity());
            refreshView.addItemDecoration(new ModuleGameListBigImgAdapter.SpaceItemDecoration2(ViewSizeUtils.scaleByMode(getContext(), 8, 1)));
            refreshView.setBackgroundColor(getResources().getColor(AppResources.Color2.common_dividing_line));
        } else {
            adapter = new ModuleGameListGridAdapter(getActivity());
            refreshView.addItemDecoration(new SpaceItemDecoration(1));
        }
        refreshView.setAdapter(adapter);

        // Load-more passes refresh false, so hasMore also counts the items already in the adapter.
        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                loadData(false, true);
            }
        });

        refreshView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The id reaches the detail screen as a string, built by concatenating it with an
                // empty string.
                final GameInfoBean gameInfoBean = (GameInfoBean) baseQuickAdapter.getItem(position);
                ActivityNavigator.getInstance().openGameDetail(getContext(), "" + gameInfoBean.id);
            }
        });

        if (moduleType == 2) {
            // The adapter update is posted through runOnUiThread, so it runs on the UI thread
            // whatever thread delivers onText.
            dataListener = new ListenerRegistry.TextListener() {
                @Override
                public void onText(final int id, final String text) {
                    if (adapter != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((ModuleGameListBigImgAdapter) adapter).updateCollectId(id, text);
                            }
                        });
                    }
                }
            };
            ListenerRegistry.getInstance().addTextListener(dataListener);
        }
    }

    private void loadData(final boolean refresh, boolean isForce) {
        // The base class's single-argument loadData runs first, before this method reads pageIndex
        // for the request.
        loadData(refresh);

        // Types 1, 2 and 4 use the module list request, and 999 the ranking request, both with a
        // page size of 10. Any other type sends nothing, so neither onDataLoaded nor
        // onLoadComplete is called.
        if (moduleType == 2 || moduleType == 1 || moduleType == 4) {
            HttpClient.getModuleGameList(pageIndex, 10, moduleId, new PageCallback<ModeuleGameListSC>() {
                @Override
                public void onSuccess(ModeuleGameListSC response) {
                    // If any part of the response is null, onDataLoaded does not run and only
                    // onLoadComplete runs.
                    if (response != null && response.Data != null && response.Data.page != null && response.Data.page.dataList != null) {
                        // "More" means the items loaded so far, this page included, are fewer than
                        // totalData. For example, 10 of 35 gives true and 35 of 35 gives false.
                        onDataLoaded(refresh, convertBeans(response.Data.page.dataList), hasMore(refresh, response.Data.page.dataList.size(), response.Data.page.totalData));
                    } else {
                        onLoadComplete(refresh);
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg, boolean onSuccess) {
                    // A failed request only ends the refresh or load-more state; the list data is
                    // left as it was.
                    onLoadComplete(refresh);
                }
            });
        } else if (moduleType == 999) { // 排行榜
            // Ranking requests pass a cache time of 15000 ms when forced and 0 otherwise. Every
            // call in this file passes isForce true.
            long cacheTime = 15000L;
            if (!isForce) {
                cacheTime = 0L;
            }
            HttpClient.getRankingGameList(pageIndex, 10, moduleId, cacheTime, new PageCallback<ModeuleGameListSC>() {
                // Rank display is switched on before the response is checked, so it is set even
                // when the response is null and only onLoadComplete runs.
                @Override
                public void onSuccess(ModeuleGameListSC response) {
                    ((ModuleGameListGridAdapter) adapter).setShowRank(true);
                    if (response != null && response.Data != null && response.Data.page != null && response.Data.page.dataList != null) {
                        onDataLoaded(refresh, convertBeans(response.Data.page.dataList),
                                hasMore(refresh, response.Data.page.dataList.size(), response.Data.page.totalData));
                    } else {
                        onLoadComplete(refresh);
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg, boolean onSuccess) {
                    onLoadComplete(refresh);
                }
            });
        }

    }

    /**
     * loaded is 0 on a refresh, since the new page replaces the list, and also when the adapter or
     * its data is absent. For example, a refresh returning 10 items with a total of 10 gives 10 <
     * 10, which is false. A load-more with 20 items shown, 10 new and a total of 35 gives 30 < 35,
     * which is true.
     */
    private boolean hasMore(boolean refresh, int pageSize, int totalData) {
        int loaded = (refresh || adapter == null || adapter.getData() == null) ? 0 : adapter.getData().size();
        return loaded + pageSize < totalData;
    }

    /**
     * Converts one to one in input order, and an empty list gives an empty list. The input must
     * not be null; both callers check this first.
     */
    private List<GameInfoBean> convertBeans(List<GameSimpleInfoBean> game) {
        List<GameInfoBean> list = new ArrayList<>();
        for (int i = 0; i < game.size(); i++) {
            GameSimpleInfoBean gameSimpleInfoBean = game.get(i);
            list.add(beanConverter.toGameInfo(gameSimpleInfoBean));
        }
        return list;
    }

    /**
     * A visibility change from outside starts or ends statistics only while the fragment is
     * resumed. Before that, onResume does the starting.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //控件可见时才去统计
        if (isResumed()) {
            trackPageVisibility(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the existing rows on every resume without reloading them.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        //可见且未被手动隐藏时开始统计
        if (getUserVisibleHint() && !hidden) {
            trackPageVisibility(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //可见且未被手动隐藏时结束统计
        if (getUserVisibleHint() && !hidden) {
            trackPageVisibility(false, false);
        }
    }

    /**
     * fromSetUserVisible is never read, so the direction alone decides between start and end.
     */
    public void trackPageVisibility(boolean isVisible, boolean fromSetUserVisible) {
        if (isVisible) {
            startStatistics();
        } else {
            endStatistics();
        }
    }

    //手动显示或隐藏页面时调用，更新隐藏标志并统计
    public void setPageVisible(boolean visible) {
        // hidden stops onResume and onPause from starting or ending statistics while the page is
        // hidden this way.
        if (visible) {
            hidden = false;
            startStatistics();
        } else {
            hidden = true;
            endStatistics();
        }
    }

    /**
     * Only moduleId 1, 2 and 3 are tracked, each under the class name plus its own suffix. Any
     * other id starts nothing and leaves all three flags false. The flag set here is what
     * scrollToTop checks.
     */
    private void startStatistics() {
        if (moduleId == 1) {
            newGameStarted = true;
            StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName() + "_NEW_GAME");
        } else if (moduleId == 2) {
            popularStarted = true;
            StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName() + "_POPULARTY");
        } else if (moduleId == 3) {
            sellingStarted = true;
            StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName() + "_SELLING");
        }
    }

    /**
     * Uses the same suffixes as startStatistics, so each start and end pair reports under one page
     * name.
     */
    private void endStatistics() {
        if (moduleId == 1) {
            newGameStarted = false;
            StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName() + "_NEW_GAME");
        } else if (moduleId == 2) {
            popularStarted = false;
            StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName() + "_POPULARTY");
        } else if (moduleId == 3) {
            sellingStarted = false;
            StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName() + "_SELLING");
        }
    }

    @Override
    protected void onNetworkConnected(int netType) {
        // Reloads on reconnect only when the list already holds at least one item. An empty list
        // is left to the empty view's refresh.
        if (refreshView.getRecyclerView() == null || adapter == null || adapter.getData() == null ||
                adapter.getData().size() < 1) {
            return;
        }
        loadData(true, true);
    }

    /**
     * Only moduleType 2 reloads when the user logs in, and onLogout does the same.
     */
    @Override
    protected void onLogin() {
        if (moduleType == 2) {
            loadData(true, true);
        }
    }

    @Override
    public void onLogout() {
        if (moduleType == 2) {
            loadData(true, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing the listener stops the registry from calling back into this destroyed fragment.
        if (dataListener != null) {
            ListenerRegistry.getInstance().removeTextListener(dataListener);
            dataListener = null;
        }

        // The views are recycled and the references cleared. Later calls that check refreshView,
        // such as scrollToTop, see null and return.
        ViewRecycler.recycle(refreshView);
        ViewRecycler.recycle(rootView4);
        refreshView = null;
        adapter = null;
        rootView4 = null;
        System.gc();
    }

    @Override
    protected boolean isTabReceiverEnabled() {
        return true;
    }

    @Override
    protected void scrollToTop(String title) {
        // Acts only for the title "游戏", and only while statistics are started for this moduleId,
        // so a hidden or paused list is not scrolled.
        if (refreshView == null ||
                !title.equals("游戏")) {
            return;
        }
        //新游戏 人气榜 霸榜游戏 在当前页面的情况下才有效
        if (moduleId == 1 && newGameStarted ||
                moduleId == 2 && popularStarted ||
                moduleId == 3 && sellingStarted) {
            super.scrollToTop(title);
        }

    }
}
