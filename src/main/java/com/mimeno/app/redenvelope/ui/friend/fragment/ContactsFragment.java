/*
 * Runs the contacts tab: a login hint when signed out, otherwise a collapsing header of shortcut
 * entries (search, may-know, phone book, group chat, followed authors, new friend applies) above a
 * three-page pager of friends, apprentices and customers. initData attaches two presenters with
 * this fragment as their view, binds views and listeners, then requests the friend list when
 * logged in. The presenters answer through setFriendsListData, onApplyDataLoaded and showFailure,
 * which end pull-to-refresh and update the badge, preview list and shared counters. Listeners held
 * in RedEnvelopeManager and ListenerRegistry re-request data when other screens report changes,
 * and onDestroy detaches presenters and unregisters them.
 */
package com.mimeno.app.redenvelope.ui.friend.fragment;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.fragment.AwakenCustomerFragment;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.redenvelope.entity.friend.FriendApplyData;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.friend.activity.MyAttentionAuthorActivity;
import com.mimeno.app.redenvelope.ui.friend.adapter.FriendApplyFriendAdapter;
import com.mimeno.app.redenvelope.ui.friend.presenter.FriendApplyPresenter;
import com.mimeno.app.redenvelope.ui.friend.view.FriendApplyDataView;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.common.resources.ResourceIds;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.common.friends.presenter.FriendsListPresenter;
import com.mimeno.common.friends.view.FriendsListView;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.smartrefresh.layout.SmartRefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.api.RefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.listener.OnRefreshListener;
import com.mimeno.common.service.SyncFriendsService;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.ContactsPermissionHelper;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.statistics.api.StatisticsManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends BaseFragment implements View.OnClickListener, FriendApplyDataView, FriendsListView {

    /**
     * titles and fragments are parallel lists indexed by pager position; getCount reads titles, so
     * both must keep the same length and order.
     */
    private TabLayout tabLayout;
    /**
     * Entries are overwritten in instantiateItem with the instances the child FragmentManager
     * actually shows, which can differ from those created in initViewPager.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private ViewPager viewPager;

    private View listLayout;
    private TextView notLoginHint;

    private RelativeLayout searchLayout;
    //可能认识按钮布局
    private LinearLayout mayKnowLayout;
    //通讯录按钮布局
    private LinearLayout phoneBookLayout;
    //通讯录数字文本
    private TextView phoneBookCount;
    //气泡小红点
    private View mayKnowRedPoint;
    private View phoneBookRedPoint;
    //通讯录提示语
    private TextView phoneBookTips;
    //群聊按钮布局
    private LinearLayout groupChatLayout;
    private FriendApplyPresenter friendApplyPresenter;
    private FriendsListPresenter contactsPresenter;

    /**
     * Local copy of the last friend list; the search entry refuses to open while it is empty, and
     * onLogout clears it.
     */
    private List<FriendsListBean> friendsList;

    /**
     * Set by offsetListener from the app bar's vertical offset.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    private CollapsingToolbarLayoutState toolbarState;
    private AppBarLayout appBarLayout;
    private View myAuthorRedPoint;

    private SmartRefreshLayout refreshLayout;

    private LinearLayout myAuthorLayout;

    /**
     * Typed references to the three pages, reassigned in instantiateItem so they follow the
     * fragments the manager restores.
     */
    private FriendViewPagerFragment friendFragment;
    private ApprenticeViewPagerFragment apprenticeFragment;
    private AwakenCustomerFragment customerFragment;

    private TextView newFriendNumText;
    private LinearLayout newFriendApplyLayout;
    private RefreshRecyclerView applyRecyclerView;
    private FriendApplyFriendAdapter applyAdapter;
    /**
     * Taken from invitedNum only when the apply response carries a non-null invitedList.
     */
    private int applyCount;

    /**
     * Written by setPageVisible on each visibility change.
     */
    private boolean pageVisible = false;

    @Override
    protected View createView() {
        return inflateView(RedEnvelopeRes.LayoutRes2.mimeno_fragment_friend_grab_contact_main);
    }

    /**
     * Views must be found before bindListeners, since it sets listeners on them; the login branch
     * runs afterwards so showNotLogin and loadData find their views bound.
     */
    @Override
    protected void initData() {
        DyLog.logDebug("FriendListPresenter", "initData");
        friendApplyPresenter = new FriendApplyPresenter(getActivity());
        friendApplyPresenter.attach(this);
        contactsPresenter = new FriendsListPresenter(getActivity());
        contactsPresenter.attach(this);
        findViews2();
        bindListeners();
        if (!LoginUtil.isLoggedIn()) {
            showNotLogin();
        } else {
            loadData();
        }
        // The phone book tip is shown only while contacts access is missing and hidden once it is
        // granted.
        if (!ContactsPermissionHelper.getInstance().hasContactsAccess()) {
            phoneBookTips.setVisibility(View.VISIBLE);
            phoneBookTips.setText("开启通讯录后,收徒成功率翻倍");
        } else {
            phoneBookTips.setVisibility(View.GONE);
        }
    }

    /**
     * Titles and pages are added in the same order; setupWithViewPager builds the tab labels from
     * getPageTitle, so index 0 is the friend page, 1 the apprentice page and 2 the customer page.
     */
    private void initViewPager() {
        titles = new ArrayList<>();
        titles.add("好友");
        titles.add("徒弟");
        titles.add("客户");
        DyLog.logDebug("FriendListPresenter", "initViewPager  mFriendViewPagerFragment:" + friendFragment);

        friendFragment = new FriendViewPagerFragment();
        apprenticeFragment = new ApprenticeViewPagerFragment();
        customerFragment = new AwakenCustomerFragment();


        fragments = new ArrayList<>();
        fragments.add(friendFragment);
        fragments.add(apprenticeFragment);
        fragments.add(customerFragment);
        // The child fragment manager nests the pages in this fragment's lifecycle rather than the
        // activity's.
        ContactsPagerAdapter adapter = new ContactsPagerAdapter(getChildFragmentManager());
        viewPager.setCurrentItem(0);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Called once from initData; it ends with initViewPager, which needs tabLayout and viewPager
     * looked up first.
     */
    private void findViews2() {
        DyLog.logDebug("FriendListPresenter", "Contacts findViews()");
        tabLayout = findView(RedEnvelopeRes.ViewIds.tabLayout);
        viewPager = findView(RedEnvelopeRes.ViewIds.viewpager);
        appBarLayout = findView(RedEnvelopeRes.ViewIds.appbar);

        searchLayout = findView(RedEnvelopeRes.ViewIds.red_envelope_friend_search_rl);
        mayKnowLayout = findView(RedEnvelopeRes.ViewIds.mimeno_friend_may_know);
        mayKnowRedPoint = findView(RedEnvelopeRes.ViewIds.mimeno_friend_may_know_red_point);
        phoneBookLayout = findView(RedEnvelopeRes.ViewIds.mimeno_friend_phone_book);
        phoneBookCount = findView(RedEnvelopeRes.ViewIds.mimeno_friend_phone_book_count);
        phoneBookRedPoint = findView(RedEnvelopeRes.ViewIds.mimeno_friend_phone_book_red_point);
        groupChatLayout = findView(RedEnvelopeRes.ViewIds.mimeno_group_chat);
        newFriendNumText = findView(RedEnvelopeRes.ViewIds.mimeno_new_friend_num);
        // Looked up directly on rootView with a common resource id instead of through findView.
        refreshLayout = rootView.findViewById(ResourceIds.Id.refresh_layout);
        phoneBookTips = (TextView) findView(RedEnvelopeRes.ViewIds.tv_friend_phone_book_permission_tips);
        myAuthorLayout = findView(RedEnvelopeRes.ViewIds.mimeno_my_author);
        myAuthorRedPoint = findView(RedEnvelopeRes.ViewIds.my_author_red_point);
        newFriendApplyLayout = findView(RedEnvelopeRes.ViewIds.mimeno_new_friend_apply);
        applyRecyclerView = findView(RedEnvelopeRes.ViewIds.mimeno_refresh_recyclerview);
        applyAdapter = new FriendApplyFriendAdapter(getActivity(), 1);
        applyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Keeps the apply preview list out of nested scrolling with its scrolling parents.
        applyRecyclerView.getRecyclerView().setNestedScrollingEnabled(false);
        applyRecyclerView.setAdapter(applyAdapter);

        listLayout = findView(RedEnvelopeRes.ViewIds.red_envelope_friend_list_layout);
        notLoginHint = findView(RedEnvelopeRes.ViewIds.red_envelope_not_login_hit);
        // Html.fromHtml colours only the login/register words, but the click listener sits on the
        // whole hint and routes to the login page.
        notLoginHint.setText(Html.fromHtml("您当前未登录，请 <font color='#1087ED'>登录/注册</font> 后查看内容"));

        friendsList = new ArrayList<>();

        // The TabLayout's first child is the strip holding the tab views; dividers go between
        // tabs, inset by 8 pixels since setDividerPadding takes pixels.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), RedEnvelopeRes.DrawableRes.mimeno_common_divider_line));
        linearLayout.setDividerPadding(8);

        initViewPager();

        // The author red point stays hidden once the preference holds "1", which onClick writes
        // when the author entry is tapped.
        String value = (String) CommonPrefs.getInstance().get("author_redpoint");
        if (!TextUtils.isEmpty(value) && value.equals("1")) {
            myAuthorRedPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Every entry view routes taps to onClick; the four listeners added to the shared singletons
     * are kept in fields so onDestroy can remove the same instances.
     */
    private void bindListeners() {
        searchLayout.setOnClickListener(this);
        mayKnowLayout.setOnClickListener(this);
        phoneBookLayout.setOnClickListener(this);
        myAuthorLayout.setOnClickListener(this);
        groupChatLayout.setOnClickListener(this);
        notLoginHint.setOnClickListener(this);
        newFriendApplyLayout.setOnClickListener(this);

        appBarLayout.addOnOffsetChangedListener(offsetListener);

        friendsChangeListener = new RedEnvelopeManager.GrabListener() {

            @Override
            public void onFriendChanged(int mode, int changeType, FriendsListBean bean) {
                if (changeType == 3) {
                    requestFriendApply();
                } else {
                    if (changeType == 1) {
                        if (friendFragment != null) {
                            friendFragment.removeFriend(bean.id);
                        }
                        removeFriendBean(bean);
                        SyncFriendsService.startSync(getContext(), 3, JsonHelper.getInstance().toJson(bean));
                    } else if (changeType == 2) {
                        requestFriendApply();
                        if (friendFragment != null) {
                            friendFragment.addFriend(bean);
                        }
                    }
                    // These three notifications fire for every changeType other than 3, including
                    // values other than 1 and 2.
                    RedEnvelopeManager.getInstance().notifyFriendsChanged();
                    RedEnvelopeManager.getInstance().notifyApprenticesChanged();
                    RedEnvelopeManager.getInstance().notifyGrabListChanged();

                }
            }
        };

        RedEnvelopeManager.getInstance().addGrabListener(friendsChangeListener);

        // All three registry listeners do the same thing: reload the friend list.
        friendApplyListener = new ListenerRegistry.VoidListener() {
            @Override
            public void onVoid() {
                requestContactList();
            }
        };
        ListenerRegistry.getInstance().addVoidListener(friendApplyListener);

        contactsUpdateListener = new ListenerRegistry.ClickListener() {
            @Override
            public void onClick() {
                requestContactList();
            }
        };
        ListenerRegistry.getInstance().addClickListener(contactsUpdateListener);

        dataUpdateListener = new ListenerRegistry.UpdateListener() {
            @Override
            public void update() {
                requestContactList();
            }
        };

        ListenerRegistry.getInstance().addUpdateListener(dataUpdateListener);

        // When logged in the spinner is ended by the presenter callbacks through hideRefreshing;
        // otherwise it is finished at once. The field is named through ContactsFragment.this
        // because the parameter shadows it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                if (CpaOwnedSdk.isLogin()) {
                    loadData();
                } else {
                    ContactsFragment.this.refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Guarded so presenter callbacks can call it freely when no refresh is running or before the
     * layout is bound.
     */
    private void hideRefreshing() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick(1000)) {
            return;
        }
        int id = v.getId();
        if (id == RedEnvelopeRes.ViewIds.red_envelope_friend_search_rl) {
            // Search opens only when the local friend list has entries; the statistics event is
            // sent either way.
            if (friendsList == null || friendsList.isEmpty()) {
                showToast("您还没有好友，快去添加新的朋友吧！");
            } else {
                PageRouter.openFriendSearch(getContext(), "1");
            }
            StatisticsManager.get().onDyEvent(getContext(), "MSG_FriendSearch");
        } else if (id == RedEnvelopeRes.ViewIds.mimeno_friend_may_know) {
            RedEnvelopeNavigator.getInstance().openFriendMayKnow(getActivity());
            mayKnowRedPoint.setVisibility(View.INVISIBLE);
            StatisticsManager.get().onDyEvent(getContext(), "MSG_FriendMayKnow");
        } else if (id == RedEnvelopeRes.ViewIds.mimeno_friend_phone_book) {
            // The permission result arrives asynchronously in requestPermission; the red point is
            // hidden right away whatever the user answers.
            requestPermission(Manifest.permission.READ_CONTACTS);
            phoneBookRedPoint.setVisibility(View.INVISIBLE);
            StatisticsManager.get().onDyEvent(getContext(), "MSG_FriendPhoneBook");
        } else if (id == RedEnvelopeRes.ViewIds.mimeno_group_chat) {
            RedEnvelopeNavigator.getInstance().openCommonPageByType(getActivity(), 0);
        } else if (id == RedEnvelopeRes.ViewIds.red_envelope_not_login_hit) {
            PageRouter.openLogin(getActivity());
        } else if (id == RedEnvelopeRes.ViewIds.mimeno_new_friend_apply) {
            // Reloads the preview, clears the stored count and badge, opens the apply list, then
            // broadcasts a count of 0 so other badges clear too.
            requestFriendApply();
            CommonPrefs.getInstance().setApplyCount(0);
            newFriendNumText.setText("");
            RedEnvelopeNavigator.getInstance().openFriendApply(getActivity());
            ListenerRegistry.getInstance().notifyIntValue(0);
            ListenerRegistry.getInstance().notifyMsgCount();
        } else if (id == RedEnvelopeRes.ViewIds.mimeno_my_author) {
            // Persisting "1" keeps the dot hidden the next time findViews2 runs.
            myAuthorRedPoint.setVisibility(View.GONE);
            CommonPrefs.getInstance().put("author_redpoint", "1");
            Intent intent = new Intent(getActivity(), MyAttentionAuthorActivity.class);
            getActivity().startActivity(intent);
            ListenerRegistry.getInstance().notifyIntValue(0);
        }
    }

    @Override
    public void onApplyDataLoaded(FriendApplyData friendApplyData) {
        hideRefreshing();
        if (friendApplyData.invitedList != null) {
            applyCount = friendApplyData.invitedNum;
            applyAdapter.setNewData(friendApplyData.invitedList.dataList);
        } else {
            applyAdapter.setNewData(new ArrayList<>());
        }
        hideEmptyApplyList();
    }

    @Override
    public void setFriendsListData(List<FriendsListBean> data, int inviteNum) {
        hideRefreshing();
        if (data != null) {
            friendsList.clear();
            friendsList.addAll(data);
            ListenerRegistry.getInstance().notifyFriends(friendsList);
        } else {
            ListenerRegistry.getInstance().notifyFriends(friendsList);
        }
        if (inviteNum > 99) {
            newFriendNumText.setText("99+");
        } else if (inviteNum == 0) {
            newFriendNumText.setText("");
        } else {
            newFriendNumText.setText(inviteNum + "");
        }
        CommonPrefs.getInstance().setApplyCount(inviteNum);
        ListenerRegistry.getInstance().notifyIntValue(inviteNum);
        ListenerRegistry.getInstance().notifyMsgCount();
    }

    @Override
    public void showSuccess(String success) {
    }

    /**
     * Failure only ends the refresh; whatever data is on screen stays.
     */
    @Override
    public void showFailure(int error, String msg) {
        hideRefreshing();
    }

    @Override
    protected void onLogin() {
        super.onLogin();
        loadData();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        showNotLogin();
        if (friendsList != null) friendsList.clear();
        // The applies previewed under the new-friend entry were this user's; the next user's come
        // with that entry's tap.
        if (applyAdapter != null) applyAdapter.setNewData(null);
    }

    /**
     * The null checks cover login callbacks that arrive before findViews2 has bound the views.
     */
    private void showNotLogin() {
        if (notLoginHint != null && listLayout != null) {
            notLoginHint.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
        }
    }

    private void showLoggedIn() {
        if (notLoginHint != null && listLayout != null) {
            notLoginHint.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏无申请列表
     */
    private void hideEmptyApplyList() {
        if (applyAdapter == null) {
            return;
        }
        if (applyAdapter.getDataCount() > 0) {
            return;
        }
        applyAdapter.clearData();
        newFriendNumText.setText("");
    }

    /**
     * 获取数据
     */
    private void loadData() {
        DyLog.logDebug("FriendListPresenter", "getData()");
        showLoggedIn();
        requestContactList();
    }

    private void requestContactList() {
        contactsPresenter.loadFriendsList();
    }

    private void requestFriendApply() {
        friendApplyPresenter.loadGrabFriendApplies();
    }

    /**
     * Removes the first element equal to bean by equals and stops; nothing changes when it is
     * absent or the list is null.
     */
    public void removeFriendBean(FriendsListBean bean) {
        if (friendsList != null) {
            for (int i = 0; i < friendsList.size(); i++) {
                if (friendsList.contains(bean)) {
                    friendsList.remove(bean);
                    break;
                }
            }
        }
    }

    /**
     * 集成FragmentPagerAdapter
     */
    private class ContactsPagerAdapter extends FragmentPagerAdapter {

        private ContactsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            // The casts rely on the page order set in initViewPager.
            if (position == 0) {
                friendFragment = (FriendViewPagerFragment) fragment;
            } else if (position == 1) {
                apprenticeFragment = (ApprenticeViewPagerFragment) fragment;
            } else if (position == 2) {
                customerFragment = (AwakenCustomerFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (titles == null) {
                return "";
            }
            return titles.get(position);
        }
    }

    /**
     * Held so onDestroy can remove the exact instances; the singletons would otherwise keep
     * calling into this fragment.
     */
    private RedEnvelopeManager.GrabListener friendsChangeListener;
    private ListenerRegistry.VoidListener friendApplyListener;
    private ListenerRegistry.UpdateListener dataUpdateListener;
    private ListenerRegistry.ClickListener contactsUpdateListener;


    /**
     * Detaches both presenters and unregisters the listeners added in bindListeners.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (friendApplyPresenter != null) {
            friendApplyPresenter.detach();
        }
        if (contactsPresenter != null) {
            contactsPresenter.detach();
        }
        if (friendsChangeListener != null) {
            RedEnvelopeManager.getInstance().removeGrabListener(friendsChangeListener);
            friendsChangeListener = null;
        }

        if (friendApplyListener != null) {
            ListenerRegistry.getInstance().removeVoidListener(friendApplyListener);
            friendApplyListener = null;
        }

        if (dataUpdateListener != null) {
            ListenerRegistry.getInstance().removeUpdateListener(dataUpdateListener);
            dataUpdateListener = null;
        }

        if (contactsUpdateListener != null) {
            ListenerRegistry.getInstance().removeClickListener(contactsUpdateListener);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            setPageVisible(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            setPageVisible(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            setPageVisible(false, false);
        }
    }

    /**
     * Offset 0 means expanded and an absolute offset of at least the total range means collapsed;
     * with a range of 300, -150 is intermediate and -300 collapsed. The field is set at
     * construction, before bindListeners adds it.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (verticalOffset == 0) {
                if (toolbarState != CollapsingToolbarLayoutState.EXPANDED) {
                    toolbarState = CollapsingToolbarLayoutState.EXPANDED;
                }
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (toolbarState != CollapsingToolbarLayoutState.COLLAPSED) {
                    toolbarState = CollapsingToolbarLayoutState.COLLAPSED;
                }
            } else {
                if (toolbarState != CollapsingToolbarLayoutState.INTERNEDIATE) {
                    toolbarState = CollapsingToolbarLayoutState.INTERNEDIATE;
                }
            }
        }
    };

    /**
     * Becoming visible registers the apprentice page's tab receiver when that page exists and
     * starts page statistics under this class name; hiding ends them.
     */
    public void setPageVisible(boolean visible, boolean callFromUserVisible) {
        pageVisible = visible;
        if (visible) {
            if (apprenticeFragment != null) {
                apprenticeFragment.registerTabReceiver();
            }
            StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName());
        }
    }


    /**
     * RxPermissions emits one Boolean for the single permission; the invite page opens only when
     * it is granted and the stored contact-match flag for the current user is true, and every
     * other case, including a null flag, opens the guide page.
     */
    private void requestPermission(String permission) {
        new RxPermissions(hostActivity)
                .request(permission)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        onPermissionResult(aBoolean);
                    }

                    public void onPermissionResult(Boolean okGranted) throws Exception {
                        Boolean aBoolean = CommonPrefs.getInstance().getContactMatch(CpaOwnedSdk.getCpaUserId());
                        if (okGranted && aBoolean != null && aBoolean) {
                            RedEnvelopeNavigator.getInstance().openInvitePhoneBook(ContactsFragment.this.getActivity());
                        } else {
                            PageRouter.openPhoneBookGuide(ContactsFragment.this.getActivity());
                        }
                    }
                });
    }

}
