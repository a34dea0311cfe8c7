/*
 * Static helpers that open the red-envelope dialogs; most of them build the dialog, give it its
 * data or callback and show it at once, returning nothing to the caller. showPositionPopups works
 * from a user-info response: it saves the share data into RedPacketShareHolder, which
 * showPropDialogIfEnabled reads later, and then opens unlock dialogs for the eligible popup
 * entries.
 */
package com.mimeno.app.redenvelope.util;

import android.app.Activity;
import android.content.Context;

import com.mimeno.app.redenvelope.common.entity.ReceiveAwardBean;
import com.mimeno.app.redenvelope.common.entity.WebViewPageData;
import com.mimeno.app.redenvelope.entity.UnlockDialogBean;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.entity.UserInfoSC;
import com.mimeno.app.redenvelope.myview.RedEnvelopeH5Dialog;
import com.mimeno.app.redenvelope.myview.RedEnvelopeUpgradeDialog;
import com.mimeno.app.redenvelope.myview.RewardDialog;
import com.mimeno.app.redenvelope.ui.home.myview.PrayDialog;
import com.mimeno.app.redenvelope.ui.home.myview.UnlockDialog;
import com.mimeno.app.redenvelope.ui.luckypan.dialog.ConversionDialog;
import com.mimeno.app.redenvelope.ui.prop.dialog.PropShareDialog;
import com.mimeno.common.dialog.RedEnvelopeOptionDialog;

import java.util.List;

public class RedEnvelopeDialogs {
    public static void showConfirmDialog(Context context, String title, String leftBtn, String rightBtn, String body, RedEnvelopeOptionDialog.RedEnvelopeCallback callback) {
        RedEnvelopeOptionDialog dialog = new RedEnvelopeOptionDialog(context);
        dialog.setTexts(title, leftBtn, rightBtn, body);
        dialog.setCallback(callback);
        dialog.show();
    }


    /******************************************H5 Dialog*****************************************************/

    public static void showWebDialog(Activity context, String url, WebViewPageData pageData) {
        new RedEnvelopeH5Dialog(context, url, pageData).show();
    }

    /**
     * 弹出默认的升级弹框
     *
     * @param mContext
     */
    public static void showDefaultDialog(Context mContext) {
        RedEnvelopeDialogs.showLevelDialog(mContext, 0);
    }


    /**
     * Skips the dialog when the stored user's levelStep is 4 or 6; any other step shows the
     * upgrade dialog at the given position. getUserInfo() must return non-null, because the field
     * is read without a check.
     */
    public static void showLevelDialog(Context mContext, int position) {
        UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
        if (userInfo.levelStep == 4
                || userInfo.levelStep == 6) {
            return;
        }
        RedEnvelopeUpgradeDialog dialog = new RedEnvelopeUpgradeDialog(mContext, position);
        dialog.show();
    }

    public static void showAwardDialog(Context context, List<ReceiveAwardBean> rewardListBeen) {
        // Passes a null callback, so the reward dialog is shown with no listener.
        showAwardDialogWithListener(context, rewardListBeen, null);
    }

    public static void showAwardDialogWithListener(Context context, List<ReceiveAwardBean> rewardListBeen, RewardDialog.RewardCallback callback) {
        RewardDialog rewardDialog = new RewardDialog(context);
        rewardDialog.setAwards(rewardListBeen);
        rewardDialog.setCallback(callback);
        rewardDialog.show();
    }

    public static void showLuckyPanDialog(Activity mContext, int cashSourceValue, String otherData, int cashValue, ConversionDialog.ConversionListener conversionListener) {
        ConversionDialog dialog = new ConversionDialog(mContext, cashSourceValue, otherData, cashValue);
        dialog.setListener(conversionListener);
        dialog.show();

    }

    public static void showPositionPopups(Context context, UserInfoSC userInfoSC) {
        // The share data is stored before the popup list is checked, so it is kept even when there
        // are no popups.
        if(userInfoSC.Data.redPacketShare != null){
            RedPacketShareHolder.getInstance().setRedPacketShare(userInfoSC.Data.redPacketShare);
        }

        // userInfoSC and its Data must be non-null, because both are dereferenced without checks.
        if (userInfoSC.Data.positionPopupList == null || userInfoSC.Data.positionPopupList.isEmpty()) {
            return;
        }
        // Opens one unlock dialog per entry in list order and skips the two exterior names
        // compared below. Each entry's exteriorName must be non-null, because equals is called on
        // it.
        for (int i = 0; i < userInfoSC.Data.positionPopupList.size(); i++) {
            String exteriorName = userInfoSC.Data.positionPopupList.get(i).exteriorName;
            if (!exteriorName.equals("\u771f\u5fc3\u544a\u767d") && !exteriorName.equals("\u6fc0\u60c5\u95ee\u7b54")) {
                showUnlockDialog(context,userInfoSC.Data.positionPopupList.get(i));
            }
        }
    }


    /**
     * Show the red envelope prop share dialog if the share conditions are valid.
     */
    public static void showPropDialogIfEnabled(Context context) {
        // Shows the pending share only when RedPacketShareHolder reports it as shared; otherwise
        // the call does nothing.
        if (RedPacketShareHolder.getInstance().isShared()) {
            new PropShareDialog(context).showPendingShare();
        }
    }

    public static void showHomeDialog(Context context) {
        new PrayDialog(context).show();
    }


    public static void showUnlockDialog(Context mContext, UnlockDialogBean unlockBean) {
        UnlockDialog unlockDialog = new UnlockDialog(mContext);
        unlockDialog.bindData(unlockBean);
        unlockDialog.show();
    }
}
