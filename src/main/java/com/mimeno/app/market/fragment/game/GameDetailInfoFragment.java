/*
 * Shows one game-info record, passed in through the fragment arguments, as a single-item
 * RecyclerView list and links that list to the host activity's scroll listener. onCreate reads the
 * record, createView inflates the layout, and initData finds the list and fills it only when a
 * record is present. Page start and end are sent to StatisticsManager when the page is both
 * resumed and flagged visible by the user-visible hint. onDestroy recycles the adapter's info
 * view, releases both views and clears every field.
 */
package com.mimeno.app.market.fragment.game;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimeno.app.market.activity.GameDetailNewActivity;
import com.mimeno.app.market.adapter.GameDetailInfoAdapter;
import com.mimeno.app.market.entity.GameDetailInfoBean;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.ViewReleaseUtil;
import com.mimeno.cpa.util.MemoryCleaner;
import com.mimeno.res.R;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情 游戏资料 Fragment
 *
 */
public class GameDetailInfoFragment extends BaseFragment {

    private GameDetailInfoBean gameDetailInfo; //游戏资料
    private List<GameDetailInfoBean> infoList;
    private GameDetailInfoAdapter adapter;
    private RecyclerView recyclerView; //游戏资料列表
    private View contentView;

    /**
     * The bean is stored under the key "GameDetailInfo", which is the same key that onCreate
     * checks and reads back.
     */
    public static Fragment newInstance(GameDetailInfoBean bean) {
        GameDetailInfoFragment fragment = new GameDetailInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("GameDetailInfo", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without this key, gameDetailInfo stays null and initData returns before the adapter is
        // created.
        if (bundle != null && bundle.containsKey("GameDetailInfo")) {
            gameDetailInfo = (GameDetailInfoBean) bundle.getSerializable("GameDetailInfo");
        }
    }

    @Override
    public View createView() {
        contentView = View.inflate(getActivity(), R.layout.mimeno_fragment_game_detail_info_new, null);
        return contentView;
    }

    @Override
    public void initData() {
        findViews();
        // findViews runs before this check, so recyclerView is assigned even when there is no
        // record to show.
        if (gameDetailInfo == null) {
            return;
        }
        initRecyclerView();
    }

    public void initRecyclerView() {
        infoList = new ArrayList<>();
        adapter = new GameDetailInfoAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        fillData();

        // The cast requires the host to be a GameDetailNewActivity; any other host throws
        // ClassCastException here.
        GameDetailNewActivity activity = (GameDetailNewActivity) getActivity();
        activity.attachScrollListener(recyclerView);
    }

    private void findViews() {
        recyclerView = (RecyclerView) findView(R.id.game_detail_info_recyclerview);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover the case where initData skipped initRecyclerView and adapter was
        // never built. The catch keeps a failing release from throwing out of onDestroy.
        try {
            if (adapter != null) {
                if (adapter.viewHolder != null) {
                    if (adapter.viewHolder.infoView != null) {
                        adapter.viewHolder.infoView.recycle();
                    }
                }
            }
            ViewReleaseUtil.release(recyclerView);
            recyclerView = null;
            gameDetailInfo = null;
            infoList = null;
            adapter = null;
            ViewReleaseUtil.release(contentView);
            MemoryCleaner.clean();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 填充游戏资料
     */
    private void fillData() {
        // A new list is built on each initRecyclerView call, so the adapter always gets exactly
        // one item: the whole info bean.
        infoList.add(gameDetailInfo);
        adapter.setData(infoList);
    }

    /**
     * ViewPager滑动是否显示页面
     *
     * @param isVisibleToUser 是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume, nothing is reported; onResume reports later if the hint is then true.
        if (isResumed()) {
            onPageVisibleChanged(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint check keeps an off-screen pager page from reporting a start just because it
        // resumed.
        if (getUserVisibleHint()) {
            onPageVisibleChanged(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onPageVisibleChanged(false, false);
        }
    }

    public void onPageVisibleChanged(boolean isVisibleToUser, boolean fromUserVisibleHint) {
        // true opens a page record with an empty second argument, and false closes it; both are
        // keyed by the class name.
        if (isVisibleToUser) {
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
        }
    }
}
