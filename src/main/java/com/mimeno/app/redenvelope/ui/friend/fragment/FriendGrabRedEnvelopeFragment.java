/*
 * Shows the friends tab of the red-envelope area: a header with pending friend applications, entry
 * rows and a wish list, then the sorted friend list, a footer count, and a letter sidebar that
 * jumps through the list. initData builds the views, attaches two presenters and registers
 * listeners on shared singletons. The presenters call back into onApplyDataLoaded,
 * setFriendsListData and showFailure. Grab events, account changes and update broadcasts reload or
 * edit the list in place. The first time the page becomes visible it loads data or shows the
 * not-logged-in view. onDestroy detaches everything it registered.
 */
package com.mimeno.app.redenvelope.ui.friend.fragment;

import android.Manifest;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.myview.NoScrollListView;
import com.mimeno.app.market.myview.SideBar;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.PermissionHelper;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.redenvelope.entity.friend.FriendApplyData;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.friend.adapter.FriendApplyFriendAdapter;
import com.mimeno.app.redenvelope.ui.friend.adapter.FriendMayKnowAdapter2;
import com.mimeno.app.redenvelope.ui.friend.adapter.FriendsListAdapter;
import com.mimeno.app.redenvelope.ui.friend.presenter.FriendApplyPresenter;
import com.mimeno.app.redenvelope.ui.friend.view.FriendApplyDataView;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.common.friends.comparator.FriendsListComparator;
import com.mimeno.common.friends.presenter.FriendsListPresenter;
import com.mimeno.common.friends.view.FriendsListView;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.service.SyncFriendsService;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.StringUtils;
import com.mimeno.statistics.api.StatisticsManager;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.Collections;
import java.util.List;

