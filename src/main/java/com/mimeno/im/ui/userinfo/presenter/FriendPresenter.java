/*
 * Backs a user profile screen: it loads profile data, adds and accepts friends, and requests a
 * private group. It also fetches and pays the chat price and updates relationship and per-contact
 * settings. Each of these runs one asynchronous request whose result or error is forwarded to the
 * UserInfoView. Two connectivity checks are mixed: methods that use NetworkUtil report an offline
 * state to the view as failure code -1 with a localized message, while those that use the
 * inherited isNetworkConnected() simply return. Only createPrivateGroup, loadBeautyChatPrice and
 * payChatOrder show the shared loading dialog, and addFriend alone keeps state between calls.
 */
package com.mimeno.im.ui.userinfo.presenter;

import android.content.Context;
import android.widget.Button;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.entity.AddFriendDataSC;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.beauty.entity.BeautyPriceBean;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.AcceptInvitedSC;
import com.mimeno.im.entity.TrueWordsGroupInfoBean;
import com.mimeno.im.entity.UserInfoSC;
import com.mimeno.im.ui.userinfo.view.UserInfoView;
import com.mimeno.im.util.config.ImRequests;

public class FriendPresenter  extends BasePresenter<UserInfoView> {
    private Context context;
    /**
     * True while an addFriend request is outstanding. It is set before the connectivity check and
     * cleared on the offline return and in both callbacks, so taps made while waiting are ignored
     * instead of sending duplicate requests.
     */
    private boolean addingFriend = false;


    public FriendPresenter(Context context) {
        this.context = context;
    }

    /**
     * Shows no loading dialog. Offline is reported immediately as code -1 with the localized
     * network-unavailable string, and the UserInfoSC response is passed to showUserInfo unchanged.
     */
    public void loadPersonalCenterInfo(String userId) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(
                        -1,
                        context.getResources().getString(
                                ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        ImRequests.getUserInfo(userId, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                UserInfoSC userInfoSC = (UserInfoSC) object;
                if (mView != null) {
                    mView.showUserInfo(userInfoSC);
                }
            }

            @Override
            public void onFailure(Throwable e1, int errorNo, String strMsg, boolean alert) {
                DyLog.logDebug("samwu", "请求个人中心的数据失败" + errorNo + strMsg);
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * Guarded by addingFriend, so a second call made before the first response returns at once
     * with no feedback. For example, two quick taps send a single request, and only after its
     * callback clears the flag does a third tap send a new one.
     */
    public void addFriend(int uid, int friendId, final int cpaGroupId) {
        if (addingFriend) {
            return;
        }
        addingFriend = true;
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(
                        -1,
                        context.getResources().getString(
                                ImResource.ImString.mimeno_network_not_available));
            }
            addingFriend = false;
            return;
        }


        // An empty string fills the third argument of getaddFriend, and cpaGroupId is forwarded as
        // given.
        HttpClientCommon.getaddFriend(uid, friendId, "", cpaGroupId, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                AddFriendDataSC bean = (AddFriendDataSC) object;
                addingFriend = false;
                if (mView != null) {
                    mView.showAddFriendResult(bean);
                }
            }

            @Override
            public void onFailure(Throwable e1, int errorNo, String strMsg, boolean alert) {
                // The flag is cleared before anything else so a retry becomes possible. Failures
                // are shown as a toast instead of through the view, so no view failure method is
                // called for addFriend.
                addingFriend = false;
                DyLog.logDebug("samwu", "添加好友失败" + errorNo + strMsg);
                ToastUtil.getInstance().showToast(strMsg);
            }
        });
    }

    /**
     * Requests a private group with the friend and forwards its Data to showUserTrueWords; errors
     * go to showUserInfoFailure.
     */
    public void createPrivateGroup(String friendId, int fromId) {
        if (!isNetworkConnected()) return;
        LoadingDialogManager.getInstance().show(context);
        HttpClientCommon.isCreatePrivateGroup(friendId, fromId, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                TrueWordsGroupInfoBean trueWords = (TrueWordsGroupInfoBean) object;
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showUserTrueWords(trueWords.Data);
                }
            }

            @Override
            public void onFailure(Throwable e1, int errorNo, String strMsg, boolean alert) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showUserInfoFailure(errorNo, strMsg);
                }
            }
        });
    }

    public void loadBeautyChatPrice() {
        if (!isNetworkConnected()) return;
        LoadingDialogManager.getInstance().show(context);
        // 501 is a fixed argument that payChatOrder also passes, so the price lookup and the
        // payment use the same value.
        HttpClientCommon.getBeautyChatPrice(501, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                BeautyPriceBean priceBean = (BeautyPriceBean) object;
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showBeautyPrice(priceBean);
                }
            }

            @Override
            public void onFailure(Throwable e1, int errorNo, String strMsg, boolean alert) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showUserInfoError(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * Pays for a chat order toward to, always passing 501 and 1 to payBuyChatOrder alongside the
     * caller's arguments. btnSubmit is made clickable again only when the request fails; success
     * leaves it as it is.
     */
    public void payChatOrder(
            final String to,
            String amount,
            String payType,
            final String channel,
            final Button btnSubmit) {
        if (!isNetworkConnected()) return;
        LoadingDialogManager.getInstance().show(context);
        HttpClientCommon.payBuyChatOrder(to, 501, amount, 1, payType, channel, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                ApiError apiError = (ApiError) object;
                DyLog.logDebug("maxkim", "========  onSuccess: ");
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.hideUserLoading();
                }
            }

            @Override
            public void onFailure(Throwable e1, int errorNo, String strMsg, boolean alert) {
                LoadingDialogManager.getInstance().dismiss();
                if (btnSubmit != null) {
                    btnSubmit.setClickable(true);
                }
                if (mView != null) {
                    // String.valueOf returns the same text for a non-null String and the text
                    // "null" when to is null, so the view always receives a non-null id.
                    mView.showUserInfoResult(errorNo, strMsg, String.valueOf(to));
                }
            }
        });
    }

    /**
     * Updates the relationship with to using the isVip value, with no loading dialog. Success
     * reaches showBeautyDetail only when the returned ApiError is non-null.
     */
    public void manageRelationship(String to, String isVip) {
        if (!isNetworkConnected()) return;
        HttpClientCommon.relationshipManage(to, isVip, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                ApiError apiError = (ApiError) object;
                if (mView != null && apiError != null) {
                    mView.showBeautyDetail(apiError);
                }
            }

            @Override
            public void onFailure(Throwable e1, int errorNo, String strMsg, boolean alert) {
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * Sends the same settings update as MoreFunctionPresenter, but on success this view is only
     * told showUserLoading, and the returned message is not displayed.
     */
    public void updateAnotherSettings(boolean s, String to, String field) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(
                        ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }

        HttpClientCommon.updateAnotherSettingList(s, to, field, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                ApiError apiError = (ApiError) object;
                if (mView != null) {
                    mView.showUserLoading();
                }
            }

            @Override
            public void onFailure(Throwable e1, int errorNo, String strMsg, boolean alert) {
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * Accepts the application from to, passing false and an empty string as fixed extra arguments,
     * and forwards the AcceptInvitedSC response to showAcceptInvited.
     */
    public void acceptFriendApply(String to) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(
                        ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }

        HttpClientCommon.acceptFriendApply(to, false, "", new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                AcceptInvitedSC acceptedSC = (AcceptInvitedSC) object;
                if (mView != null) {
                    mView.showAcceptInvited(acceptedSC);
                }
            }

            @Override
            public void onFailure(Throwable e1, int errorNo, String strMsg, boolean alert) {
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }

}
