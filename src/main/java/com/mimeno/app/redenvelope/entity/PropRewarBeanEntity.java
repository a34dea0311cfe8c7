package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;

public class PropRewarBeanEntity implements Serializable {
    public String propName; // 道具名称
    public String propIcon; // 道具图标
    /**
     * num is a double. For example 3 is held as 3.0, so format it before display.
     */
    public double num; // 道具数量
    public int propGoodsId; // 奖励类型 ：33（临时）:-128（结区）；

    /**动画类型 5 课程卡动画(默认，任意卡门票卡),6 购买卡动画*/
    public int awardAnimationType = 5;
    /**动画的视图 prop_view 卡片视图*/
    public String animationViewType = "prop_view";
}
