/*
 * Wraps the red-envelope feature's server calls as static helpers. Each public method builds a
 * string-to-string form map from a fresh BaseNetWork.ParamsBuilder and adds its own keys, turning
 * numbers into text. It passes the map to one endpoint of three API interfaces: the red-envelope
 * API on RedEnvelopeUrls' base URL, the circle API or the CPA API. The resulting stream and the
 * caller's PageCallback go to BaseNetWork.applyDyPostListener, and the Disposable it gives back
 * lets the caller cancel. receiveFriendRedEnvelope differs: it subscribes itself (request on the
 * io scheduler, result on the Android main thread) and returns nothing. The class keeps no state,
 * so the methods can be called in any order.
 */
package com.mimeno.app.redenvelope.api;

import android.text.TextUtils;

import com.mimeno.app.circle.entity.AttentionAuthorDataSC;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.netapi.CommonCPANetApi;
import com.mimeno.app.market.http.netapi.CommonCircleNetApi;
import com.mimeno.app.market.http.retryfactory.RedEnvelopeRetryFactory;
import com.mimeno.app.market.util.DeviceInfo;
import com.mimeno.app.redenvelope.api2.RedEnvelopeApi;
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
import com.mimeno.app.redenvelope.entity.friend.FriendApplyDataSC;
import com.mimeno.app.redenvelope.entity.friend.SyncContactsListDataSC;
import com.mimeno.app.redenvelope.entity.friend.UserSearchSC;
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
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.entity.ECUnitEntity;
import com.mimeno.common.entity.UserShareImgEntity;
import com.mimeno.common.entity.UserWalletEntity;
import com.mimeno.cpa.entity.PluginCPAUserInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 描述：红包相关请求
 */
public final class RedEnvelopeRequests {

    /**
     * Builds the red-envelope API client on each call rather than keeping one in a field, so every
     * request reads the current RedEnvelopeUrls.getBaseUrl().
     */
    private static RedEnvelopeApi createRedEnvelopeApi() {
        String baseUrl = RedEnvelopeUrls.getBaseUrl();
        // A "/" is appended to the base URL, so the value from RedEnvelopeUrls is expected without
        // a trailing slash; with one, the path would end in "//". Each client gets a new
        // RedEnvelopeRetryFactory, which is only used by the red-envelope API; the circle and CPA
        // clients below are taken from HttpClientCommon without it.
        return BaseNetWork.getCommonNetApi(RedEnvelopeApi.class, baseUrl + "/", new RedEnvelopeRetryFactory());
    }

    /**
     * Circle client from HttpClientCommon, used only by publishCircleDynamic and
     * getAttentionAuthors.
     */
    private static CommonCircleNetApi createCircleApi() {
        return HttpClientCommon.getCommonCircleNetApi();
    }

    /**
     * CPA client from HttpClientCommon, used by the friend-apply, contact-upload and user-search
     * requests.
     */
    private static CommonCPANetApi createCpaApi() {
        return HttpClientCommon.getCommonCPANetApi();
    }

