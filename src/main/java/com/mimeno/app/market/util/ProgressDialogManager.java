/*
 * Keeps one shared white loading dialog for the app. show builds or reuses it for an Activity,
 * sets its cancel flags and message, and displays it. dismiss closes it, stops its animation and
 * clears both fields.
 */
package com.mimeno.app.market.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.mimeno.app.redenvelope.widget.WhiteLoadingDialog;

public class ProgressDialogManager {

    private WhiteLoadingDialog progressDialog;
    private Dialog dialog;

    private static final ProgressDialogManager INSTANCE = new ProgressDialogManager();

    private ProgressDialogManager() {
    }

    /**
     * 静态单例
     */
    public static ProgressDialogManager getInstance() {
        return INSTANCE;
    }

    public interface ProgressDismissListener {
        void onDismiss();
    }



    public void show(Context context, String message, boolean isCancelable, boolean cancelable) {
        if (context != null) {
            if (context instanceof Activity) {
                // The dialog is rebuilt when none exists or when it belongs to a different
                // Activity, so it is always shown on the Activity it was created for.
                if (null == dialog || dialog.getOwnerActivity() != context) {
                    dialog = new WhiteLoadingDialog(context);
                    dialog.setOwnerActivity((Activity) context);
                }
                dialog.setCancelable(isCancelable);
                dialog.setCanceledOnTouchOutside(cancelable);
                progressDialog = (WhiteLoadingDialog) dialog;
                // A null or empty message clears the text left over from an earlier call.
                if (!TextUtils.isEmpty(message)) {
                    progressDialog.setMessage(message);
                } else {
                    progressDialog.setMessage("");
                }

                // A non-Activity or null context never reaches this point, so nothing is shown for
                // it.
                dialog.show();
            }
        }
    }

    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
            if (progressDialog != null) {
                progressDialog.stopAnimation();
                progressDialog = null;
            }
        }
    }
}
