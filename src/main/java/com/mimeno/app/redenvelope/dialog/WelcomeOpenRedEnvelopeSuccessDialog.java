/*
 * Shows the dialog a new user sees after opening a red envelope. It fills in the amount and a
 * first-button label from a WelcomeDialogBean, then routes four clickable views to the balance
 * page, a protocol page, group chats or dismissal. The constructor runs initView, which copies the
 * amount, protocol URL and shareSourceType from the bean. For shareSourceType 2 it also starts the
 * promotion-share request at once. The anonymous group chat opens only after the share response
 * has stored promotionShareBean and the user has tapped the first button. openGroupChat is
 * therefore called from both paths, and whichever comes second opens the chat. Every click branch
 * ends by dismissing.
 */
package com.mimeno.app.redenvelope.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.ProtocolIntentHelper;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.common.entity.WelcomeDialogBean;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.GroupPromotionShareBean;
import com.mimeno.statistics.api.StatisticsManager;

/**
 * <p>
 * 类描述:新用户首次开红包成功弹窗
 */
public class WelcomeOpenRedEnvelopeSuccessDialog extends Dialog implements View.OnClickListener {

    /**
     * May be null; every read below checks it before use, and then the copied fields keep their
     * defaults.
     */
    private WelcomeDialogBean welcomeDialogBean;
    /**
     * Set only when the share request returns non-null data; openGroupChat does nothing while it
     * is null.
     */
    private GroupPromotionShareBean promotionShareBean;

    private ImageView closeButton;
    private TextView countView;
    private TextView remarkHitView;
    private TextView firstButton;
    private TextView secondButton;
    private String redPacketAmount;
    private String protocolUrl;
    /**
     * Stays 0 when the bean is null. The first button then keeps its layout text, and a tap on it
     * takes the protocol branch.
     */
    private int shareSourceType;

    /**
     * Set only by a first-button tap with shareSourceType 2. It stops the share response from
     * opening the chat before the user has asked for it.
     */
    private boolean openGroupOnSuccess = false;

    /**
     * initView runs inside the constructor, so the bean must be passed here. A null bean is
     * accepted and leaves the amount, URL and type unset.
     */
    public WelcomeOpenRedEnvelopeSuccessDialog(@NonNull Context context, WelcomeDialogBean dialogBean) {
        super(context, RedEnvelopeRes.Styles.custom_dialog_style);

        this.welcomeDialogBean = dialogBean;
        initView();
    }

