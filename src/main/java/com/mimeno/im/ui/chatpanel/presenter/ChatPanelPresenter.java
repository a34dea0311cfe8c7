/*
 * Runs the chat panel's server actions and reports each result to the attached ChatPanelCallback
 * view. Each public method starts one asynchronous request through ImRequests, HttpClientCommon,
 * CashService or GroupChatInfoHelper, then turns the success or failure callback into a specific
 * view method, often passing back arguments it captured so the view can tell which item the answer
 * belongs to. Most methods first check the network and show the shared LoadingDialogManager dialog
 * on the stored context. Those methods dismiss the dialog in both callbacks. Every callback checks
 * mView for null first, so a response that arrives while no view is attached changes no UI. The
 * methods share no state of their own beyond context, so they can be called in any order.
 */
package com.mimeno.im.ui.chatpanel.presenter;

import android.content.Context;

import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.cash.CashService;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.AnonymityUserInfoBean;
import com.mimeno.im.entity.ChatTableInforBean;
import com.mimeno.im.entity.PopupPromptDataSC;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.entity.TaskEnvelopeBean;
import com.mimeno.im.entity.TrueWordsGroupInfoBean;
import com.mimeno.im.entity.UserInfoSC;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.ui.chatpanel.callback.ChatPanelCallback;
import com.mimeno.im.util.GroupChatInfoHelper;
import com.mimeno.im.util.ImPreferences;
import com.mimeno.im.util.config.ImRequests;
import com.mimeno.app.market.base.callback.BasePresenter;

import java.util.Map;

/**
 * Presenter for the chat panel; mView, isNetworkConnected() and the view type come from
 * BasePresenter, parameterised here with ChatPanelCallback.
 */
public class ChatPanelPresenter extends BasePresenter<ChatPanelCallback> {
    /**
     * Used only to show the loading dialog; methods that skip the dialog never touch it.
     */
    private Context context;

    public ChatPanelPresenter(Context context) {
        this.context = context;
    }

