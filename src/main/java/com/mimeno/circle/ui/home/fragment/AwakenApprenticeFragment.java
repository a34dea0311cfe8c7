/*
 * Lists the user's apprentices under index letters and opens a share dialog for whichever one is
 * tapped. initData binds the views and adapter, puts the empty view into its loading or offline
 * state, requests the list, and then wires the item, retry and side-bar listeners. Each entry in
 * the response gets pinyin, a remark name and a catalog letter before the list is sorted and
 * handed to the adapter. Visibility changes, from the lifecycle and from setUserVisibleHint, are
 * reported to StatisticsManager as page start and end events.
 */
package com.mimeno.circle.ui.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.myview.SideBar;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.circle.R;
import com.mimeno.common.adapter.ApprenticeFriendsListAdapter;
import com.mimeno.common.friends.comparator.ApprenticeListComparator;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.StringUtils;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.ApprenticeSC;
import com.mimeno.statistics.api.StatisticsManager;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 唤醒徒弟 选择自己的徒弟的fragment
 */
public class AwakenApprenticeFragment extends DyBaseFragment {
    private SideBar sideBar;
    private TextView dialogTextView;
    private RecyclerView recyclerView;
    private CommonEmptyView emptyView;
    private ApprenticeFriendsListAdapter adapter;
    private String shareData;
    private boolean pageVisible = false;

    /**
     * The share payload travels in the arguments under ShareData, so it is still there when the
     * system recreates the fragment.
     */
    public static AwakenApprenticeFragment newInstance(String shareData) {
        AwakenApprenticeFragment fragment = new AwakenApprenticeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ShareData", shareData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        Bundle bundle1 = this.getArguments();
        if (bundle1 != null && bundle1.containsKey("ShareData")) {
            shareData = bundle1.getString("ShareData");
        }
    }

    @Override
    public View createView() {
        return inflateView(R.layout.mimeno_circle_dialog_awaken_apprentice_fragment);
    }

    @Override
    protected void initData() {
        // Order matters here. The view and adapter setup must come first, because the next step
        // dereferences emptyView and adapter.
        registerTabReceiver();
        unregisterTabReceiver();
        bindEvents();
    }

    private void registerTabReceiver() {
        recyclerView = (RecyclerView) findView(R.id.mimeno_circle_dialog_awaken_recycle);
        emptyView = (CommonEmptyView) findView(R.id.mimeno_circle_dialog_awaken_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ApprenticeFriendsListAdapter(true);
        recyclerView.setAdapter(adapter);
        dialogTextView = (TextView) findView(R.id.mimeno_invite_phone_book_friend_dialog);
        sideBar = (SideBar) findView(R.id.mimeno_invite_phone_book_friend_sidebar);
        sideBar.setDialogTextView(dialogTextView);
    }

    /**
     * This is also the empty view's retry action, so every retry resets the empty state and sends
     * the whole request again.
     */
    private void unregisterTabReceiver() {
        updateEmptyState(true);
        requestApprentices();
    }

    private void updateEmptyState(boolean showLoading) {
        emptyView.setVisibility(View.VISIBLE);
        //如果没有网络显示断网
        if (!NetworkUtil.isNetworkAvailable()) {
            emptyView.setStatus(3);
            return;
        }
        // The offline branch returns before this point, so with no network the status is the
        // offline one even when showLoading is true. The caller still sends the request.
        if (showLoading) {
            adapter.setEnableLoadMore(false);
            emptyView.setStatus(1);
        }
    }

    private void bindEvents() {
        // Each tap forwards the tapped friend's id and name, together with shareData, to
        // PageRouter.openShareDialog.
        adapter.setListener((friendUserId, friendName) -> PageRouter.openShareDialog(getContext(), friendName, shareData, friendUserId));

        emptyView.setOnEmptyRefreshClickListener(() -> unregisterTabReceiver());

        sideBar.setOnTouchingLetterChangedListener(s -> {
            // Only the first character of the touched letter is looked up. A result of -1 means no
            // section starts with it, and the list is left where it is.
            int position = adapter.findCatalogPosition(s.charAt(0));
            if (position != -1) {
                //列表位置需偏移一位
                recyclerView.scrollToPosition(position + 1);
            }
        });
    }

    private void requestApprentices() {
        HttpClientCommon.tudiList(new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                handleApprentices((ApprenticeSC) object);
            }

            public void handleApprentices(ApprenticeSC listInfo) {
                if (listInfo != null && listInfo.Data != null && !listInfo.Data.isEmpty()) {
                    emptyView.setStatus(4);
                    emptyView.setVisibility(View.GONE);

                    List<ApprenticeSC.ApprenticeListData> list = listInfo.Data;
                    List<ApprenticeSC.ApprenticeListData> data = new ArrayList<>();
                    for (ApprenticeSC.ApprenticeListData tempData : list) {
                        // The empty separator joins the syllables into one string, which is the
                        // fallback source of the catalog letter.
                        tempData.userNamePinYin = Pinyin.toPinyin(tempData.userName, "");
                        // A remark name, looked up by the id as a string, takes precedence. When
                        // one is present, the catalog letter comes from its pinyin instead of from
                        // the user name's.
                        String value = RemarkNameManager.getInstance().getRemarkName(String.valueOf(tempData.id), null);
                        if (!TextUtils.isEmpty(value)) {
                            tempData.remarkName = value;
                            tempData.remarkNamePinYin = Pinyin.toPinyin(value, "");
                            tempData.catalog = StringUtils.getSortLetter(tempData.remarkNamePinYin);
                        } else {
                            tempData.catalog = StringUtils.getSortLetter(tempData.userNamePinYin);
                        }
                        data.add(tempData);
                    }
                    // Sorting happens only after every catalog letter is set, and setNewData
                    // replaces whatever the adapter held.
                    Collections.sort(data, new ApprenticeListComparator());
                    adapter.setNewData(data);
                } else {
                    // An empty or null response shows status 2 only when the adapter holds
                    // nothing, so an earlier list stays visible.
                    if (adapter.getDataCount() == 0) {
                        emptyView.setStatus(2);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorNo, String strMsg, boolean netWorkError) {
                DyLog.logDebug("sam", " AwakenApprenticeFragment onFailure strMsg:" + strMsg);
                // On failure the adapter's load-more is marked failed and the empty view is set to
                // status 5, whatever data is already shown.
                adapter.loadMoreFail();
                emptyView.setStatus(5);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause report only while the user-visible hint is true, and
        // setUserVisibleHint reports only when the fragment is resumed. A page is therefore
        // counted as shown only while both conditions hold.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            onVisibilityChanged(isVisibleToUser, true);
        }
    }

    /**
     * 页面可见状态改变后回调.
     */
    public void onVisibilityChanged(boolean visible, boolean isFromSetUserVisibleHint) {
        pageVisible = visible;
        if (visible) {
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
        }
    }
}
