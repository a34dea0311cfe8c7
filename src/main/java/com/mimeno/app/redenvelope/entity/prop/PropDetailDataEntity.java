package com.mimeno.app.redenvelope.entity.prop;

/**
 * 道具详情
 */
public class PropDetailDataEntity {
    public int id;
    public int tableType;
    public String goodsName;
    public String describe;
    public String describeImg;
    public int buyDiamondPrice;     // 单价（钻石）
    public long dBuyDiamondRebate;  // 折扣，0~10
    public int isBuy;               // 1 可以购买
}
