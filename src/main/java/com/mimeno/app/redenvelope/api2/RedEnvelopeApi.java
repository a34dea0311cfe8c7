/*
 * Declares the HTTP endpoints of the red-envelope feature for Retrofit: rankings, turntable draws,
 * VIP levels and orders, props, wallet, sharing, the home page, NPC envelopes, buffs, welfare
 * cards, envelope upgrade and unlock, tasks and messages. Each method is a POST whose
 * form-URL-encoded body is built from the map passed in and sent to a path relative to the
 * Retrofit base URL. The converted response comes back as an RxJava Observable. The interface
 * keeps no state and no method calls another. Calls whose callers only need to know whether they
 * worked are typed to return an ApiError body.
 */
package com.mimeno.app.redenvelope.api2;

import com.mimeno.app.redenvelope.common.entity.AcceleratePlatformCoinSC;
import com.mimeno.app.redenvelope.common.entity.AccelerateRedEnvelopeSC;
import com.mimeno.app.redenvelope.common.entity.ReceiveRedEnvelopeSC;
import com.mimeno.app.redenvelope.entity.DiamondsGoodsDataSC;
import com.mimeno.app.redenvelope.entity.ReceiveRewardBean;
import com.mimeno.app.redenvelope.entity.RedEnvelopeUpgradeDescBean;
import com.mimeno.app.redenvelope.entity.RedEnvelopeUsingCardBean;
import com.mimeno.app.redenvelope.entity.RedEnvelopeWelfareCardBean;
import com.mimeno.app.redenvelope.entity.RedEnvelopeWelfareCardDetailBean;
import com.mimeno.app.redenvelope.entity.RedEnvelopesMessagesListBean;
import com.mimeno.app.redenvelope.entity.RedEnvelopesTaskListBean;
import com.mimeno.app.redenvelope.entity.UnlockedBean;
import com.mimeno.app.redenvelope.entity.UpgradeBean;
import com.mimeno.app.redenvelope.entity.UserInfoSC;
import com.mimeno.app.redenvelope.entity.home.NPCRedEnvelopeInfoSC;
import com.mimeno.app.redenvelope.entity.home.ReceiveNPCRedEnvelopeSC;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeBuffDetailSC;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeIncomeSC;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeInfoSC;
import com.mimeno.app.redenvelope.entity.home.RightButtonInfoSC;
import com.mimeno.app.redenvelope.entity.home.RollBroadcastSC;
import com.mimeno.app.redenvelope.entity.home.SimplifyBindSC;
import com.mimeno.app.redenvelope.entity.home.TaskAwardSC;
import com.mimeno.app.redenvelope.entity.home.UnfinishedTaskSC;
import com.mimeno.app.redenvelope.entity.luckypan.GoldRaffleSC;
import com.mimeno.app.redenvelope.entity.luckypan.LuckyPanPrizeListSC;
import com.mimeno.app.redenvelope.entity.luckypan.PropRaffleSC;
import com.mimeno.app.redenvelope.entity.prop.BuyPropSC;
import com.mimeno.app.redenvelope.entity.prop.PropDetailDataSc;
import com.mimeno.app.redenvelope.entity.prop.PropMallDataSc;
import com.mimeno.app.redenvelope.entity.prop.UsePropSC;
import com.mimeno.app.redenvelope.entity.prop.UseringPropCardDataSc;
import com.mimeno.app.redenvelope.entity.rank.GradeRankListDataSC;
import com.mimeno.app.redenvelope.entity.rank.IncomeRankListDataSC;
import com.mimeno.app.redenvelope.entity.rank.MoneyRankListDataSC;
import com.mimeno.app.redenvelope.entity.vip.GoodsOrderDataSc;
import com.mimeno.app.redenvelope.entity.vip.VipAnimationDataSC;
import com.mimeno.app.redenvelope.entity.vip.VipLevelInfosDataSc;
import com.mimeno.app.redenvelope.entity.vip.VipPrivilegeDataSc;
import com.mimeno.common.entity.ECUnitEntity;
import com.mimeno.common.entity.UserShareImgEntity;
import com.mimeno.common.entity.UserWalletEntity;
import com.mimeno.data.paging.ApiError;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations. Despite the parameter name, each map
 * is sent as URL-encoded key=value form fields, not as a JSON body. Retrofit throws
 * IllegalArgumentException if the map, or any key or value in it, is null, and an empty map sends
 * an empty form. With an RxJava call adapter the Observable is cold: each subscription issues its
 * own request, so subscribing twice posts twice. That matters for the draw, buy, order and receive
 * calls.
 */
public interface RedEnvelopeApi {

