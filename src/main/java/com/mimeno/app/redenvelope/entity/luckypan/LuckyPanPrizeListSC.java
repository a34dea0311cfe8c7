package com.mimeno.app.redenvelope.entity.luckypan;

import com.mimeno.data.paging.ApiError;

public class LuckyPanPrizeListSC extends ApiError {
    public LuckyPanPrizeListData Data;
}
