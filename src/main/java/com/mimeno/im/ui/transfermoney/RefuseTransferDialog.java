/*
 * Asks whether to return a transfer from the named user. Confirm passes the transfer id and
 * secondaryId to the presenter's refuseTransfer and closes the dialog; cancel only closes it.
 */
package com.mimeno.im.ui.transfermoney;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mimeno.common.res.ResourceIds;
import com.mimeno.im.ImResource;

public class RefuseTransferDialog extends Dialog {

    private Context context;
    private TransferPresenter presenter;
    private String transferId;
    private String secondaryId;
    private TextView cancelButton;
    private TextView sureButton;
    private String userName;
    private TextView titleText;

    public RefuseTransferDialog(Context context, String transferId, String secondaryId, TransferPresenter presenter, String userName) {
        super(context, ResourceIds.Style.mimeno_CustomDialog);
        // initView reads presenter, userName and both ids, so every field has to be assigned
        // before the call below.
        this.presenter = presenter;
        this.context = context;
        this.transferId = transferId;
        this.secondaryId = secondaryId;
        this.userName = userName;
        initView();
    }

    private void initView() {
        setContentView(ImResource.ImLayout.mimeno_im_refuse_transfer_money_dialog);
        cancelButton = (TextView) findViewById(ImResource.ImId.cancle);
        sureButton = (TextView) findViewById(ImResource.ImId.sure);
        titleText = (TextView) findViewById(ImResource.ImId.alter_info_title);
        // A null userName is concatenated as the text "null".
        titleText.setText("是否退还" + userName + "转账");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog closes right after the request is sent and does not wait for a reply.
                // Success reaches the presenter's view through onTransferRefused; failure only
                // shows a toast.
                presenter.refuseTransfer(transferId, secondaryId);
                dismiss();
            }
        });
    }
}
