/*
 * Lets a group manager pick members to remove and submits the removal through
 * RemoveGroupMemberPresenter. The member list arrives as JSON in the launching Intent; findViews
 * parses it, drops the owner into otherMembers and fills the list adapter, and initData then seeds
 * checkedMap with false for every remaining member. Each row toggle flips checkedMap, and
 * updateSelection rebuilds selectedMembers, the horizontal strip of picked members and the submit
 * button from that map. Submitting shows a confirm dialog, and the presenter reports back through
 * showSuccess, showFailure and onRemoveMember, which returns the removed members to the caller as
 * the activity result.
 */
package com.mimeno.im.ui.groupinfo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.RecyclerLayoutFactory;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.im.R;
import com.mimeno.im.dialog.AlertMessageDialog;
import com.mimeno.im.entity.RemoveGroupMemberSC;
import com.mimeno.im.ui.groupinfo.adapter.ChatMemberGroupListAdapter;
import com.mimeno.im.ui.groupinfo.adapter.SelectedGroupMemberAdapter;
import com.mimeno.im.ui.groupinfo.presenter.RemoveGroupMemberPresenter;
import com.mimeno.im.ui.groupinfo.view.RemoveMemberView;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 功能: 群成员移除(群成员管理)
 */

public class ChatMemberActivity extends BaseActivity implements RemoveMemberView {

    private RecyclerView memberRecyclerView;
    private RecyclerView selectedRecyclerView;
    private CommonTitleView titleBar;
    private ChatMemberGroupListAdapter memberAdapter;
    private SelectedGroupMemberAdapter selectedAdapter;
    /**
     * Mirrors the true entries of checkedMap in the order they were first added; it is created in
     * initData, and the submit handler and updateSelection rely on it being non-null.
     */
    private List<GroupManagementSC.GroupMemberBean> selectedMembers;
    private List<GroupManagementSC.GroupMemberBean> groupMembers;
    /**
     * Every member except the owner; these are the only rows shown and the only members that can
     * be selected.
     */
    private List<GroupManagementSC.GroupMemberBean> otherMembers;

    private RemoveGroupMemberPresenter presenter;

    private String groupId;
    /**
     * Keyed by cpaUserId; true means the row is ticked. It is shared with memberAdapter through
     * setSelectedMap so the rows can draw their check state.
     */
    private HashMap<Integer, Boolean> checkedMap = new HashMap<>();

