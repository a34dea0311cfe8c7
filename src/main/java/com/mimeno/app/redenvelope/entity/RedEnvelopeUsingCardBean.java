/*
 * Response listing card slots. Each UsingCardBean is a list item carrying slot status, card level,
 * look and cooldown. getMillisInFuture turns the remaining cooldown seconds into an absolute end
 * time measured from when the object was built.
 */
package com.mimeno.app.redenvelope.entity;

import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;
import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

public class RedEnvelopeUsingCardBean extends ApiError {
    public UsingCardListBean Data;

    public static class UsingCardListBean implements Serializable {
        public List<UsingCardBean> useRedPacketsResult;
    }

    public static class UsingCardBean implements MultiItemEntity, Serializable {

        @Override
        public int getItemType() {
            // Every slot reports type 1, so a multi-type adapter gives all slots one view type.
            return 1;
        }

        public int positionId; // 仓位号  (第几仓位)
        public int positionStatus; //仓位状态： 1: 解锁,未使用  2：使用中  3：未解锁  4. 冷却
        public String unlockPositionDesc; //仓位描述,解锁方式 如 4级解锁0仓位
        public int userAttributeLevel; //：当前卡级别
        public String exteriorName; //卡包name
        public String exteriorIcon; //卡包icon
        public int cardBackExterior; //卡包背景 0-新手红包卡,1-青铜红包卡,2-白银红包卡,3-黄金红包卡
        public int userRedPacketsId; //用户红包卡id
        public int userAttributeCash; //用户红包额度

        /** 下面两个属性都是控制动画的相关值 **/
        public int allCoolingTime;// 动画总时间
        /**
         * Remaining cooldown in seconds, which getMillisInFuture multiplies by 1000.
         */
        public long surplusCoolingTime; // 动画剩余时间

        private long millisInFuture;
        /**
         * Captured when the object is built, so the countdown end is measured from build time, not
         * from the first call to getMillisInFuture.
         */
        private long currentTime = System.currentTimeMillis();

        public long getMillisInFuture() {
            // 0 means not yet computed, so the end time is worked out once and cached. For
            // example, a currentTime of 1,000,000 ms and 30 seconds remaining give 1,030,000 ms.
            if (millisInFuture == 0L) {
                millisInFuture = currentTime + (surplusCoolingTime * 1000L);
            }
            return millisInFuture;
        }
    }
}
