/*
 * Builds and shows red-envelope dialogs from a CommonDialogEntity that carries the result code,
 * title, text and button label. showDialogByCode maps a server result code to either the
 * diamond-purchase dialog or the VIP dialog, and each of these carries an Intent naming a target
 * activity. showPropDialog sets no Intent and attaches a caller callback instead. showOptionDialog
 * uses the separate two-button RedEnvelopeOptionDialog.
 */
package com.mimeno.common.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.mimeno.app.redenvelope.entity.CommonDialogEntity;
import com.mimeno.common.dialog.RedEnvelopeCommonDialog;
import com.mimeno.common.dialog.RedEnvelopeOptionDialog;

/**
 * 对话框工具类
 */
public class DialogUtils {

    /**
     * 根据code显示红包会员或钻石
     *
     * @param context       上下文
     * @param result        结果
     * @param dialogContent 内容
     */
    public static boolean showDialogByCode(Context context, int result, String dialogContent) {
        // Only 1006 (the diamond dialog) and 1007 (the VIP dialog) are handled. Any other code
        // shows nothing and returns false, so callers can fall back to their own handling.
        if (result == 1006) {
            showDiamondDialog(context, result, dialogContent);
            return true;
        } else if (result == 1007) {
            showVipDialog(context, result, dialogContent);
            return true;
        }
        return false;
    }

    /**
     * 显示vip会员购买
     *
     * @param context       上下文
     * @param result        结果code
     * @param dialogContent 显示内容
     */
    private static void showVipDialog(Context context, int result, String dialogContent) {
        CommonDialogEntity dialogEntity = new CommonDialogEntity();
        dialogEntity.code = result;
        dialogEntity.dialogTitle = "温馨提示";
        dialogEntity.dialogContent = dialogContent;
        dialogEntity.dialogButtonText = "去开通";
        Intent intent = new Intent();
        // The activity is named by a string within the context's package, so the class is not
        // referenced at compile time and a wrong name is not caught by the compiler.
        intent.setComponent(new ComponentName(context, "com.mimeno.app.redenvelope.ui.vip.activity.VipActivity"));
        dialogEntity.intent = intent;
        RedEnvelopeCommonDialog dialog = new RedEnvelopeCommonDialog(context, dialogEntity);
        dialog.show();
    }

    /**
     * 显示购买道具对话框
     *
     * @param context        上下文
     * @param result         结果code
     * @param dialogContent  显示内容
     * @param requestingTopic 回调
     */
    public static void showPropDialog(final Context context, int result, String dialogContent, RedEnvelopeCommonDialog.CommonDialogCallback requestingTopic) {
        CommonDialogEntity dialogEntity = new CommonDialogEntity();
        dialogEntity.code = result;
        dialogEntity.dialogTitle = "购买道具";
        dialogEntity.dialogContent = dialogContent;
        dialogEntity.dialogButtonText = "去购买";
        RedEnvelopeCommonDialog dialog = new RedEnvelopeCommonDialog(context, dialogEntity);
        // Unlike the VIP and diamond dialogs, no Intent is set here; the caller's callback is
        // attached instead.
        dialog.setCallback(requestingTopic);
        dialog.show();
    }


    /**
     * 显示购买钻石对话框
     *
     * @param context       上下文
     * @param result        结果code
     * @param dialogContent 显示内容
     */
    private static void showDiamondDialog(Context context, int result, String dialogContent) {
        CommonDialogEntity dialogEntity = new CommonDialogEntity();
        dialogEntity.code = result;
        dialogEntity.dialogTitle = "购买钻石";
        dialogEntity.dialogContent = dialogContent;
        dialogEntity.dialogButtonText = "去购买";
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, "com.mimeno.app.redenvelope.ui.wallet.activity.WalletPageActivity"));
        dialogEntity.intent = intent;
        RedEnvelopeCommonDialog dialog = new RedEnvelopeCommonDialog(context, dialogEntity);
        dialog.show();
    }

    /**
     * dialog提示
     * @param context       上下文
     * @param dialogContent 内容
     * @param callback  回调
     */
    public static void showOptionDialog(Context context, int msg, String dialogContent, RedEnvelopeOptionDialog.RedEnvelopeCallback callback) {
        RedEnvelopeOptionDialog leftOption = new RedEnvelopeOptionDialog(context);
        // The title is fixed, and the two buttons read reject and then accept, in that order.
        leftOption.setTexts("温馨提示", dialogContent, "拒绝", "接受");
        leftOption.setCallback(callback);
        leftOption.show();
    }
}