    /**
     * setContentView must come before the findViewById calls. The bean fields must be copied
     * before the label and sharing decisions read them.
     */
    private void initView() {
        setContentView(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_open_welcome_success_dialog);
        setCanceledOnTouchOutside(false);

        closeButton = findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelope_dialog_close);
        countView = findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelope_dialog_count);
        remarkHitView = findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelope_dialog_remark_hit);
        firstButton = findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelope_dialog_btn1);
        secondButton = findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelope_dialog_btn2);

        if (welcomeDialogBean != null) {
            redPacketAmount = welcomeDialogBean.redPacketAmount;
            protocolUrl = welcomeDialogBean.protocol;
            shareSourceType = welcomeDialogBean.shareSourceType;
        }
        // A null or empty amount keeps the layout's text. For example, an amount of "8.88" shows
        // "8.88元红包现金".
        if (!TextUtils.isEmpty(redPacketAmount)) {
            countView.setText(String.format("%s元红包现金", redPacketAmount));
        }
        // Any value outside 1 to 5, including 0 from a missing bean, leaves the first button's
        // layout text unchanged.
        if (shareSourceType == 1) {
            firstButton.setText("去看世界真相 >");
        } else if (shareSourceType == 2) {
            firstButton.setText("进入匿名房间，查看惊喜 >");
            // The share request starts during construction, so its response may arrive before or
            // after the user taps the first button.
            sharePromotion();
        } else if (shareSourceType == 3) {
            firstButton.setText("观看火热VIP电影 >");
        } else if (shareSourceType == 4) {
            firstButton.setText("拆更多红包 >");
        } else if (shareSourceType == 5) {
            firstButton.setText("了解公司股权价值 >");
        }
        secondButton.setText("首次进师徒群，可领师傅红包 >");

        closeButton.setOnClickListener(this);
        remarkHitView.setOnClickListener(this);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            dismiss();
        } else if (v == remarkHitView) {
            // openAfterLogin needs an Activity. If there is no current activity, navigation is
            // skipped, but the event is still logged and the dialog dismissed.
            Activity activity = BaseApplication.getInstance().getCurrentActivity();
            if (activity != null) {
                RedEnvelopeNavigator.getInstance().openAfterLogin(activity);
            }
            StatisticsManager.get().onDyEvent(getContext(), "NewUserRBPage_CheckBalance");
            dismiss();
        } else if (v == firstButton) {
            // Marks the user's intent and then tries to open the chat. If the share response is
            // already stored, the chat opens now; otherwise the response handler opens it later.
            if (shareSourceType == 2) {
                openGroupOnSuccess = true;
                openGroupChat();
            } else if (shareSourceType == 4) {
                dismiss();
            } else {
                // Types 1, 3 and 5, and any other value, use the protocol URL. An empty URL opens
                // nothing, but the event is still logged and the dialog dismissed.
                if (!TextUtils.isEmpty(protocolUrl)) {
                    ProtocolIntentHelper.startActivityByUri(ContextUtil.getInstance().resolveContext(getContext()), protocolUrl);
                }
            }
            StatisticsManager.get().onDyEvent(getContext(), "NewUserRBPage_GoTheme");
            dismiss();
        } else if (v == secondButton) {
            if (welcomeDialogBean != null) {
                // Opens the master group chat from the bean's group id, name and admin id. With no
                // bean, only the event is logged.
                PageRouter.openChat(getContext(), String.valueOf(welcomeDialogBean.masterGroupId),
                        welcomeDialogBean.chatName, 5, welcomeDialogBean.adminId);
            }
            StatisticsManager.get().onDyEvent(getContext(), "NewUserRBPage_STGroup");
            dismiss();
        }
    }

    /**
     * sourceType为2时调用分享接口，群在分享接口回调之后才打开
     */
    private void sharePromotion() {
        if (shareSourceType != 2) {
            //sourceType为2 时才可以进匿名群
            return;
        }
        // All four shareParams values must be present, or no request is sent. promotionShareBean
        // then stays null, and the first button never opens a group chat.
        if (welcomeDialogBean == null
                || welcomeDialogBean.shareParams == null
                || welcomeDialogBean.shareParams.answerId == null
                || welcomeDialogBean.shareParams.bType == null
                || welcomeDialogBean.shareParams.choiceQuestionId == null
                || welcomeDialogBean.shareParams.memberUserIds == null) {
            return;
        }

        HttpClientCommon.setTruthPromotionShare(welcomeDialogBean.shareParams.answerId, welcomeDialogBean.shareParams.bType,
                welcomeDialogBean.shareParams.choiceQuestionId, welcomeDialogBean.shareParams.memberUserIds,
                new PageCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The cast expects the callback to deliver a GroupPromotionShareBean.
                        handleShareResult((GroupPromotionShareBean) data);
                    }

                    private void handleShareResult(GroupPromotionShareBean data) {
                        // Null data is ignored, so no chat opens.
                        if (data != null) {
                            promotionShareBean = data;
                            openGroupChat();
                        }
                        DyLog.logDebug("taylor", "WelcomeOpenRedEnvelopeSuccessDialog onSuccess: ");
                    }

                    @Override
                    public void onFailure(Throwable throwable, int statusCode, String strMsg, boolean fromCache) {
                        // On failure the server's message is shown as a toast, and the group chat
                        // will not open.
                        ToastUtil.getInstance().showToast(strMsg);
                        DyLog.logDebug("taylor", "WelcomeOpenRedEnvelopeSuccessDialog onFailure strMsg: " + strMsg);
                    }
                });
    }

    /**
     * Opens the promotion group chat only when the share response, its Data and the user's tap are
     * all present. It is safe to call from both the response handler and the click.
     */
    private void openGroupChat() {
        if (promotionShareBean != null) {
            if (promotionShareBean.Data != null && openGroupOnSuccess) {
                PageRouter.openChat(getContext(), String.valueOf(promotionShareBean.Data.id),
                        promotionShareBean.Data.groupName, 2, String.valueOf(promotionShareBean.Data.userId));

            }
        }
    }

}