public class FriendGrabRedEnvelopeFragment extends DyBaseFragment
        implements View.OnClickListener, FriendApplyDataView, FriendsListView {

    private FriendsListAdapter friendsAdapter;
    private NoScrollListView wishList;
    private FriendMayKnowAdapter2 wishListAdapter;
    private View headView;
    private View footView;
    private RelativeLayout searchLayout;
    private LinearLayout mayKnowLayout;
    private TextView mayKnowCountText;
    private View mayKnowRedPoint;
    private LinearLayout phoneBookLayout;
    private TextView phoneBookCountText;
    private View phoneBookRedPoint;
    private LinearLayout groupChatLayout;
    private LinearLayout applyFriendLayout;
    private TextView applyFriendMoreText;
    private RefreshRecyclerView applyFriendList;
    private FriendApplyFriendAdapter applyFriendAdapter;
    private LinearLayout wishLayout;
    private TextView wishMoreText;
    /**
     * Total invite count from the server (invitedNum), which can exceed the rows held by
     * applyFriendAdapter; it decides whether the "more" link appears.
     */
    private int inviteCount;
    /**
     * Set by trackPageVisibility and not read anywhere else in this class.
     */
    private boolean pageVisible = false;

    private FriendsListPresenter friendsPresenter;
    private FriendApplyPresenter friendApplyPresenter;
    private View notLoginView;
    private TextView notLoginHint;
    private View loginContainer;

    private SideBar sideBar;//索引栏
    private TextView letterDialogText;//弹出对话框

    private PermissionHelper permissionHelper;
    private RedEnvelopeManager.GrabListener grabListener;

    private ListenerRegistry.VoidListener accountChangeListener;
    private ListenerRegistry.UpdateListener updateListener;
    private TextView friendCountText;
    /**
     * Guards setUserVisibleHint so the first load runs once per fragment instance, however often
     * the tab is shown.
     */
    private boolean hasLoaded;

    @Override
    public View createView() {
        View rootView = inflateView(RedEnvelopeRes.LayoutRes2.mimeno_fragment_friend_grab_red_envelope);
        return rootView;
    }

    @Override
    protected void initData() {
        // Presenters are attached before the views exist; they report back through the
        // FriendApplyDataView and FriendsListView methods below.
        friendApplyPresenter = new FriendApplyPresenter(getActivity());
        friendApplyPresenter.attach(this);
        friendsPresenter = new FriendsListPresenter(getActivity());
        friendsPresenter.attach(this);
        permissionHelper = new PermissionHelper(getContext());
        // Must run before bindListeners. This call, through registerTabReceiver, assigns the
        // views, refreshView and sideBar that bindListeners dereferences. In the other order
        // bindListeners would hit null fields.
        unregisterTabReceiver();
        bindListeners();
    }

    private void unregisterTabReceiver() {
        // Both the header and footer are inflated without a parent. The adapter in
        // registerTabReceiver attaches them to the main list.
        loginContainer = findView(RedEnvelopeRes.ViewIds.red_envelope_friend_list_layout);

        headView = View.inflate(getActivity(), RedEnvelopeRes.LayoutRes2.mimeno_friend_grab_head_view, null);
        footView = View.inflate(getActivity(), RedEnvelopeRes.LayoutRes2.mimeno_friend_grab_foot_view, null);
        friendCountText = (TextView) footView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_friend_count_txt);
        searchLayout = (RelativeLayout) headView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_friend_search_rl);
        mayKnowLayout = (LinearLayout) headView.findViewById(RedEnvelopeRes.ViewIds.mimeno_friend_may_know);
        mayKnowCountText = (TextView) headView.findViewById(RedEnvelopeRes.ViewIds.mimeno_friend_may_know_count_txt);
        mayKnowRedPoint = headView.findViewById(RedEnvelopeRes.ViewIds.mimeno_friend_may_know_red_point);
        phoneBookLayout = (LinearLayout) headView.findViewById(RedEnvelopeRes.ViewIds.mimeno_friend_phone_book);
        phoneBookCountText = (TextView) headView.findViewById(RedEnvelopeRes.ViewIds.mimeno_friend_phone_book_count);
        phoneBookRedPoint = headView.findViewById(RedEnvelopeRes.ViewIds.mimeno_friend_phone_book_red_point);
        groupChatLayout = (LinearLayout) headView.findViewById(RedEnvelopeRes.ViewIds.mimeno_group_chat);
        applyFriendLayout = (LinearLayout) headView.findViewById(RedEnvelopeRes.ViewIds.mimeno_friend_apply_friend_ll);
        applyFriendMoreText = (TextView) headView.findViewById(RedEnvelopeRes.ViewIds.mimeno_friend_apply_friend_more);
        applyFriendList = (RefreshRecyclerView) headView.findViewById(RedEnvelopeRes.ViewIds.mimeno_refresh_recyclerview);
        applyFriendAdapter = new FriendApplyFriendAdapter(getActivity(), 1);
        applyFriendList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The application list sits inside the header of the outer list. With nested scrolling
        // off, it scrolls with the outer list and does not take over the gesture.
        applyFriendList.getRecyclerView().setNestedScrollingEnabled(false);
        applyFriendList.setAdapter(applyFriendAdapter);
        wishLayout = (LinearLayout) headView.findViewById(RedEnvelopeRes.ViewIds.mimeno_friend_apply_wish_ll);
        wishMoreText = (TextView) headView.findViewById(RedEnvelopeRes.ViewIds.mimeno_friend_apply_wish_more);
        wishList = (NoScrollListView) headView.findViewById(RedEnvelopeRes.ViewIds.mimeno_friend_apply_wish_list);
        wishList.setDividerHeight(0);
        wishListAdapter = new FriendMayKnowAdapter2(getActivity(), wishList, RedEnvelopeRes.LayoutRes2.mimeno_fragment_friend_apply_item);
        wishList.setAdapter(wishListAdapter);


        notLoginView = findView(RedEnvelopeRes.ViewIds.red_envelope_not_login);
        notLoginHint = (TextView) findView(RedEnvelopeRes.ViewIds.red_envelope_not_login_hit);
        // The hint string holds HTML markup, so it is parsed with Html.fromHtml before display.
        // Tapping it opens the login page through onClick.
        notLoginHint.setText(Html.fromHtml(getString(RedEnvelopeRes.StringRes2.red_envelope_not_login_hit)));
        letterDialogText = (TextView) findView(RedEnvelopeRes.ViewIds.mimeno_invite_phone_book_friend_dialog);
        sideBar = (SideBar) findView(RedEnvelopeRes.ViewIds.mimeno_invite_phone_book_friend_sidebar);

        sideBar.setDialogTextView(letterDialogText);
        registerTabReceiver();
    }

    protected void registerTabReceiver() {
        // Fills the refreshView and adapter fields inherited from the base class. friendsAdapter
        // is kept as the typed reference used by every later list edit. The header and footer must
        // already be inflated by the caller.
        refreshView = (RefreshRecyclerView) findView(RedEnvelopeRes.ViewIds.mimeno_refresh_recyclerview);
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = friendsAdapter = new FriendsListAdapter(getActivity());
        adapter.addHeaderView(headView);
        adapter.addFooterView(footView);
        refreshView.setAdapter(adapter);
    }

    private void bindListeners() {
        mayKnowLayout.setOnClickListener(this);
        phoneBookLayout.setOnClickListener(this);
        applyFriendMoreText.setOnClickListener(this);
        wishMoreText.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        notLoginHint.setOnClickListener(this);
        groupChatLayout.setOnClickListener(this);
        // Pull-to-refresh reloads both the application list and the friend list.
        refreshView.setRefreshListener(new ActionListener() {
            @Override
            public void onActionListener() {
                refreshAll();
            }
        });
        grabListener = new RedEnvelopeManager.GrabListener() {
            @Override
            public void onFriendChanged(int permission, int type, FriendsListBean entity) {
                if (type == 3) {//重新加载申请加好友列表
                    loadApplyFriends();
                } else {
                    if (type == 1) {//删除好友
                        removeFriend(entity.id);
                        // For type 1 this dereferences entity.id, so the listener relies on a
                        // non-null entity.
                        SyncFriendsService.startSync(getContext(), 3, JsonHelper.getInstance().toJson(entity));
                    } else if (type == 2) {//刷新申请列表并添加好友
                        loadApplyFriends();
                        addFriend(entity);
                    }
                    RedEnvelopeManager.getInstance().resetGrabState();
                    RedEnvelopeManager.getInstance().refreshFriendCount();
                    RedEnvelopeManager.getInstance().refreshGrabData();
                }
            }
        };

        RedEnvelopeManager.getInstance().addGrabListener(grabListener);
        accountChangeListener = new ListenerRegistry.VoidListener() {
            @Override
            public void onVoid() {//刷新申请加好友列表
                loadApplyFriends();
            }
        };
        // Both registry listeners are removed in onDestroy. Without that, the singleton would keep
        // calling into a destroyed fragment.
        ListenerRegistry.getInstance().addVoidListener(accountChangeListener);

        updateListener = new ListenerRegistry.UpdateListener() {
            @Override
            public void update() {//刷新好友列表
                loadFriends();
            }
        };
        ListenerRegistry.getInstance().addUpdateListener(updateListener);
        sideBar.setOnTouchingLetterChangedListener(
                new SideBar.OnTouchingLetterChangedListener() {

                    @Override
                    public void onTouchingLetterChanged(String s) {
                        // 该字母首次出现的位置
                        int position = friendsAdapter.findCatalogPosition(s.charAt(0));
                        // A result of -1 means no friend is filed under the touched letter, so the
                        // list stays where it is. Otherwise it scrolls to one past the returned
                        // index.
                        if (position != -1) {
                            refreshView.getRecyclerView().scrollToPosition(position + 1);
                        }

                    }
                });
    }

    /**
     * 删除好友
     */
    private void removeFriend(int id) {
        // The count is read once before the loop. The break after the first match stops iteration
        // with a stale bound once remove has shifted the later rows. Only the first friend with
        // the id is removed.
        for (int i = 0, len = friendsAdapter.getDataCount(); i < len; i++) {
            if (friendsAdapter.getData().get(i).id == id) {
                friendsAdapter.remove(i);
                break;
            }
        }
        updateFriendCount();
    }

    /**
     * 添加好友
     */
    private void addFriend(FriendsListBean bean) {
        // Builds the pinyin with no separator between syllables. The remark name, when one exists,
        // wins over the user name for the index letter. So a friend saved under a remark name is
        // filed under that name's first letter.
        bean.userNamePinYin = Pinyin.toPinyin(bean.userName, "");
        String remarkName = RemarkNameManager.getInstance().getRemarkName(String.valueOf(bean.id), null);
        if (!TextUtils.isEmpty(remarkName)) {
            bean.remarkName = remarkName;
            bean.remarkNamePinYin = Pinyin.toPinyin(remarkName, "");
            bean.catalog = StringUtils.getIndexLetter(bean.remarkNamePinYin);
        } else {
            bean.catalog = StringUtils.getIndexLetter(bean.userNamePinYin);
        }
        friendsAdapter.getData().add(bean);
        // The list is re-sorted after appending. This keeps rows grouped by catalog letter, which
        // findCatalogPosition depends on for the sidebar jump.
        Collections.sort(friendsAdapter.getData(), new FriendsListComparator());
        friendsAdapter.notifyDataSetChanged();
        updateFriendCount(); 
        // Sync type 4 carries the newly added friend as JSON. It mirrors type 3, which
        // removeFriend's caller uses for deletion.
        SyncFriendsService.startSync(getContext(), 4, JsonHelper.getInstance().toJson(bean));
    }

    @Override
    protected void onLogin() {
        super.onLogin();
        // On login, the logged-in container is shown and both lists are fetched again.
        refreshAll();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        showNotLogin();
    }

    private void showNotLogin() {
        notLoginView.setVisibility(View.VISIBLE);
        loginContainer.setVisibility(View.GONE);
    }

    private void showLoggedIn() {
        notLoginView.setVisibility(View.GONE);
        loginContainer.setVisibility(View.VISIBLE);
    }

    private void refreshAll() {
        // The container is shown before the requests start, so results land in a visible list.
        showLoggedIn();
        loadApplyFriends();
        loadFriends();
    }

    private void loadFriends() {
        friendsPresenter.loadFriendsList();
    }


    private void loadApplyFriends() {
        friendApplyPresenter.loadGrabFriendApplies();
    }

    @Override
    public void onApplyDataLoaded(FriendApplyData data) {
        // When invitedList is null, the previous rows and inviteCount are kept. The section
        // visibility is still recomputed from whatever the adapter holds.
        if (data.invitedList != null) {
            inviteCount = data.invitedNum;
            applyFriendAdapter.setNewData(data.invitedList.dataList);
        }
        updateApplySection();
    }

    private void updateApplySection() {
        // With rows present and inviteCount 5, the link reads "更多(5)". With inviteCount 3 or less,
        // the link is hidden. With no rows, the adapter is cleared and the whole section hidden.
        if (applyFriendAdapter.getDataCount() > 0) {
            applyFriendLayout.setVisibility(View.VISIBLE);
            if (inviteCount > 3) {
                applyFriendMoreText.setVisibility(View.VISIBLE);
                applyFriendMoreText.setText("更多(" + inviteCount + ")");
            } else {
                applyFriendMoreText.setVisibility(View.GONE);
            }
        } else {
            applyFriendAdapter.clearData();
            applyFriendLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void setFriendsListData(List<FriendsListBean> data, int totalNum) {
        // The list is passed to the base class's load handling. The footer count is then read back
        // from the adapter, not taken from totalNum.
        onDataLoaded(true, data, false);
        updateFriendCount();
    }

    private void updateFriendCount() {
        friendCountText.setText(friendsAdapter.getDataCount() + "位好友");
    }

    @Override
    public void showSuccess(String msg) {
        LoadingDialogManager.getInstance().dismiss();
        showToast(msg);
    }

    @Override
    public void showFailure(int errorCode, String msg) {
        LoadingDialogManager.getInstance().dismiss();
        // Ends the loading state and the swipe spinner as well. Otherwise a failed pull-to-refresh
        // would keep spinning.
        showToast(msg);
        onLoadComplete(true);
        refreshView.dismissSwipeRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenters are detached and the three singleton listeners removed. Each listener
        // field is nulled, so a repeated call skips the removal.
        friendApplyPresenter.detach();
        friendsPresenter.detach();
        if (grabListener != null) {
            RedEnvelopeManager.getInstance().removeGrabListener(grabListener);
            grabListener = null;
        }
        if (accountChangeListener != null) {
            ListenerRegistry.getInstance().removeVoidListener(accountChangeListener);
            accountChangeListener = null;
        }

        if (updateListener != null) {
            ListenerRegistry.getInstance().removeUpdateListener(updateListener);
            updateListener = null;
        }
    }

    @Override
    public void onClick(View view) {

        // Taps arriving too soon after a previous one are dropped before any branch runs.
        if (ClickGuard.isFastClick()) {
            return;
        }

        if (view.getId() == RedEnvelopeRes.ViewIds.red_envelope_friend_search_rl) {
            List<FriendsListBean> data = friendsAdapter.getData();
            if(data == null || data.isEmpty()) {
                showToast("您还没有好友，快去添加新的朋友吧！");
            }
            //好友搜索
            StatisticsManager.get().onDyEvent(getContext(), "MSG_FriendSearch");

        } else if (view.getId() == RedEnvelopeRes.ViewIds.mimeno_friend_may_know) {
            RedEnvelopeNavigator.getInstance().openFriendMayKnow(getActivity());
            mayKnowRedPoint.setVisibility(View.INVISIBLE);

            //可能认识的人
            StatisticsManager.get().onDyEvent(getContext(), "MSG_FriendMayKnow");

        } else if (view.getId() == RedEnvelopeRes.ViewIds.mimeno_friend_phone_book) {
            boolean isContactPermission = permissionHelper
                    .requestPermissions(getActivity(),
                            new String[]{Manifest.permission.READ_CONTACTS});
            // Navigation happens only when requestPermissions returns true. The red dot is hidden
            // either way, as soon as the row is tapped.
            if (isContactPermission) {
                RedEnvelopeNavigator.getInstance().openInvitePhoneBook(getActivity());
            }
            phoneBookRedPoint.setVisibility(View.INVISIBLE);

            //手机通讯录
            StatisticsManager.get().onDyEvent(getContext(), "MSG_FriendPhoneBook");

        } else if (view.getId() == RedEnvelopeRes.ViewIds.mimeno_friend_apply_friend_more) {
            RedEnvelopeNavigator.getInstance().openFriendApply(getActivity());
        } else if (view.getId() == RedEnvelopeRes.ViewIds.mimeno_friend_apply_wish_more) {

        } else if (view.getId() == RedEnvelopeRes.ViewIds.red_envelope_not_login_hit) {//去登录
            PageRouter.openLoginPage(getActivity());

        } else if (view.getId() == RedEnvelopeRes.ViewIds.mimeno_group_chat) {
            RedEnvelopeNavigator.getInstance().openCommonPageByType(getActivity(), 0);

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The loading dialog and the data load happen only on the first visible call. A logged-out
        // user gets the not-logged-in view instead, with no dialog.
        if (!hasLoaded && isVisibleToUser) {
            hasLoaded = true;
            if (LoginUtil.isLoggedIn()) {
                LoadingDialogManager.getInstance().show(getContext());
            }
            if (!LoginUtil.isLoggedIn()) {
                showNotLogin();
            } else {
                refreshAll();
            }
        }
        // Tracking runs here only while the fragment is resumed. onResume and onPause cover the
        // case where it is visible but not resumed, so each page start gets a matching page end.
        if (isResumed()) {
            trackPageVisibility(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            trackPageVisibility(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            trackPageVisibility(false, false);
        }
    }

    public void trackPageVisibility(boolean visible, boolean forced) {
        pageVisible = visible;
        if (visible) {
            // The page is reported under the class name, with an empty first label. The forced
            // flag does not change what is sent.
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
        }
    }
}