    /**
     * 简化绑定
     */
    public static Disposable getSimplifyBindInfo(PluginCPAUserInfo userInfo, PageCallback<SimplifyBindSC> callback) {
        // Sends the caller's jwtToken under the key "jwtToken"; userInfo is dereferenced directly,
        // so it must not be null.
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getSimplifyBind(
                new BaseNetWork.ParamsBuilder().put("jwtToken", userInfo.jwtToken).build()
        ), callback);
    }

    /**
     * 获取滚动播报数据
     */
    public static Disposable getRollBroadcast(double lat, double lng, PageCallback<RollBroadcastSC> callback) {
        // Starts from the builder's map and adds coordinates only when they are set.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // A coordinate of exactly 0.0 counts as "not known" and its key is left out. For example,
        // lat 39.9 and lng 0.0 send only "lat" = "39.9"; both at 0.0 send neither key.
        if (lat != 0) {
            params.put("lat", String.valueOf(lat));
        }

        if (lng != 0) {
            params.put("lng", String.valueOf(lng));
        }
        // The map may therefore hold none, one or both of the coordinate keys.
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getRollBroadcast(params), callback);
    }

    /**
     * 未完成任务接口
     */
    public static Disposable getUnfinishedTasks(PageCallback<UnfinishedTaskSC> callback) {
        // Sends only what ParamsBuilder puts in by default; no keys of its own are added.
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getUnfinishedTasks(
                new BaseNetWork.ParamsBuilder().build()
        ), callback);
    }

    /**
     * 领取任务奖励接口
     */
    public static Disposable receiveTaskAward(int taskId, PageCallback<TaskAwardSC> callback) {
        // The task id goes out as its decimal text, for example 12 becomes "12".
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().receiveTaskAward(
                new BaseNetWork.ParamsBuilder().put("taskId", String.valueOf(taskId)).build()
        ), callback);

    }

    /**
     * 获取红包信息
     */
    public static Disposable getRedEnvelopeInfo(PageCallback<RedEnvelopeInfoSC> callback) {
        // The map must be mutable, because the "re_v" flag is put into it after build().
        Map<String, String> map = new BaseNetWork.ParamsBuilder().build();
        map.put("re_v", "1");
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getRedEnvelopeInfo(map), callback);
    }

    /**
     * 获取个人信息
     */
    public static Disposable getUserInfo(int curPage, PageCallback<UserInfoSC> callback) {
        // The curPage argument is not put into the request; only the builder's default map is
        // sent.
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getUserInfo(
                new BaseNetWork.ParamsBuilder().build()
        ), callback);
    }

    /**
     * 获取右按钮信息
     */
    public static Disposable getRightButtonInfo(int userId, PageCallback<RightButtonInfoSC> callback) {
        // The userId is sent as decimal text under "userId".
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getRightButtonInfo(
                new BaseNetWork.ParamsBuilder().put("userId", String.valueOf(userId)).build()
        ), callback);
    }

    /**
     * 抢红包
     */
    public static Disposable receiveRedEnvelope(int id, int userId, PageCallback<ReceiveRedEnvelopeSC> callback) {
        // Reads the stored cash certificate before each grab; getUserCashInfo() must return an
        // object, because its field is read directly.
        String certificate = UserDataStore.getInstance().getUserCashInfo().userCertificate;
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // TextUtils.isEmpty is true for both null and "", so in either case no
        // "cashUserCertificate" key is sent, rather than an empty one.
        if (!TextUtils.isEmpty(certificate)) {
            params.put("cashUserCertificate", certificate);
        }
        // The single position id goes under the plural key "redPacketPositionIds", as the text of
        // one number.
        params.put("redPacketPositionIds", String.valueOf(id));
        params.put("userId", String.valueOf(userId));
        // Same "re_v" = "1" flag as getRedEnvelopeInfo and receiveFriendRedEnvelope.
        params.put("re_v", "1");
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().receiveRedEnvelope(params), callback);
    }

    /**
     * 拆好友红包
     */
    public static void receiveFriendRedEnvelope(int id, int fromType, Observer<Object> observer) {
        // Same certificate lookup as receiveRedEnvelope; the certificate key is likewise added
        // only when it is non-empty.
        String certificate = UserDataStore.getInstance().getUserCashInfo().userCertificate;
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // The override changes the local copy of id before "friendId" is written. For example, id
        // 57 with fromType 2 sends friendId "-1", while with fromType 1 it sends "57".
        if (fromType == 2)
            //fromType为2时friendId固定传-1
            id = -1;
        if (!TextUtils.isEmpty(certificate)) {
            params.put("cashUserCertificate", certificate);
        }
        params.put("fromType", String.valueOf(fromType));
        params.put("friendId", String.valueOf(id));
        params.put("re_v", "1");
        // Unlike the other methods, this one subscribes here and does not use applyDyPostListener
        // or a PageCallback. The caller's Observer receives the Disposable through onSubscribe,
        // gets its results on the main thread, and must handle errors itself.
        createRedEnvelopeApi().receiveFriendRedEnvelope(params)
                //指定请求线程
                .subscribeOn(Schedulers.io())
                //指定处理结果的线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取平台币数据
     */
    public static Disposable getAcceleratePlatformCoin(int type, PageCallback<AcceleratePlatformCoinSC> callback) {
        // The type is sent as its decimal text under "type".
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("type", String.valueOf(type));
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getAcceleratePlatformCoin(params), callback);
    }

    /**
     * 加速获取红包信息
     */
    public static Disposable getAccelerateRedEnvelope(String positionIds, PageCallback<AccelerateRedEnvelopeSC> callback) {
        // positionIds is passed through as given, so the caller must already have joined multiple
        // ids into the format the server expects.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("positionIds", positionIds);
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getAccelerateRedEnvelope(params), callback);
    }

    /**
     * 小NPC红包信息
     */
    public static Disposable getNpcRedEnvelopeInfo(PageCallback<NPCRedEnvelopeInfoSC> callback) {
        // No request keys of its own; returns the small NPC red-envelope info.
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getNpcRedEnvelopeInfo(
                new BaseNetWork.ParamsBuilder().build()
        ), callback);
    }

    /**
     * 抢小NPC红包
     */
    public static Disposable receiveNpcRedEnvelope(int cardId, PageCallback<ReceiveNPCRedEnvelopeSC> callback) {
        // The card id is sent as decimal text under "cardId".
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("cardId", String.valueOf(cardId));
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().receiveNpcRedEnvelope(params), callback);
    }

    /**
     * 获取增益卡数据
     */
    public static Disposable getRedEnvelopeBuffDetail(int buffType, PageCallback<RedEnvelopeBuffDetailSC> callback) {

        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // Concatenating with "" yields the same decimal text as String.valueOf, for example 3
        // becomes "3".
        params.put("buffType", buffType + "");
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getRedEnvelopeBuffDetail(params), callback);
    }

    /**
     * 使用中的红包卡
     */
    public static Disposable getUsingRedEnvelopeCards(PageCallback<RedEnvelopeUsingCardBean> callback) {
        // Returns the red-envelope cards in use; only the builder's default map is sent.
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getUsingRedEnvelopeCards(
                new BaseNetWork.ParamsBuilder().build()
        ), callback);
    }

    /**
     * 福利卡列表
     */
    public static Disposable getWelfareCards(PageCallback<RedEnvelopeWelfareCardBean> callback) {
        // Lists welfare cards with no extra keys.
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getWelfareCards(
                new BaseNetWork.ParamsBuilder().build()
        ), callback);
    }

    /**
     * 福利卡详情
     */
    public static Disposable getWelfareCardDetail(PageCallback<RedEnvelopeWelfareCardDetailBean> callback, String taskCardId) {
        // Unlike most methods here, the callback comes before the id in the parameter list;
        // taskCardId is sent unchanged.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("taskCardId", taskCardId);
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getWelfareCardDetail(params), callback);
    }

    /**
     * 领取卡牌奖励
     */
    public static Disposable receiveWelfareCardReward(PageCallback<ReceiveRewardBean> callback, String taskCardId) {
        // Same argument order and key as getWelfareCardDetail, but it claims the card's reward
        // instead of reading its details.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("taskCardId", taskCardId);
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().receiveWelfareCardReward(params), callback);
    }

    /**
     * 获取红包升级说明
     */
    public static Disposable getRedEnvelopeUpgradeDesc(PageCallback<RedEnvelopeUpgradeDescBean> callback, String redPacketsId, String status) {
        // Both strings go in unchanged; the same redPacketsId/status pair is what
        // upgradeRedEnvelope sends.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("redPacketsId", redPacketsId);
        params.put("status", status);
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getRedEnvelopeUpgradeDesc(params), callback);
    }

    /**
     * 按红包id请求红包结果
     */
    public static Disposable queryRedEnvelopeResult(String redPacketId, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // String.valueOf on a String argument resolves to valueOf(Object), so a null id is sent as
        // the text "null". Methods that put the id directly pass null into the map instead.
        params.put("redPacketsId", String.valueOf(redPacketId));
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().queryRedEnvelopeResult(params), callback);
    }

    /**
     * 按红包id和位置id请求
     */
    public static Disposable grabRedEnvelopePosition(String redPacketId, String positionId, PageCallback<ApiError> callback) {
        // Sends both the envelope id and a single position id; null arguments become the text
        // "null", as in queryRedEnvelopeResult.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("redPacketsId", String.valueOf(redPacketId));
        params.put("redPacketPositionId", String.valueOf(positionId));
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().grabRedEnvelopePosition(params), callback);
    }

    /**
     * 升级
     */
    public static Disposable upgradeRedEnvelope(String redPacketId, String status, PageCallback<UpgradeBean> callback) {
        // Mirrors getRedEnvelopeUpgradeDesc's keys, so a description fetched with a given id and
        // status matches the upgrade that this call performs.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("redPacketsId", redPacketId);
        params.put("status", status);
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().upgradeRedEnvelope(params), callback);
    }

    /**
     * 解锁红包
     */
    public static Disposable unlockRedEnvelope(String redPacketId, PageCallback<UnlockedBean> callback) {
        // Only the envelope id is sent; the result arrives as an UnlockedBean.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("redPacketsId", redPacketId);
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().unlockRedEnvelope(params), callback);
    }

    /**
     * 任务列表
     */
    public static Disposable getRedEnvelopeTaskList(int taskType, PageCallback<RedEnvelopesTaskListBean> callback) {
        // The task type is turned into text by concatenation.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("taskType", taskType + "");
        // Fixed "v" = "2" for the task list, separate from the "re_v" flag used elsewhere.
        params.put("v", "2");

        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getRedEnvelopeTaskList(params), callback);
    }

    /**
     * 消息列表
     */
    public static Disposable getRedEnvelopeMessages(PageCallback<RedEnvelopesMessagesListBean> callback) {
        // Returns all messages with no filter; getRedEnvelopeMessagesByClassify is the filtered
        // form.
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getRedEnvelopeMessages(
                new BaseNetWork.ParamsBuilder().build()
        ), callback);
    }

    /**
     * 按分类获取消息列表
     */
    public static Disposable getRedEnvelopeMessagesByClassify(int messageClassify, PageCallback<RedEnvelopesMessagesListBean> callback) {
        // Filters messages by the classify number, sent as decimal text.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("messageClassify", String.valueOf(messageClassify));
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getRedEnvelopeMessagesByClassify(params), callback);
    }

    /**
     * 消息已读
     */
    public static Disposable markMessageRead(int messageId, PageCallback<ApiError> callback) {
        // Marks one message read by its numeric id; the callback receives only an ApiError result.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("messageId", messageId + "");
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().markMessageRead(params), callback);
    }

    /**
     * 获取好友抢红包申请列表
     */
    public static Disposable getGrabFriendApplies(PageCallback<FriendApplyDataSC> callback) {
        // Goes to the CPA API with a fixed "type" of "2". getFriendApplies uses type "1" on a
        // different endpoint method.
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("type",String.valueOf(2));
        return BaseNetWork.applyDyPostListener(createCpaApi().getGrabFriendApplyData(params),callback);
    }

    /**
     * 分页获取好友申请列表
     */
    public static Disposable getFriendApplies(int curPage,int pageSize, PageCallback<FriendApplyDataSC> callback) {
        // Paged request where the page size goes under the key "pageData", not "pageSize". For
        // example, page 2 of 20 sends curPage "2" and pageData "20".
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("curPage",String.valueOf(curPage));
        params.put("pageData", String.valueOf(pageSize));
        // Fixed type "1" and "v" = "1" set the kind of list returned, alongside the paging keys.
        params.put("type",String.valueOf(1));
        params.put("v","1");
        return BaseNetWork.applyDyPostListener(createCpaApi().getFriendApplyData(params),callback);
    }

    /**
     * 删除申请
     */
    public static Disposable deleteFriendApply(String userId, PageCallback<ApiError> callback) {
        // The user id is sent as "friendUserId", with a fixed "apprenticeCustomerVersion" of "1".
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("friendUserId",userId);
        params.put("apprenticeCustomerVersion",String.valueOf(1));
        return  BaseNetWork.applyDyPostListener(createCpaApi().deleteFriendApply(params),callback);
    }

    /**
     * 上传联系人
     */
    public static Disposable uploadContacts(String info,String dataType, PageCallback<SyncContactsListDataSC> callback) {
        // info and dataType go out as given; the caller prepares the info text.
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("info",info);
        // Adds the device id, read through the application instance, under "sn" so the upload is
        // tied to this device.
        params.put("sn", DeviceInfo.getDeviceId(BaseApplication.getInstance()));
        params.put("dataType",dataType);
        return BaseNetWork.applyDyPostListener(createCpaApi().compressUploadBooks(params),callback);
    }

    /**
     * 用户搜索
     */
    public static Disposable searchUsers(int type,String searchUserName,PageCallback<UserSearchSC> callback) {
        // The search text goes under "inUser" next to a numeric "type".
        Map<String,String> params= new BaseNetWork.ParamsBuilder().build();
        params.put("type",String.valueOf(type));
        params.put("inUser",searchUserName);
        return BaseNetWork.applyDyPostListener(createCpaApi().userSearch(params),callback);
    }

    /**
     * 获取金额排行榜
     */
    public static Disposable getMoneyRankList(int curPage,int pageSize,PageCallback<MoneyRankListDataSC> callback) {
        // Same curPage/pageData paging keys as getFriendApplies, but on the red-envelope API.
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("curPage",String.valueOf(curPage));
        params.put("pageData",String.valueOf(pageSize));
        return  BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getMoneyRankList(params),callback);
    }

    /**
     * 获取等级排行榜
     */
    public static Disposable getGradeRankList(int curPage, int pageSize, PageCallback<GradeRankListDataSC> callback) {
        // Same paging keys as getMoneyRankList, for the grade ranking.
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("curPage",String.valueOf(curPage));
        params.put("pageData",String.valueOf(pageSize));
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getGradeRankList(params),callback);
    }

    /**
     * 获取收益排行榜
     */
    public static Disposable getIncomeRankList(int curPage, int pageSize, PageCallback<IncomeRankListDataSC> callback) {
        // Same paging keys again, for the income ranking.
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("curPage",String.valueOf(curPage));
        params.put("pageData",String.valueOf(pageSize));
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getIncomeRankList(params),callback);
    }

    /**
     * 获取奖品列表
     */
    public static Disposable getLuckyPanPrizeList(int luckDrawType,PageCallback<LuckyPanPrizeListSC> callback) {
        // The draw type picks which prize list the server returns for the lucky pan.
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("luckDrawType", String.valueOf(luckDrawType));
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getLuckyPanPrizeList(params),callback);
    }

    /**
     * 抽取平台币
     */
    public static Disposable drawGoldRaffle(int luckDrawNum, PageCallback<GoldRaffleSC> callback) {
        // Number of draws, sent as decimal text; drawPropRaffle takes the same count key.
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("luckDrawNum", String.valueOf(luckDrawNum));
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().drawGoldRaffle(params),callback);
    }

    /**
     * 抽取道具
     */
    public static Disposable drawPropRaffle(int luckDrawNum,String luckDrawType, PageCallback<PropRaffleSC> callback) {
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("luckDrawNum", String.valueOf(luckDrawNum));
        // The draw type is optional: null or "" leaves "luckDrawType" out, so only "luckDrawNum"
        // is sent.
        if (!TextUtils.isEmpty(luckDrawType)){
            params.put("luckDrawType",luckDrawType);
        }
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().drawPropRaffle(params),callback);
    }

    /**
     * 兑换平台币
     */
    public static Disposable exchangeGoldCoins(int exchangeNum,int fixedType,PageCallback<ApiError> callback) {
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        // The server key is spelled "exChangeNum" with a capital C; it must stay spelled exactly
        // so, even though the parameter is exchangeNum.
        params.put("exChangeNum",String.valueOf(exchangeNum));
        params.put("fixedType", String.valueOf(fixedType));
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().exchangeGoldCoins(params),callback);
    }

    /**
     * 获取vip等级信息
     */
    public static Disposable getVipLevelInfos(PageCallback<VipLevelInfosDataSc> callback) {
        // VIP level info with no extra keys.
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getVipLevelInfos(
                new BaseNetWork.ParamsBuilder().build()
        ),callback);
    }

    /**
     * 获取VIP会员特权
     */
    public static Disposable getVipPrivileges(int vipLevel,PageCallback<VipPrivilegeDataSc> callback) {
        // The VIP level selects which privileges come back.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("vipLevel",vipLevel+"");
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getVipPrivileges(params),callback);
    }

    /**
     * 获取vip特权动画
     */
    public static Disposable getVipAnimation(int vipLevel, PageCallback<VipAnimationDataSC> callback) {
        // Same level key as getVipPrivileges, but the response is the privilege animation.
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("vipLevel",vipLevel+"");
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getVipAnimation(params),callback);
    }

    /**
     * 创建商品订单
     */
    public static Disposable createGoodsOrder(int classifyId, String goodsName, String goodsDesc,int goodsId,int goodsNum, double money,PageCallback<GoodsOrderDataSc> callback) {
        // Every argument is turned into text by concatenation. The callers pass name and
        // description strings through unchanged.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("classifyId",classifyId+"");
        params.put("goodsName",goodsName);
        params.put("goodsDesc",goodsDesc);
        params.put("goodsId",goodsId+"");
        params.put("goodsNum",goodsNum+"");
        // The amount uses double-to-text conversion, so 6 becomes "6.0" and 0.1 becomes "0.1", not
        // a fixed two-decimal form.
        params.put("money",money+"");
        // The pay channel is always "104", whatever the caller wants.
        params.put("payChannel","104");
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().createGoodsOrder(params),callback);
    }
    
    /**
     * Fetches the prop cards in use, with no extra keys.
     */
    public static  Disposable getUsingPropCards(PageCallback<UseringPropCardDataSc> callback) {
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getUsingPropCards(
                new BaseNetWork.ParamsBuilder().build()
        ),callback);
    }

    /**
     * 获取道具列表
     */
    public static Disposable getPropMallList(int propLabelId,PageCallback<PropMallDataSc> callback) {
        // The label id picks which group of props the mall lists.
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("propLabelId",propLabelId+"");
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getPropMallList(params),callback);
    }

    /**
     * 获取道具详情
     */
    public static Disposable getPropDetail(int propId,int tableType,PageCallback<PropDetailDataSc> callback) {
        // A prop is looked up by its id together with tableType; buyProp needs the same pair.
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("propId",propId+"");
        params.put("tableType",tableType+"");
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getPropDetail(params),callback);
    }

    /**
     * 删除道具
     */
    public static Disposable removeProp( int id, PageCallback<ApiError> callback) {
        // The id argument is sent under "propId".
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("propId",id+"");
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().removeProp(params),callback);
    }

    /**
     * 购买道具
     */
    public static Disposable buyProp(int buyNum, int propId,int tableType, PageCallback<BuyPropSC> callback) {
        // Buys buyNum of the prop named by propId and tableType.
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("buyNum",buyNum+"");
        params.put("propId",propId+"");
        params.put("tableType",tableType+"");
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().buyProp(params),callback);
    }

    /**
     * 使用道具
     */
    public static Disposable useProp(int propId, int useNum,int isConfirmUse, PageCallback<UsePropSC> callback) {
        // isConfirmUse is a plain int sent as text; its meaning is left to the server and the
        // caller.
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("propId",propId+"");
        params.put("useNum",useNum+"");
        params.put("isConfirmUse",isConfirmUse+"");
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().useProp(params),callback);
    }

    /**
     * 获取钻石商品信息
     */
    public static Disposable getDiamondsGoods(PageCallback<DiamondsGoodsDataSC> callback) {
        // Diamond goods list with no extra keys.
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getDiamondsGoods(
                new BaseNetWork.ParamsBuilder().build()
        ), callback);
    }

    /**
     * 查询订单状态
     */
    public static Disposable queryOrderStatus(String orderNo, PageCallback<ApiError> callback) {
        // The order number from createGoodsOrder's result is passed through unchanged.
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("orderNo",orderNo);
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().queryOrderStatus(params),callback);
    }

    /**
     * 发布朋友圈动态
     */
    public static Disposable publishCircleDynamic(String introduce, String objectId, String orgImageUrl, String objectType, PageCallback<ApiError> callback) {
        // Goes to the circle API, not the red-envelope API. The four strings are sent as given,
        // and a null would be put into the map as is.
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("introduce",introduce);
        params.put("objectId",objectId);
        params.put("objectType",objectType);
        params.put("orgImageUrl",orgImageUrl);
        return BaseNetWork.applyDyPostListener(createCircleApi().addCircleDynamic(params),callback);
    }

    /**
     * 上报分享
     */
    public static Disposable claimShareReward(String shareId, PageCallback<ApiError> callback) {
        // Reports a share by its id; the reply carries only an ApiError status.
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("shareId",shareId);
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().claimShareReward(params),callback);
    }

    /**
     * 点击功能执行对应操作
     */
    public static Disposable performFuncOperation(String funcType, String operation, PageCallback<ApiError> callback) {
        // funcType and operation are passed as raw strings.
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("funcType",funcType);
        params.put("operation",operation);
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().performFuncOperation(params),callback);
    }

    /**
     * Like getSimplifyBindInfo, takes the jwtToken from userInfo, which must not be null, and
     * queries the wallet.
     */
    public static Disposable getUserWallet(PluginCPAUserInfo userInfo, PageCallback<UserWalletEntity> callback) {
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("jwtToken",userInfo.jwtToken);
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getUserWallet(params),callback);
    }

    /**
     * No extra keys; returns the EC unit info.
     */
    public static Disposable getEcUnitInfo(PageCallback<ECUnitEntity> callback) {
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getEcUnitInfo(new BaseNetWork.ParamsBuilder().build()),callback);
    }

    /**
     * No extra keys; returns the user's share image data.
     */
    public static Disposable getUserShareImage(PageCallback<UserShareImgEntity> callback) {
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getUserShareImage(new BaseNetWork.ParamsBuilder().build()),callback);
    }

    /**
     * No extra keys; returns the red-envelope income summary.
     */
    public static Disposable getRedEnvelopeIncome(PageCallback<RedEnvelopeIncomeSC> callback) {
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().getRedEnvelopeIncome(new BaseNetWork.ParamsBuilder().build()),callback);
    }

    /**
     * 获取关注作者数据
     * */
    public static Disposable getAttentionAuthors(PageCallback<AttentionAuthorDataSC> callback){
        // Uses the circle API, with only the builder's default map.
        return BaseNetWork.applyDyPostListener(createCircleApi().getAttentionAuthorData(
                new BaseNetWork.ParamsBuilder().build()),callback);
    }

    /**
     * 信息加密上报
     * */
    public static Disposable submitEncryptedData(String encryptedData,int dataType,PageCallback<ApiError> callback){
        // The encrypted payload is sent as given under "encryptData"; the numeric dataType becomes
        // the "encryptType" text.
        Map<String,String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("encryptData",encryptedData);
        params.put("encryptType",String.valueOf(dataType));
        return BaseNetWork.applyDyPostListener(createRedEnvelopeApi().submitEncryptedData(params),callback);
    }
}
