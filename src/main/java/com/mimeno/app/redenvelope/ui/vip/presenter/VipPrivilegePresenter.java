/*
 * Connects the VIP fragments to the red envelope API. loadPrivileges fetches a tier's privilege
 * data, and createOrder asks the server for a payable order. Each method unwraps the response's
 * Data and passes it to the attached view, so the view must be attached before either call.
 * Replies with null Data, or that arrive while no view is attached, are dropped.
 */
package com.mimeno.app.redenvelope.ui.vip.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.vip.GoodsOrderDataSc;
import com.mimeno.app.redenvelope.entity.vip.VipPrivilegeDataSc;
import com.mimeno.app.redenvelope.ui.vip.view.VipPrivilegeView;
import com.mimeno.data.paging.PageCallback;

public class VipPrivilegePresenter extends BasePresenter<VipPrivilegeView> {

    private Context context;

    public VipPrivilegePresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取Vip权益列表
     *
     * @param vipLevel vip等级
     */
    public void loadPrivileges(int vipLevel) {
        RedEnvelopeRequests.getVipPrivileges(vipLevel, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                // The result is cast to VipPrivilegeDataSc, so the request layer must deliver that
                // type.
                onPrivilegesReceived((VipPrivilegeDataSc) result);
            }

            public void onPrivilegesReceived(VipPrivilegeDataSc result) {
                // A null reply or null Data leaves the fragment showing its previous state.
                if (result == null || result.Data == null) return;
                if (mView != null) {
                    mView.showPrivileges(result.Data);
                }
            }

            @Override
            public void onFailure(Throwable apiError, int code, String msg, boolean isNetError) {
                // The failure code and message go to the view's showFailure.
                if (mView != null) {
                    mView.showFailure(code, msg);
                }
            }
        });
    }


    /**
     * 生成VIP订单
     *
     * @param payType   订单类型
     * @param goodsName 商品名称
     * @param goodsDesc 商品描述
     * @param goodsId   商品ID
     * @param number    购买个数
     * @param money     金额
     */
    public void createOrder(int payType, String goodsName, String goodsDesc,
                            int goodsId, int number, double money) {
        // The goods id passed here is the tier level chosen by the fragment.
        RedEnvelopeRequests.createGoodsOrder(payType, goodsName, goodsDesc, goodsId, number, money, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                onOrderCreated((GoodsOrderDataSc) result);
            }

            public void onOrderCreated(GoodsOrderDataSc result) {
                // Without Data there is no order to pay, so the view is not called.
                if (result == null || result.Data == null) return;
                if (mView != null) {
                    mView.showOrder(result.Data);
                }
            }

            @Override
            public void onFailure(Throwable apiError, int code, String msg, boolean isNetError) {
                // Failures are reported through showOrderFailure, which is separate from
                // showFailure for privilege loads.
                if (mView != null) {
                    mView.showOrderFailure(code, msg);
                }
            }
        });
    }
}
