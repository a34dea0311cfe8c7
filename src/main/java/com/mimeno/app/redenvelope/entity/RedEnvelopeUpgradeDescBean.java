/*
 * Response describing a red envelope card upgrade, nested two levels deep. Data holds
 * redPacketsUpgradeDetail, which has the current and target level, the gains at each level, the
 * gold needed and a description.
 */
package com.mimeno.app.redenvelope.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class RedEnvelopeUpgradeDescBean extends ApiError {
    public UpgradeDescObjBean Data;

    public static class UpgradeDescObjBean implements Serializable {
        public UpgradeDescBean redPacketsUpgradeDetail;
    }

    public static class UpgradeDescBean implements Serializable {

        /**
         * Per the field comments, a gain of 9999 means no limit, so it should not be shown or
         * compared as a real cap.
         */
        public int currentCardCashGains;    //当前红包卡属性最大获取提现额度（9999代表不限制）
        public int currentCardGoldGains;    //当前红包卡属性最大游戏币最大获取额（9999代表不限制）
        public int currentCardLevel;        //当前红包卡等级
        public String updateDescribe;       //升级描述
        public int updateNeedGold;          //升级需要的金币
        public int upgradeCardCashGains;    //升级至多少级后获得的提现属性额度（9999代表不限制）
        public int upgradeCardGoldGains;    //升级至多少级后获得的游戏币属性额度（9999代表不限制）
        public int upgradeCardLevel;        //升级至多少级
    }
}
