/*
 * Shows a paged, pull-to-refresh list of games for one category or special topic, chosen by the
 * fromWhere and classifyTag arguments. initData sets up the list, then makes the first load.
 * Load-more, the empty-view retry and the first load all go through loadData(refresh, isCache).
 * That method runs the base loadData(refresh) and then requests page pageIndex, 10 items at a
 * time. Each response goes to onDataLoaded with a more-data flag, or to onLoadComplete(false) on
 * failure. refreshView, adapter, emptyView and pageIndex are base-class state shared with these
 * callbacks. Tapping a row opens that game's detail page by id.
 */
package com.mimeno.app.market.fragment.gamenew;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimeno.app.market.adapter.ModuleGameListGridAdapter;
import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.entity.CommonGameDataBean;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.gameclassify.OrderBy;
import com.mimeno.app.market.util.GameJumpUtil;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.SpaceItemDecoration;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.res.R;
import com.mimeno.statistics.api.StatisticsManager;

/**
 * Describe:分类 tab 游戏列表
 */

public class ClassifyListFragment extends DyBaseFragment {
    /**
     * Nothing in this class reassigns orderBy, so getSortType always returns 2 for these requests.
     */
    private OrderBy orderBy=OrderBy.HOT_POP;
    //所从属分类
    private int fromWhere;
    //所属分类列表
    private int classifyTag;

    public static ClassifyListFragment newInstance(int fromWhere, int classifyTag) {
        ClassifyListFragment fragment = new ClassifyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fromWhere", fromWhere);
        bundle.putInt("classifyTag", classifyTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key reads as 0. A fromWhere of 0 takes the classify branch with sort_type
            // 1.
            this.fromWhere = bundle.getInt("fromWhere", 0);
            this.classifyTag = bundle.getInt("classifyTag", 0);
        }
    }

    @Override
    public View createView() {
        View view = View.inflate(getActivity(), R.layout.mimeno_refresh_recyclerview_layout,null);
        return view;
    }

    @Override
    protected void initData() {
        initRecyclerView();
        // The first load is a refresh with isCache true, so the request gets a delay argument of
        // 15000.
        loadData(true, true);
    }

    private void initRecyclerView() {
        refreshView = (RefreshRecyclerView) findView(R.id.mimeno_refresh_recyclerview);
        // The default layout params are overridden so each row fills the list width and wraps its
        // height.
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        refreshView.setSwipeRefreshColors(getResources().getColor(R.color.text_little_green_color), getResources().getColor(R.color.btn_little_green_1_color),
                getResources().getColor(R.color.btn_more_green_color_alph));
        refreshView.addItemDecoration(new SpaceItemDecoration(1));

        adapter = new ModuleGameListGridAdapter(getActivity());
        refreshView.setAdapter(adapter);
        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // Load-more appends the next page and keeps the 15000 delay argument.
                loadData(false, true);
            }
        });
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                // The empty-view retry passes isCache false, so its request gets a delay argument
                // of 0.
                loadData(true, false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is cast to GameInfoBean, and its numeric id is turned into a
                // String by appending "".
                GameInfoBean gameInfoBean = (GameInfoBean) adapter.getItem(position);
                GameJumpUtil.getInstance().toGameDetail(getContext(), gameInfoBean.id + "");
            }
        });
    }

    /**
     * 拉取数据
     *
     * @param refresh
     */
    private void loadData(final boolean refresh, boolean isCache) {
        // The base loadData(refresh) runs before pageIndex is read below, so any paging state it
        // changes applies to this request.
        loadData(refresh);
        // fromWhere 1 selects the special-topic endpoint, and every other value selects the
        // classify endpoint.
        if (fromWhere == 1) {
            long delayTime = 0;
            if (isCache) {
                delayTime = 15000L;
            }
            HttpClient.getGameListBySpecTopic(pageIndex, 10, classifyTag, getSortType(orderBy), delayTime
                    , new PageCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            CommonGameDataBean commonGameDataBean = (CommonGameDataBean) object;
                            // A null body, Data or list ends the load as a failure. An empty list is
                            // passed on with no more data.
                            if (commonGameDataBean == null || commonGameDataBean.Data == null
                                    || commonGameDataBean.Data.dataList == null) {
                                onLoadComplete(false);
                                return;
                            }
                            if (!commonGameDataBean.Data.dataList.isEmpty()) {
                                // The more-data flag compares the rows loaded so far with totalData. For
                                // example, 10 items of 35 gives true, and 35 of 35 gives false.
                                int loadedCount = (refresh ? 0 : adapter.getData().size()) + commonGameDataBean.Data.dataList.size();
                                onDataLoaded(refresh, commonGameDataBean.Data.dataList, loadedCount < commonGameDataBean.Data.totalData);
                            } else {
                                onDataLoaded(refresh, commonGameDataBean.Data.dataList, false);
                            }
                        }

                        @Override
                        public void onFailure(Throwable t, int errno, String strMsg, boolean isHandled) {
                            onLoadComplete(false);
                        }
                    });

        } else {
            // fromWhere 3 sends sort_type 2, and any other value (for example 0 or 2) sends 1.
            int sort_type = (fromWhere == 3 ? 2 : 1);
            long delayTime = 0;
            if (isCache) {
                delayTime = 15000L;
            }

            HttpClient.getGameListByClassify(pageIndex, 10,  classifyTag, getSortType(orderBy),
                    sort_type, delayTime, new PageCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            CommonGameDataBean commonGameDataBean = (CommonGameDataBean) object;
                            // This callback follows the same rules as the special-topic one: a
                            // missing body, Data or list fails the load, and an empty list ends
                            // paging.
                            if (commonGameDataBean == null || commonGameDataBean.Data == null
                                    || commonGameDataBean.Data.dataList == null) {
                                onLoadComplete(false);
                                return;
                            }
                            if (!commonGameDataBean.Data.dataList.isEmpty()) {
                                // On a refresh the adapter's old rows are not counted. For
                                // example, a refresh returning 10 of totalData 10 gives
                                // loadedCount 10 and no more data.
                                int loadedCount = (refresh ? 0 : adapter.getData().size()) + commonGameDataBean.Data.dataList.size();
                                onDataLoaded(refresh, commonGameDataBean.Data.dataList, loadedCount < commonGameDataBean.Data.totalData);
                            } else {
                                onDataLoaded(refresh, commonGameDataBean.Data.dataList, false);
                            }
                        }

                        @Override
                        public void onFailure(Throwable t, int errno, String strMsg, boolean isHandled) {
                            onLoadComplete(false);
                        }
                    });
        }
    }

    /**
     * Maps the order to the server's sort code: HOT_POP 2, DATE_TIME 1, COMMENT 3.
     */
    private int getSortType(OrderBy orderBy) {
        int returnValue = 0;
        switch (orderBy) {
            case HOT_POP:
                returnValue = 2;
                break;
            case DATE_TIME:
                returnValue = 1;
                break;
            case COMMENT:
                returnValue = 3;
                break;
        }
        // Any order not matched above leaves 0, which falls back to 2, the HOT_POP code.
        return returnValue == 0 ? 2 : returnValue;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until initData runs. When it exists, its rows are redrawn on every
        // resume.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Unlike a visibility-hint check, this reports a page start on every resume, whether or
        // not this tab is the one shown.
        StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page end is reported on every pause, pairing with the start sent in onResume.
        StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
    }
}
