/*
 * Displays the user's apprentices as a list sorted by name, with a letter side bar for jumping
 * through it and a footer showing the count. initData builds the views and adapter, attaches the
 * listeners, and then starts the first load. registerTabReceiver runs the
 * HttpClientCommon.tudiList request. It is called again on login, on a ListenerRegistry update and
 * whenever the page becomes visible. The loading flag makes sure only one request runs at a time.
 * Each response fills in pinyin, an optional remark name and an index letter for every entry, then
 * sorts the list before handing it to the shared adapter.
 */
package com.mimeno.app.redenvelope.ui.friend.fragment;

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
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.common.adapter.ApprenticeFriendsListAdapter;
import com.mimeno.common.friends.comparator.ApprenticeListComparator;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.StringUtils;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.ApprenticeSC;

import java.util.Collections;
import java.util.List;

public class ApprenticeViewPagerFragment extends DyBaseFragment {

    private RecyclerView recyclerView;
    private TextView countText;
    private View footView;
    private SideBar sideBar;
    private TextView dialogText;
    private ListenerRegistry.UpdateListener dataListener;
    /**
     * Set while a request is in flight, so a second call made during that time is dropped. It is
     * cleared on failure, and on success whenever the adapter exists.
     */
    private boolean loading = false;
    private ApprenticeFriendsListAdapter friendsAdapter;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
    }

    @Override
    public View createView() {
        rootView = View.inflate(getActivity(), RedEnvelopeRes.LayoutRes2.mimeno_friend_grab_apprentice_view, null);
        return rootView;
    }

    @Override
    public void initData() {
        // The views and adapter must exist before initListeners runs, because it attaches
        // listeners to sideBar and friendsAdapter. The load comes last, so its result has an
        // adapter to fill.
        unregisterTabReceiver();
        initListeners();
        registerTabReceiver();
    }

    private void unregisterTabReceiver() {
        // The footer is added after the list rows and holds the count text, which reads zero until
        // the first load.
        footView = View.inflate(getActivity(), RedEnvelopeRes.LayoutRes2.mimeno_friend_grab_foot_view,
                null);
        countText = (TextView) footView
                .findViewById(RedEnvelopeRes.ViewIds.red_envelope_friend_count_txt);
        countText.setText("0位徒弟");
        recyclerView = (RecyclerView) findView(RedEnvelopeRes.ViewIds.game_detail_info_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        friendsAdapter = new ApprenticeFriendsListAdapter(false);
        friendsAdapter.addFooterView(footView);
        recyclerView.setAdapter(friendsAdapter);
        dialogText = (TextView) findView(RedEnvelopeRes.ViewIds.mimeno_invite_phone_book_friend_dialog);
        sideBar = (SideBar) findView(RedEnvelopeRes.ViewIds.mimeno_invite_phone_book_friend_sidebar);
        // While the side bar is touched, the selected letter is shown in dialogText.
        sideBar.setDialogTextView(dialogText);
    }

    public void registerTabReceiver() {
        if (loading) {
            return;
        }
        loading = true;
        HttpClientCommon.tudiList(new PageCallback<ApprenticeSC>() {
            @Override
            public void onSuccess(ApprenticeSC response) {
                onApprenticeLoaded(response);
            }

            public void onApprenticeLoaded(ApprenticeSC response) {
                // If the adapter has not been created yet, the result is discarded.
                if (friendsAdapter == null) {
                    return;
                }
                loading = false;
                if (response != null && response.Data != null) {
                    //都为空不更新
                    if (friendsAdapter.getDataCount() == 0 && response.Data.isEmpty()) {
                        return;
                    }
                    // If the adapter already has rows and the response is empty, the code
                    // continues, so the list is replaced with nothing and the count drops to 0.
                    List<ApprenticeSC.ApprenticeListData> newFriends = response.Data;
                    for (ApprenticeSC.ApprenticeListData friendData : newFriends) {
                        // The pinyin is joined with no separator, and the index letter is taken
                        // from it when the entry has no remark name.
                        friendData.userNamePinYin = Pinyin.toPinyin(friendData.userName, "");
                        String remarkName = RemarkNameManager.getInstance()
                                .getRemarkName(String.valueOf(friendData.id), null);
                        // A remark name saved for this user id takes priority: its pinyin decides
                        // the entry's index letter. The user-name pinyin is still stored.
                        if (!TextUtils.isEmpty(remarkName)) {
                            friendData.remarkName = remarkName;
                            friendData.remarkNamePinYin = Pinyin.toPinyin(remarkName, "");
                            friendData.catalog =
                                    StringUtils.getIndexLetter(friendData.remarkNamePinYin);
                            continue;
                        }
                        friendData.catalog =
                                StringUtils.getIndexLetter(friendData.userNamePinYin);
                    }
                    ApprenticeListComparator comparator = new ApprenticeListComparator();
                    // The response list is sorted in place by ApprenticeListComparator, and that
                    // same list is given to the adapter.
                    Collections.sort(newFriends, comparator);
                    friendsAdapter.setNewData(newFriends);
                    updateCountText();
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorNo, String strMsg, boolean isNeedJump) {
                DyLog.logDebug("jerry", "onFailure strMsg:" + strMsg);
                loading = false;
            }
        });
    }

    private void initListeners() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar
                .OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is looked up. A result of -1
                // means no entry falls under that letter, so nothing scrolls.
                int position = friendsAdapter.findCatalogPosition(s.charAt(0));
                if (position != -1) {
                    // The found position is raised by one before scrolling. For example, a catalog
                    // position of 4 scrolls to row 5.
                    recyclerView.scrollToPosition(++position);
                }
            }
        });
        // Any update broadcast through ListenerRegistry triggers a reload. The reload still goes
        // through the loading guard.
        dataListener = new ListenerRegistry.UpdateListener() {
            @Override
            public void update() {
                registerTabReceiver();
            }
        };
        ListenerRegistry.getInstance().addUpdateListener(dataListener);
        friendsAdapter.setListener(new ApprenticeFriendsListAdapter.OnApprenticeClickListener() {
            @Override
            public void onApprenticeClick(String userId, String userName) {
                PageRouter.openChatPanelBasic(getContext(), userId, userName);
            }
        });
    }

    private void updateCountText() {
        // The count comes from the adapter's data count. For example, 12 rows give "12位徒弟".
        countText.setText(String.format("%s位徒弟", friendsAdapter.getDataCount()));
    }

    @Override
    protected void onLogin() {
        super.onLogin();
        registerTabReceiver();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // After clearing, the adapter count is 0, so the next non-empty load is not skipped by the
        // empty-list check.
        friendsAdapter.clearData();
        updateCountText();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataListener != null) {
            // Unregistering here stops registry updates from reloading into a destroyed fragment.
            // Clearing the field makes a second call do nothing.
            ListenerRegistry.getInstance().removeUpdateListener(dataListener);
            dataListener = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility change from the pager only counts while the fragment is resumed. Before
        // that, onResume reports it instead.
        if (isResumed()) {
            onVisibilityChanged(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause report visibility only for the page the pager marks as visible.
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

    public void onVisibilityChanged(boolean isVisibleToUser, boolean force) {
        DyLog.logDebug("jerry", "-------------- =======  isVisibleToUser: " + isVisibleToUser + " :"
                + force);
        // Only becoming visible has an effect: it reloads, subject to the loading guard. The force
        // flag is only logged.
        if (isVisibleToUser) {
            registerTabReceiver();
        }
    }
}
