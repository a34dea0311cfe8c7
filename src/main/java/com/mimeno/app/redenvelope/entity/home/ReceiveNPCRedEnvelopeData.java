/*
 * Result of receiving an NPC envelope: the card detail, the level change, and paired balance and
 * reward values. Cash amounts are float, so decimal values are binary approximations; the other
 * amounts are int.
 */
package com.mimeno.app.redenvelope.entity.home;

import java.io.Serializable;

public class ReceiveNPCRedEnvelopeData implements Serializable {
    private static final long serialVersionUID = -6774146474926122083L;
    public int updateLevelNum;//上升等级多少个
    public NPCRedEnvelopeDetailBean npcCardDetail;
    public int updateAfterLevel;//升级后的等级
    public int userExperience;//用户经验值
    public int userGold;//用户金币
    public float userCash;//用户现金
    public int userPlatcoin;//平台币余额
    public int rewardExperience;//奖励经验
    public int rewardGold;//奖励金币
    public float rewardCash;//奖励现金
    public int rewardPlatcoin;//奖励平台币
}
