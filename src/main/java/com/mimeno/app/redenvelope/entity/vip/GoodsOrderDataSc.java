/*
 * ApiError subclass whose Data field carries the GoodsOrderDataBean order details.
 */
package com.mimeno.app.redenvelope.entity.vip;

import com.mimeno.data.paging.ApiError;

/**
 * @ClassName GoodsOrderDataSc
 * @Description 请求下单成功后返回的数据Model
 **/
public class GoodsOrderDataSc extends ApiError {

    public GoodsOrderDataBean Data;


}
