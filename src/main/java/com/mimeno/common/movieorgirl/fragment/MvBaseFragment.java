/*
 * Shared base for paged list fragments. Each result goes to onDataLoaded, which sets emptyView's
 * status; applyData then replaces the list on a refresh or appends a later page, advances
 * pageIndex, and compares the count with pageSize to tell the adapter whether more pages remain.
 * onLoadMoreResult reports how a load-more request ended. adapter, layoutManager, emptyView and
 * refreshRecyclerView should be assigned before results arrive. When needsTabReceiver returns
 * true, a receiver registered in onCreate and removed in onDestroy scrolls to the top on a
 * repeated tab tap.
 */
package com.mimeno.common.movieorgirl.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.movieorgirl.myview.MyGridLayoutManager;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.cpa.helper.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class MvBaseFragment extends BaseFragment {

    /**
     * 每页查询数量
     */
    protected final int pageSize = 10;
    /**
     * 当前查询的页码数
     */
    protected int pageIndex = 1;
    /**
     * 刷新控件
     */
    protected RefreshRecyclerView refreshRecyclerView;
    /**
     * 适配
     */
    protected BaseQuickAdapter adapter;
    /**
     * 加载动画
     */
    protected CommonEmptyView emptyView;
    /**
     * 可以动画的面板
     */
    protected ViewGroup animatedPanel;
    /**
     * applyData turns scrolling off after an empty refresh and back on with every later result.
     */
    protected MyGridLayoutManager layoutManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // needsTabReceiver is asked only here, so an override must answer correctly by the time
        // onCreate runs; nothing is registered if the fragment has no activity yet.
        registerTabReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterTabReceiver();
    }

    /**
     * 当前借口返回数据
     *
     * @param isRefresh 是否刷新
     * @param data      数据
     */
    protected void onDataLoaded(boolean isRefresh, List data, boolean isAddFooter) {
        if (adapter == null) {
            // With no adapter the result is dropped and pageIndex does not advance.
            return;
        }

        if (isRefresh) {
            // A refresh turns load-more back on, undoing any loadMoreEnd left over from the
            // previous list.
            adapter.setEnableLoadMore(true);
        }

        // Non-empty data sets status 4. Otherwise status 2 is set and the list cleared, but only
        // when the adapter holds neither items nor headers. With emptyView null, even non-empty
        // data falls through to the second test.
        if (data != null && !data.isEmpty() && emptyView != null) {
            emptyView.setStatus(4);
        } else if (adapter.getDataCount() == 0 && adapter.getHeaderViewsCount() == 0) {
            if (emptyView != null) {
                emptyView.setStatus(2);
            }
            clearAdapterData();
        }

        applyData(isRefresh, data, isAddFooter);
    }

    /**
     * 清除当前适配数据，可用于重新请求数据失败时
     */
    protected void clearAdapterData() {
        adapter.setNewData(null);
    }

    /**
     * 应用数据
     */
    private void applyData(boolean isRefresh, List data, boolean isAddFooter) {
        layoutManager.setScrollEnabled(true);
        // Advances on every result, empty pages and refreshes included: the first load moves
        // pageIndex from 1 to 2. Nothing here resets it on a refresh.
        pageIndex++;
        int count = data == null ? 0 : data.size();
        if (isRefresh) {
            if (count > 0) {
                adapter.setNewData(data);
            } else {
                // On an empty refresh: scroll to the top, empty the list, show the full-screen
                // no-data text and lock scrolling until the next result.
                emptyView.setStatus(4);
                refreshRecyclerView.getRecyclerView().scrollToPosition(0);
                adapter.replaceData(new ArrayList());
                adapter.setEmptyView(createEmptyView());
                layoutManager.setScrollEnabled(false);
            }
            //判断是否需要设置刷新组件
            if (refreshRecyclerView != null && refreshRecyclerView.getRefreshAble()) {
                refreshRecyclerView.dismissSwipeRefresh();
            }
        } else if (count > 0) {
            // A later page with no items leaves the list untouched.
            adapter.addData(data);
        }

        // A short page ends paging: 7 items against pageSize 10 call loadMoreEnd(false). A full
        // page of 10 calls loadMoreComplete when isAddFooter is set, so another page can load;
        // otherwise loadMoreEnd(isRefresh) ends paging.
        if (count < pageSize) {
            adapter.loadMoreEnd(false);
        } else {
            if (isAddFooter) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd(isRefresh);
            }
        }
    }

    /**
     * 上啦加载回调
     *
     * @param isNormalBack 是否正常返回响应，无论对错都是。
     */
    protected void onLoadMoreResult(boolean isNormalBack) {
        // A normal response re-enables load-more and dismisses the refresh indicator, which needs
        // adapter set; a failed one calls loadMoreFail, skipped when adapter is null.
        if (isNormalBack) {
            adapter.setEnableLoadMore(true);
            if (refreshRecyclerView != null && refreshRecyclerView.getRefreshAble()) {
                refreshRecyclerView.dismissSwipeRefresh();
            }
        } else {
            if (adapter != null) {
                adapter.loadMoreFail();
            }
        }
    }

    /**
     * 显示面板
     */
    protected void showPanel() {
        if (animatedPanel != null) {
            Animation showAnim = AnimationUtils.loadAnimation(getContext(),
                    com.mimeno.movie.res.R.anim.mimeno_mg_lib_translation_show_right);
            animatedPanel.startAnimation(showAnim);
            animatedPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏面板
     */
    protected void hidePanel() {
        if (animatedPanel != null) {
            Animation hideAnim = AnimationUtils.loadAnimation(getContext(),
                    com.mimeno.movie.res.R.anim.mimeno_mg_lib_translation_hide_right);
            animatedPanel.startAnimation(hideAnim);
            animatedPanel.setVisibility(View.GONE);
        }
    }

    /**
     * TAB重复点击的处理。
     */
    protected void onTabReselected(String tabTag) {
        if (refreshRecyclerView != null) {
            refreshRecyclerView.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    private void registerTabReceiver() {
        if (getActivity() != null && needsTabReceiver()) {
            tabReceiver = new TabTagReceiver();
            // This action string must equal the one checked in onReceive, or repeated tab taps are
            // ignored.
            IntentFilter filter = new IntentFilter("com.mimeno.app.market.activity.RECEIVER.main_tab_item_single_clicked_");
            getActivity().registerReceiver(tabReceiver, filter);
        }
    }

    private void unregisterTabReceiver() {
        if (getActivity() != null && tabReceiver != null) {
            getActivity().unregisterReceiver(tabReceiver);
        }
    }

    private TabTagReceiver tabReceiver;

    private class TabTagReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with another action, without a tabTag extra or with an empty tabTag are
            // ignored.
            if ("com.mimeno.app.market.activity.RECEIVER.main_tab_item_single_clicked_".equals(intent.getAction())) {
                if (intent.hasExtra("tabTag")) {
                    String tabTag = intent.getStringExtra("tabTag");
                    if (!TextUtils.isEmpty(tabTag)) {
                        onTabReselected(tabTag);
                    }
                   }
            }
        }
    }

    /**
     * 是否需要维护一个TAB高频跳转接收器
     */
    protected boolean needsTabReceiver() {
        // Defaults to false, so no receiver is registered unless a subclass overrides this.
        return false;
    }

    private View createEmptyView() {
        // Builds a centred 14sp text showing the no-data string, sized in pixels to the full
        // screen width and height.
        TextView emptyView = new TextView(getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextSize(14);
        emptyView.setText(getContext().getResources().getString(com.mimeno.movie.res.R.string.mimeno_mg_lib_no_data));
        emptyView.setWidth(ScreenUtil.getInstance(getActivity()).getScreenWidth());
        emptyView.setHeight(ScreenUtil.getInstance(getActivity()).getScreenHeight());
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.gravity= Gravity.CENTER;
        emptyView.setLayoutParams(linearLayout);
        return emptyView;
    }
}
