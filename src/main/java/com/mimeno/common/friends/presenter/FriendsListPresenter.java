/*
 * Loads the friend list over the network and hands a sorted list to the attached view.
 * loadFriendsList checks connectivity, shows a shared loading dialog and starts the request, and
 * both the success and failure paths dismiss that dialog. On success, the user's own entry is
 * dropped and each remaining friend gets pinyin and a catalog, preferring a stored remark name,
 * before sorting. Every mView call is null-checked because a result may arrive with no view
 * attached.
 */
package com.mimeno.common.friends.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.common.entity.FriendsListDataSC;
import com.mimeno.common.friends.comparator.FriendsListComparator;
import com.mimeno.common.friends.view.FriendsListView;
import com.mimeno.common.util.StringUtils;
import com.mimeno.data.paging.PageCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 好友列表数据
 */

public class FriendsListPresenter extends BasePresenter<FriendsListView> {

    /**
     * Used to show the loading dialog and to read the offline message string.
     */
    private Context context;

    public FriendsListPresenter(Context context) {
        this.context = context;
    }

    public void loadFriendsList() {
        // When offline, reports code -1 with the localized message and skips both the request and
        // the loading dialog.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ResourceIds.Strings.mimeno_network_not_available));
            }
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        HttpClientCommon.getFriendsListData(new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                FriendsListDataSC friendsListDataSC = (FriendsListDataSC) object;
                handleFriendsListData(friendsListDataSC);
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s, boolean is403) {
                DyLog.logDebug("devlog", "getFriendsListData--onFailure=" + s);
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(i, s);
                }
            }
        });

    }

    private void handleFriendsListData(FriendsListDataSC friendsListDataSC) {
        // Dismissed first, so the dialog closes even when the response has no list.
        LoadingDialogManager.getInstance().dismiss();
        if (friendsListDataSC != null && friendsListDataSC.Data != null && friendsListDataSC.Data.friendsList != null) {
            List<FriendsListBean> dataList = friendsListDataSC.Data.friendsList;
            // An explicit Iterator is used so entries can be removed during the loop without a
            // ConcurrentModificationException.
            Iterator<FriendsListBean> iterator = dataList.iterator();
            while (iterator.hasNext()) {
                FriendsListBean service = iterator.next();
                if (service.isMyself == 1) {
                    //去掉当前登录者自己
                    iterator.remove();
                } else {
                    // Pinyin of the user name with no separator between syllables; it is set even
                    // when a remark name decides the catalog.
                    service.userNamePinYin = Pinyin.toPinyin(service.userName, "");
                    // Looked up by the friend's id as a string, with null returned when no remark
                    // is stored.
                    String remarkName = RemarkNameManager.getInstance().getRemarkName(String.valueOf(service.id), null);
                    if (!TextUtils.isEmpty(remarkName)) {
                        service.remarkName = remarkName;
                        service.remarkNamePinYin = Pinyin.toPinyin(remarkName, "");
                        service.catalog = StringUtils.getIndexLetter(service.remarkNamePinYin);
                    } else {
                        service.catalog = StringUtils.getIndexLetter(service.userNamePinYin);
                    }
                }
            }
            // Sorted in place, so the list inside the response object is the same one handed to
            // the view.
            Collections.sort(dataList, new FriendsListComparator());
            if (mView != null) {
                mView.setFriendsListData(dataList, friendsListDataSC.Data.beUserInviteFriendUnreadNum);
            }
        } else {
            if (mView != null) {
                // A missing payload or list still produces a callback, with an empty list and an
                // unread count of 0.
                mView.setFriendsListData(new ArrayList<FriendsListBean>(), 0);
            }
        }
    }
}
