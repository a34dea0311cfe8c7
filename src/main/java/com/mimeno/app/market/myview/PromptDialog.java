/*
 * Input dialog with a title, HTML content, an EditText with a hint, and cancel and confirm
 * buttons. Setters store values that initViews applies once in onCreate, so they must be called
 * before the first show. A click on either button dismisses the dialog, then reports to
 * InputCallback: 2 with the typed text for confirm, 1 with null for cancel.
 */
package com.mimeno.app.market.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class PromptDialog extends Dialog implements View.OnClickListener {
    private TextView titleView;
    private TextView contentView;
    private EditText inputEdit;
    private Button cancelButton;
    private Button confirmButton;
    private InputCallback callback;
    /**
     * Integer.MIN_VALUE means "not set", so the layout's gravity stays.
     */
    private int contentGravity = Integer.MIN_VALUE;
    private String title = "";
    private String content = "";
    private String hint = "";
    private String cancelText = "";
    private String confirmText = "";

    public PromptDialog(Context context) {
        super(context, com.mimeno.common.resource.ResourceIds.Style.mimeno_CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.mimeno.common.resource.ResourceIds.Layout2.mimeno_dialog_prompt);

        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(com.mimeno.common.resource.ResourceIds.Id.mimeno_tvTitle);
        contentView = (TextView) findViewById(com.mimeno.common.resource.ResourceIds.Id.mimeno_tvContent);
        inputEdit = (EditText) findViewById(com.mimeno.common.resource.ResourceIds.Id.mimeno_prompt_edittext);

        cancelButton = (Button) findViewById(com.mimeno.common.resource.ResourceIds.Id.mimeno_btnCancel);
        confirmButton = (Button) findViewById(com.mimeno.common.resource.ResourceIds.Id.mimeno_btnYes);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        if (contentGravity != Integer.MIN_VALUE) {
            contentView.setGravity(contentGravity);
        }

        // The title is plain text, while the content goes through Html.fromHtml and renders
        // markup.
        titleView.setText(title);
        contentView.setText(Html.fromHtml(content));
        // The hint is applied even when empty, which replaces any hint set in the layout.
        inputEdit.setHint(hint);

        // An empty label keeps the button text defined in the layout.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
    }

    public void setTitleText(String text) {
        title = text;
    }

    public void setContentText(String text) {
        content = text;
    }

    public void setHint(String text) {
        hint = text;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed even when no callback is set.
        dismiss();
        if (callback != null) {
            // 2: 确认，1: 取消
            if (v.getId() == com.mimeno.common.resource.ResourceIds.Id.mimeno_btnYes) {
                // The text is read after dismiss; the EditText still holds what was typed.
                callback.onResult(2, inputEdit.getText().toString());
            } else if (v.getId() == com.mimeno.common.resource.ResourceIds.Id.mimeno_btnCancel) {
                // Cancel always reports null, never the partly typed input.
                callback.onResult(1, null);
            }
        }
    }

    public void setCallback(InputCallback listener) {
        this.callback = listener;
    }

    /**
     * which is 2 for confirm or 1 for cancel; content is non-null only for confirm.
     */
    public interface InputCallback {
        void onResult(int which, String content);
    }

}
