/*
 * Shows the members of a group so that one can be picked for an @-mention and returned to the
 * caller. newIntent packs the group id, and initData passes it to GroupMemberListPresenter. The
 * presenter answers through onGroupMuteLoaded, which drops the current user's own entry before the
 * list reaches MentionListAdapter. Tapping a row returns that member under "group_member_bean"
 * with RESULT_OK and closes the screen, while the back button closes it with no result set. The
 * presenter is attached in initData and detached and cleared in onDestroy.
 */
package com.mimeno.im.ui.mention.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.groupinfo.presenter.GroupMemberListPresenter;
import com.mimeno.im.ui.groupinfo.view.GroupMuteView;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.ui.mention.adapter.MentionListAdapter;

import java.util.List;

/**
 * <p>
 * 群成员@界面
 */
public class MentionListActivity extends BaseActivity implements GroupMuteView {

    /**
     * The picked member comes back only through setResult, so a caller must use
     * startActivityForResult to receive it; the "group_id" key must match the one initData reads.
     */
    public static Intent newIntent(Context context, String groupId) {

        Intent intent = new Intent(context, MentionListActivity.class);
        intent.putExtra("group_id", groupId);
        return intent;
    }

    private CommonTitleView titleBar;
    private RecyclerView recyclerView;
    private MentionListAdapter adapter;

    private GroupMemberListPresenter presenter;

    //////////////////////////////// 基类方法 ////////////////////////////

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_mention_list;
    }


    @Override
    protected void findViews() {

        // Both the inherited titleView field and the local titleBar end up holding the same view.
        titleView = titleBar = (CommonTitleView) findView(ImResource.ImId.mention_title_bar);
        recyclerView = (RecyclerView) findView(ImResource.ImId.rv_mention_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MentionListAdapter();
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void setEvent() {

        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {

            @Override
            public void onSecondRightClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onLeftClick() {

                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The item is read through the outer adapter field, which is the same
                // MentionListAdapter as the callback parameter; a null item leaves the screen open
                // with no result set.
                GroupManagementSC.GroupMemberBean memberBean = MentionListActivity.this.adapter.getItem(position);
                if (null != memberBean) {
                    Intent intent = new Intent();
                    // Because putExtra accepts the bean, it must be Serializable or Parcelable;
                    // the caller reads it back under this same key.
                    intent.putExtra("group_member_bean", memberBean);
                    MentionListActivity.this.setResult(RESULT_OK, intent);
                    MentionListActivity.this.finish();
                }
            }
        });

    }

    @Override
    protected void initUI() {

        titleBar.setCenterTitle(getString(ImResource.ImString.mimeno_im_mention_title));
        titleBar.setTitleReturnVisibility(true);
    }


    @Override
    protected void initData() {

        presenter = new GroupMemberListPresenter(this);
        // The activity is given to the presenter both in the constructor and through attach, and
        // detach in onDestroy releases that link.
        presenter.attach(this);
        // A missing extra passes null as the group id.
        presenter.findGroupMembers(getIntent().getStringExtra("group_id"));
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // The null check lets onDestroy run safely even when initData never created a presenter.
        if (null != presenter) {
            presenter.detach();
            presenter = null;
        }
    }

    //////////////////////////// 接口实现 ////////////////////////////////

    @Override
    public void onGroupMuteLoaded(GroupManagementSC managementSC) {

        // A null response or a missing member list leaves the adapter unchanged.
        if (null != managementSC) {
            if (null != managementSC.Data && null != managementSC.Data.groupMemberList) {
                //剔除掉自己
                String cpaUserId = CpaOwnedSdk.getCpaUserId();
                List<GroupManagementSC.GroupMemberBean> memberList = managementSC.Data.groupMemberList;
                for (GroupManagementSC.GroupMemberBean bean : memberList) {
                    // String.valueOf lets a numeric id such as 1024 compare as "1024" with the
                    // SDK's string id; a null SDK id matches nobody, so no member is removed.
                    if (String.valueOf(bean.cpaUserId).equals(cpaUserId)) {
                        memberList.remove(bean);
                        // Breaking right after the removal stops the for-each iterator before it
                        // touches the modified list again, so at most one entry is removed.
                        break;
                    }
                }
                // The response's own list, changed in place, is handed to the adapter.
                adapter.setNewData(memberList);
            }

        }
    }

    @Override
    public void showFailure(int errorCode, String errorMsg) {

    }

    @Override
    public void showSuccess(String successMsg) {

    }

}
