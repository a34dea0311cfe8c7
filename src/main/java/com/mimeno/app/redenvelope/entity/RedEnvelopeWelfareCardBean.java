/*
 * Response listing the user's task cards. Each WelfareCardBean is a list item with status, rewards
 * and a countdown. getMillisInFuture turns remainingTime seconds into an absolute end time
 * measured from when the object was built.
 */
package com.mimeno.app.redenvelope.entity;

import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;
import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

public class RedEnvelopeWelfareCardBean extends ApiError {
    public WelfareCardListBean Data;

    public static class WelfareCardListBean implements Serializable {
        public List<WelfareCardBean> userTaskCardList;
    }

    public static class WelfareCardBean implements MultiItemEntity, Serializable {

        @Override
        public int getItemType() {
            // Every card reports type 1, so all cards share one view type.
            return 1;
        }

        public int taskCardId; // 	用户任务卡 id
        public String icon;  //	用户任务卡 icon
        /**
         * Seconds left, converted to milliseconds in getMillisInFuture.
         */
        public long remainingTime; //	总时间剩余时间（秒）
        public int unreadRedDot;  //  未读  1 显示  0 不显示
        public String name; //	用户任务卡名称
        public int allTime; //	分享时间
        public int status;  //	用户任务卡状态 0 未开始 1 开始 2 结束 3 分享次数超限
        public int rewardGold; //掌上金币  -128（结区）
        public String rewardCashYuan; // 免提配额  -128（结区）
        public int rewardPlatcoin; //平台币 -128（结区）
        public int rewardExperience; //成长值（等级） -128（结区）

        private long millisInFuture;
        /**
         * Captured at build time; the countdown end counts from this moment.
         */
        private long currentTime = System.currentTimeMillis();

        public long getMillisInFuture() {
            // Computed on the first call and cached. For example, a remainingTime of 120 gives
            // currentTime plus 120,000 ms.
            if (millisInFuture == 0L) {
                millisInFuture = currentTime + (remainingTime * 1000L);
            }
            return millisInFuture;
        }
    }
}
