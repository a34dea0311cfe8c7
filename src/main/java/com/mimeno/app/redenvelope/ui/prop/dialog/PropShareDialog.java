/*
 * Shows a dialog for sharing a red-packet share (image, editable prompt, theme and a row of
 * rewards) to a circle, then claims the share's reward. showPendingShare takes the pending share
 * from the RedPacketShareHolder singleton; if there is none, fetchUserInfo requests the user's
 * info and checks the holder again once the response arrives. Whichever path shows a share clears
 * the holder afterwards. The share button calls submitShare, which publishes the edited prompt
 * with the share image; on success receiveReward claims by the share id, refreshes assets and
 * dismisses. The redPacketShare field, set by showShare, is the state that links these steps.
 */
package com.mimeno.app.redenvelope.ui.prop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.PropRewarBean;
import com.mimeno.app.redenvelope.entity.PropRewarBeanEntity;
import com.mimeno.app.redenvelope.entity.RedPacketShare;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.entity.UserInfoSC;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedPacketShareHolder;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.app.redenvelope.widget.PropRewarView;
import com.mimeno.cpa.helper.ScreenUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

import java.util.ArrayList;
import java.util.List;

public class PropShareDialog extends Dialog implements View.OnClickListener {
    private Context context;
    TextView themeText;
    TextView closeText;
    LinearLayout rewardLayout;
    EditText promptEdit;
    ImageView shareImage;
    TextView shareText;

    /**
     * Share last passed to showShare. submitShare sends nothing while it is null, and the publish
     * callback reads its id only when the response arrives, so replacing it in between changes
     * which reward is claimed.
     */
    RedPacketShare redPacketShare;

    public PropShareDialog(Context context) {
        // Window setup runs in the constructor, so the views are bound before any show method can
        // fill them.
        super(context, RedEnvelopeRes.StyleRes.prop_dialog);
        this.context = context;
        setupWindow();
    }

