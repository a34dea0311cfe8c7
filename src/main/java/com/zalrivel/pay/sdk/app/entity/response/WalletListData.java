/*
 * Serializable order summary with amount, name, status and maximum discount, plus two lists of
 * PayWayInfo split into wallet ways and other ways.
 */
package com.zalrivel.pay.sdk.app.entity.response;

import java.io.Serializable;
import java.util.List;

public class WalletListData implements Serializable {

    private static final long serialVersionUID = 3041634005301715627L;

    public String orderNum;
    public String payMoney;
    public String orderName;
    public int status;
    /** 最大优惠金额 */
   public String maxFavorableAmount;

    /**
     * 支付方式列表
     */
    public List<PayWayInfo> walletList;
    /**
     * 支付方式列表, 其他支付的方式
     */
    public List<PayWayInfo> wayOtherList;

}
