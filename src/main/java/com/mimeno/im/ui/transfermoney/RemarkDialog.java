/*
 * Dialog for typing a transfer remark. It opens pre-filled with initialRemark and reports a
 * non-empty entry to the listener on confirm. The clear button empties the field without closing
 * the dialog. That button appears when there is initial text or once the text changes.
 */
package com.mimeno.im.ui.transfermoney;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mimeno.common.res.ResourceIds;
import com.mimeno.im.ImResource;

public class RemarkDialog extends Dialog {

    private EditText remarkEdit;
    private TextView cancelButton;
    private TextView clearButton;
    private TextView sureButton;
    private Context context;
    private TransferMoneyActivity.RemarkListener listener;
    private String initialRemark;

    public RemarkDialog(Context context, String initialRemark, TransferMoneyActivity.RemarkListener listener) {
        super(context, ResourceIds.Style.mimeno_CustomDialog);
        this.listener = listener;
        this.context = context;
        this.initialRemark = initialRemark;
        initView();
    }

    private void initView() {
        setContentView(ImResource.ImLayout.mimeno_im_transfer_money_dialog);
        clearButton = (TextView) findViewById(ImResource.ImId.close);
        cancelButton = (TextView) findViewById(ImResource.ImId.cancle);
        sureButton = (TextView) findViewById(ImResource.ImId.sure);
        remarkEdit = (EditText) findViewById(ImResource.ImId.alter_info_content);
        remarkEdit.setText(initialRemark);
        Editable editable = remarkEdit.getText();  //获取EditText的文字
        // Moves the caret to the end of the pre-filled text so typing appends to it.
        Selection.setSelection(editable, editable.length());
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        // With an empty initial remark, the clear button keeps its layout visibility until the
        // first edit.
        if (!TextUtils.isEmpty(initialRemark)) {
            clearButton.setVisibility(View.VISIBLE);
        }
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remark = remarkEdit.getText().toString();
                // An empty entry is not reported, so the caller keeps its previous remark. The
                // dialog closes either way, so clearing and confirming cannot erase a remark.
                if (!TextUtils.isEmpty(remark)) {
                    listener.onRemarkInput(remark);
                }
                dismiss();
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing counts as a text change, so onTextChanged runs and the clear button
                // stays visible.
                remarkEdit.getText().clear();
            }
        });
        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, including deleting the last character, shows the clear button. Nothing
                // here hides it again.
                clearButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