    /**
     * 领取打款
     */
    @POST("userMessage/receiveReward.do")
    @FormUrlEncoded
    Observable<ApiError> markMessageRead(@FieldMap Map<String, String> json);

    /**
     * 经济豪族排行
     */
    @POST("sysUser/getUserWealth.do")
    @FormUrlEncoded
    Observable<MoneyRankListDataSC> getMoneyRankList(@FieldMap Map<String, String> json);

    /**
     * 等级排行
     */
    @POST("sysUser/getUserGameLevel.do")
    @FormUrlEncoded
    Observable<GradeRankListDataSC> getGradeRankList(@FieldMap Map<String, String> json);

    /**
     * 收益排行
     */
    @POST("sysUser/getIncomeList.do")
    @FormUrlEncoded
    Observable<IncomeRankListDataSC> getIncomeRankList(@FieldMap Map<String, String> json);

    /**
     * 获取转盘抽奖列表
     */
    @POST("turntablePrize/getTurntablePrize.do")
    @FormUrlEncoded
    Observable<LuckyPanPrizeListSC> getLuckyPanPrizeList(@FieldMap Map<String, String> json);

    /**
     * Posts to the gold draw path in the same turntablePrize group as getLuckyPanPrizeList and
     * emits the reply converted to GoldRaffleSC. No field names are fixed here, so the caller
     * decides what goes in the map.
     */
    @POST("turntablePrize/doGoldDraw.do")
    @FormUrlEncoded
    Observable<GoldRaffleSC> drawGoldRaffle(@FieldMap Map<String, String> json);

    /**
     * Same pattern as drawGoldRaffle, on the prop draw path, with the reply converted to
     * PropRaffleSC.
     */
    @POST("turntablePrize/doPropDraw.do")
    @FormUrlEncoded
    Observable<PropRaffleSC> drawPropRaffle(@FieldMap Map<String, String> json);

    /**
     * 固定额度提现
     */
    @POST("exchange/fixedExchange.do")
    @FormUrlEncoded
    Observable<ApiError> exchangeGoldCoins(@FieldMap Map<String, String> json);

    /**
     * VIP等級列表 /vip/getVipLevelInfos.do
     */
    @POST("vip/getVipLevelInfos.do")
    @FormUrlEncoded
    Observable<VipLevelInfosDataSc> getVipLevelInfos(@FieldMap Map<String, String> json);

    /**
     * VIP特權 /vip/vipPrivilege.do
     */
    @POST("vip/vipPrivilege.do")
    @FormUrlEncoded
    Observable<VipPrivilegeDataSc> getVipPrivileges(@FieldMap Map<String, String> json);

    /**
     * 获取开通VIP动画 /vip/getOpenVipAnimation.do
     */
    @POST("vip/getOpenVipAnimation.do")
    @FormUrlEncoded
    Observable<VipAnimationDataSC> getVipAnimation(@FieldMap Map<String, String> json);

    /**
     * 創建訂單 /pay/order.do
     */
    @POST("pay/order.do")
    @FormUrlEncoded
    Observable<GoodsOrderDataSc> createGoodsOrder(@FieldMap Map<String, String> json);

    /**  我的道具 **/
    /**
     * 我的道具列表（使用中） /userProp/userUseList.do
     */

    @POST("userProp/userUseList.do")
    @FormUrlEncoded
    Observable<UseringPropCardDataSc> getUsingPropCards(@FieldMap Map<String, String> json);

    /**
     * 道具商城 /prop/malls.do
     */
    @POST("prop/malls.do")
    @FormUrlEncoded
    Observable<PropMallDataSc> getPropMallList(@FieldMap Map<String, String> json);


    /**
     * 道具商城详情 /prop/mallsDetail.do
     */
    @POST("prop/mallsDetail.do")
    @FormUrlEncoded
    Observable<PropDetailDataSc> getPropDetail(@FieldMap Map<String, String> json);

    /**
     * 道具使用超时 /userProp/propTimeOut.do
     */
    @POST("userProp/propTimeOut.do")
    @FormUrlEncoded
    Observable<ApiError> removeProp(@FieldMap Map<String, String> json);


    /**
     * 用戶購買道具 /prop/buyProp.do
     */
    @POST("prop/buyProp.do")
    @FormUrlEncoded
    Observable<BuyPropSC> buyProp(@FieldMap Map<String, String> json);

    /**
     * 使用道具 /userProp/propUse.do
     */
    @POST("userProp/propUse.do")
    @FormUrlEncoded
    Observable<UsePropSC> useProp(@FieldMap Map<String, String> json);


    /**
     * 钻石商品列表
     */
    @POST("goods/diamondsGoods.do")
    @FormUrlEncoded
    Observable<DiamondsGoodsDataSC> getDiamondsGoods(@FieldMap Map<String, String> json);

