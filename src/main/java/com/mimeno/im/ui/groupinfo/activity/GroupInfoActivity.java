/*
 * Shows the settings screen for one group chat or one "true word" room: a member grid, with a
 * header view added as the grid's footer that holds the name, nickname, mute, pin, history and
 * exit controls. findViews reads the intent extras, decides room mode and builds the views;
 * setEvent wires the clicks; initData creates the presenter and requests the members. The
 * presenter answers through the GroupInfoView callbacks, which fill currentGroupInfo, groupMembers
 * and the adapter. Click handlers read that shared state to decide permissions, and start
 * activities for result whose answers onActivityResult merges back into the grid and the title
 * count.
 */
package com.mimeno.im.ui.groupinfo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.RecyclerLayoutFactory;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.dialog.AlterInfoDialog;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.im.R;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.dialog.AlertMessageDialog;
import com.mimeno.im.dialog.PaymentDialog;
import com.mimeno.im.entity.AnonyPriceMsgBean;
import com.mimeno.im.entity.AnonymityUserInfoBean;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.entity.PayParamsBean;
import com.mimeno.im.ui.editgroupname.activity.EditGroupNameActivity;
import com.mimeno.im.ui.groupinfo.adapter.GroupMemberAdapter;
import com.mimeno.im.ui.groupinfo.presenter.GroupInfoPresenter;
import com.mimeno.im.ui.groupinfo.view.GroupInfoView;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.util.GroupChatInfoHelper;
import com.mimeno.im.util.ImEventDispatcher;
import com.mimeno.im.util.ImHelper;
import com.mimeno.im.util.ImNavigator;
import com.mimeno.statistics.api.StatisticsManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 群信息
 */
public class GroupInfoActivity extends BaseActivity implements GroupInfoView {
    /**
     * Also assigned to the inherited titleView in findViews, so both references point at the same
     * title bar.
     */
    private CommonTitleView titleBar;        //通用标题
    /**
     * The last payload passed to showGroupInfo; its member list is serialized to JSON for the
     * member-removal screen.
     */
    private GroupManagementSC.GroupManagementData managementData;
    private GroupMemberAdapter memberAdapter;
    private String groupId;  //群聊id
    private String groupName;  //群聊名字
    private int groupType; //群类型
    private View headerView;
    private Button exitButton;  //退出群聊
    private TextView privateChatText;
    private TextView groupNameText;
    private Button msgNoTipButton;
    private Button newsTopButton; //消息置顶
    private GroupInfoPresenter presenter;
    private boolean isNewsTop = false; //是否消息置顶
    private TextView manageText;
    private Button keyMsgNoTipButton;
    private RelativeLayout openSendQuestionLayout;
    private RelativeLayout questionShieldLayout; //房间屏蔽
    private Button sendQuestionTipButton;
    /**
     * Set to the same object as groupInfo in showGroupInfo and null until the first response, so
     * most click handlers check it first and do nothing or refuse while the data is still loading.
     */
    private GroupManagementSC.GroupInfoBean currentGroupInfo;
    private String groupPhotoUrl;
    /**
     * Registered in setEvent and removed in onDestroy, so the registry stops calling into this
     * activity's adapter once the activity is gone.
     */
    private ListenerRegistry.UpdateListener updateListener;
    /**
     * Starts empty and is filled from the server remark outside room mode; the nickname dialog
     * overwrites it with the new input before the request returns, and onInviteResult puts it back
     * into nicknameText.
     */
    private String groupNickname = "";
    private TextView nicknameText; //群昵称
    private RelativeLayout nicknameLayout;
    private LinearLayout anonyMemberLayout;  //重新匿名
    private TextView anonyMemberText;  //重新匿名价格
    private LinearLayout showMoreLayout;
    private String chatType;
    /**
     * Computed once from groupType in findViews. It switches the styling, chatType, how many grid
     * tiles are shown, whether the add and remove tiles appear, and the title format.
     */
    private boolean isTrueWordRoom;
    /**
     * The full member list from the server. The grid holds a trimmed copy, so the title count
     * reads this list instead of the adapter; it stays null until showGroupInfo runs.
     */
    private List<GroupManagementSC.GroupMemberBean> groupMembers;
    /**
     * The userName of the current user's own entry in the member list; profiles in an anonymous
     * private chat open only when this is non-empty.
     */
    private String anonyName;
    private AnonyPriceMsgBean.AnonyPriceMsg anonyPriceMsg;
    /**
     * Keeps exactly one decimal digit, e.g. a price of 12 becomes "12.0" and 3.14 becomes "3.1".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.0");
    private PaymentDialog paymentDialog;
    /**
     * Each of these three flags holds 0 or 1. A click requests the opposite value, and the field
     * changes only when the presenter callback reports the confirmed state.
     */
    private int msgNoTip;
    private int keyMsgNoTip;
    private int sendQuestionState;
    private TextView deleteRecordText; //删除聊天记录
    private GroupManagementSC.GroupInfoBean groupInfo;

