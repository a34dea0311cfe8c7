package com.mimeno.app.market.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏详情：游戏资料、评论概况、礼包概况
 */
public class GameDetailInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public GameInfoBean gameInfo;
    public GameCommentBean commentInfo;
    public GiftInfoBean giftDetailInfo;

    /**
     * 评论概况：评论数、平均分和最新的几条评论
     */
    public static class GameCommentBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int count;
        private float average;
        public List<GameDetailCommentList> list;

        public int getCount() {
            return count;
        }

        public float getAverage() {
            return average;
        }
    }

    /**
     * 礼包概况：礼包数
     */
    public static class GiftInfoBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int count;

        public int getCount() {
            return count;
        }
    }
}
