/*
 * Shows a one-time list of suggested friends fetched from HttpClientCommon.getMayKnowFriends, with
 * an add button on each row. Three lists from the response (address-book friends, may-know users,
 * random recommendations) are joined in that order into mayKnowList. The RecyclerView and its
 * adapter are built only when the joined list is non-empty; otherwise an empty image replaces the
 * list. Tapping add stores the row in selectedItem and opens the add-friend verification page. An
 * OK result with request code 17 and a true "status" then passes that row to adapter.onAgreeAdd.
 */
package com.mimeno.app.redenvelope.ui.friend.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.RecyclerLayoutFactory;
import com.mimeno.app.redenvelope.entity.friend.FriendMayKnowDataSC;
import com.mimeno.app.redenvelope.entity.friend.MayKnowList;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.friend.adapter.FriendMayKnowAdapter;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;

import java.util.ArrayList;
import java.util.List;

public class FriendMayKnowActivity extends BaseActivity {
    private CommonTitleView commonTitle;
    private RecyclerView recyclerView;

    private ImageView emptyImage;

    /**
     * Stays null until a non-empty response arrives, because initRecyclerView is the only place it
     * is created.
     */
    private FriendMayKnowAdapter adapter;

    private List<MayKnowList> mayKnowList;

    /**
     * Set only by the add button, which exists only after the adapter is built, so adapter is
     * non-null whenever onActivityResult finds this set.
     */
    private MayKnowList selectedItem;

    @Override
    protected int getLayoutResId() {
        return RedEnvelopeRes.layout.mimeno_fragment_friend_may_know;
    }

    @Override
    protected void findViews() {
        commonTitle = (CommonTitleView) findView(RedEnvelopeRes.id.mimeno_friend_may_know_common_title);
        // titleView is inherited from the base activity, and the title bar is stored there.
        titleView = commonTitle;
        commonTitle.setCenterTitle("新的朋友");
        commonTitle.setTitleReturnVisibility(true);
        commonTitle.setOtherViewVisibility(true);
        commonTitle.setshowImage(RedEnvelopeRes.drawable.mimeno_common_addfriend);
        recyclerView = (RecyclerView) findViewById(RedEnvelopeRes.id.mimeno_friend_may_know_list_ptr);
        emptyImage = (ImageView) findViewById(RedEnvelopeRes.id.iv_red_envelopes_no_understanding);

    }


    /**
     * Runs once for each non-empty load. It sets up the layout manager, a vertical divider drawn
     * with the circle list divider drawable, and an adapter over the current mayKnowList.
     */
    protected void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = RecyclerLayoutFactory.createLinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(RedEnvelopeRes.drawable.mimeno_circle_list_divider));
        recyclerView.addItemDecoration(divider);
        adapter = new FriendMayKnowAdapter(this, mayKnowList);
        recyclerView.setAdapter(adapter);
        // Only the add button inside a row is handled. Nothing opens if the adapter returns null
        // for that position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == RedEnvelopeRes.id.mimeno_fragment_friend_bless_item_btn) {
                    selectedItem = (MayKnowList) FriendMayKnowActivity.this.adapter.getItem(position);
                    if (selectedItem == null) {
                        return;
                    }
                    PageRouter.openAddFriendVerification(FriendMayKnowActivity.this, 1, String.valueOf(selectedItem.getUserId()), String.valueOf(6));
                }
            }
        });
    }


    @Override
    protected void setEvent() {
        commonTitle.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // The right title action opens user search.
                RedEnvelopeNavigator.getInstance().openUserSearch(FriendMayKnowActivity.this);
            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        });
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 17) {
                // The "status" extra must be true and a row must have been chosen before the
                // adapter updates that row.
                if (data.getBooleanExtra("status", false) && selectedItem != null) {
                    adapter.onAgreeAdd(selectedItem);
                }
            }
        }
    }

    @Override
    protected void initData() {
        loadMayKnowFriends();
    }

    private void loadMayKnowFriends() {
        // Without a network connection the method returns before the loading dialog is shown, so
        // neither the list nor the empty image changes.
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(this);
        HttpClientCommon.getMayKnowFriends(new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                handleMayKnowData((FriendMayKnowDataSC) o);
            }

            // Each exit from this method starts by dismissing the loading dialog that was shown
            // before the request.
            public void handleMayKnowData(FriendMayKnowDataSC friendMayKnowData) {
                LoadingDialogManager.getInstance().dismiss();
                // A null response or null Data shows the empty image, the same as a response whose
                // three lists are all empty.
                if (friendMayKnowData == null || friendMayKnowData.Data == null) {
                    emptyImage.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                // The lists are merged in a fixed order. For example, 2 address-book friends, 3
                // may-know users and 1 random recommendation give 6 rows, with the random one
                // last.
                mayKnowList = new ArrayList();
                if (friendMayKnowData.Data.addressBooksFriendsList != null && friendMayKnowData.Data.addressBooksFriendsList.size() > 0) {
                    mayKnowList.addAll(friendMayKnowData.Data.addressBooksFriendsList);
                }
                if (friendMayKnowData.Data.mayKnowList != null && friendMayKnowData.Data.mayKnowList.size() > 0) {
                    mayKnowList.addAll(friendMayKnowData.Data.mayKnowList);
                }
                if (friendMayKnowData.Data.randomRecommend != null && friendMayKnowData.Data.randomRecommend.size() > 0) {
                    List<MayKnowList> list = new ArrayList<>();
                    for (MayKnowList item : friendMayKnowData.Data.randomRecommend) {
                        // Only random recommendations are tagged with setIsFrom(1) before merging;
                        // rows from the other two lists keep whatever value they arrived with.
                        item.setIsFrom(1);
                        list.add(item);
                    }
                    mayKnowList.addAll(list);
                }

                if (mayKnowList == null || mayKnowList.size() <= 0) {
                    emptyImage.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    initRecyclerView();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean onUiThread) {
                LoadingDialogManager.getInstance().dismiss();
                // A failure dismisses the dialog and shows a toast only for a non-empty message.
                // The empty image is not shown on this path.
                if (TextUtils.isEmpty(strMsg)) {
                    return;
                }
                toast(strMsg);
            }
        });
    }
}
