package com.mimeno.cpa.entity.pay;

import java.io.Serializable;

/**
 * 请求游戏服务端生成订单实体类
 */
public class GameOrder implements Serializable {

    /**
     * userId:用户id
     */
    public String userId;

    /**
     * cpBussinessId:商户游戏id
     */
    public String cpBussinessId;
    /**
     * cpOrderId:商户游戏订单id
     */
    public String cpOrderId;
    /**
     * money:金额
     */
    public double money;
    /**
     * payType:支付方式
     */
    public int payType;
    /**
     * cpCallbackUrl:商户回调链接
     */
    public String cpCallbackUrl;

    /**
     * goodsName:商品名称
     */
    public String goodsName;
    /**
     * goodsDesc:商品描述
     */
    public String goodsDesc;

}
