package com.mimeno.app.redenvelope.entity.prop;

import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

/**
 * 背包中的道具卡（列表类型 2）
 */
public class BackpackPropCardEntity implements MultiItemEntity {
    public int propGoodsId;
    public String propGoodsName;
    public String propGoodsIcon;
    public String propGoodsDescribe;
    public String propGoodsDescribeImg;
    public int allowUseLevel;
    public int ruckSackNum;         // 背包中的数量
    public int goodsType;           // 1 可选择使用数量

    @Override
    public int getItemType() {
        return 2;
    }
}
