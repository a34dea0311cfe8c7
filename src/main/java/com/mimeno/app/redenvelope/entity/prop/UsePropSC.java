package com.mimeno.app.redenvelope.entity.prop;

import com.mimeno.data.paging.ApiError;

/**
 * 使用道具，金币道具带奖励金币
 */
public class UsePropSC extends ApiError {
    public UsePropData Data;

    public static class UsePropData {
        public int rewardGold;
    }
}
