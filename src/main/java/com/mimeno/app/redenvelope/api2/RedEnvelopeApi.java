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

import io.reactivex.k;

import java.util.Map;

import retrofit2.b.d_2;
import retrofit2.b.e;
import retrofit2.b.o;

public interface RedEnvelopeApi {

    /**
     * 领取打款
     */
    @o(a = "userMessage/receiveReward.do")
    @e
    k<ApiError> receiveReward(@d_2 Map<String, String> json);

    /**
     * 经济豪族排行
     */
    @o(a = "sysUser/getUserWealth.do")
    @e
    k<MoneyRankListDataSC> getUserWealth(@d_2 Map<String, String> json);

    /**
     * 等级排行
     */
    @o(a = "sysUser/getUserGameLevel.do")
    @e
    k<GradeRankListDataSC> getUserGameLevel(@d_2 Map<String, String> json);

    /**
     * 收益排行
     */
    @o(a = "sysUser/getIncomeList.do")
    @e
    k<IncomeRankListDataSC> getIncomeList(@d_2 Map<String, String> json);

    /**
     * 获取转盘抽奖列表
     */
    @o(a = "turntablePrize/getTurntablePrize.do")
    @e
    k<LuckyPanPrizeListSC> getTurntablePrize(@d_2 Map<String, String> json);

    /**
     * Gold draw on the turntable, answered as GoldRaffleSC. It is a separate endpoint from the
     * prop draw below, with its own response type.
     */
    @o(a = "turntablePrize/doGoldDraw.do")
    @e
    k<GoldRaffleSC> doGoldDraw(@d_2 Map<String, String> json);

    /**
     * Prop draw on the turntable, answered as PropRaffleSC. It must not be swapped with
     * doGoldDraw, since the two results parse into different classes.
     */
    @o(a = "turntablePrize/doPropDraw.do")
    @e
    k<PropRaffleSC> doPropDraw(@d_2 Map<String, String> json);

    /**
     * 固定额度提现
     */
    @o(a = "exchange/fixedExchange.do")
    @e
    k<ApiError> fixedExchange(@d_2 Map<String, String> json);

    /**
     * VIP等級列表 /vip/getVipLevelInfos.do
     */
    @o(a = "vip/getVipLevelInfos.do")
    @e
    k<VipLevelInfosDataSc> getVipLevelInfos(@d_2 Map<String, String> json);

    /**
     * VIP特權 /vip/vipPrivilege.do
     */
    @o(a = "vip/vipPrivilege.do")
    @e
    k<VipPrivilegeDataSc> getVipPrivilege(@d_2 Map<String, String> json);

    /**
     * 获取开通VIP动画 /vip/getOpenVipAnimation.do
     */
    @o(a = "vip/getOpenVipAnimation.do")
    @e
    k<VipAnimationDataSC> getOpenVipAnimation(@d_2 Map<String, String> json);

    /**
     * 創建訂單 /pay/order.do
     */
    @o(a = "pay/order.do")
    @e
    k<GoodsOrderDataSc> createOrder(@d_2 Map<String, String> json);

    /**  我的道具 **/
    /**
     * 我的道具列表（使用中） /userProp/userUseList.do
     */

    @o(a = "userProp/userUseList.do")
    @e
    k<UseringPropCardDataSc> getUserUseList(@d_2 Map<String, String> json);

    /**
     * 道具商城 /prop/malls.do
     */
    @o(a = "prop/malls.do")
    @e
    k<PropMallDataSc> getPropMalls(@d_2 Map<String, String> json);


    /**
     * 道具商城详情 /prop/mallsDetail.do
     */
    @o(a = "prop/mallsDetail.do")
    @e
    k<PropDetailDataSc> getPropMallDetail(@d_2 Map<String, String> json);

    /**
     * 道具使用超时 /userProp/propTimeOut.do
     */
    @o(a = "userProp/propTimeOut.do")
    @e
    k<ApiError> propTimeOut(@d_2 Map<String, String> json);


    /**
     * 用戶購買道具 /prop/buyProp.do
     */
    @o(a = "prop/buyProp.do")
    @e
    k<BuyPropSC> buyProp(@d_2 Map<String, String> json);

    /**
     * 使用道具 /userProp/propUse.do
     */
    @o(a = "userProp/propUse.do")
    @e
    k<UsePropSC> usePropCard(@d_2 Map<String, String> json);


