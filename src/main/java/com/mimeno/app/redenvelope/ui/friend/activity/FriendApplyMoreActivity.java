/*
 * Shows a paged list of friend requests with accept, delete and profile actions, and shows a
 * contact-permission prompt or an empty state when the first page has no rows.
 * FriendApplyListPresenter does the loading: the activity calls loadApplyList, acceptApply and
 * deleteApply, and the presenter answers through FriendApplyView callbacks such as
 * onApplyListLoaded, onAcceptInvited and onApplyDeleted. A row's inviteStatus is set to 1 in three
 * ways. An accept result updates the bean it returns. A ListenerRegistry complete event or an
 * activity result updates the row at clickedPosition. The presenter is attached in findViews and
 * detached in onDestroy, where both registered listeners are also removed.
 */
package com.mimeno.app.redenvelope.ui.friend.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.redenvelope.dialog.DeleteFriendApplyDialog;
import com.mimeno.app.redenvelope.entity.friend.FriendApplyBean;
import com.mimeno.app.redenvelope.entity.friend.FriendApplyDataList;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.friend.adapter.FriendApplyFriendAdapter;
import com.mimeno.app.redenvelope.ui.friend.presenter.FriendApplyListPresenter;
import com.mimeno.app.redenvelope.ui.friend.view.FriendApplyView;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.common.library.floatwindow.permission.PermissionSettingsHelper;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.util.ContactsPermissionHelper;
import com.mimeno.common.util.PageRouter;
import com.mimeno.im.entity.AcceptInvitedSC;

import java.util.List;

/**
 * Description 更多好友申请
 */

public class FriendApplyMoreActivity extends DyBaseActivity implements FriendApplyView {

    //标题
    private CommonTitleView commonTitle;
    //申请列表
    private FriendApplyFriendAdapter adapter12;
    //权限控制
    private LinearLayout permissionLayout, contentLayout;
    //开通按钮
    private TextView openButton;

    /**
     * Holds either the contact-permission prompt or the no-requests text, chosen by
     * hasContactPermission.
     */
    private TextView tipsText;

    private ImageView emptyImage;

    /**
     * Registered with RedEnvelopeManager in initUI and unregistered in onDestroy.
     */
    private RedEnvelopeManager.RedEnvelopeListener contactListener;

    /**
     * Created and attached in findViews, used by the listeners in setEvent and by initData, and
     * detached in onDestroy.
     */
    private FriendApplyListPresenter presenter;

    /**
     * Registered with ListenerRegistry in setEvent. On each complete event it sets inviteStatus to
     * 1 on the row at clickedPosition.
     */
    private ListenerRegistry.CompleteListener inviteListener;

    //当前点击的position
    private int clickedPosition = 0;

    /**
     * Read in findViews and again in onResume. It decides both the empty-state text
     * and what openButton does.
     */
    private boolean hasContactPermission;


    @Override
    protected int getLayoutResId() {
        return RedEnvelopeRes.layout.mimeno_fragment_friend_apply_more;
    }

