package com.mimeno.app.redenvelope.entity.prop;

import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

/**
 * 使用中的道具卡（列表类型 1）
 */
public class UseringPropCardEntity implements MultiItemEntity {
    public int propGoodsId;
    public String propGoodsName;
    public String propGoodsIcon;
    public String propGoodsDescribe;
    public String propGoodsDescribeImg;
    public int allowUseLevel;
    public int inUseNum;
    public long allInUseTime;       // 总使用时长，秒
    public long surplusInUseTime;   // 剩余使用时长，秒

    /** When this entity was read, so the countdown runs from the server's remaining time. */
    private final long receivedAt = System.currentTimeMillis();

    /**
     * 结束时间（毫秒）
     */
    public long getMillisInFuture() {
        return receivedAt + surplusInUseTime * 1000;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
