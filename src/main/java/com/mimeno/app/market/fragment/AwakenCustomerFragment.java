/*
 * Shows the user's customers in a RecyclerView with an alphabet side bar and a footer row counting
 * them. initData builds the views, starts the request and then attaches listeners. On success each
 * entry gets the pinyin of its user name and, when present, of its remark name, plus an index
 * letter. The list is then sorted, handed to the adapter, and the footer count is refreshed. The
 * empty view shows the loading and error states, and its refresh click reloads. Login reloads and
 * logout clears, while resume, pause and visibility-hint changes report page start or end to
 * statistics.
 */
package com.mimeno.app.market.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.myview.SideBar;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.common.adapter.ApprenticeFriendsListAdapter;
import com.mimeno.common.friends.comparator.ApprenticeListComparator;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.StringUtils;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.im.entity.ApprenticeSC;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.Collections;
import java.util.List;

public class AwakenCustomerFragment extends DyBaseFragment {
    private String shareData;
    private TextView dialogTextView;
    private TextView friendCountText;
    private RecyclerView recyclerView;
    private SideBar sideBar;
    private CommonEmptyView emptyView2;
    private View footerView;
    /**
     * Last visibility passed to reportPageVisibility; it is written there and nowhere else in this
     * class.
     */
    private boolean pageVisible = false;

    private ApprenticeFriendsListAdapter friendsAdapter;

    @Override
    protected void readArguments(Bundle args) {
        // The value comes from getArguments() rather than the Bundle passed in, and shareData
        // stays null when the arguments lack the "ShareData" key.
        super.readArguments(args);
        Bundle data = getArguments();
        if (data != null && data.containsKey("ShareData")) {
            shareData = data.getString("ShareData");
        }
    }

    @Override
    public View createView() {
        return inflateView(ResourceIds.Layout2.mimeno_circle_dialog_awaken_apprentice_fragment);
    }

    @Override
    protected void initData() {
        // initViews must come first, because loadCustomerList and bindListeners dereference
        // emptyView2, friendsAdapter and sideBar, which it assigns.
        initViews();
        loadCustomerList();
        bindListeners();
    }

