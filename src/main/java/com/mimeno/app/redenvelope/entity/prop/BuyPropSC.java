package com.mimeno.app.redenvelope.entity.prop;

import com.mimeno.data.paging.ApiError;

import java.util.List;

/**
 * 购买道具，礼包道具带开出的道具
 */
public class BuyPropSC extends ApiError {
    public BuyPropData Data;

    public static class BuyPropData {
        public List<PropGiftBean> propGiftPackageAnimation;
    }

    public static class PropGiftBean {
        public String propGoodsIcon;
        public int propGoodsNum;
    }
}
