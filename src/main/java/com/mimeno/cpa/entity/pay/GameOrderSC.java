/*
 * Extends ApiError so that an order-creation response also carries its GameOrderResult payload in
 * Data.
 */
package com.mimeno.cpa.entity.pay;

import com.mimeno.data.paging.ApiError;

/**
 * 请求游戏服务端生成订单返回实体类
 */
public class GameOrderSC extends ApiError {


    public GameOrderResult Data;

}
