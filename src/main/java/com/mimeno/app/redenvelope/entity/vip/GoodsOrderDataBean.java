/*
 * Serializable holder of order fields: orderNo, goodsName, goodsDesc, a double money amount,
 * notifyUrl and an extend string.
 */
package com.mimeno.app.redenvelope.entity.vip;

import java.io.Serializable;

/**
 * @ClassName GoodsOrderDataBean
 * @Description 请求下单成功后返回的数据
 **/
public class GoodsOrderDataBean implements Serializable {

    public String notifyUrl;

    public String goodsDesc;

    public String orderNo;

    public double money;

    public String extend;

    public String goodsName;


}
