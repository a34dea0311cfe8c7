/*
 * Drives the anonymous and private chat settings screen. Each public method checks connectivity
 * and shows a modal loading dialog on the stored context. It then fires one ImRequests call, and
 * in the callback it dismisses the dialog and forwards either the parsed response or the error
 * code and message to the attached ChatSettingsView. The methods share no state beyond the context
 * and the view reference, so they need no particular call order. Every success handler casts the
 * untyped result to the bean type for its request. Every failure handler routes to a view method
 * of its own, so the screen can tell which request failed.
 */
package com.mimeno.im.ui.userinfo.presenter;

import android.content.Context;
import android.widget.Button;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.AnnoyChatFreeTimesBeanSC;
import com.mimeno.im.entity.AnonyUserInfo;
import com.mimeno.im.entity.AnonymityUserInfoBean;
import com.mimeno.im.entity.PrivateChatImageInfoBean;
import com.mimeno.im.entity.PrivateChatOtherInfoBean;
import com.mimeno.im.entity.PrivateChatTimeBean;
import com.mimeno.im.entity.TrueWordsGroupInfoBean;
import com.mimeno.im.ui.userinfo.view.ChatSettingsView;
import com.mimeno.im.util.config.ImRequests;

public class AnonyChatPresenter extends BasePresenter<ChatSettingsView> {
    /**
     * Used only as the host for the loading dialog and held for the presenter's lifetime.
     */
    private Context context;

    public AnonyChatPresenter(Context context) {
        this.context = context;
    }

