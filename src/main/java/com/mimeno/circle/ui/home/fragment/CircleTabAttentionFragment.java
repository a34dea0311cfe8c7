/*
 * Shows a pull-to-refresh list of recommended friends, with a login-dependent empty-state message.
 * initData binds views, attaches listeners and then calls refreshContent. refreshContent sets the
 * empty-state texts from the login state and requests the friend list. The response merges three
 * server lists into one, which goes to the inherited onDataLoaded, or to a "no recommendations"
 * placeholder when nothing usable arrives. Tapping an item's attention button stores that friend
 * and opens add-friend verification; a successful activity result marks the stored friend as
 * applied. The fragment also reports page start and end to statistics by combining resume state
 * with the user-visible hint.
 */
package com.mimeno.circle.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.redenvelope.entity.friend.FriendMayKnowDataSC;
import com.mimeno.app.redenvelope.entity.friend.MayKnowList;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.common.ItemSpaceDecoration;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.ui.home.adapter.CircleTabAttentionNewAdapter;
import com.mimeno.circle.ui.home.myview.CircleRefreshHeader;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.smartrefresh.layout.SmartRefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.api.RefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.listener.OnRefreshListener;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on DyBaseFragment for the adapter, emptyView and pageIndex fields and for onDataLoaded
 * and checkNetworkWithToast.
 */
public class CircleTabAttentionFragment extends DyBaseFragment implements View.OnClickListener {
    private LinearLayout nullRefreshLayout;
    private TextView nullLoginView;
    private TextView nullRematchView;
    private TextView nullRefreshView;
    private TextView nullTipView;
    /**
     * Same object as the inherited adapter field; it is kept under this subtype so markApplied and
     * the child-click listener can be reached.
     */
    private CircleTabAttentionNewAdapter attentionAdapter;
    private int page = 1;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Set when an item's attention button is tapped and read in onActivityResult. Only the latest
     * tap is kept, so a second tap before a result returns replaces the first.
     */
    private MayKnowList selectedFriend;
    /**
     * 当前页面是否可见
     */
    private boolean pageVisible = false;
    @Override
    public View createView() {
        return inflateView(CircleResources.Layout2.mimeno_circle_tab_attention_root_layout);
    }

    @Override
    protected void initData() {
        // Order matters: bindViews creates attentionAdapter, and setupListeners registers a
        // listener on it, so the reverse order would throw a NullPointerException.
        bindViews();
        setupListeners();
        refreshContent();
    }

