/*
 * Shows the signed-in user's circle message list and lets them clear it. Router injection fills
 * pageParams, and fetchArgsFromIntent reads an optional page_type from that JSON. The resulting
 * pageType picks the title and is sent with every page request. setEvent depends on the adapter
 * that findViews creates through resetAdapter. loadMessages feeds each page into the base class
 * paging through onPageLoaded and enables the clear button once items arrive, while
 * confirmClearAll empties the list only after its server call succeeds.
 */
package com.mimeno.circle.ui.msg.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.myview.CustomAlertDialog;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.dynamic.CircleRedPointUtil;
import com.mimeno.circle.entity.msg.CircleMsgItem;
import com.mimeno.circle.entity.msg.CircleMsgSC;
import com.mimeno.circle.ui.msg.adapter.CircleMsgListAdapter;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.SpaceItemDecoration;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.im.entity.AnonymityUserInfoBean;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

import java.util.Map;

public class CircleMsgListActivity extends DyBaseActivity {
    /**
     * Raw JSON string from the "arouter_object_key" extra, written by the generated injector; it
     * has package access so that injector can assign it.
     */
    String pageParams;
    /**
     * Stays -1 until page_type is parsed; 1 and 2 pick different titles in initUI, and the value
     * is passed unchanged to fetchMsgList.
     */
    private int pageType = -1;
    private CommonTitleView titleBar;
    /**
     * Same object as the base class adapter field, kept with its concrete type so getItem returns
     * a CircleMsgItem.
     */
    private CircleMsgListAdapter msgAdapter;

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        super.fetchArgsFromIntent(bundle);
        // Must run before pageParams is read, because it calls the injector that copies the intent
        // extra into that field.
        ARouter.getInstance().inject(this);
        if (pageParams != null) {
            Map<String, String> map = JsonHelper.getInstance().fromJson(pageParams, new TypeReference<Map<String, String>>() {
            });
            // A null pageParams, a null map or a missing page_type key leave pageType at -1; a
            // non-numeric value makes Integer.parseInt throw NumberFormatException.
            if (map != null && map.containsKey("page_type")) {
                pageType = Integer.parseInt(map.get("page_type"));
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return CircleResources.Layout2.mimeno_circle_msg_list_activity;
    }

    @Override
    protected void findViews() {
        titleBar = findView(CircleResources.Id.mimeno_game_circle_msg_list_common_title);
        // Gives the base class its reference to the title view.
        titleView = titleBar;
        titleBar.setCenterTitle("消息列表");
        titleBar.setTitleReturnVisibility(true);
        titleBar.setOtherViewVisibility(true);
        // The right-hand image is the clear-all button, which onRightClick wires to
        // confirmClearAll.
        titleBar.setshowImage(CircleResources.ColorRes.mimeno_circle_del_message);
        titleBar.getIvTitleOtherView().setEnabled(false);//初始没数据时。置灰
        recyclerView = (RefreshRecyclerView) findViewById(CircleResources.Id.mimeno_refresh_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(1));
        // Creating the adapter here means it already exists when setEvent attaches the child click
        // listener.
        resetAdapter();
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
                confirmClearAll();
            }

            @Override
            public void OnSubmitClick() {
            }

            @Override
            public void onSecondRightClick() {

            }
        });
        // The empty view's refresh action reloads the list as a refresh rather than a load-more.
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                loadMessages(true);
            }
        });
        // The adapter registers only the avatar id for child clicks, and the id check below
        // ignores any other id.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == CircleResources.Id.mimeno_game_circle_message_item_headimg) {
                    CircleMsgItem item = msgAdapter.getItem(position);
                    if (item == null) return;
                    // Type 9 rows, which the adapter renders as complaint text, open no profile
                    // from the avatar.
                    if (item.messageType != 9){
                        if (ClickGuard.isFastClick()) return;
                        // Anonymous senders open the anonymous profile page built from the masked
                        // name and icon, while all other senders open the normal profile by
                        // fromUserId.
                        if (item.userInfoFrom != null && item.userInfoFrom.isAnonymous == 1) {
                            CircleUserInfo userinfo = item.userInfoFrom;
                            AnonymityUserInfoBean anonymityUserInfo = new AnonymityUserInfoBean();
                            anonymityUserInfo.businessId = item.id;
                            anonymityUserInfo.anonymityType = 2;
                            anonymityUserInfo.userName = userinfo.anonymousName;
                            anonymityUserInfo.userImg = userinfo.anonymousIcon;
                            // Falls back to the message's fromUserId when the user info carries an
                            // empty userId.
                            anonymityUserInfo.userId = TextUtils.isEmpty(userinfo.userId) ?
                                    item.fromUserId : userinfo.userId;
                            PageRouter.openTrueWordsUserInfo(CircleMsgListActivity.this, anonymityUserInfo);
                        } else {
                            PageRouter.openUserInfoById(CircleMsgListActivity.this, item.fromUserId);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initUI() {
        // Any other pageType, including the default -1, keeps the title already set in findViews.
        if (pageType == 2) {
            titleBar.setCenterTitle("动态提醒");
        } else if (pageType == 1) {
            titleBar.setCenterTitle("消息列表");
        }
        // Opening the list clears the red dot count through CircleRedPointUtil.
        CircleRedPointUtil.clearRedPointCount(this);
    }

    /**
     * Replaces the adapter and its load-more listener; each load-more asks loadMessages for a
     * non-refresh page.
     */
    protected void resetAdapter() {
        msgAdapter = new CircleMsgListAdapter(this);
        adapter = msgAdapter;
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                loadMessages(false);
            }
        });
    }

    @Override
    protected void initData() {
        loadMessages(true);
    }

    /**
     * isRefresh goes to prepareLoad before pageIndex and pageSize are read for the request, and
     * again to onPageLoaded when the result arrives.
     */
    protected void loadMessages(final boolean isRefresh) {
        // Returns without any request or paging change when LoginUtil.checkLogin fails.
        if (!LoginUtil.checkLogin(this)) return;
        prepareLoad(isRefresh);
        CircleRequests.fetchMsgList(pageType, pageIndex, pageSize, 
                new PageCallback<CircleMsgSC>() {
            @Override
            public void onSuccess(CircleMsgSC result) {
                // A null result, or any missing level down to an empty dataList, takes the
                // no-more-data branch.
                if (result == null || result.Data == null || result.Data.page == null ||
                        result.Data.page.dataList == null || result.Data.page.dataList.isEmpty()) {
                    // Ends the refresh or load-more as a last page; a refresh also clears the list.
                    onPageLoaded(isRefresh, null, false);
                    // Also runs for an empty load-more page, so the adapter is given the empty
                    // view whatever data it already holds.
                    showEmptyView();
                } else {
                    // More pages are expected while the items loaded so far, this page included,
                    // are fewer than totalData. For example, 20 items with totalData 45 gives
                    // true, and 20 with totalData 20 gives false.
                    onPageLoaded(isRefresh, result.Data.page.dataList, 
                            (isRefresh ? 0 : adapter.getData().size())
                                    + result.Data.page.dataList.size() < result.Data.page.totalData);
                    // The clear button stays disabled until a page with items arrives; a later
                    // empty page does not disable it again.
                    titleBar.getIvTitleOtherView().setEnabled(true);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg,
                                   boolean headerAuthFail) {
                // A failed request only closes the refresh or load-more state through
                // onLoadMoreResult, and no message is shown.
                onLoadMoreResult(isRefresh);
            }
        });
    }

    /**
     * Asks for confirmation, then checks the network, shows the loading dialog and sends the clear
     * request; the local list is emptied only in onSuccess.
     */
    private void confirmClearAll() {
        DialogUtil.showAlertWithButtons(this, "提示", "清空所有消息？", "确定", "取消", new CustomAlertDialog.ButtonClickListener() {
            @Override
            public void onDialogButtonClickListener(int btnIndex) {
                // Only button index 2 continues; any other index closes the dialog without sending
                // anything.
                if (btnIndex == 2) {
                    if (!NetworkUtil.isNetworkAvailable()) {
                        toast(CircleResources.CircleStrings.mimeno_network_not_available);
                        return;
                    }
                    LoadingDialogManager.getInstance().show(CircleMsgListActivity.this);
                    // Both callbacks dismiss the loading dialog shown just before this call, and
                    // the ApiError result itself is not read.
                    CircleRequests.fetchNoticeSettings(new PageCallback<ApiError>() {
                        @Override
                        public void onSuccess(ApiError result) {
                            LoadingDialogManager.getInstance().dismiss();
                            // Passing null to setNewData empties the list, and the clear button is
                            // disabled again because nothing is left to clear.
                            adapter.setNewData(null);
                            showEmptyView();
                            titleBar.getIvTitleOtherView().setEnabled(false);
                        }

                        @Override
                        public void onFailure(Throwable t, int errorNo, String strMsg
                                                 , boolean headerAuthFail) {
                            // On failure the list is kept and the server's strMsg is toasted.
                            LoadingDialogManager.getInstance().dismiss();
                            toast(strMsg);
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a new centered, black, 18sp text view on each call and sets it as the adapter's empty
     * view, replacing any earlier one.
     */
    private void showEmptyView() {
        TextView emptyView = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setText("暂无消息");
        emptyView.setTextSize(18);
        emptyView.setTextColor(0xff000000);
        emptyView.setLayoutParams(params);
        emptyView.setGravity(Gravity.CENTER);
        adapter.setEmptyView(emptyView);

    }

}
