/*
 * API response body, extending ApiError, that lists purchasable goods together with the user's VIP
 * level and invite info.
 */
package com.mimeno.app.redenvelope.entity;

import com.mimeno.data.paging.ApiError;

import java.util.List;

/**
 * 类描述：购买商品列表
 *
 */

public class DiamondsGoodsData extends ApiError{

    public List<DiamondsGoodsBean> goods; //购买商品列表
    public int vipLevel;
    public String surplusInfo; // 邀请信息

}