    private void bindViews() {
        nullRefreshLayout = (LinearLayout) findView(CircleResources.Id.mimeno_circle_tab_attention_null_refresh_ll);
        nullTipView = (TextView) findView(CircleResources.Id.mimeno_circle_tab_attention_null_tip);
        nullLoginView = (TextView) findView(CircleResources.Id.mimeno_circle_tab_attention_null_login);
        nullRematchView = (TextView) findView(CircleResources.Id.mimeno_circle_tab_attention_null_rematch);
        nullRefreshView = (TextView) findView(CircleResources.Id.mimeno_circle_tab_attention_null_refresh);
        refreshLayout = (SmartRefreshLayout) findView(CircleResources.Id.refresh_layout);
        recyclerView = (RecyclerView) findView(CircleResources.Id.mimeno_circle_recycler_view);
        // Sets a 40dp custom header that pushes the list down while pulling. Load-more is off
        // because every fetch replaces the list (fetchMayKnowFriends is only called with true).
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setHeaderHeightPx(DensityUtil.dp2px(getContext(), 40.0F));
        refreshLayout.setRefreshHeader(new CircleRefreshHeader(getActivity(), false));
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new ItemSpaceDecoration(1, false));
        setupAdapter();
    }

    private void setupAdapter() {
        // The chained assignment fills both the base-class adapter, which showEmptyView uses, and
        // the typed alias.
        adapter = attentionAdapter = new CircleTabAttentionNewAdapter(getActivity());
        recyclerView.setAdapter(attentionAdapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void setupListeners() {
        nullLoginView.setOnClickListener(this);
        nullRematchView.setOnClickListener(this);
        nullRefreshView.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshHandle) {
                // A pull reloads only the friend list and does not re-apply the login-dependent
                // texts, which refreshContent and onLogin/onLogout handle.
                loadFriends();
                CircleEventDispatcher.getInstance().notifySimpleAction();
            }
        });
        // The empty view's retry runs the full refreshContent, so the texts are updated too.
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                refreshContent();
            }
        });
        attentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the attention button react. The item is cast to MayKnowList and
                // checked for null before its user id is passed on as a string.
                if (view.getId() == CircleResources.Id.mimeno_circle_tab_attention_btn) {
                        selectedFriend = (MayKnowList) attentionAdapter.getItem(position);
                        if (selectedFriend != null) {
                            PageRouter.openAddFriendVerification(getActivity(),1, String.valueOf(selectedFriend.getUserId()), String.valueOf(6));
                        }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK){
            return;
        }
        // Only request code 17 is handled. The "status" extra defaults to false, so a missing
        // extra leaves the item unchanged.
        if (requestCode == 17){
            //点击加好友跳转申请
            boolean success = data.getBooleanExtra("status", false);
            if (success) {
                if (selectedFriend != null) {
                    attentionAdapter.markApplied(selectedFriend);
                }
            }
        }
    }

    private void finishRefresh() {
        // Guards against a refreshLayout that bindViews has not assigned yet.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void refreshContent() {
        // Chooses the empty-state texts from the login state at call time; onLogin and onLogout
        // later keep them in step.
        if (LoginUtil.isLoggedIn()){
            nullLoginView.setVisibility(View.GONE);
            nullTipView.setText("你的好友还未发布任何动态");
        } else {
            nullLoginView.setVisibility(View.VISIBLE);
            nullTipView.setText("登录后查看朋友圈的内容");
        }
        loadFriends();
    }

    /**
     * 加载可能认识的好友
     */
    private void loadFriends() {
        // Always a full refresh; there is no paging beyond the first fetch.
        fetchMayKnowFriends(true);
    }

    /**
     * 获取可能认识的好友
     *
     * @param isRefresh 是否刷新
     */
    private void fetchMayKnowFriends(final boolean isRefresh) {
        // When the network check fails, no request is made; the refresh indicator is finished and this returns.
        if (!checkNetworkWithToast()) {
            finishRefresh();
            return;
        }
        HttpClientCommon.getMayKnowFriends(new PageCallback(){
            @Override
            public void onSuccess(Object content) {
                // The content is assumed to be a FriendMayKnowDataSC; any other type fails the
                // cast here.
                handleResult((FriendMayKnowDataSC) content);
            }

            public void handleResult(FriendMayKnowDataSC content) {
                // Stops the refresh indicator first, so it ends on both the data path and the
                // empty path.
                finishRefresh();
                if (content != null && content.Data != null) {
                    // Lists are merged in a fixed order: address book, then may-know, then random.
                    // For example, 2, 3 and 1 entries give 6 rows, and only the last row gets the
                    // random tag. Null or empty lists are skipped.
                    List<MayKnowList> list = new ArrayList<>();
                    if (content.Data.addressBooksFriendsList != null && content.Data.addressBooksFriendsList.size() > 0) {
                        list.addAll(content.Data.addressBooksFriendsList);
                    }
                    if (content.Data.mayKnowList != null && content.Data.mayKnowList.size() > 0) {
                        list.addAll(content.Data.mayKnowList);
                    }
                    if (content.Data.randomRecommend != null && content.Data.randomRecommend.size() > 0) {
                        List<MayKnowList> _list = new ArrayList<>();
                        for (MayKnowList mk : content.Data.randomRecommend) {
                            // Tags each random recommendation in place with setIsFrom(1), so the
                            // adapter can tell these rows from the other two sources.
                            mk.setIsFrom(1);
                            _list.add(mk);
                        }
                        list.addAll(_list);
                    }
                    // Scrolls to the top before handing over the new list, so the refreshed result
                    // is seen from its first row.
                    recyclerView.smoothScrollToPosition(0);
                    onDataLoaded(isRefresh, list, false);
                }else {
                    // A null response or null Data is treated the same as a failure.
                    showEmptyView();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorCode, String msg, boolean isNetWorkError) {
                showEmptyView();
                finishRefresh();
            }
        });
    }

    /**
     * 展示空白页
     */
    private void showEmptyView(){
        // The placeholder is set only while the adapter holds no rows, so a failed refresh keeps
        // an already loaded list on screen. Each call builds a new full-size white TextView.
        if (adapter != null && adapter.getDataCount() == 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            TextView tv = new TextView(getActivity());
            tv.setText("无推荐用户");
            tv.setTextSize(16);
            tv.setTextColor(getResources().getColor(CircleResources.Color.common_content));
            tv.setBackgroundColor(Color.WHITE);
            tv.setLayoutParams(layoutParams);
            tv.setGravity(Gravity.CENTER);
            adapter.setEmptyView(tv);
        }
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps on any of the empty-state buttons.
        if (ClickGuard.isFastClick())return;
        if (v == nullLoginView){
            PageRouter.openLoginPage(getActivity());
        } else if (v == nullRefreshView){
            //刷新
            CircleEventDispatcher.getInstance().notifyStart();
            // Resets the inherited pageIndex to the first page and hides the refresh row after
            // notifying the dispatcher.
            pageIndex = 1;
            nullRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onLogin() {
        super.onLogin();
        // Mirrors the logged-in branch of refreshContent without reloading the list.
        nullLoginView.setVisibility(View.GONE);
        nullTipView.setText("你的好友还未发布任何动态");
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // Mirrors the logged-out branch of refreshContent.
        nullLoginView.setVisibility(View.VISIBLE);
        nullTipView.setText("登录后查看朋友圈的内容");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause report only while this tab is the user-visible one, and
        // setUserVisibleHint reports only while resumed. Together they cover both ways the page
        // appears: resuming while already the visible tab, and becoming the visible tab while
        // resumed.
        if (getUserVisibleHint()){
            trackPageVisibility(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()){
            trackPageVisibility(false, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()){
            trackPageVisibility(isVisibleToUser, true);
        }
    }

    /**
     * 跟踪页面可见性
     * @param visibile 是否可见
     * @param fromVisibleHint 是否由setUserVisibleHint触发
     */
    public void trackPageVisibility(boolean visibile, boolean fromVisibleHint) {
        // Records the visibility for isPageVisible, then sends a page start or page end keyed by
        // this class's name.
        pageVisible = visibile;
        if (visibile){
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
        }
    }

    /**
     * 是否可见
     * @return true可见。否则不可见
     */
    public boolean isPageVisible() {
        return pageVisible;
    }
}
