/*
 * Pays for a red packet once PaymentDialog reports that the user confirmed. It sends payParams to
 * ImRequests.payRedPacket while a shared loading dialog is shown. On success it closes both
 * dialogs and notifies the optional listener. On failure it shows the server's message and makes
 * confirmButton clickable again.
 */
package com.mimeno.im.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.PayParamsBean;
import com.mimeno.im.util.config.ImRequests;

public class SendRedPacketDialog extends PaymentDialog {

    public interface OnPaySuccessListener {
        void onPaySuccess();
    }

    private OnPaySuccessListener listener;

    /**
     * Writes the fixed red-packet label into goodsName and goodsDesc of the bean that was passed
     * in, so the caller's object is changed too.
     */
    public SendRedPacketDialog(@NonNull Context context, PayParamsBean payParams) {
        super(context, payParams);
        payParams.goodsName = "发红包";
        payParams.goodsDesc = "发红包";
    }

    @Override
    protected void onPayConfirmed() {
        LoadingDialogManager.getInstance().show(getContext());
        ImRequests.payRedPacket(payParams, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError instance) {
                LoadingDialogManager.getInstance().dismiss();
                dismiss();
                // The listener is optional. When setListener was never called, a successful
                // payment only closes the dialog.
                if (listener != null) {
                    listener.onPaySuccess();
                }
            }

            @Override
            public void onFailure(Throwable t, int requestCode, String message, boolean typeError) {
                LoadingDialogManager.getInstance().dismiss();
                ToastUtil.getInstance().show(message);
                // The dialog stays open on failure. Restoring clickability lets the user confirm
                // again to retry the same payParams.
                confirmButton.setClickable(true);
            }
        });
    }

    public void setListener(OnPaySuccessListener listener) {
        this.listener = listener;
    }

}
