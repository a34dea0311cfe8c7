/*
 * Callbacks the presenter uses to deliver results to a VIP fragment: a tier's privilege data, a
 * created order to pay, or an order failure, alongside what ResultListener declares.
 */
package com.mimeno.app.redenvelope.ui.vip.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.entity.vip.GoodsOrderDataBean;
import com.mimeno.app.redenvelope.entity.vip.VipPrivilegeDataBean;

/*
 * VIP特权
 */
public interface VipPrivilegeView extends ResultListener {


    /**
     * Receives the server's code and message when creating an order fails.
     */
    void showOrderFailure(int code, String msg);

    /**
     * 显示VIP权益列表
     *
     * @param vipPrivilege VIP权益列表
     */
    void showPrivileges(VipPrivilegeDataBean vipPrivilege);

    /**
     * 支付
     */
    void showOrder(GoodsOrderDataBean bean);
}