    /**
     * 查询订单
     */
    @POST("pay/queryOrder.do")
    @FormUrlEncoded
    Observable<ApiError> queryOrderStatus(@FieldMap Map<String, String> json);

    /**
     * 领取分享奖励 /shareDownload/receiveShareReward.do
     */
    @POST("shareDownload/receiveShareReward.do")
    @FormUrlEncoded
    Observable<ApiError> claimShareReward(@FieldMap Map<String, String> json);

    /**
     * 关闭功能红点接口
     */
    @POST("userRedDot/removeFuncRd.do")
    @FormUrlEncoded
    Observable<ApiError> performFuncOperation(@FieldMap Map<String, String> json);

    // <editor-fold desc="钱包">

    /**
     * 获取用户钱包收益情况
     */
    @POST("equityCurrency/getUserWalletTotal.do")
    @FormUrlEncoded
    Observable<UserWalletEntity> getUserWallet(@FieldMap Map<String, String> json);

    /**
     * 查询生态单位
     */
    @POST("equityCurrency/getECUnit.do")
    @FormUrlEncoded
    Observable<ECUnitEntity> getEcUnitInfo(@FieldMap Map<String, String> json);

    // </editor-fold>

    // <editor-fold desc="分享">

    /**
     * 获取分享图片
     */
    @POST("userRedPackets/getUserShareImg.do")
    @FormUrlEncoded
    Observable<UserShareImgEntity> getUserShareImage(@FieldMap Map<String, String> json);

    // </editor-fold>

    // <editor-fold desc="用户">

    /**
     * 获取用户主页红包经营收益
     */
    @POST("economyProfit/getHomeEconomyProfit.do")
    @FormUrlEncoded
    Observable<RedEnvelopeIncomeSC> getRedEnvelopeIncome(@FieldMap Map<String, String> json);


    /**
     * 同步绑定数据
     */
    @POST("sysUser/bingdingDataSync.do")
    @FormUrlEncoded
    Observable<SimplifyBindSC> getSimplifyBind(@FieldMap Map<String, String> json);

    /**
     * 开启增收红包
     */
    @POST("exchange/openIncreaseRedCash.do")
    @FormUrlEncoded
    Observable<ApiError> submitEncryptedData(@FieldMap Map<String, String> json);

    /**
     * 用户广播
     */
    @POST("userBroadcast/getUserBroadcast.do")
    @FormUrlEncoded
    Observable<RollBroadcastSC> getRollBroadcast(@FieldMap Map<String, String> json);

    /*
     * 获取用户最近任务
     * */
    @POST("userTask/getUserLatelyTask.do")
    @FormUrlEncoded
    Observable<UnfinishedTaskSC> getUnfinishedTasks(@FieldMap Map<String, String> json);

    /**
     * 领取完成任务奖励
     */
    @POST("userTask/receiveUserTaskReward.do")
    @FormUrlEncoded
    Observable<TaskAwardSC> receiveTaskAward(@FieldMap Map<String, String> json);

    /**
     * 获取用户主页红包列表
     */
    @POST("userRedPackets/getUserHomeRedPackets.do")
    @FormUrlEncoded
    Observable<RedEnvelopeInfoSC> getRedEnvelopeInfo(@FieldMap Map<String, String> json);

    /**
     * 获取用户信息
     */
    @POST("sysUser/showUserInfoDetail.do")
    @FormUrlEncoded
    Observable<UserInfoSC> getUserInfo(@FieldMap Map<String, String> json);

    /**
     * 用户功能列表接口
     */
    @POST("userModule/getUserModuleList.do")
    @FormUrlEncoded
    Observable<RightButtonInfoSC> getRightButtonInfo(@FieldMap Map<String, String> json);

    /**
     * 领取结算红包
     */
    @POST("userRedPackets/takeSettlementUserRedPackets.do")
    @FormUrlEncoded
    Observable<ReceiveRedEnvelopeSC> receiveRedEnvelope(@FieldMap Map<String, String> json);

    /**
     * 偷好友红包
     */
    @POST("userRedPackets/stealUserFriendsRedPackets.do")
    @FormUrlEncoded
    Observable<Object> receiveFriendRedEnvelope(@FieldMap Map<String, String> json);
    // </editor-fold>

    // <editor-fold desc="道具">


    /**
     * 获取红包加速可用钻石数量
     */
    @POST("propUsed/getConsumeDiamondsNum.do")
    @FormUrlEncoded
    Observable<AcceleratePlatformCoinSC> getAcceleratePlatformCoin(@FieldMap Map<String, String> json);

