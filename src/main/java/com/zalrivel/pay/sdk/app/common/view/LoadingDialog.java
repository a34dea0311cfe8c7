package com.zalrivel.pay.sdk.app.common.view;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Modal progress dialog with one line of text.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Activity activity, String message) {
        super(activity);
        setMessage(message);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