    private void setupWindow() {
        // The content must be set before bindViews, because findViewById searches only the content
        // set here.
        setContentView(RedEnvelopeRes.LayoutRes2.mimeno_share_circle_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of the screen width, truncated to int; a 1080 px wide screen gives 864
        // px.
        lp.width = (int) (ScreenUtil.getInstance(context).getScreenWidth() * 0.8);
        window.setAttributes(lp);
        bindViews();
    }

    private void bindViews() {
        closeText = (TextView) findViewById(RedEnvelopeRes.ViewIds.txt_dialog_close);
        rewardLayout = (LinearLayout) findViewById(RedEnvelopeRes.ViewIds.ll_reward);
        promptEdit = (EditText) findViewById(RedEnvelopeRes.ViewIds.edt_sharePrompt);
        themeText = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_shareTheme);
        shareImage = (ImageView) findViewById(RedEnvelopeRes.ViewIds.img_shareImg);
        shareText = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_share);
        closeText.setOnClickListener(this);
        shareText.setOnClickListener(this);
    }

    public void showPendingShare() {
        RedPacketShare redPacketShare = RedPacketShareHolder.getInstance().getRedPacketShare();
        if (redPacketShare != null) {
            showShare(redPacketShare);
            show();
            // Clearing the holder after showing means a later call finds no pending share and
            // falls back to fetchUserInfo instead of showing the same share again.
            RedPacketShareHolder.getInstance().setRedPacketShare(null);
            RedPacketShareHolder.getInstance().setShared(false);
        } else {
            // With no pending share, the dialog appears only if the user-info response leaves a
            // share in the holder.
            fetchUserInfo();
        }
    }

    public void showShare(RedPacketShare rp) {
        // Fills the views without showing the dialog. A null share still overwrites the field, so
        // a following submit sends nothing.
        this.redPacketShare = rp;
        if (rp != null) {
            ImageLoaderUtil.display(context, rp.shareImg, shareImage);
            // An empty prompt leaves the edit's current text in place; otherwise the cursor is
            // moved to the end of the new prompt.
            if (!TextUtils.isEmpty(rp.sharePrompt)) {
                promptEdit.setText(rp.sharePrompt);
                promptEdit.setSelection(rp.sharePrompt.length());
            }
            themeText.setText(rp.shareTheme);
            showRewards(rp.rewardContext, rewardLayout);
        }
    }

    private void showRewards(String rewardCXt, LinearLayout layoutRward) {
        if (TextUtils.isEmpty(rewardCXt)) {
            return;
        }
        // Builds one list from the reward JSON in a fixed order: props, prop packs, then golden
        // coin, platform coin, free cash, experience and wealth, each of these last five only when
        // its value is non-empty.
        PropRewarBean propBean = JsonHelper.getInstance().fromJsonClass(rewardCXt, PropRewarBean.class);
        List<PropRewarBeanEntity> propRewardList = propBean.propMapList;
        List<PropRewarBeanEntity> propPackList = propBean.propPacksMapList;
        List<PropRewarBeanEntity> rewardList = new ArrayList<>();
        if (propRewardList != null) {
            rewardList.addAll(propRewardList);
        }
        if (propPackList != null) {
            rewardList.addAll(propPackList);
        }
        // Each scalar reward becomes an entity with only an icon and a count. Every non-empty
        // value must be an integer string, because Integer.valueOf parses it.
        if (!TextUtils.isEmpty(propBean.goldenCoin)) {
            PropRewarBeanEntity beanEntity = new PropRewarBeanEntity();
            beanEntity.propIcon = propBean.goldenCoinImg;
            beanEntity.num = Integer.valueOf(propBean.goldenCoin);
            rewardList.add(beanEntity);
        }

        if (!TextUtils.isEmpty(propBean.platformCoin)) {
            PropRewarBeanEntity beanEntity = new PropRewarBeanEntity();
            beanEntity.propIcon = propBean.platformCoinImg;
            beanEntity.num = Integer.valueOf(propBean.platformCoin);
            rewardList.add(beanEntity);
        }

        if (!TextUtils.isEmpty(propBean.freeCash)) {
            PropRewarBeanEntity beanEntity = new PropRewarBeanEntity();
            beanEntity.propIcon = propBean.freeCashImg;
            beanEntity.num = Integer.valueOf(propBean.freeCash);
            rewardList.add(beanEntity);
        }
        if (!TextUtils.isEmpty(propBean.currentExperience)) {
            PropRewarBeanEntity beanEntity = new PropRewarBeanEntity();
            beanEntity.propIcon = propBean.currentExperienceImg;
            beanEntity.num = Integer.valueOf(propBean.currentExperience);
            rewardList.add(beanEntity);
        }
        if (!TextUtils.isEmpty(propBean.wealthValue)) {
            PropRewarBeanEntity beanEntity = new PropRewarBeanEntity();
            beanEntity.propIcon = propBean.wealthValueImg;
            beanEntity.num = Integer.valueOf(propBean.wealthValue);
            rewardList.add(beanEntity);
        }
        // Old reward views are removed first, so calling showShare again replaces the row instead
        // of appending to it.
        layoutRward.removeAllViews();
        for (int i = 0; i < rewardList.size(); i++) {
            PropRewarBeanEntity entity = rewardList.get(i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every item except the last gets a 40 px right margin; with three rewards, the first
            // two get it and the third does not.
            if (i != rewardList.size()-1) {
                lp.rightMargin = 40;
            }
            PropRewarView propRewarView = new PropRewarView(context);
            propRewarView.setTextColor(RedEnvelopeRes.ColorRes.mimeno_color_ff2a00);
            propRewarView.setLayoutParams(lp);
            propRewarView.setImgIcon(entity.propIcon);
            propRewarView.setViewText(entity.num + "");
            layoutRward.addView(propRewarView);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeText) {
            dismiss();
        }
        if (v == shareText) {
            submitShare();
        }
    }

    public void submitShare() {
        // The edited text is sent, not the original sharePrompt. An empty prompt or a missing
        // share returns without a request or a message.
        String promptContent = promptEdit.getText().toString();
        if (TextUtils.isEmpty(promptContent)) {
            return;
        }
        if (redPacketShare == null) {
            return;
        }
        RedEnvelopeRequests.publishCircleDynamic(promptContent, "", redPacketShare.shareImg, "", new PageCallback() {

            @Override
            public void onSuccess(Object result) {
                handleSuccess((ApiError) result);
            }

            public void handleSuccess(ApiError mApiError) {
                ToastUtil.getInstance().showToast("分享成功,领取奖励!");
                // Claiming is chained after a successful publish, so a failed publish only shows
                // the server's error text and claims nothing.
                receiveReward(redPacketShare.id);
            }

            @Override
            public void onFailure(Throwable t, int code, String error, boolean abort) {
                ToastUtil.getInstance().showToast(error);
            }
        });
    }

    /**
     * 领取道具
     */
    public void receiveReward(String id) {
        // Claims the reward for the given share id. The dialog is dismissed whether the claim
        // succeeds or fails.
        RedEnvelopeRequests.claimShareReward(id, new PageCallback() {

            @Override
            public void onSuccess(Object result) {
                handleSuccess((ApiError) result);
            }

            public void handleSuccess(ApiError error) {
                ToastUtil.getInstance().showToast("领取奖励 成功!");
                // Asks RedEnvelopeManager to refresh assets with all four arguments zero before
                // the dialog closes.
                RedEnvelopeManager.getInstance().refreshAssets(0, 0, 0, 0.0);
                dismiss();
            }

            @Override
            public void onFailure(Throwable t, int code, String error, boolean abort) {
                ToastUtil.getInstance().showToast("");
                PropShareDialog.this.dismiss();
            }
        });
    }

    public void fetchUserInfo() {
        // Returns without any request when no user is stored locally, so the dialog is not shown
        // on this path.
        UserInfo user = UserDataStore.getInstance().getUserInfo();
        if (user == null) {
            return;
        }
        RedEnvelopeRequests.getUserInfo(user.userId, new PageCallback() {

            @Override
            public void onSuccess(Object result) {
                handleUserInfo((UserInfoSC) result);
            }

            public void handleUserInfo(final UserInfoSC sc) {
                DyLog.logDebug("jdoe", "getUserInfo=" + JsonHelper.getInstance().toJson(sc));
                if (sc != null && sc.Data != null) {
                    // Fresh user info is merged into the store before position popups are shown
                    // and the holder is checked for a share.
                    UserDataStore.getInstance().mergeUserInfo(sc.Data.userInfo);
                    RedEnvelopeDialogs.showPositionPopups(context, sc);
                    // The holder is read again here, so a share set while the request was running
                    // is shown. This local variable shadows the field until showShare assigns it.
                    RedPacketShare redPacketShare = RedPacketShareHolder.getInstance().getRedPacketShare();
                    if (redPacketShare != null) {
                        showShare(redPacketShare);
                        show();
                        RedPacketShareHolder.getInstance().setRedPacketShare(null);
                        RedPacketShareHolder.getInstance().setShared(false);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, int code, String error, boolean abort) {
                // A failed request is only logged; nothing is shown to the user.
                DyLog.logDebug("jdoe", "getUserInfo--onFailure=" + error + ">>>errorNo=" + code);
            }
        });
    }
}
