package com.mimeno.app.redenvelope.entity.luckypan;

import com.mimeno.data.paging.ApiError;

import java.util.List;

/**
 * 道具（抽奖券）抽奖结果
 */
public class PropRaffleSC extends ApiError {
    public PropRaffleData Data;

    public static class PropRaffleData {
        public List<RafflePrizeListBean> propPrizeList;
    }
}