    /**
     * Fetches group info for the given group and owner ids and passes its Data payload to
     * showTrueWordsInfo. When isNetworkConnected() reports no connection, this method returns and
     * makes no view call of its own.
     */
    public void loadTrueWordsGroupInfo(String groupId, String ownerIds, final AnonymityUserInfoBean anonUser) {
        if (!isNetworkConnected()) return;
        // The dialog is shown before the request goes out and is dismissed first in both
        // callbacks, so it is closed whichever way the request ends.
        LoadingDialogManager.getInstance().show(context);
        ImRequests.getTrueWordsGroupInfo(groupId, ownerIds, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                // The callback delivers an untyped object, and this cast relies on the request
                // layer handing back a TrueWordsGroupInfoBean for this call.
                TrueWordsGroupInfoBean trueWordsGroupInfoBean = (TrueWordsGroupInfoBean) object;
                LoadingDialogManager.getInstance().dismiss();
                // The view field can be null by the time the response arrives, so it is checked
                // before use here and in every other callback.
                if (mView != null) {
                    mView.showTrueWordsInfo(trueWordsGroupInfoBean.Data);
                }
            }

            @Override
            public void onFailure(Throwable e, int errorNo, String strMsg, boolean alert) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    // Failures reach the view as the server's error number plus message, through
                    // showChatStatus.
                    mView.showChatStatus(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * Follows the same pattern as loadTrueWordsGroupInfo, but looks the group up from the
     * anonymous user. It reports to showTrueWordsDetail or showChatFailure, so the view can handle
     * the two lookups separately.
     */
    public void loadTrueWordsGroupByUser(final AnonymityUserInfoBean anonUser) {
        if (!isNetworkConnected()) return;
        LoadingDialogManager.getInstance().show(context);
        ImRequests.getTrueWordsGroupByUser(anonUser, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                TrueWordsGroupInfoBean trueWordsGroupInfoBean = (TrueWordsGroupInfoBean) object;
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showTrueWordsDetail(trueWordsGroupInfoBean.Data);
                }
            }

            @Override
            public void onFailure(Throwable e1, int errorNo, String strMsg, boolean alert) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showChatFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * Sends the edited anonymous profile together with the previous group id. On success, only the
     * message text of the returned ApiError reaches the view, via showSuccess.
     */
    public void updateAnonyUserInfo(final AnonyUserInfo anonyUserInfo, final String prevGroupId) {
        if (!isNetworkConnected()) return;
        LoadingDialogManager.getInstance().show(context);
        ImRequests.updateAnonyUserInfo(anonyUserInfo, prevGroupId, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                ApiError apiError = (ApiError) object;
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showSuccess(apiError.message);
                }
            }

            @Override
            public void onFailure(Throwable e, int errorNo, String strMsg, boolean alert) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * Loads the other participant's private chat info for the anonymous user and forwards its Data
     * field to showOtherChatInfo; errors go to showChatError.
     */
    public void loadPrivateChatOtherInfo(AnonymityUserInfoBean anonUser) {
        if (!isNetworkConnected()) return;
        LoadingDialogManager.getInstance().show(context);
        ImRequests.getPrivateChatOtherInfo(anonUser, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                PrivateChatOtherInfoBean privateChatOtherInfoBean = (PrivateChatOtherInfoBean) object;
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showOtherChatInfo(privateChatOtherInfoBean.Data);
                }
            }

            @Override
            public void onFailure(Throwable e1, int errorNo, String strMsg, boolean alert) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showChatError(errorNo, strMsg);
                }
            }
        });
    }

    public void loadAnnoyChatFreeTimes() {
        if (!isNetworkConnected()) return;
        LoadingDialogManager.getInstance().show(context);
        ImRequests.getAnnoyChatFreeTimes(new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                AnnoyChatFreeTimesBeanSC sc = (AnnoyChatFreeTimesBeanSC) object;
                LoadingDialogManager.getInstance().dismiss();
                // Only the nested Data part is passed on, so if the response carries no Data,
                // showFreeTimes receives null.
                AnnoyChatFreeTimesBeanSC.FreeTimesBean freeTimesBean = sc.Data;
                if (mView != null) {
                    mView.showFreeTimes(freeTimesBean);
                }
            }

            @Override
            public void onFailure(Throwable e, int errorNo, String strMsg, boolean alert) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showChatNotice(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * Unlike most loaders here, this one hands the whole PrivateChatTimeBean to showChatTime
     * rather than its Data field.
     */
    public void loadPrivateChatTime() {
        if (!isNetworkConnected()) return;
        LoadingDialogManager.getInstance().show(context);
        ImRequests.getPrivateChatTime(new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                PrivateChatTimeBean privateChatTimeBean = (PrivateChatTimeBean) object;
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showChatTime(privateChatTimeBean);
                }
            }

            @Override
            public void onFailure(Throwable e, int errorNo, String strMsg, boolean alert) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showChatHint(errorNo, strMsg);
                }
            }
        });

    }

    /**
     * Pays for a private chat order. btnSubmit is the caller's submit button; it is made clickable
     * again only when the request fails, so the user can retry, and the success path leaves its
     * state as it was.
     */
    public void submitPayment(
            int fromId,
            String to,
            String amount,
            String payType,
            final String channel,
            final Button btnSubmit) {
        // Going offline returns before btnSubmit is touched, so its clickable state stays whatever
        // the caller left it.
        if (!isNetworkConnected()) return;
        LoadingDialogManager.getInstance().show(context);
        ImRequests.payPrivateChatOrder(fromId, to, amount, payType, channel, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                ApiError apiError = (ApiError) object;
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    // Success produces no message; the view is only told to hide its loading
                    // state.
                    mView.hideLoading();
                }
            }

            @Override
            public void onFailure(Throwable e1, int errorNo, String strMsg, boolean alert) {
                LoadingDialogManager.getInstance().dismiss();
                if (btnSubmit != null) {
                    btnSubmit.setClickable(true);
                }
                if (mView != null) {
                    // channel is passed back with the error so the view can tell which payment
                    // channel failed.
                    mView.showChatResult(errorNo, strMsg, channel);
                }
            }
        });
    }

    /**
     * Loads the chat background image info for a contact at a given display location and forwards
     * its Data to showChatBackground.
     */
    public void loadPrivateChatImageInfo(String contactId, String showLocation) {
        if (!isNetworkConnected()) return;
        LoadingDialogManager.getInstance().show(context);
        ImRequests.getPrivateChatImageInfo(contactId, showLocation, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                PrivateChatImageInfoBean imageInfoBean = (PrivateChatImageInfoBean) object;
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showChatBackground(imageInfoBean.Data);
                }
            }

            @Override
            public void onFailure(Throwable e1, int errorNo, String strMsg, boolean alert) {
                LoadingDialogManager.getInstance().dismiss();
                // Logs the full failure before notifying the view, including the alert flag, which
                // no other callback in this class reads.
                DyLog.logDebug("---------", "=========== errorNo:" + errorNo + " strMsg:" + strMsg + " alert:" + alert);
                if (mView != null) {
                    mView.showChatWarning(errorNo, strMsg);
                }
            }
        });
    }
}