    /**
     * The extra keys must match those read in findViews; when group_type is missing it is read as
     * 0.
     */
    public static Intent createIntent(Context context, String id, String groupName, int type) {
        Intent intent = new Intent(context, GroupInfoActivity.class);
        intent.putExtra("group_id", id);
        intent.putExtra("groupName", groupName);
        intent.putExtra("group_type", type);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mimeno_im_activity_group_info;
    }

    @Override
    protected void findViews() {
        // The fields set from the extras here are later read by setEvent, initUI and initData.
        groupId = getIntent().getStringExtra("group_id");
        groupName = getIntent().getStringExtra("groupName");
        groupType = getIntent().getIntExtra("group_type", 0);
        isTrueWordRoom = ImHelper.Companion.isTrueWordGroup(groupType);
        titleBar = (CommonTitleView) findView(R.id.group_info_title_bar);
        titleView = titleBar;
        // Inflated with no parent and added as the adapter's footer, so the settings block scrolls
        // under the five-column member grid.
        headerView = getLayoutInflater().inflate(R.layout.mimeno_im_layout_group_info, null);
        deleteRecordText = (TextView) headerView.findViewById(R.id.tv_delete_chat_record);
        TextView roomNameText = (TextView) headerView.findViewById(R.id.mimeno_im_group_room_name);
        anonyMemberLayout = (LinearLayout) headerView.findViewById(R.id.ll_anonymous_group_member);
        anonyMemberText = (TextView) headerView.findViewById(R.id.mimeno_im_group_anonymous_member_content);
        RecyclerView rvGroupMemberList = (RecyclerView) findView(R.id.rv_group_member_list);
        rvGroupMemberList.setLayoutManager(RecyclerLayoutFactory.createGridLayoutManager(this, 5));
        memberAdapter = new GroupMemberAdapter(isTrueWordRoom, groupType);
        memberAdapter.addFooterView(headerView);
        rvGroupMemberList.setAdapter(memberAdapter);
        nicknameLayout = (RelativeLayout) headerView.findViewById(R.id.group_nickname_rl);
        nicknameText = (TextView) headerView.findViewById(R.id.group_nickname_tv);
        openSendQuestionLayout = (RelativeLayout) headerView.findViewById(R.id.rl_open_send_question);
        sendQuestionTipButton = (Button) headerView.findViewById(R.id.btn_send_question_tip);
        questionShieldLayout = (RelativeLayout) headerView.findViewById(R.id.rl_question_shield);
        showMoreLayout = (LinearLayout) headerView.findViewById(R.id.show_more_group_info);
        manageText = (TextView) headerView.findViewById(R.id.mimeno_im_group_manage);
        exitButton = (Button) headerView.findViewById(R.id.btn_exit_group);
        privateChatText = (TextView) headerView.findViewById(R.id.private_chat_tv);
        // Only groupType 3 shows the private chat label; it is never hidden again afterwards.
        if (groupType == 3) {
            privateChatText.setVisibility(View.VISIBLE);
        }
        // Room mode: dark title bar, no QR entry, the question shield row shown, the anonymity
        // reset row only for groupType 2, and no group nickname row. Group mode shows the nickname
        // row and hides both room-only rows.
        if (isTrueWordRoom) {
            chatType = "2";
            titleView.setBackgroundResource(R.color.mimeno_color_2a223c);
            titleBar.setBackgroundColor(getResources().getColor(R.color.mimeno_color_2a223c));
            roomNameText.setText("房间名称");
            headerView.findViewById(R.id.ll_group_qr).setVisibility(View.GONE);
            questionShieldLayout.setVisibility(View.VISIBLE);
            if (groupType == 2) {
                anonyMemberLayout.setVisibility(View.VISIBLE);
            } else {
                anonyMemberLayout.setVisibility(View.GONE);
            }
            nicknameLayout.setVisibility(View.GONE);
        } else {
            chatType = "1";
            anonyMemberLayout.setVisibility(View.GONE);
            questionShieldLayout.setVisibility(View.GONE);
            nicknameLayout.setVisibility(View.VISIBLE);
        }
        // Tags this page's statistics with the user id and the chatType chosen above ("2" for a
        // room, "1" for a group).
        putPageStatisticsExtData("userId", CpaOwnedSdk.getCpaUserId());
        putPageStatisticsExtData("type", chatType);
    }

