/*
 * Runs the group info screen's server calls and routes each result to the attached view. Every
 * request method follows the same path. It first checks connectivity, then shows the shared
 * loading dialog and calls an ImRequests method with an anonymous PageCallback. On success the
 * callback casts the data to the expected response type and hands it to a view method; on failure
 * it reports the error number and message. Both paths dismiss the dialog and touch the view only
 * while mView is non-null. Three boolean flags keep a second call from starting while the same
 * request is still pending.
 */
package com.mimeno.im.ui.groupinfo.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.AnonyPriceMsgBean;
import com.mimeno.im.ui.groupinfo.view.GroupInfoView;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.util.config.ImRequests;

public class GroupInfoPresenter extends BasePresenter<GroupInfoView> {

    /**
     * Used for the loading dialog and the network-unavailable string. saveGroupQuestions and
     * fetchAnonyPriceMsg take their own Context parameter, which shadows this field inside those
     * methods.
     */
    private Context context;
    /**
     * Each of these three flags is set just before its request and cleared in both callbacks.
     * While a flag is true, a repeated call returns at once with no view callback and no dialog.
     */
    private boolean saving = false;//标记是否正在解锁真心话，防止重复点击提交
    private boolean pricing = false;//标记是否正在请求匿名话题定价信息
    private boolean questionUpdating = false;//更新真心话接口请求中标记
    public GroupInfoPresenter(Context context) {
        this.context = context;
    }
    /**
     * 退出群
     */
    public void exitGroup(String groupChatId) {
        //判断是否有网络
        if (!NetworkUtil.isNetworkConnected()) {
            // When offline, the view gets error code -1 with the localized network-unavailable
            // text. The method returns before the loading dialog is shown, so there is nothing to
            // dismiss.
            if (mView != null) {
                mView.showFailure(-1,
                        context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        // Shown before the request starts; onSuccess and onFailure each dismiss it.
        LoadingDialogManager.getInstance().show(context);
        ImRequests.quitGroup(groupChatId, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                // The cast relies on quitGroup delivering an ApiError; any other type would throw
                // ClassCastException inside the callback.
                ApiError apiError = (ApiError) data;
                handleExitResponse(apiError);
            }

            // Reachable only through onSuccess of this anonymous callback. It forwards the
            // server's message text to showSuccess.
            public void handleExitResponse(ApiError result) {
                DyLog.logDebug("taylor", "exitUserInGroup=" + result.message);
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showSuccess(result.message);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean success) {
                DyLog.logDebug("taylor", "exitUserInGroup--onFailure=" + strMsg);
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }
    /**
     * 查询群成员
     */
    public void findGroupMembers(String groupId) {
        //判断是否有网络
        if (!NetworkUtil.isNetworkConnected()) {
            if (mView != null) {
                mView.showFailure(-1,
                        context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.getGroupInfo(groupId, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                // For getGroupInfo the success payload is a GroupManagementSC, and the whole bean
                // is passed to showGroupInfo.
                GroupManagementSC groupManagementSC = (GroupManagementSC) data;
                handleFindMembersResponse(groupManagementSC);
            }

            public void handleFindMembersResponse(GroupManagementSC responseBean) {
                // The member data is serialized to JSON only for the debug log, and this happens
                // before the dialog is dismissed.
                DyLog.logDebug("taylor", "findGroupMember=" + JsonHelper.getInstance().toJson(responseBean.Data));
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showGroupInfo(responseBean);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean success) {
                DyLog.logDebug("taylor", "findGroupMember--onFailure=" + strMsg);
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 屏蔽群消息
     */
    public void requestShieldGroupMessage(final int flag, String groupChatId) {
        //判断是否有网络
        if (!NetworkUtil.isNetworkConnected()) {
            if (mView != null) {
                mView.showFailure(-1,
                        context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        // The int flag becomes a string by concatenation, for example 1 becomes "1". It is final
        // so the callback can return it to the view with the result.
        ImRequests.shieldGroup(flag + "", groupChatId, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                ApiError apiError = (ApiError) data;
                handleShieldResponse(apiError);
            }

            public void handleShieldResponse(ApiError result) {
                DyLog.logDebug("taylor", "reqeustShiledGroupMsg=" + result);
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    // The original flag is passed back next to the ApiError, so the view knows
                    // which shield state was requested.
                    mView.onMemberAdded(result, flag);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean success) {
                DyLog.logDebug("taylor", "reqeustShiledGroupMsg--onFailure=" + strMsg);
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }
    /**
     * 屏蔽真心话问题
     */
    public void requestShieldGroupQuestions(final int flag, String groupChatId) {
        //判断是否有网络
        if (!NetworkUtil.isNetworkConnected()) {
            if (mView != null) {
                mView.showFailure(-1,
                        context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        // Unlike shieldGroup above, setGroupShield receives the flag as an int together with the
        // group id.
        ImRequests.setGroupShield(groupChatId, flag, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                ApiError apiError = (ApiError) data;
                handleShieldQuestionsResponse(apiError);
            }

            public void handleShieldQuestionsResponse(ApiError responseBean) {
                DyLog.logDebug("------", "requestShieldGroupQuestions=" + responseBean);
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    // The result and the requested flag go to onMemberRemoved, while failures use
                    // the shared showFailure path.
                    mView.onMemberRemoved(responseBean, flag);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean success) {
                DyLog.logDebug("------", "requestShieldGroupQuestions--onFailure=" + strMsg);
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }
    /**
     * Sends the answers to unlock a true-words topic. The network check runs before the saving
     * guard, so an offline call reports failure even while a save is pending.
     */
    public void saveGroupQuestions(Context context, String imGroupId, String trueWordBoxId, String answers) {
        //判断是否有网络
        if (!NetworkUtil.isNetworkConnected()) {
            if (mView != null) {
                mView.showFailure(-1,
                        context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        if (saving) {
            return;
        }
        // Set only after both checks pass. Both callbacks reset it, which allows another
        // submission.
        saving = true;
        LoadingDialogManager.getInstance().show(context);
        ImRequests.unlockTrueWordTopic(imGroupId, trueWordBoxId, answers, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                ApiError apiError = (ApiError) data;
                handleSaveQuestionsResponse(apiError);
            }

            // On success the ApiError is not inspected. The loading dialog and the view's own
            // progress indicator are closed, and the guard is released.
            public void handleSaveQuestionsResponse(ApiError responseBean) {
                LoadingDialogManager.getInstance().dismiss();
                saving = false;
                if (mView != null) {
                    mView.dismissProgress();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean success) {
                LoadingDialogManager.getInstance().dismiss();
                saving = false;
                if (mView != null) {
                    // This failure goes to onRequestFailed, not showFailure, so the view handles a
                    // failed unlock separately from the other requests.
                    mView.onRequestFailed(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 获取匿名话题话题定价信息
     */
    public void fetchAnonyPriceMsg(Context context, String groupId) {
        //判断是否有网络
        if (!NetworkUtil.isNetworkConnected()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        // The guard comes after the network check, matching saveGroupQuestions. A call made while
        // pricing is true returns silently.
        if (pricing) {
            return;
        }
        pricing = true;
        LoadingDialogManager.getInstance().show(context);
        ImRequests.getAnonyPriceMsg(new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                // The price request's success payload is an AnonyPriceMsgBean, and it is passed
                // straight to showAnonyPrice.
                AnonyPriceMsgBean priceMsgBean = (AnonyPriceMsgBean) data;
                handleAnonyPriceResponse(priceMsgBean);
            }

            public void handleAnonyPriceResponse(AnonyPriceMsgBean responseBean) {
                LoadingDialogManager.getInstance().dismiss();
                pricing = false;
                if (mView != null) {
                    mView.showAnonyPrice(responseBean);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean success) {
                LoadingDialogManager.getInstance().dismiss();
                pricing = false;
                if (mView != null) {
                    // The failure is shown as notice text only; errorNo is not passed to the view.
                    mView.showNotice(strMsg);
                }
            }
        });
    }
    /**
     * 设置群更新真心话
     */
    public void updateShieldGroupQuestions(final int flag, String groupChatId) {
        //判断是否有网络
        if (!NetworkUtil.isNetworkConnected()) {
            if (mView != null) {
                mView.showFailure(-1,
                        context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        if (questionUpdating) {
            return;
        }
        // Set after the connectivity and in-flight checks; both callbacks clear it before
        // notifying the view.
        questionUpdating = true;
        LoadingDialogManager.getInstance().show(context);
        ImRequests.setHeartRedSend(groupChatId, flag, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                ApiError apiError = (ApiError) data;
                handleUpdateQuestionsResponse(apiError);
            }

            public void handleUpdateQuestionsResponse(ApiError responseBean) {
                LoadingDialogManager.getInstance().dismiss();
                questionUpdating = false;
                if (mView != null) {
                    // The flag that was sent is returned with the result, so the view can apply
                    // the new setting.
                    mView.onMemberUpdated(responseBean, flag);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean success) {
                LoadingDialogManager.getInstance().dismiss();
                questionUpdating = false;
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }
    /**
     * 删除自己所在群
     */
    public void quitGroup(String groupChatId) {
        //先判断是否有网络
        if (!isNetworkConnected()) {
            // This uses the inherited isNetworkConnected check instead of NetworkUtil. When it is
            // false the method returns without a failure message or a dialog.
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.deleteGroup(groupChatId, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                // The cast is done inline; the success handler then closes the dialog and calls
                // onMembersAdded with no arguments.
                handleQuitResponse((ApiError) data);
            }
            public void handleQuitResponse(ApiError responseBean) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.onMembersAdded();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean success) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });

    }
    public void modifyGroupNotice(String imGroupId, String groupNotice) {
        //先判断是否有网络
        if (!isNetworkConnected()) {
            return;
        }
        // No loading dialog is shown or dismissed for the notice update. The callbacks only notify
        // the view: onInviteResult on success, showFailure on failure.
        ImRequests.setGroupRemark(imGroupId, groupNotice, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                handleNoticeResponse((ApiError) data);
            }
            public void handleNoticeResponse(ApiError responseBean) {
                if (mView != null) {
                    mView.onInviteResult(responseBean);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean success) {
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }

}
