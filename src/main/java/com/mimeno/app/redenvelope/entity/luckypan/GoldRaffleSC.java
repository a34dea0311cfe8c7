package com.mimeno.app.redenvelope.entity.luckypan;

import com.mimeno.data.paging.ApiError;

import java.util.List;

/**
 * 金币抽奖结果
 */
public class GoldRaffleSC extends ApiError {
    public GoldRaffleData Data;

    public static class GoldRaffleData {
        public List<RafflePrizeListBean> goldPrizeList;
    }
}
