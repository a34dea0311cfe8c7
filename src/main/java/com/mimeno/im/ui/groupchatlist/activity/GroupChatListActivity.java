/*
 * Shows group chats in a paged, pull-to-refresh list. Pages are loaded by GroupChatListPresenter
 * and come back through showGroupList. A JSON launch key, injected by ARouter, can switch the
 * screen into share mode. In that mode, tapping a group hands a share bean to a dialog or to the
 * event dispatcher, then waits for a success signal before closing; otherwise a tap opens that
 * group's chat. Reloads start from pull-down, the empty view, initData and a task listener in
 * ListenerRegistry, and onDestroy removes both registry listeners.
 */
package com.mimeno.im.ui.groupchatlist.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.im.ImResource;
import com.mimeno.im.dialog.ShareSelectorSendDialog;
import com.mimeno.im.entity.GroupItemBean;
import com.mimeno.im.entity.GroupListBean;
import com.mimeno.im.entity.ShareFriendsOrGroupsBean;
import com.mimeno.im.entity.ShareHeadImgBean;
import com.mimeno.im.ui.groupchatlist.adapter.GroupChatListAdapter;
import com.mimeno.im.ui.groupchatlist.presenter.GroupChatListPresenter;
import com.mimeno.im.ui.trueword.roomlist.view.GroupListView;
import com.mimeno.im.util.ImEventDispatcher;
import com.mimeno.im.util.ImHelper;

import java.util.ArrayList;
import java.util.Map;

public class GroupChatListActivity extends DyBaseActivity implements GroupListView {

    /**
     * Not private, so the injector class in the same package can assign it; it holds a JSON object
     * of strings.
     */
    String arouterKey;


    /**
     * 记录从哪里进入群列表
     * 1：分享给群好友
     */
    private int pageSource = 0;

