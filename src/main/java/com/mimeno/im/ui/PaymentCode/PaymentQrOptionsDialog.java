/*
 * Bottom-anchored options dialog whose live action flips the "payment_voice_notifi" boolean in
 * CommonPrefs and then closes. Its label is chosen from the stored value when the dialog is
 * created, so it offers to turn the reminder off when it is on, and on when it is off.
 */
package com.mimeno.im.ui.PaymentCode;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mimeno.common.util.CommonPrefs;
import com.mimeno.im.ImResource;

public class PaymentQrOptionsDialog extends Dialog {
    private View.OnClickListener clickListener = null;
    private Context context;

    public PaymentQrOptionsDialog(Context context) {
        super(context, ImResource.ImStyle.mimeno_im_CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ImResource.ImLayout.mimeno_im_dialog_payment_qr_bottom);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        // BOTTOM gravity with MATCH_PARENT width and WRAP_CONTENT height pins the dialog to the
        // lower screen edge across the full width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView cancelButton = (TextView) findViewById(ImResource.ImId.cancle);
        TextView voiceNotofication = (TextView) findViewById(ImResource.ImId.voice_notifi);
        // A missing preference counts as false, the same default the click handler uses, so the
        // label and the toggle agree on first use.
        if (CommonPrefs.getInstance().getOrDefault("payment_voice_notifi", false)) {
            voiceNotofication.setText("取消收款到账语音提醒");
        } else {
            voiceNotofication.setText("开启收款到账语音提醒");
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        voiceNotofication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean voiceNotifi = CommonPrefs.getInstance().getOrDefault("payment_voice_notifi", false);
                // Stores the inverse of the value just read. A reopened dialog shows the updated
                // label because the text is set in onCreate.
                CommonPrefs.getInstance().put("payment_voice_notifi", !voiceNotifi);
                dismiss();
            }
        });

    }
}