    @Override
    protected void setEvent() {
        // Only the left (back) click is handled; the other title callbacks are left empty.
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        });
        // These four views share clickListener, which tells them apart by view id.
        exitButton.setOnClickListener(clickListener);
        headerView.findViewById(R.id.ll_group_name).setOnClickListener(clickListener);
        headerView.findViewById(R.id.ll_group_qr).setOnClickListener(clickListener);
        anonyMemberLayout.setOnClickListener(clickListener);
        //群消息提示
        msgNoTipButton = (Button) headerView.findViewById(R.id.btn_msg_no_tip);
        //消息置顶消息
        newsTopButton = (Button) headerView.findViewById(R.id.btn_news_top);
        keyMsgNoTipButton = (Button) headerView.findViewById(R.id.btn_key_msg_no_tip);

        groupNameText = (TextView) headerView.findViewById(R.id.tv_group_name);
        // Opens an edit dialog prefilled with the current nickname. Button 1 confirms; empty input
        // is ignored, so the nickname can't be cleared from here. The field is updated before
        // presenter.modifyGroupNotice is sent.
        nicknameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlterInfoDialog alterDialog = new AlterInfoDialog(GroupInfoActivity.this);
                alterDialog.setTitleText("修改群昵称");
                alterDialog.setEditText(TextUtils.isEmpty(groupNickname) ? "" : groupNickname);
                alterDialog.setHintText("设置你的群昵称，该昵称只在群内展示");
                alterDialog.setOkText("确定");
                alterDialog.setEditable(true);
                alterDialog.setCancelText("取消");
                alterDialog.setListener(new AlterInfoDialog.AlterInfoListener() {
                    @Override
                    public void onResult(int button) {
                        if (button == 1) {
                            if (!TextUtils.isEmpty(alterDialog.getContent())) {
                                groupNickname = alterDialog.getContent();
                                presenter.modifyGroupNotice(groupId, groupNickname);
                            }
                        }
                    }
                });
                alterDialog.show();
            }
        });

        // Fast repeat clicks are dropped before the statistics event fires. In an anonymous
        // private chat a tap opens the other member's anonymity profile; taps on yourself, or
        // before anonyName is known, do nothing. In a room, other taps do nothing. Otherwise the
        // tile type decides the action.
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickGuard.isFastClick()) {
                    return;
                }

                HashMap<String, String> extMap2 = new HashMap<>();
                extMap2.put("type", chatType);
                StatisticsManager.get().onDyEvent(GroupInfoActivity.this, "Room_InfoClickPhoto", extMap2);

                if (currentGroupInfo != null
                        && ImHelper.Companion.isAnonymousPrivateChat(currentGroupInfo.isPrivateChat, currentGroupInfo.type)) {
                    GroupManagementSC.GroupMemberBean memberBean = memberAdapter.getItem(position);
                    if (memberBean != null && !CpaOwnedSdk.isMyself(String.valueOf(memberBean.cpaUserId))) {
                        if (!TextUtils.isEmpty(anonyName)) {
                            AnonymityUserInfoBean userInfoBean = new AnonymityUserInfoBean();
                            userInfoBean.userId = String.valueOf(memberBean.cpaUserId);
                            userInfoBean.userImg = memberBean.icon;
                            userInfoBean.userName = memberBean.userName;
                            userInfoBean.businessId = groupId;
                            userInfoBean.anonyNameOne = anonyName;
                            PageRouter.openAnonymityUserInfo(GroupInfoActivity.this, userInfoBean);
                        }
                    }
                } else {
                    if (isTrueWordRoom) {// 真心转
                        return;
                    }

                    GroupManagementSC.GroupMemberBean itemBean = memberAdapter.getItem(position);
                    if (itemBean == null) {
                        return;
                    }
                    // Type 2 is the "+" tile from addAddMemberItem and type 3 is the "-" tile from
                    // addRemoveMemberItem; any other item opens that user's profile. The invite is
                    // refused only when the owner's id is known and is not yours, and the group is
                    // restricted or groupType is 5.
                    if (itemBean.type == 2) {
                        if (currentGroupInfo != null && currentGroupInfo.userId != null &&
                                !CpaOwnedSdk.isMyself(currentGroupInfo.userId)) {
                            if (ImHelper.Companion.isRestrictedGroup(groupId) || groupType == 5) {
                                toast("您没有权限邀请好友");
                                return;
                            }
                        }
                        // The ids of the full member list (not just the visible tiles) are sent to
                        // the picker; its result comes back to onActivityResult with request code
                        // 65281.
                        ArrayList<Integer> list = getSelectedMemberIds();
                        //邀请成员
                        PageRouter.openAddGroupMember(GroupInfoActivity.this, 2, groupId, list, 65281);
                    } else if (itemBean.type == 3) {
                        //删除成员
                        startActivityForResult(ChatMemberActivity.newIntent(GroupInfoActivity.this, groupId,
                                groupInfo.userId, JsonHelper.getInstance().toJson(
                                        managementData.groupMemberList.subList(0, managementData.groupMemberList.size()))),
                                65283);
                    } else {
                        //查看个人信息
                        PageRouter.openUserInfo(GroupInfoActivity.this, String.valueOf(itemBean.cpaUserId),
                                0, itemBean.userGroupRemark);
                    }
                }
            }

        });

        //监听更新，刷新成员列表
        updateListener = new ListenerRegistry.UpdateListener() {
            @Override
            public void update() {
                // Only redraws the current rows; it does not fetch the members again.
                memberAdapter.notifyDataSetChanged();
            }
        };

        ListenerRegistry.getInstance().addUpdateListener(updateListener);
        msgNoTipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }

                // Requests the opposite of the current state (0 → 1, 1 → 0); msgNoTip itself
                // changes only in setMsgNoTip, when onMemberAdded delivers the result.
                int inviteState = msgNoTip == 0 ? 1 : 0;
                if (presenter != null && !TextUtils.isEmpty(groupId)) {
                    presenter.requestShieldGroupMessage(inviteState, groupId);
                }
            }
        });

        newsTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current pin flag to the store and then re-reads the chat history, so
                // both the flag and the icon come from the store rather than from a local flip.
                ChatDataManager.getInstance().setChatTop(TableUtils.getGroupChatTableName(groupId), isNewsTop);
                updateNewsTopIcon();
            }
        });

        keyMsgNoTipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Same toggle pattern for the question shield; onMemberRemoved applies the
                // confirmed value through setKeyMsgNoTip.
                int inviteState = keyMsgNoTip == 0 ? 1 : 0;
                if (presenter != null && !TextUtils.isEmpty(groupId)) {
                    presenter.requestShieldGroupQuestions(inviteState, groupId);
                }
            }
        });

        sendQuestionTipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Only the owner may switch sending questions; before the group info loads the
                // click does nothing. The confirmed value comes back through onMemberUpdated.
                if (currentGroupInfo != null) {
                    if (CpaOwnedSdk.isMyself(currentGroupInfo.userId)) {
                        if (presenter != null && !TextUtils.isEmpty(groupId)) {
                            int inviteState = sendQuestionState == 0 ? 1 : 0;
                            presenter.updateShieldGroupQuestions(inviteState, groupId);
                        }
                    } else {
                        toast("您没有权限允许所有房员发题");
                    }
                }
            }
        });
        // Button 2 of the dialog confirms; it deletes only the local chat table for this group and
        // the member list stays as it is.
        deleteRecordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                //删除聊天记录
                final AlertMessageDialog deleteDialog = new AlertMessageDialog(GroupInfoActivity.this);
                deleteDialog.setTitle(getString(R.string.mimeno_im_warn));
                deleteDialog.setContent(getString(R.string.mimeno_im_delete_chat_record_message));
                deleteDialog.setButtonMode(2);
                deleteDialog.setListener(new AlertMessageDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int i) {
                        if (i == 2) {
                            //执行删除聊天记录的操作
                            ChatDataManager.getInstance().deleteChatData(TableUtils.getGroupChatTableName(groupId));
                            toast(R.string.mimeno_im_delete_chat_record_hit);
                        }
                    }
                });
                deleteDialog.show();
            }
        });

        // Opens the full member info screen with the same id and type extras this activity reads.
        showMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                HashMap<String, String> extMap = new HashMap<>();
                extMap.put("group_id", groupId);
                extMap.put("group_type", String.valueOf(groupType));
                StatisticsManager.get().onDyEvent(GroupInfoActivity.this, "Room_ShowMoreGroupInfo", extMap);

                Intent intent = new Intent(GroupInfoActivity.this, ShowMoreGroupInfoActivity.class);
                intent.putExtra("group_id", groupId);
                intent.putExtra("group_type", groupType);
                startActivity(intent);
            }
        });

        manageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses only in a restricted group when the owner is not you or is not yet
                // known; in every other case the click just shows a toast.
                if ((currentGroupInfo == null || !CpaOwnedSdk.isMyself(currentGroupInfo.userId)) && ImHelper.Companion.isRestrictedGroup(groupId)) {
                    toast("您没有权限管理群");
                } else {
                    toast("管理群");
                }
            }
        });
    }

    /**
     * Builds the list from groupMembers, so it needs showGroupInfo to have run first.
     */
    private ArrayList<Integer> getSelectedMemberIds() {
        ArrayList<Integer> list = new ArrayList<>();
        for (GroupManagementSC.GroupMemberBean groupMember : groupMembers) {
            list.add(groupMember.cpaUserId);
        }

        return list;
    }

    /**
     * Non-OK results are ignored. 65281 carries added members, 65282 a new group name and 65283
     * removed members, matching the codes used when each screen is started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 65281:
                ArrayList<GroupManagementSC.GroupMemberBean> addMemberList = (ArrayList<GroupManagementSC.GroupMemberBean>) data.getSerializableExtra("AddMemberList");
                int size = addMemberList.size();
                // itemCount includes the trailing tiles: one "+" for a non-owner, "+" and "-" for
                // the owner, so new members go in at itemCount-1 or itemCount-2. Example: a
                // non-owner with 10 members has itemCount 11; adding 3 gives 14 ≤ 40, so "more" is
                // hidden, addCount = min(3, 40-11) = 3, and the members are inserted at index 10,
                // just before "+". When itemCount is already above 40, nothing is inserted and
                // only "more" is shown.
                int itemCount = memberAdapter.getDataCount();
                if (addMemberList != null && size > 0) {
                    if (isTrueWordRoom || !CpaOwnedSdk.isMyself(groupInfo.userId)) {
                        if (itemCount > 40) {
                            showMoreLayout.setVisibility(View.VISIBLE);
                        } else {
                            if (itemCount + size > 40) {
                                showMoreLayout.setVisibility(View.VISIBLE);
                            } else {
                                showMoreLayout.setVisibility(View.GONE);
                            }

                            List<GroupManagementSC.GroupMemberBean> newData = new ArrayList<>();
                            int addCount = 40 - itemCount;
                            addCount = size > addCount ? addCount : size;
                            for (int i = 0; i < addCount; i++) {
                                newData.add(addMemberList.get(i));
                            }
                            memberAdapter.addData(itemCount - 1, newData);
                        }
                    } else {
                        if (itemCount > 40) {
                            showMoreLayout.setVisibility(View.VISIBLE);
                        } else {
                            if (itemCount + size > 40) {
                                showMoreLayout.setVisibility(View.VISIBLE);
                            } else {
                                showMoreLayout.setVisibility(View.GONE);
                            }

                            List<GroupManagementSC.GroupMemberBean> newData = new ArrayList<>();
                            int addCount = 40 - itemCount;
                            addCount = size > addCount ? addCount : size;
                            for (int i = 0; i < addCount; i++) {
                                newData.add(addMemberList.get(i));
                            }
                            memberAdapter.addData(itemCount - 2, newData);
                        }
                    }

                    // 刷新列表
                    memberAdapter.notifyDataSetChanged();
                    // Every added member goes into the full list, including ones the grid had no
                    // room for, so the title counts them all.
                    groupMembers.addAll(addMemberList);
                    updateTitleCount();
                }
                break;

            case 65282:
                // An empty name keeps the current label, but the registry is notified either way.
                String stringExtra = data.getStringExtra("newName");
                if (!TextUtils.isEmpty(stringExtra)) {
                    groupName = stringExtra;
                    setGroupNameText(stringExtra);
                }

                ListenerRegistry.getInstance().notifyTask();
                break;

            case 65283:
                // Drops the returned members from groupMembers by cpaUserId, then rebuilds the
                // grid with at most 38 members followed by the "+" and "-" tiles. Example: 45
                // members minus 5 leaves 40, which is more than 38, so 38 tiles plus 2 are shown
                // and "more" becomes visible.
                ArrayList<GroupManagementSC.GroupMemberBean> removeMemberList = (ArrayList<GroupManagementSC.GroupMemberBean>) data
                        .getSerializableExtra("RemoveMemberList");

                if (removeMemberList != null && removeMemberList.size() > 0) {
                    for (int i = 0; i < removeMemberList.size(); i++) {
                        for (int k = 0; k < groupMembers.size(); k++) {
                            if (groupMembers.get(k).cpaUserId == removeMemberList.get(i).cpaUserId) {
                                groupMembers.remove(k);
                            }
                        }
                    }

                    List<GroupManagementSC.GroupMemberBean> newData = new ArrayList<>();
                    if (groupMembers.size() > 38) {
                        for (int i = 0; i < 38; i++) {
                            newData.add(groupMembers.get(i));
                        }
                        showMoreLayout.setVisibility(View.VISIBLE);
                    } else {
                        for (int i = 0; i < groupMembers.size(); i++) {
                            newData.add(groupMembers.get(i));
                        }
                        showMoreLayout.setVisibility(View.GONE);
                    }

                    addAddMemberItem(newData);  //增加最下面的 + - 号
                    addRemoveMemberItem(newData);
                    memberAdapter.clearData();
                    memberAdapter.addData(newData);
                    memberAdapter.notifyDataSetChanged();

                    updateTitleCount();

                    StringBuilder groupNameStringBuilder = new StringBuilder();

                    // realSize leaves out the trailing tiles, one for a room or a non-owner and
                    // two for the owner. The name label becomes the visible members' names, each
                    // followed by a comma, e.g. "A,B,".
                    int realSize;
                    if (isTrueWordRoom || !CpaOwnedSdk.isMyself(groupInfo.userId)) {
                        realSize = memberAdapter.getData().size() - 1;
                    } else {
                        realSize = memberAdapter.getData().size() - 2;
                    }

                    for (int i = 0; i < realSize; i++) {
                        groupNameStringBuilder.append(memberAdapter.getItem(i).userName + ",");
                    }
                    setGroupNameText(groupNameStringBuilder.toString());
                }
                break;
        }
    }


    @Override
    protected void initUI() {
        // The title shows a count of 0 until showGroupInfo calls updateTitleCount; rooms use a
        // literal format and groups use a string resource.
        if (isTrueWordRoom) {
            titleBar.setCenterTitle(String.format("房间信息(%s)", 0));
            titleBar.setBackgroundResource(R.color.mimeno_color_2a223c);
            titleBar.setTitleBarBackgroundResource(R.color.mimeno_color_2a223c);
            titleBar.setTitleReturnImg(R.drawable.mimeno_common_back_white_selector);
            titleBar.setCenterTextColor(getResources().getColor(R.color.white));
        } else {
            titleBar.setCenterTitle(getString(R.string.mimeno_im_group_info_format, 0));
        }

        // Restricted groups hide the QR entry and show the manage entry, whatever room mode
        // decided earlier.
        if (ImHelper.Companion.isRestrictedGroup(groupId)) {
            headerView.findViewById(R.id.ll_group_qr).setVisibility(View.GONE);
            manageText.setVisibility(View.VISIBLE);
        }
        titleBar.setTitleReturnVisibility(true);
        groupNameText.setText(TextUtils.isEmpty(groupName) ? "" : groupName);
    }

    @Override
    protected void initData() {
        // The presenter is attached before the member request, and its results return through the
        // GroupInfoView callbacks. The anonymity price is requested only for rooms.
        presenter = new GroupInfoPresenter(this);
        presenter.attach(this);
        presenter.findGroupMembers(groupId);
        if (isTrueWordRoom) {
            presenter.fetchAnonyPriceMsg(this, groupId);
        }
        // Sets the pin icon from the stored chat state when the screen opens.
        updateNewsTopIcon();
    }

    /**
     * 获取当前的聊天消息是否置顶，并显示相关的图标
     */
    private void updateNewsTopIcon() {
        // A chat counts as pinned only when its history row exists and its topTime is positive.
        ChatHistoryBean history = ChatDataManager.getInstance().getChatHistoryByTable(TableUtils.getGroupChatTableName(groupId));
        isNewsTop = history != null && history.topTime > 0;
        newsTopButton.setBackgroundResource(isNewsTop ? R.drawable.mimeno_im_open_news_top : R.drawable.mimeno_im_shut_down_news_top);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (updateListener != null) {
            ListenerRegistry.getInstance().removeUpdateListener(updateListener);
            updateListener = null;
        }
        presenter.detach();
    }

    @Override
    public void showSuccess(String showMsg) {
        toast(showMsg);
        if (isTrueWordRoom) {
            ImEventDispatcher.getInstance().notifyRefresh();
        }
        ListenerRegistry.getInstance().notifyTask();
        finish();
    }

    @Override
    public void onMembersAdded() {
        ListenerRegistry.getInstance().notifyTask();
        finish();
    }

    @Override
    public void showFailure(int code, String showMsg) {
        toast(showMsg);
    }

    @Override
    public void showGroupInfo(GroupManagementSC groupManagementSC) {
        managementData = groupManagementSC.Data;
        if (managementData == null) {
            return;
        }
        if (!isTrueWordRoom) {
            groupNickname = managementData.userGroupRemark;
            nicknameText.setText(groupNickname);
        }
        groupInfo = managementData.groupInfo;
        currentGroupInfo = groupInfo;
        if(groupType == 5){
            if(CpaOwnedSdk.isMyself(currentGroupInfo.userId)){
                manageText.setVisibility(View.VISIBLE);
            }
        }
        if (groupInfo != null) {
            if (isTrueWordRoom && CpaOwnedSdk.isMyself(groupInfo.userId)) { //真心转房主可设置发题权限
                openSendQuestionLayout.setVisibility(View.VISIBLE);
            } else {
                openSendQuestionLayout.setVisibility(View.GONE);
            }
            setGroupNameText(groupInfo.groupName);
        }
        //房间屏蔽
        setMsgNoTip(managementData.isShield);
        setKeyMsgNoTip(managementData.isShieldQuestion);

        groupPhotoUrl = GroupChatInfoHelper.buildPhotoUrl(groupManagementSC.Data);
        // groupMembers is then replaced by the server's list; the adapter gets its own list
        // newData, so later edits to groupMembers don't change the grid until it is rebuilt.
        if (groupMembers == null) {
            groupMembers = new ArrayList<>();
        }
        groupMembers = managementData.groupMemberList;

        // Stops at the first entry that belongs to the current user and takes that entry's name as
        // anonyName.
        for (GroupManagementSC.GroupMemberBean item : groupMembers) {
            if (CpaOwnedSdk.isMyself(String.valueOf(item.cpaUserId))) {
                anonyName = item.userName;
                break;
            }
        }

        List<GroupManagementSC.GroupMemberBean> newData = new ArrayList<>();
        if (!isTrueWordRoom) {
            if (CpaOwnedSdk.isMyself(groupInfo.userId)) {
                if (groupMembers.size() > 38) {
                    showMoreLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 38; i++) {
                        newData.add(groupMembers.get(i));
                    }
                } else {
                    showMoreLayout.setVisibility(View.GONE);
                    newData.addAll(groupMembers);
                }
                addAddMemberItem(newData);  //增加最下面的 + - 号
                addRemoveMemberItem(newData);
            } else {
                if (groupMembers.size() >= 40) {
                    showMoreLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 39; i++) {
                        newData.add(groupMembers.get(i));
                    }
                } else {
                    showMoreLayout.setVisibility(View.GONE);
                    for (GroupManagementSC.GroupMemberBean item : groupMembers) {
                        newData.add(item);
                    }
                }
                addAddMemberItem(newData);  //增加最下面的 +  号
            }
        } else {
            if (groupMembers.size() > 40) {
                showMoreLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < 40; i++) {
                    newData.add(groupMembers.get(i));
                }
            } else {
                showMoreLayout.setVisibility(View.GONE);
                for (GroupManagementSC.GroupMemberBean item : groupMembers) {
                    newData.add(item);
                }
            }
        }
        memberAdapter.setNewData(newData);
        updateTitleCount();
        if (isTrueWordRoom && managementData.groupInfo != null) {
            // Rooms read the send-question state from heartRedSend; 0 shows the unchecked icon.
            sendQuestionState = managementData.groupInfo.heartRedSend;
            updateSendQuestionIcon(sendQuestionState);
        }
    }

    /**
     * Adds a placeholder member whose only set field is type 2; the item click handler treats it
     * as the invite action.
     */
    public void addAddMemberItem(List<GroupManagementSC.GroupMemberBean> newData) {   //最下面的  + 号
        GroupManagementSC.GroupMemberBean addItemBean = new GroupManagementSC.GroupMemberBean();
        addItemBean.type = 2;
        newData.add(addItemBean);
    }

    /**
     * Adds a placeholder with type 3, which the item click handler treats as the
     * open-member-removal action.
     */
    public void addRemoveMemberItem(List<GroupManagementSC.GroupMemberBean> newData) {  //最下面的 - 号
        GroupManagementSC.GroupMemberBean removeItemBean = new GroupManagementSC.GroupMemberBean();
        removeItemBean.type = 3;
        newData.add(removeItemBean);
    }


    /**
     * Stores the message shield state, shows the "open" icon for 1, and passes the same state to
     * the chat store's unread count update for this group's table.
     */
    public void setMsgNoTip(int inviteState) {
        this.msgNoTip = inviteState;
        if (msgNoTipButton != null) {
            msgNoTipButton.setBackgroundResource(inviteState == 1 ? R.drawable.mimeno_im_open_news_top : R.drawable.mimeno_im_shut_down_news_top);
        }
        ChatDataManager.getInstance().updateUnreadCount(TableUtils.getGroupChatTableName(groupId), inviteState);
    }

    /**
     * Stores the question shield state and sets its icon; 1 shows the "open" drawable.
     */
    public void setKeyMsgNoTip(int inviteState) {
        this.keyMsgNoTip = inviteState;
        if (keyMsgNoTipButton != null) {
            keyMsgNoTipButton.setBackgroundResource(inviteState == 1 ? R.drawable.mimeno_im_open_news_top : R.drawable.mimeno_im_shut_down_news_top);
        }
    }

    @Override
    public void onMemberAdded(ApiError error, int inviteState) {
        setMsgNoTip(inviteState);
    }

    @Override
    public void onMemberRemoved(ApiError error, int isNoSense) {
        setKeyMsgNoTip(isNoSense);
    }

    @Override
    public void dismissProgress() {
        presenter.findGroupMembers(groupId);
        toast("已成功重新匿名");
    }

    @Override
    public void onRequestFailed(int code, String msg) {
        ToastUtil.getInstance().showToast(msg);
        if (code == 1006) {
            showAnonyPayDialog();
        }
    }

    @Override
    public void showAnonyPrice(AnonyPriceMsgBean bean) {
        if (bean != null && bean.Data != null) {
            anonyPriceMsg = bean.Data;
            AnonyPriceMsgBean.AnonyPriceMsg anonyPriceMsg = bean.Data;
            anonyMemberText.setText(anonyPriceMsg.anonyPrice + "元/次  " + anonyPriceMsg.anonyMsg);
        } else {
            anonyMemberLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNotice(String notice) {
        toast(notice);
        anonyMemberText.setText("");
        anonyMemberLayout.setVisibility(View.GONE);
    }

    @Override
    public void onMemberUpdated(ApiError error, int heartRedSend) {
        updateSendQuestionIcon(heartRedSend);
    }

    /**
     * 更新发题开关图标
     */
    private void updateSendQuestionIcon(int heartRedSend) {
        this.sendQuestionState = heartRedSend;
        if (sendQuestionTipButton != null) {
            sendQuestionTipButton.setBackgroundResource(heartRedSend == 0 ?
                    R.drawable.mimeno_im_icon_no_choose : R.drawable.mimeno_im_icon_choose);
        }
    }

    /**
     * Falls back to the name from the intent when the given text is empty, and to an empty label
     * when that is empty too.
     */
    private void setGroupNameText(String stringExtra) {
        if (!TextUtils.isEmpty(stringExtra)) {
            groupNameText.setText(stringExtra);
        } else {
            groupNameText.setText(TextUtils.isEmpty(groupName) ? "" : groupName);
        }
    }

    /**
     * Counts the full groupMembers list rather than the visible tiles, so it needs showGroupInfo
     * to have set that list.
     */
    private void updateTitleCount() {
        if (isTrueWordRoom) {
            titleBar.setCenterTitle(String.format("房间信息(%s)", groupMembers.size()));
        } else {
            titleBar.setCenterTitle(getString(R.string.mimeno_im_group_info_format, groupMembers.size()));
        }
    }

    @Override
    protected boolean needUpdateStatusBar() {
        return !isTrueWordRoom;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        StatusBarUtil.applyStatusBar(this);
    }

    /**
     * 支付点击事件
     */
    private void payAnonyReset() {
        if (anonyPriceMsg != null) {
            PayParamsBean payParamsBean = new PayParamsBean();
            payParamsBean.money = priceFormat.format(Float.valueOf(anonyPriceMsg.anonyPrice));
            payParamsBean.sourceType = "6";
            presenter.saveGroupQuestions(this, groupId, payParamsBean.sourceType, payParamsBean.orderNo);
        } else {
            toast("出错了，请重试");
        }
    }

    /**
     * Formats the stored price for display. On confirm it sends the same reset request, using the
     * dialog's payParams so their order number is included, and then closes the dialog.
     */
    public void showAnonyPayDialog() {
        PayParamsBean payParamsBean = new PayParamsBean();
        payParamsBean.money = priceFormat.format(Float.valueOf(anonyPriceMsg.anonyPrice));
        payParamsBean.sourceType = "6";
        payParamsBean.fromType = 1;
        payParamsBean.goodsName = "真心话房间重新匿名";
        payParamsBean.goodsDesc = "真心话房间重新匿名";
        paymentDialog = new PaymentDialog(this, payParamsBean) {
            @Override
            protected void onPayConfirmed() {
                presenter.saveGroupQuestions(GroupInfoActivity.this, groupId, payParams.sourceType, payParams.orderNo);
                paymentDialog.dismiss();
            }
        };
        paymentDialog.show();
    }

    @Override
    public void onInviteResult(ApiError error) {
        toast(error.message);
        nicknameText.setText(groupNickname);
    }

    /**
     * Drops fast repeat clicks, then dispatches by view id. Only the owner may edit the name (its
     * result comes back as 65282). Exit asks for confirmation first. The QR entry sends the name
     * label's current text. The anonymity row starts the payment flow and then records a
     * statistics event.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            if (v.getId() == R.id.ll_group_name) {
                if (currentGroupInfo != null) {
                    if (CpaOwnedSdk.isMyself(currentGroupInfo.userId)) {
                        startActivityForResult(
                                EditGroupNameActivity.createIntent(GroupInfoActivity.this, groupId, groupName, isTrueWordRoom),
                                65282);
                    } else {
                        toast("您没有权限编辑房间名称");
                    }
                }
            } else if (v.getId() == R.id.btn_exit_group) {
                //退聊按钮
                HashMap<String, String> extMap = new HashMap<>();
                extMap.put("type", chatType);
                StatisticsManager.get().onDyEvent(GroupInfoActivity.this, "IM_ExitGroup", extMap);

                final AlertMessageDialog confirmExitDialog = new AlertMessageDialog(GroupInfoActivity.this);
                confirmExitDialog.setTitle(getString(R.string.mimeno_im_warn));
                confirmExitDialog.setContent(getString(R.string.mimeno_im_delete_quit_group_message));
                confirmExitDialog.setButtonMode(2);
                confirmExitDialog.setListener(new AlertMessageDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int i) {
                        // Button 2 confirms and button 1 dismisses. The owner, or a group type for
                        // which dissolveOnQuit returns true, goes through quitGroup; everyone else
                        // goes through exitGroup. Nothing is sent before the group info has
                        // loaded.
                        if (i == 2) {
                            if (currentGroupInfo == null) {
                                return;
                            }
                            if (CpaOwnedSdk.isMyself(currentGroupInfo.userId) || ImHelper.Companion.dissolveOnQuit(groupType)) {
                                //群主退群时，直接解散群聊
                                presenter.quitGroup(groupId);
                            } else {
                                // 退群
                                presenter.exitGroup(groupId);
                            }
                        }

                        if (i == 1) {
                            confirmExitDialog.dismiss();
                        }
                    }
                });
                confirmExitDialog.show();
            } else if (v.getId() == R.id.ll_group_qr) {
                ImNavigator.getInstance().startGroupQr(GroupInfoActivity.this, groupPhotoUrl, groupNameText.getText().toString(), groupId);
            } else if (v.getId() == R.id.ll_anonymous_group_member) {
                payAnonyReset();
                // 数据埋点
                HashMap<String, String> map = new HashMap<>();
                map.put("roomId", groupId);
                StatisticsManager.get().onDyEvent(GroupInfoActivity.this, "Room_ResetAnonymity", map);
            }
        }
    };
}
