/*
 * Task reward result with level and experience updates. rewardCash is a float, and isShowPopup
 * defaults to 0, with the popup content held in a separate string.
 */
package com.mimeno.app.redenvelope.entity.home;

import java.io.Serializable;

public class TaskAwardBean implements Serializable {
    private static final long serialVersionUID = -951053700673434418L;

    public int rewardCoin;//奖励金币
    public float rewardCash;//奖励现金
    public int isShowPopup = 0;//是否显示弹窗
    public int rewardExperience;//奖励经验
    public int rewardPlatcoin;//奖励平台币
    public int updateLevelNum;//等级更新数目
    public int updateAfterLevel;//升级到第多少级
    public int currentExperience;//当前经验值
    public String showPopupContent;//弹窗内容
}