    /**
     * Requests a blessing for the given time and shows the server's message on success, or the
     * code and message on failure.
     */
    public void requestBlessing(final String time) {
        // Returning before the dialog is shown means no dialog is left open when offline, and no
        // callback runs.
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        HttpClientCommon.requestBlessing(time, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                // Dismissing first in both callbacks keeps the dialog from staying on screen even
                // when no view is attached any more.
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showSuccess(data.message);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }
        });
    }

    /**
     * Sends a blessing of blessType from userId in groupId; blessType is final because the
     * callbacks read it later.
     */
    public void giveBlessing(String groupId, String userId, final String blessType) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        HttpClientCommon.giveBlessing(groupId, userId, blessType, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    // Only type "1" gets its own success callback; any other value, for example
                    // "2", falls through to showSuccess(data.message).
                    if (blessType.equals("1")) {
                        mView.giveBlessingSuccess();
                    } else {
                        mView.showSuccess(data.message);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    // Unlike the generic showFailure, this passes blessType back so the view knows
                    // which kind of blessing failed.
                    mView.giveBlessingFailure(code, message, blessType);
                }
            }
        });
    }

    /**
     * Buys a bless card; the request itself takes no arguments, and type is only echoed to the
     * view on success.
     */
    public void buyBlessCard(final String type) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.buyBlessCard2(new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.buyBlessCardSuccess(type);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }
        });
    }

    /**
     * Loads group details through GroupChatInfoHelper, which returns two beans at once; there is
     * no network check or loading dialog, so it runs silently in the background.
     */
    public void loadGroupInfo(final String groupId) {
        GroupChatInfoHelper.requestGroupInfo(groupId, new GroupChatInfoHelper.GroupInfoCallback() {
            @Override
            public void onLoaded(GroupManagementSC groupManagementSC, ChatTableInforBean chatTableInforBean) {
                if (mView != null) {
                    mView.getGroupInforSuccess(groupManagementSC, chatTableInforBean);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (mView != null) {
                    mView.getGroupInforFailure(code, message);
                }
            }
        });
    }

    /**
     * Fetches a user's profile over HTTP with no network check or dialog, handing the UserInfoSC
     * or the error straight to the view.
     */
    public void loadUserInfo(String userId) {
        ImRequests.getUserInfoByHttp(userId, new PageCallback<UserInfoSC>() {
            @Override
            public void onSuccess(UserInfoSC data) {
                if (mView != null) {
                    mView.getUserInforSuccess(data);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                if (mView != null) {
                    mView.getUserInforFailure(code, message);
                }
            }
        });
    }

    /**
     * Tries to receive the red packet referenced by the message; storeChatBean and its msgContent
     * are dereferenced immediately to read dataId.
     */
    public void checkRedPacket(final StoreChatBean storeChatBean) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.receiveRedPacket(storeChatBean.msgContent.dataId, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    // The whole chat bean is returned on both paths so the view can update that
                    // specific message rather than look it up again.
                    mView.isRedPacketNotNullSuccess(storeChatBean);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.isRedPacketNotNullFailure(storeChatBean, code, message);
                }
            }
        });
    }

    /**
     * Sends a reply to a passive blessing; the first request argument is always the empty string
     * here.
     */
    public void passiveBlessReply(final String blessId,final String content) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.replyPassiveBless("", blessId, content, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showSuccess(data.message);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    // On failure the typed content is handed back with the error, which lets the
                    // view act on the exact text that was not sent.
                    mView.passiveBlessReplyFailure(code, message, content);
                }
            }
        });
    }

    /**
     * Confirms an invitation for memberId in groupId; the result goes to the generic success and
     * failure view methods.
     */
    public void respondToInvite(String groupId, String memberId) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.confirmCoverBless2(groupId, memberId, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showSuccess(data.message);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }
        });
    }

    /**
     * Submits the recruit form; sex, age and salary are sent as strings, so an age of 25 is sent
     * as "25".
     */
    public void submitRecruit(int sex, int age, String img, String description, int salary,
                              String education, String mobile, String content) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.submitFreeAnswer(String.valueOf(sex), String.valueOf(age), img, description, String.valueOf(salary),
                education, mobile, content, new PageCallback<ApiError>() {
                    @Override
                    public void onSuccess(ApiError data) {
                        LoadingDialogManager.getInstance().dismiss();
                        // The played flag is persisted on success before the view check, so it is
                        // recorded even when no view is attached; once true it is not rewritten.
                        if (!ImPreferences.getInstance().isTrueWordsPlayed()) {
                            ImPreferences.getInstance().setTrueWordsPlayed(true);
                        }
                        if (mView != null) {
                            mView.showSuccess(data.message);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, int code, String message, boolean local) {
                        LoadingDialogManager.getInstance().dismiss();
                        if (mView != null) {
                            mView.showFailure(code, message);
                        }
                    }
                });
    }

    /**
     * Updates the answer status; note that the request takes isAppetite before mobile, the reverse
     * of this method's parameter order.
     */
    public void submitForm(String sex, String age, String realName, String mobile, String isAppetite, String isRobotReply) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.updateAnswerStatus(sex, age, realName, isAppetite, mobile, isRobotReply, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                // Success only closes the dialog; the view hears from this request only when it
                // fails.
                LoadingDialogManager.getInstance().dismiss();
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }
        });
    }

    /**
     * Posts a group notice in the background: no loading dialog, nothing done on success, and a
     * failure is only logged, never shown to the view.
     */
    public void sendGroupNotice(String content, boolean isMain, int noticeId) {
        if (!isNetworkConnected()) {
            return;
        }
        HttpClientCommon.sendGroupNotice(content, isMain, noticeId, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {

            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                DyLog.logDebug("devlog", "errorNo==" + message);
            }
        });
    }

    /**
     * Fetches the group info needed to start a heart group for groupId and userId; the view
     * receives the inner Data object, not the wrapper.
     */
    public void createHeartGroup(String groupId, String userId, AnonymityUserInfoBean anonymityUserInfoBean) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.getTrueWordsGroupInfo(groupId, userId, new PageCallback<TrueWordsGroupInfoBean>() {
            @Override
            public void onSuccess(TrueWordsGroupInfoBean data) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.isCreateHeartGroupSuccess(data.Data);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.isCreateHeartGroupFailure(code, message);
                }
            }
        });
    }
    
    /**
     * Binds a user for recruiting by sex; like submitForm, only a failure reaches the view.
     */
    public void sendRecruit(String sex) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.bindCpaUser(sex, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                LoadingDialogManager.getInstance().dismiss();
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.sendRecruitFailure(code, message);
                }
            }
        });
    }

    /**
     * Sends the accept or refuse decision, encoded as the int status, for the recruit binding
     * bindId.
     */
    public void agreeOrRefuseRecruit(String bindId,int status) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.updateCpaUserType(bindId, status, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.agreeOrRefuseRecruitSuccess();
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }
        });
    }

    /**
     * Requests a mobile swap with userId; this success path also checks data for null before
     * reading its message.
     */
    public void sendSwapMobile(String userId) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.bindCpaUserById(userId, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null && data != null) {
                    mView.sendSwapMobileSuccess(data.message);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }
        });

    }

    /**
     * Sends the accept or refuse status for a mobile swap binding and reports a plain success to
     * the view.
     */
    public void agreeOrRefuseSwapMobile(String bindId, int status) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.updateUserType(bindId, status, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.agreOrRefSwapMobSuccess();
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }
        });
    }

    /**
     * Asks CashService for the red packet task state; dataId is final so the view can match the
     * returned TaskEnvelopeBean to its packet.
     */
    public void playRedPacketState(final String dataId, String noticeSimpleId, String taskCode) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        CashService.playRedPacketState(dataId, noticeSimpleId, taskCode, new PageCallback<TaskEnvelopeBean>() {
            @Override
            public void onSuccess(TaskEnvelopeBean data) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.playRedPacketStateSuccess(dataId, data);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }
        });
    }

    public void getPopupPrompt(String groupId, final String promptType) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.getPopupPrompt(groupId, promptType, new PageCallback<PopupPromptDataSC>() {
            @Override
            public void onSuccess(PopupPromptDataSC data) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    // Reads data.Data.msg directly and passes promptType back so the view knows
                    // which prompt text it received.
                    mView.getPopupPromptSuccess(data.Data.msg, promptType);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }
        });
    }

    /**
     * Submits a business bind with userName and pushKey and hands the whole ApiError response to
     * the view's sendInvite.
     */
    public void sendInvite(String userName, String pushKey) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.submitBusinessBind(userName, pushKey, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.sendInvite(data);
                }

            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }
        });
    }

    /**
     * Sends a string bind type for the binding bindId and reports a plain success.
     */
    public void handleSwapApt(String bindId, String cpaBindType) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.updateCpaUserTypeInfo(bindId, cpaBindType, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.agreOrRefaptSuccess();
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }
        });
    }

    /**
     * Sends the merge answer result for xmppId and genealogyId; it checks the network but shows no
     * loading dialog.
     */
    public void mergeAgreeOrDeny(String xmppId, String result, String genealogyId) {
        if (!isNetworkConnected()) {
            return;
        }
        ImRequests.inviteGroupUser(xmppId, result, genealogyId, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                if (mView != null) {
                    mView.mergeAgreeOrDenySuccess();
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }
        });
    }
    /**
     * Posts a circle dynamic with fixed leading arguments "", "" and "401"; there is no network
     * check, and on success the view receives 0 plus the same params map that was sent.
     */
    public void addCircleDynamic(final Map<String, String> params){
        HttpClientCommon.addCircleDynamic("","","401", params, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                if (mView != null) {
                    mView.addCircleDynamicSuccess(0,params);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }
        });
    }
}