    @Override
    protected void findViews() {

        // setEvent and initData both call the presenter, so it is created and attached here, ahead
        // of the view lookups.
        presenter = new FriendApplyListPresenter(this);
        presenter.attach(this);

        commonTitle = (CommonTitleView) findView(RedEnvelopeRes.id.mimeno_friend_apply_more_common_title);
        // titleView is inherited from DyBaseActivity, and the title bar is stored there.
        titleView = commonTitle;
        commonTitle.setCenterTitle("好友申请");
        commonTitle.setTitleReturnVisibility(true);
        commonTitle.setRightTitle("添加朋友");
        permissionLayout = (LinearLayout) findViewById(RedEnvelopeRes.id.ll_permission);
        contentLayout = (LinearLayout) findView(RedEnvelopeRes.id.mimeno_refresh_recyclerview_ll);
        openButton = (TextView) findViewById(RedEnvelopeRes.id.tv_open);
        tipsText = (TextView) findViewById(RedEnvelopeRes.id.tv_tips);
        emptyImage = (ImageView) findViewById(RedEnvelopeRes.id.no_apply_iv);
        // recyclerView, adapter, pageIndex and pageSize are not declared in this class, so they
        // come from DyBaseActivity. The RefreshRecyclerView must be found before resetAdapter sets
        // its adapter.
        recyclerView = (RefreshRecyclerView) findViewById(RedEnvelopeRes.id.mimeno_refresh_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Builds the adapter before setEvent attaches its click listeners to adapter12. A later
        // call would install a fresh adapter with none of those listeners.
        resetAdapter();

        //判断通讯录权限
        hasContactPermission = ContactsPermissionHelper.getInstance().hasContactsAccess();
        // Without contact access, the button opens the permission settings (see setEvent), so it
        // gets an enable label. With access, the button is hidden and the tips show the
        // no-requests text.
        if (!hasContactPermission) {
            tipsText.setText(getString(RedEnvelopeRes.string.mimeno_common_contact_permission_tips));
            openButton.setText("去开启");
        } else {
            tipsText.setText("你还没有新的好友申请");
            openButton.setVisibility(View.GONE);
        }
    }

    private void resetAdapter() {
        // The same adapter object is stored in the inherited adapter field and in adapter12, which
        // the listeners in setEvent read rows from.
        adapter = adapter12 = new FriendApplyFriendAdapter(this, 2);
        recyclerView.setAdapter(adapter12);
    }

    @Override
    protected void initUI() {
        contactListener = new RedEnvelopeManager.RedEnvelopeListener() {

        };
        RedEnvelopeManager.getInstance().addListener(contactListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on return, e.g. from the settings page that openButton opens.
        hasContactPermission = ContactsPermissionHelper.getInstance().hasContactsAccess();
        // Only the granted case is applied here. If access is still missing, the prompt text and
        // button set in findViews stay as they were.
        if (hasContactPermission) {
            tipsText.setText("你还没有新的好友申请");
            openButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setEvent() {
        // The back control closes the screen and the submit action opens user search; the two
        // remaining callbacks do nothing.
        commonTitle.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void OnSubmitClick() {
                PageRouter.openUserSearch(FriendApplyMoreActivity.this);
            }

            @Override
            public void onSecondRightClick() {

            }

            @Override
            public void onRightClick() {

            }
        });
        inviteListener = new ListenerRegistry.CompleteListener() {
            @Override
            public void onComplete() {
                // clickedPosition stays 0 until a row whose inviteStatus is not 1 is clicked, so
                // an event that arrives before any such click updates the first row. A null item
                // is skipped.
                FriendApplyBean friendApplyBean = (FriendApplyBean) adapter12.getItem(clickedPosition);
                if (friendApplyBean != null) {
                    friendApplyBean.inviteStatus = 1;
                    adapter12.notifyDataSetChanged();
                }
            }
        };
        ListenerRegistry.getInstance().addCompleteListener(inviteListener);

        recyclerView.setLoadMoreListener(new ActionListener() {

            @Override
            public void onActionListener() {
                // No next page is requested while fewer than 9 rows are shown. With 8 rows nothing
                // happens; with 9 or more, the presenter is asked for the inherited pageIndex and
                // pageSize.
                if (adapter == null || adapter.getDataCount() < 9) {
                    return;
                }
                presenter.loadApplyList(pageIndex, pageSize, false);
            }
        });

        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hasContactPermission is the value from the last check in findViews or onResume,
                // not a fresh query.
                if (hasContactPermission) {
                    RedEnvelopeNavigator.getInstance().openInvitePhoneBook(FriendApplyMoreActivity.this);
                } else {
                    PermissionSettingsHelper.getInstance().openPermissionSettings(FriendApplyMoreActivity.this);
                }
            }
        });

