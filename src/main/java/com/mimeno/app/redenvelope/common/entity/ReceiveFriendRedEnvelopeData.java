/*
 * Payload of a friend-envelope receive: the cash, experience, level and coin figures after it, the
 * friend's identity and next cooldown, and lists of taken envelopes, prop bonuses, special bonuses
 * and stolen prop goods. Most fields are public and set directly, while stealPropGoodsList sits
 * behind a getter and setter. Every nested type is Serializable, so the object serializes whole as
 * long as the list instances it holds do too.
 */
package com.mimeno.app.redenvelope.common.entity;

import java.io.Serializable;
import java.util.List;

public class ReceiveFriendRedEnvelopeData implements Serializable{
    private static final long serialVersionUID = -5345168977040626756L;
    public float cashMoney;//现金（元）
    public int changeExperience;//变化的经验
    public int currentExperience;//目前经验
    public int totalLiveness;//累计修为
    public int updateLevelNum;//升级次数
    public int totalGoldenCoin;//总达金币
    public int userCurrentGoldenCoin;//账号当前金币
    public int updateAfterLevel;//升级后境界/境界等级
    public String friendId;//好友ID
    public String userName;//好友名称
    public String userIcon;//头像地址
    public FriendNextRedEnvelopeBean userSystemFriendCoolingTime;//好友冷却时间
    public String cashRate;//当前等级现金进率
    public List<ReceiveFriendRedEnvelopeBean> slist;//被窃取红包列表
    public List<PropAdditionBean> propAdditionList;//道具加成列表
    public List<SpecialAdditionBean> specialAdditionList;//特殊加成列表

    /**
     * Reached only through the getter and setter below, unlike the public fields above.
     */
    private List<StealPropGoodsListBean> stealPropGoodsList;

    public List<StealPropGoodsListBean> getStealPropGoodsList() {
        return stealPropGoodsList;
    }

    public void setStealPropGoodsList(List<StealPropGoodsListBean> stealPropGoodsList) {
        this.stealPropGoodsList = stealPropGoodsList;
    }

    //道具加成实体类
    public static class PropAdditionBean implements Serializable{
        private static final long serialVersionUID = -5174610422291099724L;
        public int id;//1-化普通红包，2-狼人杀道具，3-天梯增益特权道具,4-开心消消零，5-均可加成
        public String name;//名称
        public String prefixIcon;//前缀图标
        public String suffixDescribe;//后缀描述
    }

    //特殊加成实体类
    public static class SpecialAdditionBean implements Serializable{
        private static final long serialVersionUID = 8264799513501383252L;
        public int id;//1-狼人杀徽章，2-开心消消零徽章，3-名人特权增益，4-回馈，5-邀请
        public String name;//名称
        public String prefixIcon;//前缀图标
        public String suffixDescribe;//后缀描述
        /**
         * Decides how the entry applies; isActivation only carries meaning when this is 1.
         */
        public int profitType;//加成类型，1-概率，2-超时
        public int isActivation;//是否激活(仅概率)：0-未解锁，1-已激活，2-已生效
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape, and any edit to
     * this class changes it.
     */
    public static class StealPropGoodsListBean implements Serializable{
        /*
        "goodsIcon":"",//图标
        "goodsName":"",//名称
        "goodsNum":1,//数量
        "propGoodsId":11,//道具表ID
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
