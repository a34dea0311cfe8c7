/*
 * Response wrapper, extending ApiError, whose Data field carries the goods list body.
 */
package com.mimeno.app.redenvelope.entity;

import com.mimeno.data.paging.ApiError;

/**
 * 类描述：钻石积分购买商品列表
 *
 */

public class DiamondsGoodsDataSC extends ApiError{
    public DiamondsGoodsData Data;

}
