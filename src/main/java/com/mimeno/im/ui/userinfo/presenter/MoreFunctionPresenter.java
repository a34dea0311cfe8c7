/*
 * Handles the contact's extra-functions screen: confirming and deleting a contact, loading that
 * contact's settings list and changing single setting fields. Deletion runs in two steps: a
 * confirmation dialog on the activity, then, only after confirmation, a connectivity check and the
 * delete request. Each request reports its outcome to the MoreFunctionView. An offline device is
 * reported as failure code -1 with the localized network-unavailable text, and nothing is sent.
 */
package com.mimeno.im.ui.userinfo.presenter;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.myview.UpdateAppDialog;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.cpa.entity.MoreFunctionInfoDataSC;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.userinfo.activity.MoreFunctionActivity;
import com.mimeno.im.ui.userinfo.view.MoreFunctionView;
import com.mimeno.im.util.config.ImRequests;

public class MoreFunctionPresenter extends BasePresenter<MoreFunctionView> {
    /**
     * Held as the concrete activity because it is both the dialog's host and the source of
     * localized strings.
     */
    private MoreFunctionActivity activity;

    public MoreFunctionPresenter(MoreFunctionActivity activity) {
        this.activity = activity;
    }

    /**
     * 删除联系人
     */
    public void deleteContact(final String userId, String nickName) {
        int maxLength = 10; //规定最大长度
        String text = nickName;
        // Names of 10 or more characters are cut to their first 9 characters and followed by
        // "...". A 12-character name therefore becomes 9 characters plus the dots, while a
        // 9-character name stays whole. nickName must be non-null, since its length is read
        // directly.
        if ((nickName).length() >= maxLength) {
            text = text.substring(0, maxLength - 1) + "...";
        }
        // The shortened name is embedded in the dialog message. The button labels and the two
        // false flags go to DialogUtil unchanged, and the listener receives the id of the pressed
        // button.
        DialogUtil.showConfirmWithFlags(activity, "\u5c06\u8054\u7cfb\u4eba" + "\u201d" + text + "\u201d" + "\u5220\u9664\uff0c\u5c06\u540c\u65f6\u5220\u9664\u4e0e\u8be5\u8054\u7cfb\u4eba\u7684\u804a\u5929\u8bb0\u5f55",
                "\u786e\u8ba4",
                "\u53d6\u6d88",
                false,
                false,
                new UpdateAppDialog.UpdateListener() {
                    // Only id 2 starts deletion; any other id ends the flow without a request.
                    @Override
                    public void onButtonClick(int id) {
                        // 确认按钮
                        if (id == 2) {
                            // Connectivity is checked only after confirmation, so the dialog still
                            // appears offline and the failure is reported once the user confirms.
                            if (!NetworkUtil.isNetworkAvailable()) {
                                if (mView != null) {
                                    mView.showFailure(
                                            -1,
                                            activity.getResources().getString(
                                                    ImResource.ImString.mimeno_network_not_available));
                                }
                                return;
                            }

                            ImRequests.deleteContact(userId, new PageCallback() {
                                @Override
                                public void onSuccess(Object object) {
                                    ApiError apiError = (ApiError) object;
                                    if (mView != null) {
                                        // On success, the server's message text is shown through
                                        // showFunctionText.
                                        mView.showFunctionText(apiError.message);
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
                });
    }

    /**
     * 请求其他设置
     */
    public void loadAnotherSettings(String userId) {
        // Loads the settings list for userId and passes the whole MoreFunctionInfoDataSC to
        // showFunctionInfo. Errors go to showFunctionError instead of the generic showFailure.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, activity.getResources().getString(
                        ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        HttpClientCommon.getAnotherSettingList(userId, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                MoreFunctionInfoDataSC moreFunctionInfoDataSC = (MoreFunctionInfoDataSC) object;
                if (mView != null) {
                    mView.showFunctionInfo(moreFunctionInfoDataSC);
                }
            }

            @Override
            public void onFailure(Throwable e1, int errorNo, String strMsg, boolean alert) {
                if (mView != null) {
                    mView.showFunctionError(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * Sends the boolean s for the named field of contact to. On success the server's message goes
     * to showFunctionTip, and errors go to showFailure.
     */
    public void updateAnotherSettings(boolean s, String to, String field) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, activity.getResources().getString(
                        ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }

        HttpClientCommon.updateAnotherSettingList(s, to, field, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                ApiError apiError = (ApiError) object;
                if (mView != null) {
                    mView.showFunctionTip(apiError.message);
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
