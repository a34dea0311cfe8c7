package com.zalrivel.pay.sdk.app.ui.view.helper;

import android.app.Activity;

import com.zalrivel.pay.sdk.app.common.view.LoadingDialog;

/**
 * Shows one loading dialog at a time over the given activity.
 */
public class LoadingHelper {
    private LoadingDialog dialog;

    public void show(Activity activity, String message) {
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new LoadingDialog(activity, message);
        dialog.show();
    }

    public void showLoading(Activity activity, String message) {
        show(activity, message);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