    /**
     * 钻石商品列表
     */
    @o(a = "goods/diamondsGoods.do")
    @e
    k<DiamondsGoodsDataSC> getDiamondsGoods(@d_2 Map<String, String> json);

    /**
     * 查询订单
     */
    @o(a = "pay/queryOrder.do")
    @e
    k<ApiError> queryOrder(@d_2 Map<String, String> json);

    /**
     * 领取分享奖励 /shareDownload/receiveShareReward.do
     */
    @o(a = "shareDownload/receiveShareReward.do")
    @e
    k<ApiError> receiveShareReward(@d_2 Map<String, String> json);

    /**
     * 关闭功能红点接口
     */
    @o(a = "userRedDot/removeFuncRd.do")
    @e
    k<ApiError> removeFuncRedDot(@d_2 Map<String, String> json);

    // <editor-fold desc="钱包">

    /**
     * 获取用户钱包收益情况
     */
    @o(a = "equityCurrency/getUserWalletTotal.do")
    @e
    k<UserWalletEntity> getUserWalletTotal(@d_2 Map<String, String> json);

    /**
     * 查询生态单位
     */
    @o(a = "equityCurrency/getECUnit.do")
    @e
    k<ECUnitEntity> getECUnit(@d_2 Map<String, String> json);

    // </editor-fold>

    // <editor-fold desc="分享">

    /**
     * 获取分享图片
     */
    @o(a = "userRedPackets/getUserShareImg.do")
    @e
    k<UserShareImgEntity> getUserShareImg(@d_2 Map<String, String> json);

    // </editor-fold>

    // <editor-fold desc="用户">

    /**
     * 获取用户主页红包经营收益
     */
    @o(a = "economyProfit/getHomeEconomyProfit.do")
    @e
    k<RedEnvelopeIncomeSC> getHomeEconomyProfit(@d_2 Map<String, String> json);


    /**
     * 同步绑定数据
     */
    @o(a = "sysUser/bingdingDataSync.do")
    @e
    k<SimplifyBindSC> syncBindData(@d_2 Map<String, String> json);

    /**
     * 开启增收红包
     */
    @o(a = "exchange/openIncreaseRedCash.do")
    @e
    k<ApiError> openIncreaseRedCash(@d_2 Map<String, String> json);

    /**
     * 用户广播
     */
    @o(a = "userBroadcast/getUserBroadcast.do")
    @e
    k<RollBroadcastSC> getUserBroadcast(@d_2 Map<String, String> json);

    /*
     * 获取用户最近任务
     * */
    @o(a = "userTask/getUserLatelyTask.do")
    @e
    k<UnfinishedTaskSC> getUserLatelyTask(@d_2 Map<String, String> json);

    /**
     * 领取完成任务奖励
     */
    @o(a = "userTask/receiveUserTaskReward.do")
    @e
    k<TaskAwardSC> receiveUserTaskReward(@d_2 Map<String, String> json);

    /**
     * 获取用户主页红包列表
     */
    @o(a = "userRedPackets/getUserHomeRedPackets.do")
    @e
    k<RedEnvelopeInfoSC> getUserHomeRedPackets(@d_2 Map<String, String> json);

    /**
     * 获取用户信息
     */
    @o(a = "sysUser/showUserInfoDetail.do")
    @e
    k<UserInfoSC> showUserInfoDetail(@d_2 Map<String, String> json);

    /**
     * 用户功能列表接口
     */
    @o(a = "userModule/getUserModuleList.do")
    @e
    k<RightButtonInfoSC> getUserModuleList(@d_2 Map<String, String> json);

    /**
     * 领取结算红包
     */
    @o(a = "userRedPackets/takeSettlementUserRedPackets.do")
    @e
    k<ReceiveRedEnvelopeSC> takeSettlementUserRedPackets(@d_2 Map<String, String> json);

    /**
     * 偷好友红包
     */
    @o(a = "userRedPackets/stealUserFriendsRedPackets.do")
    @e
    k<Object> stealUserFriendsRedPackets(@d_2 Map<String, String> json);
    // </editor-fold>

    // <editor-fold desc="道具">