    private void initViews() {
        // The footer is inflated without a parent and added to the adapter at the end of
        // initViews, so the customer count sits in the list's last row.
        footerView = View.inflate(getActivity(), ResourceIds.Layout2.mimeno_friend_grab_foot_view, null);
        friendCountText = footerView.findViewById(ResourceIds.Id.red_envelope_friend_count_txt);
        // Shows zero until the first successful load or a logout calls updateFriendCount.
        friendCountText.setText("0位客户");
        recyclerView = findView(ResourceIds.Id.mimeno_circle_dialog_awaken_recycle);
        emptyView2 = findView(ResourceIds.Id.mimeno_circle_dialog_awaken_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        friendsAdapter = new ApprenticeFriendsListAdapter(true);
        recyclerView.setAdapter(friendsAdapter);
        //朋友面板
        dialogTextView = findView(ResourceIds.Id.mimeno_invite_phone_book_friend_dialog);
        sideBar = findView(ResourceIds.Id.mimeno_invite_phone_book_friend_sidebar);
        sideBar.setDialogTextView(dialogTextView);
        friendsAdapter.addFooterView(footerView);
    }

    private void loadCustomerList() {
        // Before the request, the empty view is shown with status 3 when offline and status 1
        // otherwise. The request is sent in both cases.
        updateEmptyState();
        HttpClientCommon.getCustomerList(new PageCallback<ApprenticeSC>() {
            @Override
            public void onSuccess(ApprenticeSC result) {
                bindCustomerList(result);
            }

            @Override
            public void onFailure(Throwable t, int errorCode, String strMsg, boolean isNetError) {
                DyLog.logDebug("jerry", "AwakenCustomerFragment strMsg :" + strMsg);
                // On failure only the empty view status changes. The refresh listener bound in
                // bindListeners lets the user call loadCustomerList again.
                emptyView2.setStatus(5);
            }

            private void bindCustomerList(ApprenticeSC data) {
                // A null response or null Data returns early and leaves the empty view in the
                // state set by updateEmptyState.
                if (data == null || data.Data == null) {
                    return;
                }
                List<ApprenticeSC.ApprenticeListData> preData = data.Data;
                String remarkName;
                for (ApprenticeSC.ApprenticeListData lData : preData) {
                    // The user-name pinyin, with an empty separator between syllables, is computed
                    // for every entry, even when a remark name later decides the index letter.
                    lData.userNamePinYin = Pinyin.toPinyin(lData.userName, "");
                    // The remark name is looked up by the numeric id as a string. A non-empty
                    // remark name takes over the catalog letter, so an entry with a remark is
                    // grouped under the remark's pinyin, not the user name's.
                    remarkName = RemarkNameManager.getInstance().getRemarkName(String.valueOf(lData.id), null);
                    if (!TextUtils.isEmpty(remarkName)) {
                        lData.remarkName = remarkName;
                        lData.remarkNamePinYin = Pinyin.toPinyin(remarkName, "");
                        lData.catalog = StringUtils.getIndexLetter(lData.remarkNamePinYin);
                    } else {
                        lData.catalog = StringUtils.getIndexLetter(lData.userNamePinYin);
                    }
                }
                // Sorting runs only after every entry has its pinyin and catalog fields set, so
                // the comparator sees the computed values.
                Collections.sort(preData, new ApprenticeListComparator());
                friendsAdapter.setNewData(preData);
                // Status 4 is set and the empty view hidden only when data arrived, even if the
                // list itself is empty.
                emptyView2.setStatus(4);
                emptyView2.setVisibility(View.GONE);
                // 更新客户数量
                updateFriendCount();
            }
        });
    }

    private void updateEmptyState() {
        if (!NetworkUtil.isNetworkAvailable()) {
            emptyView2.setVisibility(View.VISIBLE);
            emptyView2.setStatus(3);
        } else {
            emptyView2.setVisibility(View.VISIBLE);
            emptyView2.setStatus(1);
        }
    }

    private void bindListeners() {
        friendsAdapter.setListener(new ApprenticeFriendsListAdapter.OnApprenticeClickListener() {
            @Override
            public void onApprenticeClick(String apprenticeId, String apprenticeName) {
                PageRouter.openChatPanelBasic(getContext(), apprenticeId, apprenticeName);
            }
        });
        emptyView2.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {

            @Override
            public void onEmptyRefresh() {
                loadCustomerList();
            }
        });
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is matched. -1 means no entry has
                // that catalog and nothing scrolls. Otherwise the list scrolls to one past the
                // returned position.
                int position = friendsAdapter.findCatalogPosition(s.charAt(0));
                if (position != -1) {
                    recyclerView.scrollToPosition(position + 1);
                }
            }
        });
    }

    private void updateFriendCount() {
        // The count comes from the adapter, so after onLogout's clearData the footer reads zero.
        friendCountText.setText(friendsAdapter.getDataCount() + "位客户");
    }

    @Override
    protected void onLogin() {
        super.onLogin();
        loadCustomerList();
    }

    @Override
    protected void onLogout() {
        super.onLogout();
        friendsAdapter.clearData();
        updateFriendCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause report only while the hint says visible, and setUserVisibleHint
        // reports only while resumed. So a pager swipe to this page while resumed, or resuming
        // while already shown, each sends one onPageStart.
        if (getUserVisibleHint()) {
            reportPageVisibility(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            reportPageVisibility(false, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            reportPageVisibility(isVisibleToUser, true);
        }
        DyLog.logDebug("jerry", "AwakenCustomerFragment setUserVisibleHint>>> isResumed():"
                + isResumed() + " isVisibleToUser:" + isVisibleToUser);
    }

    /**
     * Stores the visibility in pageVisible and sends onPageStart or onPageEnd with the class's
     * fully qualified name as the page key.
     */
    public void reportPageVisibility(boolean isVisible, boolean isFromUserHint) {
        pageVisible = isVisible;
        if (isVisible) {
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
        }
    }

}
