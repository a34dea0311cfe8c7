package com.mimeno.app.redenvelope.entity.prop;

/**
 * 道具商城中的一件道具
 */
public class PropMallDataEntity {
    public int id;
    public int tableType;
    public String goodsName;
    public String goodsIcon;
    public String goodsDescribe;
    public int buyDiamondPrice;
    public long dBuyDiamondRebate;
}