    /**
     * 获取红包加速可用钻石数量
     */
    @o(a = "propUsed/getConsumeDiamondsNum.do")
    @e
    k<AcceleratePlatformCoinSC> getConsumeDiamondsNum(@d_2 Map<String, String> json);

    /**
     * 使用钻石加速红包
     */
    @o(a = "propUsed/useDiamondsQuickened.do")
    @e
    k<AccelerateRedEnvelopeSC> useDiamondsQuickened(@d_2 Map<String, String> json);
    // </editor-fold>

    // <editor-fold desc="NPC红包">

    /**
     * 获取NPC红包列表
     */
    @o(a = "npc/userNpcList.do")
    @e
    k<NPCRedEnvelopeInfoSC> getUserNpcList(@d_2 Map<String, String> json);

    /**
     * NPC红包收入用户红包钱包
     */
    @o(a = "npc/receiveUserNpcCard.do")
    @e
    k<ReceiveNPCRedEnvelopeSC> receiveUserNpcCard(@d_2 Map<String, String> json);
    // </editor-fold>

    // <editor-fold desc="Buff加成">

    /**
     * 获取主页buff详情列表
     */
    @o(a = "userProp/homePropBuffDetail.do")
    @e
    k<RedEnvelopeBuffDetailSC> getHomePropBuffDetail(@d_2 Map<String, String> json);

    // </editor-fold>

    // <editor-fold desc="使用中的红包">

    /**
     * 获取用户使用中的红包
     */
    @o(a = "userRedPackets/getUserUseRedPackets.do")
    @e
    k<RedEnvelopeUsingCardBean> getUserUseRedPackets(@d_2 Map<String, String> json);

    // </editor-fold>

    // <editor-fold desc="福利卡">

    /**
     * 获取福利卡列表
     */
    @o(a = "userTaskCard/getCardList.do")
    @e
    k<RedEnvelopeWelfareCardBean> getCardList(@d_2 Map<String, String> json);

    /**
     * 福利卡详情
     */
    @o(a = "userTaskCard/getTaskCardDetail.do")
    @e
    k<RedEnvelopeWelfareCardDetailBean> getTaskCardDetail(@d_2 Map<String, String> json);

    /**
     * 领取福利卡奖励
     */
    @o(a = "userTaskCard/receiveUserTaskCardReward.do")
    @e
    k<ReceiveRewardBean> receiveUserTaskCardReward(@d_2 Map<String, String> json);

    // </editor-fold>

    // <editor-fold desc="红包">

    /**
     * 获取红包升级文案
     */
    @o(a = "userRedPacketsExterior/redPacketsUpgradeDetail.do")
    @e
    k<RedEnvelopeUpgradeDescBean> redPacketsUpgradeDetail(@d_2 Map<String, String> json);

    /**
     * 红包使用
     */
    @o(a = "userRedPackets/redPacketUse.do")
    @e
    k<ApiError> redPacketUse(@d_2 Map<String, String> json);

    /**
     * 红包取消使用
     */
    @o(a = "userRedPackets/redPacketNoUse.do")
    @e
    k<ApiError> redPacketNoUse(@d_2 Map<String, String> json);

    /**
     * 红包升级调用
     */
    @o(a = "userRedPacketsExterior/redPacketUpgrade.do")
    @e
    k<UpgradeBean> redPacketUpgrade(@d_2 Map<String, String> json);

    /**
     * 红包解锁调用
     */
    @o(a = "userRedPackets/redPacketUnlock.do")
    @e
    k<UnlockedBean> redPacketUnlock(@d_2 Map<String, String> json);

    // </editor-fold>

    // <editor-fold desc="TASK">

    /**
     * 获取用户任务列表
     */
    @o(a = "userTask/getUserAllTask.do")
    @e
    k<RedEnvelopesTaskListBean> getUserAllTask(@d_2 Map<String, String> json);
    // </editor-fold>

    // <editor-fold desc="消息">

    /**
     * 获取用户信封消息列表
     */
    @o(a = "userMessage/getMessageList.do")
    @e
    k<RedEnvelopesMessagesListBean> getMessageList(@d_2 Map<String, String> json);

    /**
     * 获取用户信封消息列表（getTwoMessageList）
     */
    @o(a = "userMessage/getTwoMessageList.do")
    @e
    k<RedEnvelopesMessagesListBean> getTwoMessageList(@d_2 Map<String, String> json);
    // </editor-fold>

}
