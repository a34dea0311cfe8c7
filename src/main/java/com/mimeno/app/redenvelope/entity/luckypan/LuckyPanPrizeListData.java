package com.mimeno.app.redenvelope.entity.luckypan;

import java.util.List;

/**
 * 转盘奖品列表
 */
public class LuckyPanPrizeListData {
    public int prizeNum;                // 抽奖券数量
    public int goldNotesPrizeNum;       // 金券数量
    public String diamondsToGold;       // 钻石兑换金币说明
    public String diamondsToBlueCoupon; // 钻石兑换抽奖券说明
    public List<TurntablePrize> turntablePrizeList;
    public List<TurntablePrize> winRateHighestList;

    public static class TurntablePrize {
        public int id;
        public String prize_name;
        public int prize_value;
        public String prize_img;
        public int sort_num;            // 转盘上的位置，从 1 开始
    }
}