    /**
     * 使用钻石加速红包
     */
    @POST("propUsed/useDiamondsQuickened.do")
    @FormUrlEncoded
    Observable<AccelerateRedEnvelopeSC> getAccelerateRedEnvelope(@FieldMap Map<String, String> json);
    // </editor-fold>

    // <editor-fold desc="NPC红包">

    /**
     * 获取NPC红包列表
     */
    @POST("npc/userNpcList.do")
    @FormUrlEncoded
    Observable<NPCRedEnvelopeInfoSC> getNpcRedEnvelopeInfo(@FieldMap Map<String, String> json);

    /**
     * NPC红包收入用户红包钱包
     */
    @POST("npc/receiveUserNpcCard.do")
    @FormUrlEncoded
    Observable<ReceiveNPCRedEnvelopeSC> receiveNpcRedEnvelope(@FieldMap Map<String, String> json);
    // </editor-fold>

    // <editor-fold desc="Buff加成">

    /**
     * 获取主页buff详情列表
     */
    @POST("userProp/homePropBuffDetail.do")
    @FormUrlEncoded
    Observable<RedEnvelopeBuffDetailSC> getRedEnvelopeBuffDetail(@FieldMap Map<String, String> json);

    // </editor-fold>

    // <editor-fold desc="使用中的红包">

    /**
     * 获取用户使用中的红包
     */
    @POST("userRedPackets/getUserUseRedPackets.do")
    @FormUrlEncoded
    Observable<RedEnvelopeUsingCardBean> getUsingRedEnvelopeCards(@FieldMap Map<String, String> json);

    // </editor-fold>

    // <editor-fold desc="福利卡">

    /**
     * 获取福利卡列表
     */
    @POST("userTaskCard/getCardList.do")
    @FormUrlEncoded
    Observable<RedEnvelopeWelfareCardBean> getWelfareCards(@FieldMap Map<String, String> json);

    /**
     * 福利卡详情
     */
    @POST("userTaskCard/getTaskCardDetail.do")
    @FormUrlEncoded
    Observable<RedEnvelopeWelfareCardDetailBean> getWelfareCardDetail(@FieldMap Map<String, String> json);

    /**
     * 领取福利卡奖励
     */
    @POST("userTaskCard/receiveUserTaskCardReward.do")
    @FormUrlEncoded
    Observable<ReceiveRewardBean> receiveWelfareCardReward(@FieldMap Map<String, String> json);

    // </editor-fold>

    // <editor-fold desc="红包">

    /**
     * 获取红包升级文案
     */
    @POST("userRedPacketsExterior/redPacketsUpgradeDetail.do")
    @FormUrlEncoded
    Observable<RedEnvelopeUpgradeDescBean> getRedEnvelopeUpgradeDesc(@FieldMap Map<String, String> json);

    /**
     * 红包使用
     */
    @POST("userRedPackets/redPacketUse.do")
    @FormUrlEncoded
    Observable<ApiError> grabRedEnvelopePosition(@FieldMap Map<String, String> json);

    /**
     * 红包取消使用
     */
    @POST("userRedPackets/redPacketNoUse.do")
    @FormUrlEncoded
    Observable<ApiError> queryRedEnvelopeResult(@FieldMap Map<String, String> json);

    /**
     * 红包升级调用
     */
    @POST("userRedPacketsExterior/redPacketUpgrade.do")
    @FormUrlEncoded
    Observable<UpgradeBean> upgradeRedEnvelope(@FieldMap Map<String, String> json);

    /**
     * 红包解锁调用
     */
    @POST("userRedPackets/redPacketUnlock.do")
    @FormUrlEncoded
    Observable<UnlockedBean> unlockRedEnvelope(@FieldMap Map<String, String> json);

    // </editor-fold>

    // <editor-fold desc="TASK">

    /**
     * 获取用户任务列表
     */
    @POST("userTask/getUserAllTask.do")
    @FormUrlEncoded
    Observable<RedEnvelopesTaskListBean> getRedEnvelopeTaskList(@FieldMap Map<String, String> json);
    // </editor-fold>

    // <editor-fold desc="消息">

    /**
     * 获取用户信封消息列表
     */
    @POST("userMessage/getMessageList.do")
    @FormUrlEncoded
    Observable<RedEnvelopesMessagesListBean> getRedEnvelopeMessages(@FieldMap Map<String, String> json);

    /**
     * 获取用户信封消息列表（getTwoMessageList）
     */
    @POST("userMessage/getTwoMessageList.do")
    @FormUrlEncoded
    Observable<RedEnvelopesMessagesListBean> getRedEnvelopeMessagesByClassify(@FieldMap Map<String, String> json);
    // </editor-fold>

}
