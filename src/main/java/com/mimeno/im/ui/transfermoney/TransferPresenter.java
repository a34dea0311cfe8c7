/*
 * Passes transfer requests from the screens to CashService. Each method sends one request keyed by
 * the transfer id; refuse and confirm also send secondaryId. A success is cast to TransferDataBean
 * and forwarded to the matching TransferView callback, and a failure is shown as a toast with the
 * server message. The callbacks go to mView, inherited from BasePresenter, which must be non-null
 * when a response arrives.
 */
package com.mimeno.im.ui.transfermoney;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.cash.CashService;
import com.mimeno.common.entity.TransferDataBean;
import com.mimeno.data.paging.PageCallback;

public class TransferPresenter extends BasePresenter<TransferView> {

    private Context context;

    public TransferPresenter(Context context) {
        this.context = context;
    }

    /**
     * Delivers the fetched details to onTransferLoaded.
     */
    public void loadTransferInfo(String transferId){
        CashService.getTransferDetail(transferId, new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                handleSuccess((TransferDataBean) o);
            }
            public void handleSuccess(TransferDataBean result){
                mView.onTransferLoaded(result);
            }
            @Override
            public void onFailure(Throwable throwable, int code, String message, boolean netWork) {
                // On failure the view gets no callback, so a screen waiting for details is not
                // told of the error.
                ToastUtil.getInstance().showToast(message);
            }
        });
    }

    /**
     * A failed refuse is shown as a toast and the view hears nothing.
     */
    public void refuseTransfer(String transferId,String secondaryId){
        // RefuseTransferDialog calls this after its confirm button is pressed.
        CashService.refuseTransfer(transferId,secondaryId,new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                handleSuccess((TransferDataBean) o);
            }
            public void handleSuccess(TransferDataBean result){
                mView.onTransferRefused(result);
            }
            @Override
            public void onFailure(Throwable throwable, int code, String message, boolean netWork) {
                ToastUtil.getInstance().showToast(message);
            }
        });
    }

    /**
     * A failed confirm is shown as a toast and the view hears nothing.
     */
    public void confirmTransfer(String transferId,String secondaryId){
        // Uses CashService.receiveTransfer and delivers its result to onTransferConfirmed.
        CashService.receiveTransfer(transferId,secondaryId,new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                handleSuccess((TransferDataBean) o);
            }

            public void handleSuccess(TransferDataBean result){
                mView.onTransferConfirmed(result);
            }
            @Override
            public void onFailure(Throwable throwable, int code, String message, boolean netWork) {
                ToastUtil.getInstance().showToast(message);
            }
        });
    }
}
