/*
 * Lets the user pick friends and then invites them to a group, removes them from it, or creates a
 * new group, depending on an action type passed in at launch. findViews unpacks a JSON string map
 * from the launch intent and hosts a SelectFriendsFragment. The title bar's submit button follows
 * the fragment's selection count; on submit it joins the selected ids and hands them to
 * GroupManagementPresenter. The presenter reports back through RemoveMemberView: after an invite
 * or removal succeeds, the selected members are first stored as the activity result, and then
 * showSuccess toasts and closes the screen.
 */
package com.mimeno.im.ui.groupmanagement.activity;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.RemoveGroupMemberSC;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.ui.groupmanagement.presenter.GroupManagementPresenter;
import com.mimeno.im.ui.groupmanagement.view.RemoveMemberView;
import com.mimeno.im.ui.selectfriends.fragment.SelectFriendsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupManagementActivity extends BaseActivity implements RemoveMemberView {

    /**
     * Chooses the mode for the title, the submit branch and the fragment: 2 invites members, 3
     * removes members, and any other value creates a group.
     */
    private int actionType;
    private SelectFriendsFragment friendsFragment;
    private GroupManagementPresenter groupManagementPresenter;
    private String groupId;
    /**
     * Left package-private so the generated injector in this package can assign it directly.
     */
    String arouterObjectKey;
    private CommonTitleView titleBar;
    /**
     * 聊友分享标识
     */
    private int chatShareType=0;

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_group_management;
    }

    @Override
    protected void findViews() {
        // Must run first, because it fills arouterObjectKey, which the rest of this method reads.
        ARouter.getInstance().inject(this);
        if (arouterObjectKey != null) {
            Map<String, String> map = JsonHelper.getInstance()
                    .fromJson(arouterObjectKey, new TypeReference<Map<String, String>>() {
                    });
            // titleBar and friendsFragment are only assigned inside this block, yet setEvent and
            // initUI dereference both, so a launch must supply a parseable map.
            if (map != null) {
                String type = map.get("action_type");
                // The map must hold numeric "action_type" and "chatShareType" strings;
                // Integer.parseInt throws on null or non-numeric text.
                actionType = Integer.parseInt(type);
                groupId = map.get("group_id");
                String isShareTypeStr=map.get("chatShareType");
                chatShareType=Integer.parseInt(isShareTypeStr);
                // 传进来的好友id
                String ids = map.get("user_id_list");
                ArrayList<Integer> userIds = JsonHelper.getInstance()
                        .fromJson(ids, new TypeReference<ArrayList<Integer>>() {
                        });
                titleBar = findView(ImResource.ImId.group_management_title_bar);
                titleView = titleBar;
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                String userBeanStr = map.get("user_bean");
                FriendsListBean userBean = null;
                // "user_bean" is optional; when it is absent the fragment receives null.
                if (userBeanStr != null) {
                    userBean = JsonHelper.getInstance().fromJsonClass(userBeanStr, FriendsListBean.class);
                }
                // The preset ids and the optional bean are passed in so the fragment can start
                // with that selection.
                friendsFragment = SelectFriendsFragment.newInstance(actionType, userIds, userBean);
                transaction.add(ImResource.ImId.fragment_container, friendsFragment);
                transaction.commit();
            }
        }
    }

    @Override
    protected void setEvent() {
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();       // 取消返回
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void OnSubmitClick() {
                List<FriendsListBean> friendsList = friendsFragment.getSelectedFriends();
                // Returning on an empty selection also prevents substring(0, -1) below, which
                // would throw.
                if (friendsList.isEmpty()) {
                    return;
                }
                StringBuilder userIds = new StringBuilder();
                for (FriendsListBean f : friendsList) {
                    userIds.append(f.id);               // 获取好友id
                    userIds.append(",");
                }
                // Drops the trailing separator: ids 5 and 9 build "5,9," and become "5,9".
                String idStr = userIds.substring(0, userIds.length() - 1);
                if (actionType == 2) {              // 更新群成员
                    groupManagementPresenter.inviteMembers(groupId, idStr);
                } else if (actionType == 3) {       // 删除群成员
                    groupManagementPresenter.removeMembers(groupId, idStr);
                } else {                            // 创建群组
                    // Passes the whole builder text, so for ids 5 and 9 the presenter receives
                    // "5,9," with the trailing comma, while the two branches above receive idStr.
                    groupManagementPresenter.createGroup(0, 0, userIds.toString(), null,chatShareType);
                }
            }

            @Override
            public void onSecondRightClick() {

            }
        });
        // Every selection change in the fragment refreshes the submit button's label, colours and
        // enabled state.
        friendsFragment.setOnDataChangedListener(new SelectFriendsFragment.OnDataChangedListener() {
            @Override
            public void onDataChanged() {
                updateSubmitState();
            }
        });
    }

    /**
     * With a count of 0 the button is disabled and uses colorPrimary text; with a count of 3 it is
     * enabled, uses white text, and its label is the confirm format filled with 3.
     */
    private void updateSubmitState() {
        int count = friendsFragment.getSelectedCount();
        boolean enabled = count > 0;
        titleBar.setSubmitViewEnabled(enabled);
        titleBar.setSubmitShowText(getString(ImResource.ImString.mimeno_im_confirm_format, count));
        titleBar.setSubmitViewBackgroundResource(ImResource.Drawable2.mimeno_common_title_btn_bg);
        titleBar.setSubmitViewTextColor(GroupManagementActivity.this,enabled?ImResource.ImColors.mimeno_color_ffffff:ImResource.ImColors.colorPrimary);
    }

    /**
     * The title follows the same 2, 3 or other mapping as the submit branch, and the final
     * updateSubmitState makes the button match any preset selection.
     */
    @Override
    protected void initUI() {
        int centerTitleResId;
        if (actionType == 2) {
            centerTitleResId = ImResource.ImString.mimeno_im_add_member;
        } else if (actionType == 3) {
            centerTitleResId = ImResource.ImString.mimeno_im_remove_member;
        } else {
            centerTitleResId = ImResource.ImString.mimeno_im_launch_chat;
        }
        titleBar.setCenterTitle(getString(centerTitleResId));
        titleBar.setSubmitViewBackgroundResource(ImResource.Drawable2.mimeno_common_title_btn_bg);
        titleBar.setSubmitViewTextSize(12);
        titleBar.setSubmitViewLayoutWH(this, 60, 23);
        titleBar.setTitleReturnVisibility(true);
        updateSubmitState();
    }

    @Override
    protected void initData() {
        // The submit handler and onDestroy both dereference this presenter, so initData must have
        // run before either of them.
        groupManagementPresenter = new GroupManagementPresenter(this);
        groupManagementPresenter.attach(this);
    }

    /**
     * The presenter calls this last on invite and remove success, after the result intent has been
     * set, so finish returns that result to the caller.
     */
    @Override
    public void showSuccess(String message) {
        toast(message);
        finish();
    }

    /**
     * Only shows the message and keeps the screen open, so the current selection can be submitted
     * again.
     */
    @Override
    public void showFailure(int errorCode, String message) {
        toast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        groupManagementPresenter.detach();
    }

    @Override
    public void onRemoveComplete() {
        List<FriendsListBean> friendsList = friendsFragment.getSelectedFriends();
        Intent intent = new Intent();
        ArrayList<GroupManagementSC.GroupMemberBean> resultList = new ArrayList<>();
        for (FriendsListBean f : friendsList) {
            GroupManagementSC.GroupMemberBean resultBean = new GroupManagementSC.GroupMemberBean();
            resultBean.cpaUserId = f.id;
            resultBean.userName = f.userName;
            resultBean.icon = f.userImages;
            resultList.add(resultBean);
        }
        intent.putExtra("AddMemberList", resultList);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onRemoveMember(RemoveGroupMemberSC.RemoveGroupMember removeGroupMember) {
        if (removeGroupMember != null) {
            List<FriendsListBean> friendsList = friendsFragment.getSelectedFriends();
            Intent intent = new Intent();
            ArrayList<GroupManagementSC.GroupMemberBean> resultList = new ArrayList<>();
            for (FriendsListBean f : friendsList) {
                GroupManagementSC.GroupMemberBean resultBean = new GroupManagementSC.GroupMemberBean();
                resultBean.cpaUserId = f.id;
                resultBean.userName = f.userName;
                resultBean.icon = f.userImages;
                resultList.add(resultBean);
            }
            intent.putExtra("RemoveMemberList", resultList);
            setResult(RESULT_OK, intent);
        }
    }
}
