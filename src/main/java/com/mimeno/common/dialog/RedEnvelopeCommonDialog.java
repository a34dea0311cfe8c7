/*
 * A notice dialog with one main button, whose title, content, button text, cancel button and
 * button action all come from a CommonDialogEntity. For entity code 1008 or 1021 the button
 * dismisses the dialog and calls the registered CommonDialogCallback. For any other code it
 * dismisses the dialog and starts the entity's intent.
 */
package com.mimeno.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mimeno.app.redenvelope.entity.CommonDialogEntity;
import com.mimeno.common.res.R;

public class RedEnvelopeCommonDialog extends Dialog implements View.OnClickListener {

    public interface CommonDialogCallback {
        void onAction();
    }

    private TextView titleText;
    private TextView contentText;
    private Button bottomButton;
    private CommonDialogCallback callback;

    private CommonDialogEntity entity;

    public RedEnvelopeCommonDialog(@NonNull Context context, @NonNull CommonDialogEntity entity) {
        super(context, R.style.mimeno_CustomDialog);
        this.entity = entity;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.red_envelope_common_dialog);
        titleText = (TextView) findViewById(R.id.tv_title);
        bottomButton = (Button) findViewById(R.id.btn_bottom);
        contentText = (TextView) findViewById(R.id.tv_html_content);
        titleText.setText(entity.dialogTitle);
        contentText.setText(entity.dialogContent);
        bottomButton.setText(entity.dialogButtonText);
        bottomButton.setOnClickListener(this);
        // The cancel button gets a listener only when isCancel is set; otherwise tapping it does
        // nothing.
        if (entity.isCancel) {
            findViewById(R.id.btn_cancel).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Matches on view ids rather than fields, so the cancel button needs no field.
        if (view.getId() == R.id.btn_bottom) {
            if (entity.code == 1008
                    || entity.code == 1021) {
                dismiss();
                // Without a registered callback, these codes only close the dialog.
                if (callback != null) {
                    callback.onAction();
                }
            } else {
                dismiss();
                getContext().startActivity(entity.intent);
            }
        } else if (view.getId() == R.id.btn_cancel) {
            dismiss();
        }

    }

    public void setCallback(CommonDialogCallback callback) {
        this.callback = callback;
    }
}
