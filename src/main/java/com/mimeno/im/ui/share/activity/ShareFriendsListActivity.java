/*
 * Friend-only picker for sharing. findViews creates the send dialog and adds a
 * SelectFriendsFragment, and setEvent then attaches a listener to that fragment, so findViews must
 * run first. The right title button shows the live selection count. Tapping it turns the selected
 * friends into a ShareFriendsOrGroupsBean. With share_type 1 the bean goes to ImEventDispatcher;
 * otherwise it is shown in ShareSelectorSendDialog. A success listener registered with
 * ListenerRegistry closes the screen after a send, and onDestroy unregisters it.
 */
package com.mimeno.im.ui.share.activity;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.im.ImResource;
import com.mimeno.im.dialog.ShareSelectorSendDialog;
import com.mimeno.im.entity.ShareFriendsOrGroupsBean;
import com.mimeno.im.entity.ShareHeadImgBean;
import com.mimeno.im.ui.selectfriends.fragment.SelectFriendsFragment;
import com.mimeno.im.util.ImEventDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友列表选择界面，仅显示好友。
 */

public class ShareFriendsListActivity extends BaseActivity implements View.OnClickListener {
    private SelectFriendsFragment selectFriendsFragment;
    private ShareSelectorSendDialog shareDialog;
    private LinearLayout titleLayout;
    private TextView rightView;
    private TextView returnView;
    private ListenerRegistry.SuccessListener finishListener;
    /**
     * selectedCount is refreshed from the fragment on every data change. shareType comes from the
     * "share_type" intent extra and picks the send path in doShare.
     */
    int selectedCount = 0;
    int shareType = 0;
    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_share_friends_list;
    }

    @Override
    protected void findViews() {
        shareDialog = new ShareSelectorSendDialog(this);
        // titleView is a BaseActivity field, given the same title layout that this class keeps as
        // titleLayout.
        titleView = titleLayout = (LinearLayout) findView(ImResource.ImId.ll_title);
        rightView = (TextView) findView(ImResource.ImId.tv_title_right);
        returnView = (TextView) findView(ImResource.ImId.tv_title_return);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is created and added here so that setEvent can register its data-change
        // listener on the same instance.
        selectFriendsFragment = SelectFriendsFragment.newInstance(1, new ArrayList<Integer>(), null);
        transaction.add(ImResource.ImId.fragment_container,selectFriendsFragment);
        transaction.commit();
        Intent intent = getIntent();
        if(intent!=null){
            // When the extra is missing, shareType stays 0, which sends through the local dialog.
            shareType = intent.getIntExtra("share_type",0);
        }

    }

    @Override
    protected void setEvent() {
        returnView.setOnClickListener(this);
        rightView.setOnClickListener(this);
        selectFriendsFragment.setOnDataChangedListener(new SelectFriendsFragment.OnDataChangedListener() {
            @Override
            public void onDataChanged() {
                // For example, with three friends selected the button reads "完成(3)". With none
                // selected it falls back to "多选".
                selectedCount = selectFriendsFragment.getSelectedCount();
                if (selectedCount > 0) {
                    rightView.setText("完成(" + selectedCount + ")");
                } else {
                    rightView.setText("多选");
                }
            }
        });
        // This fires on any success broadcast through ListenerRegistry, not only sends started
        // here. It must be removed in onDestroy so the registry drops the finished activity.
        finishListener = new ListenerRegistry.SuccessListener() {
            @Override
            public void onSucceed() {
                finish();
            }
        };
        ListenerRegistry.getInstance().addSuccessListener(finishListener);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {

    }

    @Override
    public void onClick(View view) {
        if (view == returnView) {
            finish();
        }
        if (view == rightView) {
            doShare();
        }
    }

    /**
     * 将选中的好友交给分享弹窗或分享事件处理
     */
    private void doShare() {
        List<FriendsListBean> selectedFriends = selectFriendsFragment.getSelectedFriends();
        // An empty selection does nothing and shows no message.
        if (selectedFriends.isEmpty()) {
            return;
        }
        // Type 1 hands the bean to ImEventDispatcher listeners instead of opening a dialog on this
        // screen.
        if(shareType == 1){
            ImEventDispatcher.getInstance().notifyShareDialog(buildShareBean(selectedFriends));
        }else {
            shareDialog.showShareData(buildShareBean(selectedFriends));
        }

    }

    /**
     * 将选中的好友转换为分享会话人bean
     */
    private ShareFriendsOrGroupsBean buildShareBean(List<FriendsListBean> selectedFriends) {
        // Each friend becomes a ShareHeadImgBean of type 1 whose groupId field carries the friend
        // id as text. The ids are joined with commas and a separator is added only between items,
        // so ids 12 and 34 give toFriendIds "12,34". groupIds is not set.
        ShareFriendsOrGroupsBean dataBean = new ShareFriendsOrGroupsBean();
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = selectedFriends.size(); i < size; i++) {
            FriendsListBean chat = selectedFriends.get(i);
            ShareHeadImgBean shareHeadImgBean = new ShareHeadImgBean();
            shareHeadImgBean.name = chat.userName;
            shareHeadImgBean.headImgUrl = chat.userImages;
            shareHeadImgBean.type = 1;
            shareHeadImgBean.groupId = chat.id + "";
            dataBean.headImgUrlList.add(shareHeadImgBean);
            sb.append(chat.id);
            if (i < selectedFriends.size() - 1) {
                sb.append(",");
            }
        }
        dataBean.toFriendIds = sb.toString();
        return dataBean;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in setEvent.
        ListenerRegistry.getInstance().removeSuccessListener(finishListener);
    }
}