    /**
     * The extra keys here must match the ones findViews reads; the owner id travels under
     * "userId".
     */
    public static Intent newIntent(Context context, String groupId, String ownerId,
                                   String groupMemberListJson) {
        Intent intent = new Intent(context, ChatMemberActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("userId", ownerId);
        intent.putExtra("group_member_list_json", groupMemberListJson);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mimeno_im_activity_chat_member;
    }

    @Override
    protected void findViews() {
        groupId = getIntent().getStringExtra("groupId");
        String ownerId = getIntent().getStringExtra("userId");
        String groupMemberListJson = getIntent().getStringExtra("group_member_list_json");
        groupMembers = JSONArray.parseArray(groupMemberListJson, GroupManagementSC.GroupMemberBean.class);
        otherMembers = new ArrayList<> ();
        // The owner is matched by comparing text, so a member with cpaUserId 1001 is left out when
        // ownerId is "1001".
        for(int i=0;i<groupMembers.size();i++){
            if (!TextUtils.equals(String.valueOf(groupMembers.get(i).cpaUserId), ownerId)) {
                otherMembers.add(groupMembers.get(i));
            }
        }

        // The presenter calls back into this activity through the RemoveMemberView methods once
        // attached.
        presenter = new RemoveGroupMemberPresenter(this);
        presenter.attach(this);

        // Assigning titleView as well gives the base class a reference to the same title bar.
        titleView = titleBar = (CommonTitleView) findView(R.id.chat_member_title_bar);
        selectedRecyclerView = (RecyclerView) findView(R.id.rv_selected_friend);
        memberRecyclerView = (RecyclerView) findView(R.id.rv_group_member_list);
        setupRecyclerViews();
    }

    public void setupRecyclerViews() {
        selectedRecyclerView.setLayoutManager(
                RecyclerLayoutFactory.createHorizontalLayoutManager(this));
        selectedAdapter = new SelectedGroupMemberAdapter();
        selectedRecyclerView.setAdapter(selectedAdapter);
        memberRecyclerView.setLayoutManager(RecyclerLayoutFactory.createLinearLayoutManager(this));
        memberAdapter = new ChatMemberGroupListAdapter(R.layout.mimeno_im_item_chat_member_list);
        memberRecyclerView.setAdapter(memberAdapter);
        // Only otherMembers are listed, so the owner can never be ticked or removed.
        memberAdapter.addData(otherMembers);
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
                // Nothing is sent while no member is selected; this also keeps the substring calls
                // below from cutting an empty builder.
                if (selectedMembers.isEmpty()) return;

                int i = 0;
                StringBuilder builder = new StringBuilder();
                StringBuilder nameBuilder = new StringBuilder();
                // All selected ids are joined with commas, but only the first three names go into
                // the prompt. With five members picked, ids becomes "1,2,3,4,5" and names becomes
                // "A、B、C".
                for (GroupManagementSC.GroupMemberBean member : selectedMembers) {
                    builder.append(member.cpaUserId).append(",");
                    if (i < 3) {
                        nameBuilder.append(member.userName).append("、");
                    }
                    i++;
                }
                // Both builders end with a one-character separator, so dropping the last character
                // removes the trailing comma and the trailing 、.
                final String ids = builder.substring(0, builder.length() - 1);
                final String names = nameBuilder.substring(0, nameBuilder.length() - 1);

                final AlertMessageDialog dialog = new AlertMessageDialog(ChatMemberActivity.this);
                dialog.setContent("确定要删除群成员" + names +"?");
                dialog.setButtonMode(2);
                dialog.setListener(new AlertMessageDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int button) {
                        // Button 2 is the confirm action that sends the removal request; button 1
                        // only closes the dialog.
                        if (button == 2) {
                            presenter.removeGroupMember(groupId, ids);
                        }
                        if (button == 1) {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        });
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GroupManagementSC.GroupMemberBean bean = (GroupManagementSC.GroupMemberBean) adapter.getItem(position);
                    // Flips the stored state for this member's id; the map must already hold the
                    // id, which initData ensures for every listed member.
                    boolean isChecked = !checkedMap.get(bean.cpaUserId);
                    checkedMap.put(bean.cpaUserId, isChecked);
                    memberAdapter.setSelectedMap(checkedMap);
                    memberAdapter.notifyDataSetChanged();
                // The whole map is passed, so the selection is recomputed from every entry rather
                // than only from the row just tapped.
                updateSelection(checkedMap);
            }
        });
    }

    /**
     * For each id in the map, a true entry adds the matching member from otherMembers if it is
     * missing, and a false entry removes it if present. For example, with {5: true, 7: false},
     * member 5 is added and member 7 is taken out if it was there.
     */
    private void updateSelection(HashMap<Integer, Boolean> map) {
        int position;
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            int memberId = (int) it.next();
            boolean isChecked=map.get(memberId);
            if(isChecked){
                for(position=0;position<otherMembers.size();position++){
                        if (!selectedMembers.contains(otherMembers.get(position))
                                && otherMembers.get(position).cpaUserId == memberId) {
                            selectedMembers.add(otherMembers.get(position));
                        }
                }
            }else {
                for(position=0;position<otherMembers.size();position++){
                        if (selectedMembers.contains(otherMembers.get(position))
                                && otherMembers.get(position).cpaUserId == memberId) {
                            selectedMembers.remove(otherMembers.get(position));
                        }
                }
            }

        }
        // The strip is cleared and refilled so it always shows exactly the current
        // selectedMembers.
        selectedAdapter.clearData();
        selectedAdapter.addData(selectedMembers);
        selectedAdapter.notifyDataSetChanged();
        updateSubmitButton();
    }

    @Override
    protected void initUI() {
        titleBar.setCenterTitle(getString(R.string.mimeno_im_remove_member));
        titleBar.setSubmitViewBackgroundResource(R.drawable.mimeno_common_title_btn_bg);
        titleBar.setSubmitViewTextSize(12);
        titleBar.setSubmitViewLayoutWH(this, 60, 23);
        titleBar.setTitleReturnVisibility(true);
        // The submit button starts disabled with a count of 0 until updateSubmitButton sees a
        // selection.
        titleBar.setSubmitViewEnabled(false);
        titleBar.setSubmitViewTextColor(this, R.color.colorPrimary);
        titleBar.setSubmitShowText(getString(R.string.mimeno_im_confirm_format, 0));
    }

    @Override
    protected void initData() {
        if (selectedMembers == null) {
            selectedMembers = new ArrayList<>();
        }
        for(int i=0;i<otherMembers.size();i++){
            checkedMap.put(otherMembers.get(i).cpaUserId, false);
        }
        memberAdapter.setSelectedMap(checkedMap);
    }

    /**
     * Enables submit only when at least one member is picked, switches its text color to match,
     * and shows the count in the confirm label, for example 3 for three members.
     */
    private void updateSubmitButton() {
        if (selectedMembers == null) return;
        int size = selectedMembers.size();
        boolean enable = size > 0;
        titleBar.setSubmitViewEnabled(enable);
        titleBar.setSubmitViewTextColor(this, enable ? R.color.mimeno_color_ffffff : R.color.colorPrimary);
        titleBar.setSubmitShowText(getString(R.string.mimeno_im_confirm_format, size));
    }

    @Override
    public void showSuccess(String msg) {
        toast(msg);
        finish();
    }

    @Override
    public void showFailure(int code, String msg) {
        toast(msg);
    }

    @Override
    public void onRemoveMember(RemoveGroupMemberSC.RemoveGroupMember sc) {
        if (sc != null) {
            Intent intent = new Intent();
            ArrayList<GroupManagementSC.GroupMemberBean> removeMembers = new ArrayList<>();
            for (GroupManagementSC.GroupMemberBean m : selectedMembers) {
                GroupManagementSC.GroupMemberBean bean = new GroupManagementSC.GroupMemberBean();
                bean.cpaUserId = m.cpaUserId;
                bean.userName = m.userName;
                bean.icon = m.icon;
                removeMembers.add(bean);
            }
            intent.putExtra("RemoveMemberList", removeMembers);
            setResult(Activity.RESULT_OK, intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }


}
