/*
 * Searches the members of one group by nickname and opens a member's profile when tapped. initData
 * asks GroupMemberPresenter for the group, and onGroupSettingLoaded stores the full member list
 * and group info. Each text change or search key clears the results and refills them by filtering
 * that stored list. Taps open an anonymous-chat profile for anonymous groups, or a normal profile
 * when the group type allows it.
 */
package com.mimeno.im.ui.groupinfo.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.R;
import com.mimeno.im.entity.AnonymityUserInfoBean;
import com.mimeno.im.ui.groupinfo.adapter.SearchGroupMemberAdapter;
import com.mimeno.im.ui.groupinfo.presenter.GroupMemberPresenter;
import com.mimeno.im.ui.groupinfo.view.GroupSettingView;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.util.ImHelper;

import java.util.List;

/**
 * 功能:群管理搜索
 */

public class SearchGroupMemberActivity extends BaseActivity implements View.OnClickListener, GroupSettingView {

    private GroupMemberPresenter presenter;
    private TextView cancelView;
    private EditText keywordEdit;
    private SearchGroupMemberAdapter adapter;
    /**
     * Stays null until onGroupSettingLoaded runs, and until then searches show no results.
     */
    private List<GroupManagementSC.GroupMemberBean> allMembers;
    private RefreshRecyclerView recyclerView;
    private String groupId;
    private int groupType;
    /**
     * Decides, together with groupType, which kind of profile a tapped member opens.
     */
    private GroupManagementSC.GroupInfoBean groupInfo;
    /**
     * The caller's display name in the anonymous group; without it, taps in an anonymous group
     * open nothing.
     */
    private String myUsername;

    @Override
    protected int getLayoutResId() {
        return R.layout.mimeno_im_search_group_member;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        if (getIntent() != null) {
            this.groupId = getIntent().getStringExtra("group_id");
            this.groupType = getIntent().getIntExtra("group_type", 0);
            myUsername = getIntent().getStringExtra("myUsername");
        }
    }

    @Override
    protected void findViews() {
        presenter = new GroupMemberPresenter(this);
        presenter.attach(this);

        titleView = findViewById(R.id.title_layout);
        keywordEdit = (EditText) findViewById(R.id.red_envelope_friend_search_cancel_edt);
        cancelView = (TextView) findViewById(R.id.red_envelope_friend_search_cancel);
        recyclerView = (RefreshRecyclerView) findViewById(R.id.mimeno_refresh_recyclerview);
        adapter = new SearchGroupMemberAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setEvent() {
        cancelView.setOnClickListener(this);
        keywordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                adapter.clearData();
                if (allMembers != null && !allMembers.isEmpty()) {
                    if (!TextUtils.isEmpty(editable.toString())) {
                        filterMembers(editable.toString());
                    } else {
                        ToastUtil.getInstance().showToast("请输入昵称！");
                    }
                }
            }
        });
        keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Does the same filtering as the text watcher when the keyboard's search key is
                // pressed. Returning true consumes every editor action, including those that are
                // not search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    adapter.clearData();
                    if (allMembers != null && !allMembers.isEmpty()) {
                        if (!TextUtils.isEmpty(v.getText().toString())) {
                            filterMembers(v.getText().toString());
                        } else {
                            ToastUtil.getInstance().showToast("请输入昵称！");
                        }
                    }
                }
                return true;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fast repeated taps are ignored.
                if (!ClickGuard.isFastClick()) {
                    // In an anonymous group, members other than the current user open the
                    // anonymous profile page. The bean carries the member's id, avatar and name,
                    // plus this group's id and the caller's name.
                    if (groupInfo != null && ImHelper.Companion.isAnonymousGroup(groupInfo.isPrivateChat, groupInfo.type)) {
                        GroupManagementSC.GroupMemberBean item = SearchGroupMemberActivity.this.adapter.getItem(position);
                        if (item != null && !CpaOwnedSdk.isMyself(String.valueOf(item.cpaUserId)) && !TextUtils.isEmpty(myUsername)) {
                            AnonymityUserInfoBean anonymityUserInfoBean = new AnonymityUserInfoBean();
                            anonymityUserInfoBean.userId = String.valueOf(item.cpaUserId);
                            anonymityUserInfoBean.userImg = item.icon;
                            anonymityUserInfoBean.userName = item.userName;
                            anonymityUserInfoBean.businessId = groupId;
                            anonymityUserInfoBean.anonyNameOne = myUsername;
                            PageRouter.openTrueWordsUserInfo(SearchGroupMemberActivity.this, anonymityUserInfoBean);
                        }
                    } else if (ImHelper.Companion.canOpenUserInfo(groupType)) {
                        GroupManagementSC.GroupMemberBean item = SearchGroupMemberActivity.this.adapter.getItem(position);
                        if (item != null) {
                            PageRouter.openUserInfoById(SearchGroupMemberActivity.this, String.valueOf(item.cpaUserId));
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initUI() {
        keywordEdit.requestFocus();
    }

    @Override
    protected void initData() {
        // Loads the group's data; the result arrives in onGroupSettingLoaded.
        presenter.findGroupMembers(groupId);
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) return;

        if (v.getId() == R.id.red_envelope_friend_search_cancel) {
            finish();
        }
    }

    /**
     * Keeps members whose userName contains the key exactly, case included, in list order. For
     * example, "an" matches "Dan" but not "AN".
     */
    private void filterMembers(String key) {
        for (int i = 0; i < allMembers.size(); i++) {
            GroupManagementSC.GroupMemberBean m = allMembers.get(i);
            if (m.userName.contains(key)) {
                adapter.addData(m);
            }
        }
    }

    @Override
    public void onGroupSettingLoaded(GroupManagementSC sc) {
        // Only stores the data and does not re-run the filter, so text typed before the load
        // finishes shows no results until it changes again.
        if (sc == null) return;
        allMembers = sc.Data.groupMemberList;
        groupInfo = sc.Data.groupInfo;
    }

    @Override
    public void showSuccess(String msg) {
        toast(msg);
    }

    @Override
    public void showFailure(int code, String msg) {
        toast(msg);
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
