/*
 * Handles a paid message-sending feature. onActionWithText parses a JSON payload into
 * SendYouSayInfo and requires a bound mobile number. It then shows a payment dialog, and
 * confirming payment sends the paid SMS request. The outcome goes to the TextCallback: the first
 * text gets the server message on success and the second gets the error message on failure.
 * onAction picks a contacts invite page based on the contacts permission and a stored match flag.
 */
package com.mimeno.app.redenvelope.common.action;

import android.Manifest;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;

import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.myview.UpdateAppDialog;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.PermissionHelper;
import com.mimeno.app.market.util.ProgressDialogManager;
import com.mimeno.app.redenvelope.callback.ActionCallback;
import com.mimeno.app.redenvelope.callback.TextCallback;
import com.mimeno.app.redenvelope.common.entity.SendYouSayInfo;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.CryptoUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.dialog.PaymentDialog;
import com.mimeno.im.entity.PayParamsBean;

import java.text.DecimalFormat;

/**
 * 我帮你说action
 */
public class SendYouSayAction implements ActionCallback {

    private TextCallback callback;
    private Activity activity;

    public SendYouSayAction(Activity activity, TextCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onActionWithText(String result) {
        DyLog.logDebug("jerry", "-------------   json:" + result);
        if (!TextUtils.isEmpty(result)) {
            // The payload is passed through CryptoUtil.encrypt and the output is parsed; a null
            // parse result stops here.
            String decryptString = CryptoUtil.encrypt(result);
            SendYouSayInfo info = JsonHelper.getInstance().fromJsonClass(decryptString, SendYouSayInfo.class);
            if (info != null) {
                boolean isBind = checkPhoneBound(info);
                // If no phone is bound, a dialog has already been shown and no payment starts;
                // missing data also stops here.
                if (isBind && info.data != null) {
                    payAndSend(info.price, info.data.questionId, info.data.answerList, info.tellPhone,
                            info.data.questionTitle, info.message, info.questType);
                }
            }
        }
    }

    @Override
    public void onAction() {
        PermissionHelper phelper = new PermissionHelper(activity);
        // With READ_CONTACTS granted, the permission page opens. Without it, the phone-book page
        // opens only when contacts exist and the stored flag is true.
        if (phelper.isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
            PageRouter.openInvitePermissionsWithFrom(activity, 1);
        } else {
            // The stored flag may be null, so it is checked before unboxing.
            Boolean hasPermission = CommonPrefs.getInstance().getContactMatch(CpaOwnedSdk.getCpaUserId());
            if (phelper.hasContacts(activity) && hasPermission != null && hasPermission) {
                PageRouter.openInvitePhoneBookFriends(activity, null, null, "1");
            } else {
                PageRouter.openInvitePermissionsWithFrom(activity, 1);
            }
        }
    }

    private boolean checkPhoneBound(SendYouSayInfo info) {
        PluginCPAUserInfo pluginCPAUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        // Returns false only when CPA user info exists with an empty mobile; missing user info
        // counts as bound.
        if (pluginCPAUserInfo != null && TextUtils.isEmpty(pluginCPAUserInfo.mobile)) {
            // "ta" is the text used when no friend name is given; otherwise the name goes into the
            // HTML message.
            CharSequence toFriend = "ta";
            if (info != null && !TextUtils.isEmpty(info.friendsName)) {
                toFriend = Html.fromHtml(String.format(
                        "<b>%s</b>收到短信后的行为，我们会以短信形式通知您，请先绑定手机号", info.friendsName));
            }
            DialogUtil.showConfirmWithTitle(activity, "提示",
                    toFriend.toString(), "前往绑定", "关闭",
                    true, false,
                    new UpdateAppDialog.UpdateListener() {
                        @Override
                        public void onButtonClick(int buttonId) {
                            // Only button 2 opens mobile binding; the other button just closes the
                            // dialog.
                            if (buttonId == 2) {
                                PageRouter.openBindMobile(activity);
                            }
                        }
                    });
            return false;
        }
        return true;
    }

    public void payAndSend(int price, int questionId, String answerList,
                           String tellPhone, String questionTitle, String message, String questType) {
        showPayDialog(price, questionId, answerList, tellPhone, questionTitle, message, questType);
    }

    private void showPayDialog(final int price, final int questionId,
                               final String answerList, final String tellPhone,
                               final String questionTitle, final String message, final String questType) {
        DecimalFormat fnum = new DecimalFormat("0.0");
        final PayParamsBean payParams = new PayParamsBean();
        // A price of 0 is charged as 1. The "0.0" format gives "1.0" here, and a price of 12 gives
        // "12.0".
        if (price == 0) {//价格为零时默认为1
            payParams.money = fnum.format(Float.valueOf(1));
        } else if (price != 0) {//当价格不为零时
            payParams.money = fnum.format(Float.valueOf(price));
        }
        // The same sourceType is sent again with the SMS request once payment is confirmed.
        payParams.sourceType = "6";
        payParams.fromType = 0;
        payParams.goodsName = "我帮你说";
        payParams.goodsDesc = "我帮你说";
        new PaymentDialog(activity, payParams) {

            @Override
            protected void onPayConfirmed() {
                ProgressDialogManager.getInstance().show(activity, "消息发送中", true, true);
                // The order number is read from the same payParams object that was given to the
                // payment dialog.
                HttpClientCommon.paySmsShare(questionId, answerList, tellPhone, payParams.orderNo,
                        questionTitle, message, payParams.sourceType, questType,
                        new PageCallback<ApiError>() {
                            @Override
                            public void onSuccess(ApiError object) {
                                ProgressDialogManager.getInstance().dismiss();
                                // A success with a null response reports nothing to the callback.
                                if (callback != null && object != null) {
                                    callback.onFirstText(object.message);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetError) {
                                ProgressDialogManager.getInstance().dismiss();
                                if (callback != null) {
                                    callback.onSecondText(errorMessage);
                                }
                            }
                        });
                // The payment dialog closes at once; the progress dialog shown above is dismissed
                // in both request callbacks.
                dismiss();
            }
        }.show();
    }
}
