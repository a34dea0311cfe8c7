/*
 * Shows a full-width sheet anchored to the bottom that displays a phone number with call, copy and
 * cancel actions. The number passed to the constructor is shown as given and is used by both
 * actions. Call starts an ACTION_CALL intent and then dismisses. Copy puts the number on the
 * clipboard and shows a toast, leaving the sheet open.
 */
package com.mimeno.common.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.res.ResourceIds;

public class CallPhoneDialog extends Dialog implements View.OnClickListener {

    private String phoneNumber;
    private Context context;
    private TextView phoneNumberText;
    private TextView callButton;
    private TextView copyButton;
    private TextView cancelButton;

    public CallPhoneDialog(Context context, String phoneNumber) {
        super(context, ResourceIds.Style.mimeno_call_phone_dialog);
        this.context = context;
        this.phoneNumber = phoneNumber;
        View view = View.inflate(this.context, ResourceIds.Layout2.mimeno_call_phone_dialog, null);
        initViews(view);
    }

    private void initViews(View view) {
        setContentView(view);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;

        phoneNumberText = (TextView) view.findViewById(ResourceIds.Id.phone_num);
        callButton = (TextView) view.findViewById(ResourceIds.Id.call);
        copyButton = (TextView) view.findViewById(ResourceIds.Id.copy);
        cancelButton = (TextView) view.findViewById(ResourceIds.Id.tv_cancel);

        phoneNumberText.setText(phoneNumber);
        callButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            dismiss();
        } else if (v == callButton) {
            // ACTION_CALL places the call directly rather than opening the dialer, and Android
            // requires the CALL_PHONE permission for it at runtime.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data;
            // A number that already contains "tel" is parsed unchanged as a full URI, so
            // "tel:12345" stays as it is, while a bare "12345" becomes "tel:12345".
            if (phoneNumber.contains("tel")) {
                data = Uri.parse(phoneNumber);
            } else {
                data = Uri.parse("tel:" + phoneNumber);
            }
            intent.setData(data);
            context.startActivity(intent);
            dismiss();
        } else if (v == copyButton) {
            ClipboardManager cmb = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is fixed; the raw number string is copied, including any tel: prefix
            // it carries.
            cmb.setPrimaryClip(ClipData.newPlainText("text", phoneNumber));
            ToastUtil.getInstance().showToast("已复制");
        }
    }

}
