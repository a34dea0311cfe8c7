package com.mimeno.app.redenvelope.ui.friend.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.friend.FriendApplyBean;
import com.mimeno.app.redenvelope.entity.friend.FriendApplyDataSC;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.friend.view.FriendApplyView;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.AcceptInvitedSC;

public class FriendApplyListPresenter extends BasePresenter<FriendApplyView> {

    private Context context;

    public FriendApplyListPresenter(Context context) {
        this.context = context;
    }

    /**
     * isRefresh is passed back unchanged in both the success and the failure callback.
     */
    public void loadApplyList(final int pageIndex, final int pageSize, final boolean isRefresh) {
        // When offline, no request is made. The view gets showFailure rather than
        // onApplyListFailed.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(RedEnvelopeRes.StringRes.mimeno_network_not_available));
            }
            return;
        }
        RedEnvelopeRequests.getFriendApplies(pageIndex, pageSize, new PageCallback() {
            public void onSuccess(Object o) {
                FriendApplyDataSC sc = (FriendApplyDataSC) o;
                // Any null in the response chain means no callback at all. An empty list is still
                // delivered.
                if (sc != null && sc.Data != null && sc.Data.invitedList != null) {
                    if (mView != null) {
                        mView.onApplyListLoaded(isRefresh, sc.Data.invitedList);
                    }
                }
            }

            public void onFailure(Throwable t, int errorNo, String strMsg, boolean netWorkError) {
                DyLog.logDebug("jdoe", "getFriendApplyData--onFailure=" + strMsg);
                if (mView != null) {
                    mView.onApplyListFailed(isRefresh, errorNo, strMsg);
                }
            }
        });
    }

    /**
     * position is returned to the view as it was at call time. It may no longer match if rows
     * change before the reply.
     */
    public void deleteApply(final int position, String invitedUserId) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(RedEnvelopeRes.StringRes.mimeno_network_not_available));
            }
            return;
        }

        HttpClientCommon.delInvited(invitedUserId, new PageCallback() {
            public void onSuccess(Object o) {
                ApiError sc = (ApiError) o;
                if (mView != null) {
                    // Reported on any success callback, whatever the response holds.
                    mView.onApplyDeleted(position);
                }
            }

            public void onFailure(Throwable t, int errorNo, String strMsg, boolean netWorkError) {
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * This path has no network availability check. Errors arrive only through onFailure.
     */
    public void acceptApply(String invitedUserId, final FriendApplyBean friendApplyBean) {
        HttpClientCommon.acceptFriendApply(invitedUserId, false, "",new PageCallback(){
            public void onSuccess(Object o) {
                AcceptInvitedSC sc = (AcceptInvitedSC)o;
                if (mView != null) {
                    // friendApplyBean is returned unchanged together with the response.
                    mView.onAcceptInvited(sc, friendApplyBean);
                }
            }

            public void onFailure(Throwable t, int errorNo, String strMsg, boolean netWorkError) {
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }
}
