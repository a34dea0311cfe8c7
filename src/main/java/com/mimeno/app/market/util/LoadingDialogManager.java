/*
 * Keeps one shared loading dialog for the app and shows or hides it. Every show overload funnels
 * into the five-argument show with the "translucant" style. That show acts only for an Activity
 * context, reuses the existing dialog and updates its message and cancel flags. dismiss closes the
 * dialog, stops its animation and clears both fields, so the next show builds a fresh one.
 */
package com.mimeno.app.market.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.mimeno.app.redenvelope.widget.LoadingDialog;
import com.mimeno.common.res.ResourceIds;

public class LoadingDialogManager {

    /**
     * After a show, this and dialog point to the same object; this field is the typed handle used
     * for setMessage and stopAnimation.
     */
    private LoadingDialog customDialog;
    private Dialog dialog;

    private static final LoadingDialogManager INSTANCE = new LoadingDialogManager();

    private LoadingDialogManager() {

    }

    /**
     * 静态单例
     */
    public static LoadingDialogManager getInstance() {
        return INSTANCE;
    }

    public interface DialogDismissListener {
        public void onDismiss();
    }

    public void show(Context context) {
        this.show(context, true);
    }

    public void show(Context context, boolean cancelable) {
        // The single flag sets both back-key cancelling and cancelling on an outside touch.
        this.show(context, cancelable, cancelable);
    }

    public void show(Context context, boolean isCancelable, boolean canceledOnTouchOutside) {
        this.show(context, null, isCancelable, canceledOnTouchOutside, "translucant");
    }

    public void show(Context context, String message) {
        this.show(context, message, true, true, "translucant");
    }

    public void show(Context context, String message, boolean isCancelable, boolean cancelable) {
        this.show(context, message, isCancelable, cancelable, "translucant");
    }


    public void show(Context context, String message, boolean isCancelable, boolean cancelable, String style) {
        if (context != null) {
            if (context instanceof Activity) {
                if (null == style)
                    style = "default";
                // An existing dialog is reused even if the context is another Activity or the
                // style differs; only dismiss clears it.
                if (null == dialog) {
                    // Any style other than "translucant" uses the custom dialog theme, including
                    // the "default" substituted for null.
                    if (style.equals("translucant")) {
                        dialog = new LoadingDialog(context);
                    } else {
                        dialog = new LoadingDialog(context, ResourceIds.Style.mimeno_CustomDialog);
                    }

                }
                dialog.setCancelable(isCancelable);
                dialog.setCanceledOnTouchOutside(cancelable);
                customDialog = (LoadingDialog) dialog;
                // A null or empty message, or the text "translucant", clears the text, so a
                // message from an earlier call does not linger.
                if (!TextUtils.isEmpty(message) && !message.equals("translucant")) {
                    customDialog.setMessage(message);
                } else {
                    customDialog.setMessage("");
                }
                // A repeated show while the dialog is visible only updates its flags and message.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }


    /**
     * Calling this when no dialog exists does nothing.
     */
    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
            customDialog.stopAnimation();
            customDialog = null;
        }
    }

}
