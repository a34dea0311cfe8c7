/*
 * Serializable reward summary. Each amount is stored as a string, with an image address for each
 * amount, plus two lists of prop rewards.
 */
package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;
import java.util.List;

public class PropRewarBean implements Serializable {
    public String wealthValue; //财富值/掌上金币数量
    public String freeCash; // 免提配额
    public String platformCoin; // 平台币
    public String goldenCoin; // 金币
    public String currentExperience; // 经验
    /**
     * Shares the PropRewarBeanEntity type with propPacksMapList below.
     */
    public List<PropRewarBeanEntity> propMapList; // 插队卡/开挂卡/暗镖卡
    public List<PropRewarBeanEntity> propPacksMapList; //背包奖励

    //以下都是图片地址，请直接用工具加载
    public String wealthValueImg;
    public String freeCashImg;
    public String platformCoinImg;
    public String goldenCoinImg;
    public String currentExperienceImg;
}