    /**
     * 记录从那个分享类型进来的
     */
    private int shareType = 0;
    private ShareSelectorSendDialog shareDialog;
    private CommonTitleView titleBar;
    private GroupChatListAdapter listAdapter;
    private GroupChatListPresenter presenter;
    private ListenerRegistry.SuccessListener succeedCallback;
    private ListenerRegistry.TaskListener refreshCallback;

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_group_chat_list;
    }

    @Override
    protected void findViews() {

        // Must run before arouterKey is read; otherwise the field is still null and the screen
        // stays in list mode.
        ARouter.getInstance().inject(this);

        if (arouterKey != null) {
            Map<String, String> map = JsonHelper.getInstance().fromJson(arouterKey,
                    new TypeReference<Map<String, String>>() {
                    });
            if (map != null) {
                // Both keys must be present and numeric, because a missing or non-numeric value
                // makes parseInt throw.
                pageSource = Integer.parseInt(map.get("pageSource"));
                shareType = Integer.parseInt(map.get("share_type"));
            }
        }

        shareDialog = new ShareSelectorSendDialog(this);
        presenter = new GroupChatListPresenter(this);
        // Attached here in findViews, which runs before initData calls resetAdapter, so the first
        // load already has a view to report to.
        presenter.attach(this);
        titleView = titleBar = (CommonTitleView) findView(ImResource.ImId.group_chat_title);
        recyclerView = (RefreshRecyclerView) findView(ImResource.ImId.group_chat__list_rl);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // adapter belongs to the base class and listAdapter is the typed reference to the same
        // object, used for getItem.
        adapter = listAdapter = new GroupChatListAdapter();
        recyclerView.setAdapter(adapter);

        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                resetAdapter();
            }
        });
    }

    @Override
    protected void setEvent() {
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {
                PageRouter.openGroupManagement(GroupChatListActivity.this, 1, "", new ArrayList());
            }

            @Override
            public void OnSubmitClick() {

            }
        });
        recyclerView.setRefreshListener(new ActionListener() {

            @Override
            public void onActionListener() {
                // A pull-down refresh restarts at page 1, and refresh=true makes the result
                // replace the list.
                pageIndex = 1;
                resetAdapter();
            }
        });
        recyclerView.setLoadMoreListener(new ActionListener() {

            @Override
            public void onActionListener() {
                // refresh=false makes showGroupList append this page to the rows already shown.
                presenter.loadGroupList(pageIndex, pageSize, pageSource, false);
            }
        });
        recyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupItemBean itemBean = listAdapter.getItem(position);
                if (itemBean == null) {
                    return;
                }
                // Share mode, entered when pageSource is 1 in the launch key.
                if (pageSource == 1) {
                    if (shareType == 1) {
                        ImEventDispatcher.getInstance().notifyShareDialog(buildShareBean(itemBean));
                    } else {
                        shareDialog.showShareData(buildShareBean(itemBean));
                    }
                    // The earlier listener is removed first, so repeated taps leave only one
                    // registered.
                    ListenerRegistry.getInstance().removeSuccessListener(succeedCallback);
                    // Whichever share path was taken, a success reported through ListenerRegistry
                    // closes this list.
                    succeedCallback = new ListenerRegistry.SuccessListener() {
                        @Override
                        public void onSucceed() {
                            finish();
                        }
                    };
                    ListenerRegistry.getInstance().addSuccessListener(succeedCallback);
                    return;
                }
                // In list mode, opens the chat panel for the tapped group, passing its id and
                // userId as strings.
                PageRouter.openChatPanelWithType(GroupChatListActivity.this, String.valueOf(itemBean.id), itemBean.groupName, itemBean.type,String.valueOf(itemBean.userId));
            }
        });
        // Lets other screens force a full reload through ListenerRegistry; it reloads with the
        // current pageIndex and refresh=true.
        refreshCallback = new ListenerRegistry.TaskListener() {

            @Override
            public void onTask() {
                prepareLoad(true);
                presenter.loadGroupList(pageIndex, pageSize, pageSource, true);
            }
        };
        ListenerRegistry.getInstance().addTaskListener(refreshCallback);
    }

    /**
     * Reloads with refresh=true but leaves pageIndex as it is; only the pull-down listener resets
     * it to 1.
     */
    private void resetAdapter() {
        prepareLoad(true);
        presenter.loadGroupList(pageIndex, pageSize, pageSource, true);
    }

    /**
     * Builds the share target for one group: a single head-image entry plus the group id as
     * groupIds.
     */
    private ShareFriendsOrGroupsBean buildShareBean(GroupItemBean itemBean) {
        ShareFriendsOrGroupsBean shareFriendsOrGroupsBean = new ShareFriendsOrGroupsBean();
        ShareHeadImgBean shareHeadImgBean = new ShareHeadImgBean();
        shareHeadImgBean.name = itemBean.groupName.trim();
        shareHeadImgBean.headImgUrl = itemBean.groupIcon;
        shareHeadImgBean.type = 2;
        shareHeadImgBean.groupId = String.valueOf(itemBean.id);
        // The group type comes from ImHelper, which combines bType, isPrivateChat and type.
        shareHeadImgBean.groupType = ImHelper.Companion.getGroupType(itemBean.bType, itemBean.isPrivateChat, itemBean.type);
        shareFriendsOrGroupsBean.headImgUrlList.add(shareHeadImgBean);
        shareFriendsOrGroupsBean.groupIds = String.valueOf(itemBean.id);
        return shareFriendsOrGroupsBean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
        // These anonymous listeners hold a reference to the activity, so both are removed to keep
        // the registry from holding it.
        ListenerRegistry.getInstance().removeSuccessListener(succeedCallback);
        if (refreshCallback != null) {
            ListenerRegistry.getInstance().removeTaskListener(refreshCallback);
            refreshCallback = null;
        }
    }

    @Override
    protected void initUI() {
        titleBar.setCenterTitle("群聊");
        titleBar.setTitleReturnVisibility(true);
        titleBar.setSecondImg(ImResource.Drawable2.mimeno_im_join_group_chat_black);
        titleBar.setSecondImgVisibility(true);
    }

    @Override
    protected void initData() {
        resetAdapter();
    }

    @Override
    public void showGroupList(boolean refresh, GroupListBean bean) {
        // More pages are requested while the count shown after this page is added is below
        // totalData. For example, 20 shown of 45 keeps load-more on. A null bean passes null data
        // and turns load-more off.
        onPageLoaded(refresh, bean == null ? null : bean.dataList, bean != null &&
                (refresh ? 0 : adapter.getDataCount())
                        + (bean.dataList == null ? 0 : bean.dataList.size()) < bean.totalData);
    }

    @Override
    public void showSuccess(String message) {
        toast(message);
    }

    @Override
    public void showFailure(int code, String message) {
        toast(message);
    }
}