        adapter12.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                FriendApplyBean friendApplyBean = (FriendApplyBean) adapter12.getItem(position);
                if (friendApplyBean == null) {
                    return;
                }
                // A row already at inviteStatus 1 opens the profile by ID. Any other row first
                // records its position, so that a later inviteListener event or activity result
                // marks this row.
                if (friendApplyBean.inviteStatus == 1) {
                    PageRouter.openUserInfoById(FriendApplyMoreActivity.this, String.valueOf(friendApplyBean.userId));
                } else {
                    clickedPosition = position;
                    PageRouter.openUserInfoPage(FriendApplyMoreActivity.this, String.valueOf(friendApplyBean.userId), 0, null, "true");
                }
            }

        });

        adapter12.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                DeleteFriendApplyDialog deleteDialog = new DeleteFriendApplyDialog(FriendApplyMoreActivity.this);
                deleteDialog.setDeleteListener(new DeleteFriendApplyDialog.OnDeleteListener() {
                    @Override
                    public void onDelete(int result) {
                        // The row is looked up again when the dialog confirms, using the position
                        // captured at long-press time. The int the dialog passes in is not read.
                        FriendApplyBean friendApplyBean = (FriendApplyBean) adapter12.getItem(position);
                        if (friendApplyBean == null) {
                            return;
                        }
                        // When the delete succeeds, onApplyDeleted removes this same position from
                        // the adapter.
                        presenter.deleteApply(position, String.valueOf(friendApplyBean.userId));
                    }
                });
                deleteDialog.show();
                // Returning true marks the long press as handled.
                return true;
            }
        });

        adapter12.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks in quick succession are dropped, so one tap on agree sends one
                // acceptApply request.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Only the agree button is handled; clicks on other child views are ignored.
                if (view.getId() == RedEnvelopeRes.id.red_envelope_friend_apply_item_agree) {
                    FriendApplyBean friendApplyBean = (FriendApplyBean) adapter12.getItem(position);
                    if (friendApplyBean == null) {
                        return;
                    }
                    presenter.acceptApply(String.valueOf(friendApplyBean.userId), friendApplyBean);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A change is made only when the result is OK, the request code is 17 and the "status"
        // extra is true. A row already at inviteStatus 1 is left alone, and the list is not
        // redrawn.
        if (resultCode == RESULT_OK) {
            if (requestCode == 17) {
                if (data.getBooleanExtra("status", false)) {
                    FriendApplyBean friendApplyBean = (FriendApplyBean) adapter12.getItem(clickedPosition);
                    if (friendApplyBean != null && friendApplyBean.inviteStatus != 1) {
                        friendApplyBean.inviteStatus = 1;
                        adapter12.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Resets the loading state for a first page, then requests that page with the inherited
        // pageIndex and pageSize.
        prepareLoad(true);
        presenter.loadApplyList(pageIndex, pageSize, true);
    }

    @Override
    public void onApplyListLoaded(boolean firstPage, FriendApplyDataList friendApplyDataList) {
        List<FriendApplyBean> friendApplyBeanList = friendApplyDataList.dataList;
        if (friendApplyBeanList == null) {
            // A missing or empty first page swaps the list for the permission or empty layout. A
            // null list ends the loading state the same way a failure does.
            if (firstPage) {
                contentLayout.setVisibility(View.GONE);
                permissionLayout.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.VISIBLE);
            }
            onLoadMoreResult(firstPage);
        } else {
            // Only the first page switches between the list and the empty or permission layout.
            // Later pages leave the visibility as the first page set it.
            if (firstPage) {
                if (friendApplyBeanList.isEmpty()) {
                    contentLayout.setVisibility(View.GONE);
                    permissionLayout.setVisibility(View.VISIBLE);
                    emptyImage.setVisibility(View.VISIBLE);
                } else {
                    contentLayout.setVisibility(View.VISIBLE);
                    permissionLayout.setVisibility(View.GONE);
                    emptyImage.setVisibility(View.GONE);
                }
            }
            // "More" is the number of rows loaded so far compared with totalData. For example, 10
            // rows against totalData 25 keeps paging, while 25 against 25 stops it.
            int loadedCount = (firstPage || adapter == null ? 0 : adapter.getDataCount()) + friendApplyBeanList.size();
            onPageLoadedInPlace(firstPage, friendApplyBeanList, loadedCount < friendApplyDataList.totalData, false);
        }
    }

    @Override
    public void showSuccess(String successMsg) {
        toast(successMsg);
    }

    @Override
    public void showFailure(int code, String failedMsg) {
        // Failures of accept or delete are only shown as a toast; no row changes.
        toast(failedMsg);
    }

    @Override
    public void onApplyListFailed(boolean firstPage, int code, String msg) {
        toast(msg);
        // Shows the message, then ends the pending load for that page.
        onLoadMoreResult(firstPage);
    }

    @Override
    public void onApplyDeleted(int position) {
        // position is the one that was passed to deleteApply from the long-press dialog.
        adapter12.remove(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both listeners are unregistered and set to null, so the two registries hold no callbacks
        // into this finished activity.
        if (contactListener != null) {
            RedEnvelopeManager.getInstance().removeListener(contactListener);
            contactListener = null;
        }
        if (inviteListener != null) {
            ListenerRegistry.getInstance().removeCompleteListener(inviteListener);
            inviteListener = null;
        }

        // Detaching ends the link that attach made in findViews.
        presenter.detach();
    }

    @Override
    public void onAcceptInvited(AcceptInvitedSC acceptInvitedSC, FriendApplyBean friendApplyBean) {
        // The bean passed back is updated directly instead of the one at clickedPosition, so
        // accepting from any row updates that row.
        friendApplyBean.inviteStatus = 1;
        adapter12.notifyDataSetChanged();
        ListenerRegistry.getInstance().notifyVoid();
        // notifyContext receives the user's ID and the verification tip from the response's Data.
        ListenerRegistry.getInstance().notifyContext(FriendApplyMoreActivity.this, String.valueOf(friendApplyBean.userId), acceptInvitedSC.Data.inviteVerifiTips);
    }
}
