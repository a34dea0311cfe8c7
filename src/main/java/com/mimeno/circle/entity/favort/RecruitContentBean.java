/*
 * Serializable recruit entry for the multi-item recycler library. It reports item type 1, while
 * RecruitTitleBean reports 0, so the two kinds can be told apart in one adapter.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

import java.io.Serializable;

public class RecruitContentBean implements MultiItemEntity,Serializable {

    public String fromUserHeadPath;
    public String fromUserNickName;
    public int fromUserId;
    public int toUserId;
    public int circleContentId;
    public int id;
    public String commentContent;
    public String createTime;
    public int messageType;
    public int isClear;
    public int currType;
    public UrlInfo urlInfo;
    public String createTimeDesc;
    public int rank;
    public double rewardAmount;
    public int highQuality;
    public double economicIncome;//收入
    public String moveUpTime;//置顶时间
    public String productServiceContent;
    public int productServiceFlag;

    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Inner, non-static class, so each UrlInfo is tied to an enclosing RecruitContentBean
     * instance.
     */
    public class UrlInfo implements Serializable {
        public int urlObjectId;
        public String urlTitle;
        public String urlIcon;
        public String urlContent;
    }

}
