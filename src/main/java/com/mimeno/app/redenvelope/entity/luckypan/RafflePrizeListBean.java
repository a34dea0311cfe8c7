package com.mimeno.app.redenvelope.entity.luckypan;

/**
 * 一次抽奖抽中的奖品
 */
public class RafflePrizeListBean {
    public int prizeId;         // 对应转盘奖品的id
    public String prizeName;
    public String prizeImg;
    public int prizeValue;
    public int prizeType;       // 1 现金 2 钻石 3 金币 4/5 券 6 道具
}
