/*
 * Payload of receiving one's own envelopes. Cash is split into cashMoney, userCash and
 * activityValue, alongside experience and level change, coin totals, the received envelope list,
 * the next cooldown and the prop goods obtained. It mirrors ReceiveFriendRedEnvelopeData but has
 * no friend id, bonus lists or cash rate.
 */
package com.mimeno.app.redenvelope.common.entity;

import java.io.Serializable;
import java.util.List;

public class ReceiveRedEnvelopeData implements Serializable{
    private static final long serialVersionUID = -5345168977040626756L;
    public float cashMoney;//现金（元）
    public float userCash;//技能现金（点金币）
    public float activityValue;//活动现金
    public int changeExperience;//变化的经验
    public int currentExperience;//目前经验
    public int totalLiveness;//累计修为
    public int updateLevelNum;//升级次数
    public int totalGoldenCoin;//总达金币
    public int userCurrentGoldenCoin;//账号当前金币
    public int updateAfterLevel;//升级后境界/境界等级
    public String userName;//好友名称
    public String userIcon;//头像地址

    public List<ReceiveRedEnvelopeBean> slist;//化普通红包列表
    /**
     * Its isReceive code decides whether a next-receive countdown is set.
     */
    public MyNextRedEnvelopeBean userCoolingTimes;//领取红包后返回我的下次红包冷却时间


    /**
     * Kept private behind the getter and setter below, unlike the public fields above.
     */
    private List<ObtainPropGoodsListBean> obtainPropGoodsList;

    public List<ObtainPropGoodsListBean> getObtainPropGoodsList() {
        return obtainPropGoodsList;
    }

    public void setObtainPropGoodsList(List<ObtainPropGoodsListBean> obtainPropGoodsList) {
        this.obtainPropGoodsList = obtainPropGoodsList;
    }


    /**
     * Like StealPropGoodsListBean, it declares no serialVersionUID, so the runtime derives one
     * from the class, and any change to it alters the value.
     */
    public static class ObtainPropGoodsListBean implements Serializable {

        /**
         * goodsIcon : string
         * goodsName : string
         * goodsNum : 0
         * propGoodsId : 0
         */

        private String goodsIcon;
        private String goodsName;
        private int goodsNum;
        private int propGoodsId;

        public String getGoodsIcon() {
            return goodsIcon;
        }

        public void setGoodsIcon(String goodsIcon) {
            this.goodsIcon = goodsIcon;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public int getPropGoodsId() {
            return propGoodsId;
        }

        public void setPropGoodsId(int propGoodsId) {
            this.propGoodsId = propGoodsId;
        }
    }
}
