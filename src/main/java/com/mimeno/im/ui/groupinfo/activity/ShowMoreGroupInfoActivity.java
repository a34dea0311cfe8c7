/*
 * Shows the members of one group as a list indexed by letter, with a letter side bar, a search
 * entry and profile navigation. The group id and type arrive as intent extras. initData asks
 * GroupMemberListPresenter for the members, and the result returns through onGroupMuteLoaded,
 * which stores the group info, finds the current user's name, gives each member a catalog letter,
 * sorts the members and hands them to GroupMemberListAdapter. Item clicks and search read that
 * loaded state, so until the load finishes groupInfo and myUsername stay null. The presenter is
 * attached in initData and detached in onDestroy.
 */
package com.mimeno.im.ui.groupinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.myview.SideBar;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.AnonymityUserInfoBean;
import com.mimeno.im.ui.groupinfo.adapter.GroupMemberListAdapter;
import com.mimeno.im.ui.groupinfo.presenter.GroupMemberListPresenter;
import com.mimeno.im.ui.groupinfo.view.GroupMuteView;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.util.ImHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 展示群成员列表
 */

public class ShowMoreGroupInfoActivity extends BaseActivity implements View.OnClickListener, GroupMuteView {
    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_show_more_group_info;
    }

    /**
     * Read from the "group_id" extra; it is used for the member request, as the business id of an
     * anonymous profile and as an extra passed to search.
     */
    private String groupId;
    /**
     * Read from the "group_type" extra, 0 when absent; it decides the theme and whether
     * non-anonymous members can be opened.
     */
    private int groupType;
    private CommonTitleView titleBar;
    private RelativeLayout searchLayout;
    private TextView dialogText;
    private SideBar sideBar;
    private RefreshRecyclerView refreshRecyclerView;
    private GroupMemberListAdapter memberAdapter;
    private GroupMemberListPresenter presenter;

    /**
     * Derived from groupType. Besides recoloring the title bar, it is the flag given to
     * GroupMemberListAdapter's constructor, so it also decides whether names are shown raw or
     * through remark names.
     */
    private boolean darkTheme;

    @Override
    protected void findViews() {
        groupId = getIntent().getStringExtra("group_id");
        groupType = getIntent().getIntExtra("group_type", 0);
        darkTheme = ImHelper.Companion.isDarkStyleGroup(groupType);
        // Sets the inherited titleView as well as the local field, so base-class code and this
        // class use the same title bar.
        titleView = titleBar = (CommonTitleView) findView(ImResource.ImId.group_info_title_bar);
        searchLayout = (RelativeLayout) findView(ImResource.ImId.red_envelope_friend_search_rl);
        refreshRecyclerView = (RefreshRecyclerView) findView(ImResource.ImId.mimeno_refresh_recyclerview);
        dialogText = (TextView) findView(ImResource.ImId.mimeno_invite_phone_book_friend_dialog);
        sideBar = (SideBar) findView(ImResource.ImId.mimeno_invite_phone_book_friend_sidebar);
        // The side bar receives the dialog text view before any listener is attached.
        sideBar.setDialogTextView(dialogText);
        memberAdapter = new GroupMemberListAdapter(darkTheme);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(memberAdapter);
    }

    @Override
    protected void setEvent() {
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        });

        searchLayout.setOnClickListener(this);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used. findCatalogPosition
                // returns the first row whose catalog starts with it, which after sorting is that
                // section's header row; e.g. touching "C" with catalogs [A, A, C] scrolls to row
                // 2.
                int position = memberAdapter.findCatalogPosition(s.charAt(0));
                // -1 means no member has that letter, so the list stays where it is.
                if (position != -1) {
                    refreshRecyclerView.getRecyclerView().scrollToPosition(position);
                }
            }
        });

        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickGuard.isFastClick()) return;
                // groupInfo is null until members load, so early taps skip the anonymous branch
                // and fall through to the canViewUserInfo check.
                if (groupInfo != null && ImHelper.Companion.isAnonymousChat(groupInfo.isPrivateChat, groupInfo.type)) {
                    GroupManagementSC.GroupMemberBean item = memberAdapter.getItem(position);
                    // An anonymous profile opens only for another member, and only once the
                    // current user's own name was found in the member list.
                    if (item != null && !CpaOwnedSdk.isMyself(String.valueOf(item.cpaUserId))
                            && !TextUtils.isEmpty(myUsername)) {
                        AnonymityUserInfoBean userInfoBean = new AnonymityUserInfoBean();
                        userInfoBean.userId = String.valueOf(item.cpaUserId);
                        userInfoBean.userImg = item.icon;
                        userInfoBean.userName = item.userName;
                        userInfoBean.businessId = groupId;
                        // The viewer's own group name goes in as anonyNameOne, alongside the
                        // target's id, icon and name.
                        userInfoBean.anonyNameOne = myUsername;
                        PageRouter.openTrueWordsUserInfo(ShowMoreGroupInfoActivity.this, userInfoBean);
                    }
                } else if (ImHelper.Companion.canViewUserInfo(groupType)) {
                    GroupManagementSC.GroupMemberBean item = memberAdapter.getItem(position);
                    if (item != null) {
                        PageRouter.openUserInfoById(ShowMoreGroupInfoActivity.this, String.valueOf(item.cpaUserId));
                    }
                }
            }
        });
    }

    @Override
    protected void initUI() {
        if (darkTheme) {
            titleBar.setBackgroundResource(ImResource.ImColors.mimeno_color_2a223c);
            titleBar.setTitleBarBackgroundResource(ImResource.ImColors.mimeno_color_2a223c);
            titleBar.setTitleReturnImg(ImResource.Drawable2.mimeno_common_back_white_selector);
            titleBar.setCenterTextColor(getResources().getColor(ImResource.ImColors.white));
        }
        // The count starts at 0 and is replaced when onGroupMuteLoaded runs.
        titleBar.setCenterTitle(String.format("群成员(%s)", 0));
        titleBar.setTitleReturnVisibility(true);
    }

    @Override
    protected void initData() {
        // The presenter is created and attached before the request. Results arrive in
        // onGroupMuteLoaded and errors in showFailure.
        presenter = new GroupMemberListPresenter(this);
        presenter.attach(this);
        presenter.findGroupMembers(groupId);
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) return;
        if (v == searchLayout) {
            Intent intent = new Intent(this, SearchGroupMemberActivity.class);
            Bundle bundle = new Bundle();
            // The group id and type go under the keys "group_id" and "groupType", and myUsername
            // is merged in through a Bundle. It is null if the current user was not found or the
            // data has not loaded.
            intent.putExtra("group_id", groupId);
            intent.putExtra("groupType", groupType);
            bundle.putString("myUsername", myUsername);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private GroupManagementSC.GroupManagementData groupData;

    @Override
    public void showSuccess(String info) {
        toast(info);
    }

    @Override
    public void showFailure(int action, String message) {
        toast(message);
    }

    private GroupManagementSC.GroupInfoBean groupInfo;
    private List<GroupManagementSC.GroupMemberBean> memberList;
    private String myUsername;

    @Override
    public void onGroupMuteLoaded(GroupManagementSC data) {
        groupData = data.Data;
        // A null payload leaves the previous list and the title count unchanged.
        if (groupData == null) return;

        groupInfo = groupData.groupInfo;

        memberList = groupData.groupMemberList;

        // Stops at the first member whose id matches the current user. If none matches, myUsername
        // keeps its earlier value, which is null on the first load.
        for (GroupManagementSC.GroupMemberBean member : memberList) {
            String id = String.valueOf(member.cpaUserId);
            if (CpaOwnedSdk.isMyself(id)) {
                myUsername = member.userName;
                break;
            }
        }

        CatalogComparator comparator = new CatalogComparator();
        // assignCatalogs writes a catalog into each bean and returns a new list holding the same
        // beans, so sorting it leaves memberList in its original order.
        List<GroupManagementSC.GroupMemberBean> memberBeans = assignCatalogs(memberList);
        // Collections.sort is stable, so members that share a letter keep the server's order
        // within their section.
        Collections.sort(memberBeans, comparator);
        memberAdapter.setNewData(memberBeans);
        // The count comes from the full member list, which has the same length as the list shown.
        titleBar.setCenterTitle(String.format("群成员(%s)", memberList.size()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter attached in initData. The null check covers a destroy that
        // happens before initData ran.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    /**
     * Orders members by catalog, with "#" after every letter; e.g. catalogs [B, #, A] sort to [A,
     * B, #]. The casts expect every compared object to be a GroupMemberBean with a non-null
     * catalog.
     */
    public class CatalogComparator implements Comparator<Object> {

        @Override
        public int compare(Object obj1, Object obj2) {
            return compareCatalog((GroupManagementSC.GroupMemberBean) obj1, (GroupManagementSC.GroupMemberBean) obj2);
        }

        public int compareCatalog(GroupManagementSC.GroupMemberBean bean1, GroupManagementSC.GroupMemberBean bean2) {
            // Two "#" entries are equal, a "#" on either side sorts last, and letters compare as
            // strings.
            if (bean1.catalog.equals("#") && bean2.catalog.equals("#")) {
                return 0;
            } else if (bean2.catalog.equals("#")) {
                return -1;
            } else if (bean1.catalog.equals("#")) {
                return 1;
            } else {
                return bean1.catalog.compareTo(bean2.catalog);
            }

        }
    }

    /**
     * 为群成员设置索引目录
     */
    private List<GroupManagementSC.GroupMemberBean> assignCatalogs(List<GroupManagementSC.GroupMemberBean> list) {
        // The catalog is the upper-cased first pinyin letter when that letter is A–Z, and "#"
        // otherwise; e.g. "zhang" gives "Z", while "1hao" gives "#".
        List<GroupManagementSC.GroupMemberBean> catalogList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            GroupManagementSC.GroupMemberBean bean = list.get(i);
            String catalog;
            // Null or empty pinyin goes straight to "#", so substring never runs on an empty
            // string.
            if (TextUtils.isEmpty(bean.userNamePinYin)) {
                catalog = "#";
                bean.catalog = catalog;
            } else {
                catalog = bean.userNamePinYin.substring(0, 1).toUpperCase();
                if (catalog.matches("[A-Z]")) {
                    bean.catalog = catalog.toUpperCase();
                } else {
                    bean.catalog = "#";
                }
            }
            catalogList.add(bean);
        }
        return catalogList;
    }
}
