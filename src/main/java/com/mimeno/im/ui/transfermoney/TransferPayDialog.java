/*
 * Sends a payment through CashService once the base PaymentDialog calls onPayConfirmed. Pay type 1
 * uses scanQrcodePay after refusing payment to the current user; any other type uses sendTransfer.
 * Both paths show a loading dialog and hide it on completion. On failure they show the error and
 * make the confirm button clickable again. On success this dialog closes and
 * TransMoneyConfirmActivity is started for result with request code 1 on the hosting activity. The
 * exception is sendTransfer returning no data, which calls the success listener instead.
 */
package com.mimeno.im.ui.transfermoney;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.cash.CashService;
import com.mimeno.common.entity.TransferDataBean;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.dialog.PaymentDialog;
import com.mimeno.im.entity.PayParamsBean;

public class TransferPayDialog extends PaymentDialog {

    private int payType;
    /**
     * Always an Activity, since the constructor accepts only Activity, so the casts before
     * startActivityForResult hold.
     */
    private Context context;
    private PaySuccessListener successListener;

    public interface PaySuccessListener {
        void onPaySuccess();
    }

    public TransferPayDialog(@NonNull Activity context, PayParamsBean params, int payType) {
        super(context, params);
        // Writes into the caller's bean, so the PayParamsBean the caller passed in is changed as
        // well.
        params.goodsName = "发红包";
        params.goodsDesc = "发红包";
        this.context = context;
        this.payType = payType;
    }

    @Override
    protected void onPayConfirmed() {
        LoadingDialogManager.getInstance().show(getContext());
        // TransferMoneyActivity passes 2, which takes the sendTransfer branch.
        if (payType == 1) {
            // Checked before any request is made; the loading dialog shown above has to be
            // dismissed here.
            if(CpaOwnedSdk.isMyself(payParams.toUserId)){
                LoadingDialogManager.getInstance().dismiss();
                ToastUtil.getInstance().showToast("不支持向自己付款");
                return;
            }
            CashService.scanQrcodePay(payParams, new PageCallback() {
                @Override
                public void onSuccess(Object o) {
                    // The success payload is cast to TransferDataBean, so any other type throws
                    // ClassCastException.
                    handleSuccess((TransferDataBean) o);
                }

                public void handleSuccess(TransferDataBean result) {
                    LoadingDialogManager.getInstance().dismiss();
                    TransferPayDialog.this.dismiss();
                    ToastUtil.getInstance().showToast("支付成功");
                    Intent intent = new Intent(context, TransMoneyConfirmActivity.class);
                    // source_type is 3 for scan payments and 2 for transfers. Only the scan path
                    // also sends user_icon.
                    intent.putExtra("source_type", 3);
                    intent.putExtra("money", result.Data.money);
                    intent.putExtra("name", result.Data.userNick);
                    intent.putExtra("user_icon", result.Data.icon);
                    ((Activity) context).startActivityForResult(intent, 1);
                }

                @Override
                public void onFailure(Throwable e, int code, String msg, boolean netWork) {
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtil.getInstance().showErrorToast(msg);
                    // Making the button clickable again lets the user retry after an error.
                    confirmButton.setClickable(true);
                }
            });
        } else {
            CashService.sendTransfer(payParams, new PageCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleSuccess((TransferDataBean) o);
                }

                public void handleSuccess(TransferDataBean result) {
                    LoadingDialogManager.getInstance().dismiss();
                    TransferPayDialog.this.dismiss();
                    // With no data there is nothing to show, so the listener is called instead.
                    // setPaySuccessListener must have been called before payment, or this line
                    // throws NullPointerException.
                    if(result==null||result.Data==null){
                        successListener.onPaySuccess();
                    }else {
                        Intent intent = new Intent(context, TransMoneyConfirmActivity.class);
                        intent.putExtra("source_type", 2);
                        intent.putExtra("money", result.Data.money);
                        intent.putExtra("name", result.Data.userNick);
                        ((Activity) context).startActivityForResult(intent, 1);
                    }
                }

                @Override
                public void onFailure(Throwable e, int code, String msg, boolean netWork) {
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtil.getInstance().showErrorToast(msg);
                    confirmButton.setClickable(true);
                }
            });
        }
    }

    public void setPaySuccessListener(PaySuccessListener successListener) {
        this.successListener = successListener;
    }

}
