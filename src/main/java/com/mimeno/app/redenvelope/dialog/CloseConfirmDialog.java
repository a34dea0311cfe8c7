/*
 * Asks the user to confirm closing, with cancel and confirm texts, at 80% of screen width. The
 * choice is reported through a DialogActionListener given to setCallback. Both texts are handled
 * by onClick, which drops rapid repeat taps, dismisses the dialog and then calls the matching
 * callback method.
 */
package com.mimeno.app.redenvelope.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.common.dialog.DialogActionListener;
import com.mimeno.common.res.CommonRes;
import com.mimeno.cpa.helper.ScreenUtil;

/**
 * 功能：红包雨关闭提示框
 */

public class CloseConfirmDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private TextView contentText;
    private TextView cancelText;
    private TextView confirmText;

    /**
     * Optional; while it is null, both texts only dismiss the dialog.
     */
    private DialogActionListener callback;

    public CloseConfirmDialog(Context context) {
        super(context, CommonRes.Style.mimeno_CustomDialog);
        this.context = context;
        setupWindow();
    }

    private void setupWindow() {
        setContentView(CommonRes.LayoutRes.mimeno_common_shower_close_dialog);
        Window dialogWindow = getWindow();

        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        int screenWidth = ScreenUtil.getInstance(context).getScreenWidth();
        attributes.width = (int) (screenWidth * 0.8);
        dialogWindow.setAttributes(attributes);
        // Only outside taps are blocked. setCancelable is not called, so the back key still closes
        // the dialog, and no callback runs.
        setCanceledOnTouchOutside(false);

        contentText = findViewById(CommonRes.Id.content);
        cancelText = findViewById(CommonRes.Id.cancle);
        confirmText = findViewById(CommonRes.Id.confirm);

        cancelText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A tap that ClickGuard reports as too soon after the last one is ignored completely, so
        // neither the dismiss nor a callback runs.
        if (ClickGuard.isFastClick()) {
            return;
        }

        // Dismissed first, so the dialog is already closing when the callback runs.
        dismiss();

        // Cancel maps to onFirstAction and confirm maps to onSecondAction.
        if (view == cancelText) {
            if ( callback != null){
                callback.onFirstAction();
            }
        } else if (view == confirmText) {
            if ( callback != null){
                callback.onSecondAction();
            }
        }
    }

    public void setCallback(DialogActionListener callback) {
        this.callback = callback;
    }
}
