/*
 * Static request helpers that send user, friend, circle, IM, red-envelope, beauty-chat and
 * SMS/password calls to several backends. Each helper builds a string parameter map, gets an API
 * proxy from BaseNetWork.getCommonNetApi using a base URL plus "/" and a per-backend retry
 * factory, and passes the resulting call and a PageCallback to BaseNetWork.applyDyPostListener.
 * Most maps start from BaseNetWork.ParamsBuilder, while the red-packet, share-name and
 * SMS/password helpers start from a plain HashMap and add their own identity fields. Binding calls
 * first require a jwtToken through fillJwtToken. The few blocking "WithSync" calls retry after
 * re-authenticating when the server answers 301.
 */
package com.mimeno.app.market.http;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.circle.entity.ReportDataSC;
import com.mimeno.app.circle.entity.ReportFinishData;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.business.shortcut.util.ContextHolder;
import com.mimeno.app.market.entity.ActivityToEcRateEntity;
import com.mimeno.app.market.entity.AddFriendDataSC;
import com.mimeno.app.market.entity.CheckVerifiedBean;
import com.mimeno.app.market.entity.CircleMovieSC;
import com.mimeno.app.market.entity.CommonGameDataDetail;
import com.mimeno.app.market.entity.EnergyBriefInfoEntity;
import com.mimeno.app.market.entity.LiveSoLibBean;
import com.mimeno.app.market.entity.RedPacketListEntity;
import com.mimeno.app.market.entity.RedPacketTimeInfoEntity;
import com.mimeno.app.market.entity.RedShowerRankListEntity;
import com.mimeno.app.market.entity.RemarkNameSC;
import com.mimeno.app.market.entity.SearchDataBean;
import com.mimeno.app.market.entity.dute.DuteIsNeedCodeDataSC;
import com.mimeno.app.market.entity.dute.DuteSendSMSDataSC;
import com.mimeno.app.market.entity.dute.DuteforGetPwdDataSC;
import com.mimeno.app.market.entity.user.UserInfoSC;
import com.mimeno.app.market.entity.user.UserQrDataSC;
import com.mimeno.app.market.entity.user.UserSettingSc;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.base.exception.MimenoHttpException;
import com.mimeno.app.market.http.netapi.CommonCPANetApi;
import com.mimeno.app.market.http.netapi.CommonCircleNetApi;
import com.mimeno.app.market.http.netapi.CommonDuteNewApi;
import com.mimeno.app.market.http.netapi.CommonDyNetApi;
import com.mimeno.app.market.http.netapi.CommonImNetApi;
import com.mimeno.app.market.http.netapi.CommonMasterApi;
import com.mimeno.app.market.http.netapi.CommonRedNetApi;
import com.mimeno.app.market.http.netapi.ImBindingNetApi;
import com.mimeno.app.market.http.netapi.RedEnvelopeBindingNetApi;
import com.mimeno.app.market.http.retryfactory.CPARetryFactory;
import com.mimeno.app.market.http.retryfactory.CommonRetryFactory;
import com.mimeno.app.market.http.retryfactory.DuteRetryFactory;
import com.mimeno.app.market.http.retryfactory.ImRetryFactory;
import com.mimeno.app.market.http.retryfactory.RedEnvelopeRetryFactory;
import com.mimeno.app.market.http.retryfactory.TokenRetryFactory;
import com.mimeno.app.market.service.HeartBeatService;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.DeviceUtils;
import com.mimeno.app.market.util.CheckCodeUtils;
import com.mimeno.app.market.util.SignUtils;
import com.mimeno.app.market.util.StringValidator;
import com.mimeno.app.market.util.DesCipher;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.entity.UserTodayLivenessBean;
import com.mimeno.app.redenvelope.entity.friend.FriendMayKnowDataSC;
import com.mimeno.app.redenvelope.entity.home.SimplifyBindSC;
import com.mimeno.app.redenvelope.entity.prop.BackpackPropCardDataSc;
import com.mimeno.beauty.entity.BeautyPriceBean;
import com.mimeno.beauty.config.chat.ChatOrderApi;
import com.mimeno.cash.entity.UserCashInfoDataSC;
import com.mimeno.common.entity.AddCircleDynamicSC;
import com.mimeno.common.entity.CreateShortcutBean;
import com.mimeno.common.entity.FriendsListDataSC;
import com.mimeno.common.entity.NewMessageNoticeDataSC;
import com.mimeno.common.entity.ShareNameEntity;
import com.mimeno.common.model.PublishImSmallVideoModel;
import com.mimeno.common.util.StringUtils;
import com.mimeno.cpa.entity.BlackListDataSC;
import com.mimeno.cpa.entity.MoreFunctionInfoDataSC;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.entity.openapi.RegisByUserTokenData;
import com.mimeno.cpa.entity.openapi.RegistByUserTokenSC;
import com.mimeno.cpa.login.api.CpaApiClient;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.interfaces.IOwnedCommonCallBack;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.game.config.GameConfig;
import com.mimeno.im.entity.AcceptInvitedSC;
import com.mimeno.im.entity.ApprenticeSC;
import com.mimeno.im.entity.GroupPromotionShareBean;
import com.mimeno.im.entity.ImUserInfoSC;
import com.mimeno.im.entity.MasterBindBean;
import com.mimeno.im.entity.MasterEvaluateSC;
import com.mimeno.im.entity.MsgContentBean;
import com.mimeno.im.entity.PartnerInfoSC;
import com.mimeno.im.entity.TrueWordsGroupInfoBean;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.util.ImPrefsUtil;
import com.mimeno.music.entity.LyricInfoSC;
import com.mimeno.statistics.api.StatisticsManager;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members and keeps no mutable state, so every call rebuilds its parameters from
 * scratch.
 */
public final class HttpClientCommon {
    /**
     * Parameter key shared by updateNewMessageNoticeConfig, updateUserSettingData and
     * updateAnotherSettingList. Each of them sends it next to a "qKey" that names the setting
     * being changed.
     */
    private static final String CHANGE_AFTER_STATUS = "changeAfterStatus";

    /**
     * Private so the helper cannot be instantiated.
     */
    private HttpClientCommon() {

    }

    public static CommonRedNetApi getCommonRedNetApi() {
        String mApiUrl = RedEnvelopeUrls.getApiUrl();
        return BaseNetWork.getCommonNetApi(CommonRedNetApi.class, mApiUrl + "/", new RedEnvelopeRetryFactory());
    }

    /**
     * IM backend with ImRetryFactory. The same slash rule applies to ApiConfig.getBaseUrl.
     */
    public static CommonImNetApi getCommonImNetApi() {
        String mApiUrl = com.mimeno.im.util.config.ApiConfig.getBaseUrl();
        return BaseNetWork.getCommonNetApi(CommonImNetApi.class, mApiUrl + "/", new ImRetryFactory());
    }

    /**
     * Private proxy for the apprentice base URL. It also uses ImRetryFactory and serves only the
     * master/apprentice helpers in this class, such as isBindNew, addMaster, tudiList,
     * getPartnerInfo, queryShareName and changeShareName.
     */
    private static CommonMasterApi getMasterImNetApi() {
        String mApiUrl = com.mimeno.im.util.config.ApiConfig.getApprenticeBaseUrl();
        return BaseNetWork.getCommonNetApi(CommonMasterApi.class, mApiUrl + "/", new ImRetryFactory());
    }

    /**
     * CPA backend with CPARetryFactory. It serves the friend, settings, blacklist, QR code and
     * other user-relation helpers.
     */
    public static CommonCPANetApi getCommonCPANetApi() {
        String mApiUrl = HttpUrls.getCpaBaseUrl();
        return BaseNetWork.getCommonNetApi(CommonCPANetApi.class, mApiUrl + "/", new CPARetryFactory());
    }

    /**
     * Dy backend with CommonRetryFactory. It serves user info, game info, guide steps, search and
     * the red-packet shower helpers.
     */
    public static CommonDyNetApi getCommonDyNetApi() {
        String mApiUrl = HttpUrls.getDyBaseUrl();
        return BaseNetWork.getCommonNetApi(CommonDyNetApi.class, mApiUrl + "/", new CommonRetryFactory());
    }

    /**
     * Circle backend, also with CommonRetryFactory. It serves dynamics, sharing, music, reports
     * and advert statistics.
     */
    public static CommonCircleNetApi getCommonCircleNetApi() {
        String mApiUrl = ShareUrls.getCircleApiUrl();
        return BaseNetWork.getCommonNetApi(CommonCircleNetApi.class, mApiUrl + "/", new CommonRetryFactory());
    }

    /**
     * Chat-order API on the beauty base URL with CommonRetryFactory. Only getBeautyChatPrice and
     * payBuyChatOrder use it.
     */
    public static ChatOrderApi getCommonBeautyNetApi() {
        String mApiUrl = com.mimeno.beauty.config.ApiConfig.getBaseUrl();
        return BaseNetWork.getCommonNetApi(ChatOrderApi.class, mApiUrl + "/", new CommonRetryFactory());
    }

    /**
     * SMS/password backend with DuteRetryFactory. Its callers build signed plain-HashMap
     * parameters instead of using ParamsBuilder.
     */
    public static CommonDuteNewApi getCommonDuteNetApi() {
        String mApiUrl = HttpUrlsDute.getDuteBaseUrl();
        return BaseNetWork.getCommonNetApi(CommonDuteNewApi.class, mApiUrl + "/", new DuteRetryFactory());
    }

    /**
     * The jwtToken check runs before anything else. When no token exists, the listener gets the
     * 9002 failure from fillJwtToken and no request is sent.
     */
    public static void simplifyBindLogin(PageCallback<SimplifyBindSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        if (!fillJwtToken(params, listener)) {
            return;
        }
        // platKey goes in after jwtToken, so both are present in every bind request that is
        // actually sent.
        params.put("platKey", RedEnvelopeUrls.getPlatKey());
        String mApiUrl = RedEnvelopeUrls.getApiUrl();
        // Builds a RedEnvelopeBindingNetApi on the same red-envelope URL as getCommonRedNetApi,
        // but with TokenRetryFactory instead of RedEnvelopeRetryFactory. The Disposable from
        // applyDyPostListener is not returned, so the caller has no handle on this request.
        BaseNetWork.applyDyPostListener(BaseNetWork.getCommonNetApi(RedEnvelopeBindingNetApi.class, mApiUrl + "/",
                new TokenRetryFactory()).simplifyBindLogin(params), listener);
    }

    /**
     * Sends only what ParamsBuilder supplies. The result reaches the listener, and the returned
     * Disposable lets the caller dispose of the subscription.
     */
    public static Disposable getUserInfo(PageCallback<UserInfoSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getCommonDyNetApi().getUserInfo(params), listener);
    }

    public static Disposable getNewMessageNoticeConfig(PageCallback<NewMessageNoticeDataSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getCommonCPANetApi().getNewMessageNoticeConfig(params), listener);
    }

    /**
     * Both values are sent exactly as given, with "change" under changeAfterStatus and "q" under
     * qKey. Callers must pass the status already formatted as the server expects.
     */
    public static Disposable updateNewMessageNoticeConfig(String change, String q, PageCallback<ApiError> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put(CHANGE_AFTER_STATUS, change);
        params.put("qKey", q);

        return BaseNetWork.applyDyPostListener(getCommonCPANetApi().updateNewMessageNoticeConfig(params), listener);
    }

    public static Disposable getUserSetting(PageCallback<UserSettingSc> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getCommonCPANetApi().getUserSetting(params), listener);
    }

    public static Disposable getGameRunInfo(String gameId, PageCallback<CommonGameDataDetail> listener) {
        // The game id is added through the builder before build(), unlike most helpers here, which
        // add keys to the built map.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("gameId", gameId).build();
        return BaseNetWork.applyDyPostListener(getCommonDyNetApi().getGameRunInfo(params), listener);
    }

    /**
     * Sends the session id to the Dy backend so the server can extend that session. Success or
     * failure arrives through the listener.
     */
    public static Disposable makeSessionValidLonger(String sessionId, PageCallback<ApiError> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("sessionId", sessionId).build();
        return BaseNetWork.applyDyPostListener(getCommonDyNetApi().makeSessionValidLonger(params), listener);
    }

    public static Disposable getCheckUserVerified(PageCallback<CheckVerifiedBean> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getCommonCPANetApi().getCheckUserVerified(params), listener);
    }

    public static Disposable getUserRemarkNameList(PageCallback<RemarkNameSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getCommonCPANetApi().getUserRemarkNameList(params), listener);
    }

    /**
     * Shortest overload. It forwards with operationType 0, which then forwards with a null remark
     * name.
     */
    public static Disposable getaddFriend(int type, int friendUserId, String inviteVerifiTips, PageCallback<AddFriendDataSC> listener) {
        return getaddFriend(type, friendUserId, inviteVerifiTips, 0, listener);
    }

    /**
     * Adds the operation type and still forwards a null setRemarkName.
     */
    public static Disposable getaddFriend(int type, int friendUserId, String inviteVerifiTips, int operationType, PageCallback<AddFriendDataSC> listener) {
        return getaddFriend(type, friendUserId, inviteVerifiTips, operationType, null, listener);
    }

    /**
     * Full form. The ints are turned into decimal strings, so type 2 and friendUserId 1057 become
     * "2" and "1057".
     */
    public static Disposable getaddFriend(int type, int friendUserId, String inviteVerifiTips, int operationType, String setRemarkName, PageCallback<AddFriendDataSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("type", String.valueOf(type));
        params.put("friendUserId", String.valueOf(friendUserId));
        params.put("inviteVerifiTips", inviteVerifiTips);
        params.put("operationType", String.valueOf(operationType));
        params.put("setRemarkName", setRemarkName);
        // Always sent as "1", whatever the caller passes, so every add-friend request declares
        // support for becoming friends directly.
        params.put("isSupportDriectBecomeFriend", "1");
        return BaseNetWork.applyDyPostListener(getCommonCPANetApi().getaddFriend(params), listener);
    }

    public static Disposable getFriendsListData(PageCallback<FriendsListDataSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // Version flag "1" is sent on both the async and sync friend-list calls, so both get the
        // same response shape.
        params.put("v", "1");
        return BaseNetWork.applyDyPostListener(getCommonCPANetApi().getFriendsListData(params), listener);
    }

    /**
     * Blocks the calling thread while execute() runs. It returns the data only when resultCode is
     * 200. A null body, any other code, a failed rebind or an IOException all end in null.
     */
    public static FriendsListDataSC getUserFriendsListWithSync() {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("v", "1");
        try {
            FriendsListDataSC data = getCommonCPANetApi().getUserFriendsListWithSync(params).execute().body();
            if (data != null) {
                // A 301 triggers CpaApiClient.userBindingWithSync, not this class's
                // userBindingWithSync. If the rebind succeeds, the whole request is repeated from
                // the start by recursion. Each further 301 followed by a successful rebind starts
                // another attempt.
                if (data.resultCode == 301) {
                    if (CpaApiClient.userBindingWithSync()) {
                        return getUserFriendsListWithSync();
                    }
                } else if (data.resultCode == 200) {
                    return data;
                }
            }
        } catch (IOException e) {
            // An IOException is only logged, and the method falls through to return null.
            DyLog.logException("getUserFriendsListWithSync", e);
        }
        return null;
    }

    /**
     * Shared guard for calls that need the CPA jwtToken. It returns true and adds "jwtToken" when
     * the plugin user info exists with a non-empty token. Otherwise it returns false. Callers must
     * stop on false because nothing has been put into params.
     */
    public static boolean fillJwtToken(Map<String, String> params, PageCallback callback) {
        PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.jwtToken)) {
            params.put("jwtToken", userInfo.jwtToken);
            return true;
        }
        // With a null callback, as in userBindingWithSync, a missing token just yields false. With
        // a callback, onFailure gets code 9002, the message and isSuccess false.
        if (callback != null) {
            MimenoHttpException mimenoHttpException = new MimenoHttpException(9002, "jwtToken is Empty");
            callback.onFailure(mimenoHttpException, mimenoHttpException.getErrorCode(), mimenoHttpException.getErrorMsg(), false);
        }
        return false;
    }

    /**
     * Fails fast through fillJwtToken, then sends the target under "toUserId" to the red-envelope
     * backend. No Disposable is returned.
     */
    public static void requestBlessing(String touserid, PageCallback<ApiError> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        if (!fillJwtToken(params, listener)) {
            return;
        }
        params.put("toUserId", touserid);
        BaseNetWork.applyDyPostListener(getCommonRedNetApi().requestBlessing(params), listener);
    }

    /**
     * The argument order differs from the key order: userId is sent as "toUserId", while isAgree
     * and isGive keep their own names. All three go as strings, as given.
     */
    public static void giveBlessing(String userId, String isAgree, String isGive, PageCallback<ApiError> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        if (!fillJwtToken(params, listener)) {
            return;
        }
        params.put("isAgree", isAgree);
        params.put("isGive", isGive);
        params.put("toUserId", userId);
        BaseNetWork.applyDyPostListener(getCommonRedNetApi().giveBlessing(params), listener);
    }

    /**
     * The following red-envelope reads (cash, backpack, today's liveness, exchange rate) send only
     * the ParamsBuilder base fields. Unlike the blessing calls, they do not require a jwtToken.
     */
    public static Disposable getUserRedCash(PageCallback<UserCashInfoDataSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getCommonRedNetApi().getUserRedCash(params), listener);
    }

    public static Disposable getBackpackProp(PageCallback<BackpackPropCardDataSc> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getCommonRedNetApi().getBackpackProp(params), listener);
    }

    public static Disposable getUserTodayLiveness(PageCallback<UserTodayLivenessBean> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getCommonRedNetApi().getUserTodayLiveness(params), listener);
    }

    /**
     * Removes a pending invitation for friendUserId on the CPA backend.
     */
    public static Disposable delInvited(String friendUserId, PageCallback<ApiError> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("friendUserId", friendUserId);
        return BaseNetWork.applyDyPostListener(getCommonCPANetApi().delInvited(params), listener);
    }

    /**
     * 登录
     *
     * @param phoneNumber 手机
     * @param password    密码
     * @param remeber     记住登录
     * @param listener    回调
     */
    public static void login(final String phoneNumber, String password, boolean remeber, final PageCallback<GameUserInfo> listener) {
        // Takes the application context once, so the statistics event and the heartbeat start
        // inside the SDK callback use it rather than any caller's context.
        final Context context = BaseApplication.getInstance();
        CpaOwnedSdk.loginUser(phoneNumber, password, remeber, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                // Reads the user the SDK stored during loginUser; the callback itself carries no
                // data.
                GameUserInfo gameUserInfo = CpaOwnedSdk.getGameUserInfo();
                // A phone-number login records that number as the mobile and turns showHistoryFlag
                // off. Any other identifier turns it on and leaves the SDK's mobile value. For
                // example, "13800000000" is stored as mobile, while a plain username keeps
                // whatever mobile the SDK returned.
                if (StringValidator.isPhoneNumber(phoneNumber)) {
                    gameUserInfo.showHistoryFlag = false;
                    gameUserInfo.mobile = phoneNumber;
                } else {
                    gameUserInfo.showHistoryFlag = true;
                }
                // Persists the adjusted user before the listener runs, so code reacting to
                // onSuccess already sees the updated stored user.
                StoreGameUserDatas.getInstance().saveGameUserInfo(gameUserInfo);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("mobile", gameUserInfo.mobile);
                StatisticsManager.get().onDyEvent(context, "Login", hashMap);
                // Steps run in this order: the listener is told first, then the heartbeat starts,
                // then login-state listeners are notified with state code 3.
                listener.onSuccess(gameUserInfo);
                /**
                 * 登录成功后，通知启动心跳
                 */
                HeartBeatService.startHeartBeat(context);
                //通知用户登录状态变化
                ListenerRegistry.getInstance().notifyUserLoginStateChange(3);
            }

            @Override
            public void onCancel(Throwable e, int status, String msg, boolean isSuccess) {
                // Failures are forwarded unchanged. Unlike getUserInfoByToken, listener is not
                // null-checked here.
                listener.onFailure(e, status, msg, isSuccess);
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param memberId 用户Id
     * @param verify   校验码
     * @param username 用户名
     * @param mobile   手机号
     * @param nickname 昵称
     * @param headimg  头像
     * @param listener 回调
     */
    public static void getUserInfoByToken(String memberId, String verifyId, String verify, String username, String mobile, String nickname, String headimg, final PageCallback<RegisByUserTokenData> listener) {
        // The arguments are reordered for the SDK: username moves up to second place, ahead of
        // verifyId and verify. The rest keep their order.
        CpaOwnedSdk.registByUserToken(memberId, username, verifyId, verify, mobile, nickname, headimg, new IOwnedCommonCallBack<RegistByUserTokenSC>() {
            @Override
            public void onSuccess(RegistByUserTokenSC response) {
                if (listener != null) {
                    // Only the Data part of the SDK response is passed on; a null listener simply
                    // drops the result.
                    listener.onSuccess(response.Data);
                }
            }

            @Override
            public void onCancel(Throwable cause, int status, String msg, boolean isSuccess) {
                if (listener != null) {
                    listener.onFailure(cause, status, msg, isSuccess);
                }
            }
        });
    }

    /**
     * Forwards with productServiceFlag 0 and no circleContentServices.
     */
    public static Disposable addCircleDynamic(String Introduce, String objectId, String objectType, Map<String, String> hashMap, PageCallback<ApiError> listener) {
        return addCircleDynamic(Introduce, objectId, objectType, 0, null, hashMap, listener);
    }

    public static Disposable addCircleDynamic(String Introduce, String objectId,
                                              String objectType, int productServiceFlag, String circleContentServices, Map<String, String> hashMap,
                                              PageCallback<ApiError> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("introduce", Introduce);
        params.put("objectId", objectId);
        params.put("objectType", objectType);
        params.put("productServiceFlag", String.valueOf(productServiceFlag));
        params.put("circleContentServices", circleContentServices);
        // Media details are only added when a hashMap is supplied. Its snake_case keys are renamed
        // to the server's camelCase names, for example "img_url" becomes "orgImageUrl".
        if (hashMap != null) {
            // Only objectType "100" takes the video branch here. Every other type, including
            // "401", sends image fields. A hashMap lacking a key puts that value as null.
            if (objectType.equals("100")) {
                params.put("videoImageHeight", hashMap.get("video_img_height"));
                params.put("videoImageWidth", hashMap.get("video_img_width"));
                params.put("videoLength", hashMap.get("video_length"));
                params.put("videoOrgImageUrl", hashMap.get("video_img_url"));
                params.put("videoUrl", hashMap.get("video_url"));
            } else {
                params.put("height", hashMap.get("img_height"));
                params.put("orgImageUrl", hashMap.get("img_url"));
                params.put("width", hashMap.get("img_width"));
            }
        }
        return BaseNetWork.applyDyPostListener(getCommonCircleNetApi().addCircleDynamic(params), listener);
    }

    /**
     * Blocking variant of addCircleDynamic that can also target a group. The fields of
     * selectedGroup are added only when it is non-null.
     */
    public static AddCircleDynamicSC addCircleDynamicWithSync(PublishImSmallVideoModel selectedGroup, String introduce, String objectId, String objectType,
                                                              int productServiceFlag, String circleContentServices, Map<String, String> hashMap) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        if (selectedGroup != null) {
            params.put("type", String.valueOf(selectedGroup.type));
            params.put("objId", selectedGroup.objId);
            params.put("groupType", String.valueOf(selectedGroup.groupType));
            params.put("userName", selectedGroup.userName);
            params.put("userImg", selectedGroup.userImg);
        }
        params.put("introduce", introduce);
        params.put("objectId", objectId);
        params.put("objectType", objectType);
        params.put("productServiceFlag", String.valueOf(productServiceFlag));
        params.put("circleContentServices", circleContentServices);
        if (hashMap != null) {
            // Here "401" also counts as video, unlike the async version. For objectType "401",
            // video_url is therefore sent as videoUrl rather than as image fields.
            if (objectType.equals("100") || objectType.equals("401")) {
                params.put("videoImageHeight", hashMap.get("video_img_height"));
                params.put("videoImageWidth", hashMap.get("video_img_width"));
                params.put("videoLength", hashMap.get("video_length"));
                params.put("videoOrgImageUrl", hashMap.get("video_img_url"));
                params.put("videoUrl", hashMap.get("video_url"));
            } else {
                params.put("height", hashMap.get("img_height"));
                params.put("orgImageUrl", hashMap.get("img_url"));
                params.put("width", hashMap.get("img_width"));
            }
        }
        try {
            AddCircleDynamicSC data = getCommonCircleNetApi().addCircleDynamicWithSync(params).execute().body();
            if (data != null) {
                // A 301 triggers CpaApiClient.loginByTokenWithSync, a different recovery from the
                // friend-list sync call. On success, the call repeats with identical arguments.
                // Only resultCode 200 returns data; everything else, including an IOException,
                // returns null.
                if (data.resultCode == 301) {
                    if (CpaApiClient.loginByTokenWithSync()) {
                        return addCircleDynamicWithSync(selectedGroup, introduce, objectId, objectType,
                                productServiceFlag, circleContentServices, hashMap);
                    }
                } else if (data.resultCode == 200) {
                    return data;
                }
            }
        } catch (IOException e) {
            DyLog.logException("addCircleDynamicWithSync", e);
        }
        return null;
    }

    /**
     * Posts to the same addCircleDynamic endpoint as the media variants, but with link fields. The
     * objectType int is concatenated into a string, so 3 becomes "3".
     */
    public static Disposable addCircleUrlDynamic(String urlTitle, String urlIconURl, String Introduce,
                                                 String urlLink, int objectType, int productServiceFlag, String circleContentServices,
                                                 PageCallback<ApiError> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("urlTitle", urlTitle);
        params.put("urlIcon", urlIconURl);
        params.put("introduce", Introduce);
        params.put("urlLink", urlLink);
        params.put("objectType", objectType + "");
        params.put("productServiceFlag", String.valueOf(productServiceFlag));
        params.put("circleContentServices", circleContentServices);
        return BaseNetWork.applyDyPostListener(getCommonCircleNetApi().addCircleDynamic(params), listener);
    }

    public static Disposable getCurMovieServicePopup(PageCallback<CircleMovieSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getCommonCircleNetApi().getCurMovieServicePopup(params), listener);
    }

    /**
     * Asks the circle backend to forward the small-video content with this id as an IM message.
     */
    public static Disposable transmitSmallVideoImMessage(String contentId, PageCallback<ApiError> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("circleContentId", contentId);
        return BaseNetWork.applyDyPostListener(getCommonCircleNetApi().transmitSmallVideoImMessage(params), listener);
    }

    /**
     * The steps, checkStepIsFinash and getNotificationGuideData helpers all call the same steps
     * endpoint. The fixed guideKey value chooses which guide the server returns. The keys are
     * opaque constants and must be kept exactly as written.
     */
    public static Disposable steps(PageCallback<CreateShortcutBean> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("guideKey", "Z3VpZGVfZGVza3RvcA==");
        return BaseNetWork.applyDyPostListener(getCommonDyNetApi().steps(params), listener);
    }

    /**
     * Besides a different guideKey, this also sends the user id and the flag checkStepIsFinash
     * "1". The response comes back as a CreateShortcutBean, like the plain steps call.
     */
    public static Disposable checkStepIsFinash(String cpaUserId, PageCallback<CreateShortcutBean> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("guideKey", "wBdojOS3ZAE=");
        params.put("cpaUserId", cpaUserId);
        params.put("checkStepIsFinash", "1");
        return BaseNetWork.applyDyPostListener(getCommonDyNetApi().steps(params), listener);
    }

    public static Disposable getNotificationGuideData(PageCallback<CreateShortcutBean> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("guideKey", "YW2S1BTY6MY=");
        return BaseNetWork.applyDyPostListener(getCommonDyNetApi().steps(params), listener);
    }

    /**
     * Reports a guide-step button action. nextStepId is sent under the key "goStepId"; the other
     * names pass through unchanged.
     */
    public static Disposable stepct(String buttonId, String buttonType, String stepId, String nextStepId,
                                    String guideId, PageCallback<ApiError> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("buttonId", buttonId);
        params.put("buttonType", buttonType);
        params.put("stepId", stepId);
        params.put("goStepId", nextStepId);
        params.put("guideId", guideId);
        return BaseNetWork.applyDyPostListener(getCommonDyNetApi().stepct(params), listener);
    }

    /**
     * Same as the overload above, plus "cpaUserId". It is the counterpart of checkStepIsFinash,
     * which also names the user explicitly.
     */
    public static Disposable stepct(String cpaUserId, String buttonId, String buttonType, String stepId, String nextStepId,
                                    String guideId, PageCallback<ApiError> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("cpaUserId", cpaUserId);
        params.put("buttonId", buttonId);
        params.put("buttonType", buttonType);
        params.put("stepId", stepId);
        params.put("goStepId", nextStepId);
        params.put("guideId", guideId);
        return BaseNetWork.applyDyPostListener(getCommonDyNetApi().stepct(params), listener);
    }

    /**
     * Binds the CPA user to the IM service. After the jwtToken check, it builds its own
     * ImBindingNetApi on the IM base URL with TokenRetryFactory rather than ImRetryFactory. No
     * Disposable is returned.
     */
    public static void userBinding(PageCallback<ImUserInfoSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        if (!fillJwtToken(params, listener)) {
            return;
        }

        String mApiUrl = com.mimeno.im.util.config.ApiConfig.getBaseUrl();
        ImBindingNetApi imBindingNetApi = BaseNetWork.getCommonNetApi(ImBindingNetApi.class, mApiUrl + "/", new TokenRetryFactory());
        BaseNetWork.applyDyPostListener(imBindingNetApi.userBinding(params), listener);
    }

    /**
     * Blocking IM bind. A missing token returns false without calling back, because fillJwtToken
     * gets a null callback.
     */
    public static boolean userBindingWithSync() {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        if (!fillJwtToken(params, null)) {
            return false;
        }
        String mApiUrl = com.mimeno.im.util.config.ApiConfig.getBaseUrl();
        ImBindingNetApi imBindingNetApi = BaseNetWork.getCommonNetApi(ImBindingNetApi.class, mApiUrl + "/", new TokenRetryFactory());
        try {
            ImUserInfoSC data = imBindingNetApi.userBindingWithSync(params).execute().body();
            if (data != null) {
                // Success needs both resultCode 200 and non-null Data. The returned
                // userCertificate is then saved through ImPrefsUtil.setSetting before true is
                // returned; any other outcome returns false.
                if (data.resultCode == 200 && data.Data != null) {
                    ImPrefsUtil.setSetting(data.Data.userCertificate);
                    return true;
                }
            }
        } catch (IOException e) {
            DyLog.logException("im userBindingWithSync", e);
        }
        return false;
    }

    /*
    发送通知给im
     */
    public static Disposable sendImNoticeInfo(MsgContentBean msgContentBean,
                                              int msgType,
                                              String receiveGroupIds,
                                              String receiveUserIds,
                                              String groupType,
                                              PageCallback<ApiError> listener) {
        // The message bean is serialized to JSON and then DES-encrypted. If either step throws,
        // the stack trace is printed and msgContent is sent as null; the request still goes out.
        String encryptMsgContent = null;
        try {
            String msgContentStr = JsonHelper.getInstance().toJson(msgContentBean);
            encryptMsgContent = DesCipher.encrypt(msgContentStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("msgContent", encryptMsgContent);
        params.put("msgType", String.valueOf(msgType));
        params.put("receiveGroupIds", receiveGroupIds);
        params.put("receiveUserIds", receiveUserIds);
        params.put("groupType", groupType);
        return BaseNetWork.applyDyPostListener(getCommonImNetApi().sendImNoticeInfo(params), listener);
    }

    /**
     * The int chat type is sent as the "chatType" string.
     */
    public static Disposable getBeautyChatPrice(int type, PageCallback<BeautyPriceBean> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("chatType", String.valueOf(type));
        return BaseNetWork.applyDyPostListener(getCommonBeautyNetApi().getChatUnitPrice(params), listener);
    }

    /**
     * Pays for a chat order on the beauty backend. The ints chatType and isPrivateChat become
     * decimal strings; memberUserIds and anonyJson are passed through as prepared by the caller.
     */
    public static Disposable payBuyChatOrder(String sourceType, int chatType, String orderNo,
                                             int isPrivateChat, String memberUserIds, String anonyJson,
                                             PageCallback<ApiError> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("sourceType", sourceType);
        params.put("chatType", String.valueOf(chatType));
        params.put("orderNo", orderNo);
        params.put("isPrivateChat", String.valueOf(isPrivateChat));
        params.put("memberUserIds", memberUserIds);
        params.put("anonyJson", anonyJson);
        return BaseNetWork.applyDyPostListener(getCommonBeautyNetApi().payChatOrder(params), listener);
    }

    /**
     * Asks the IM backend about a private group for this anonyJson and group type. The answer
     * comes back as a TrueWordsGroupInfoBean.
     */
    public static Disposable isCreatePrivateGroup(String anonyJson, int groupType, PageCallback<TrueWordsGroupInfoBean> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("anonyJson", anonyJson);
        params.put("groupType", String.valueOf(groupType));
        return BaseNetWork.applyDyPostListener(getCommonImNetApi().isCreatePrivateGroup(params), listener);
    }

    /**
     * The local names differ from the keys: chatPurposeType is sent as "groupType", privateChat as
     * "isPrivateChat" and objId as "memberUserIds".
     */
    public static Disposable createGroup(int chatPurposeType, int privateChat, String objId,
                                         String anonyJson, int chatShareType, PageCallback<GroupManagementSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("groupType", String.valueOf(chatPurposeType));
        params.put("isPrivateChat", String.valueOf(privateChat));
        params.put("memberUserIds", objId);
        params.put("anonyJson", anonyJson);
        params.put("chatShareType", "" + chatShareType);
        return BaseNetWork.applyDyPostListener(getCommonImNetApi().createGroup(params), listener);
    }

    public static Disposable searchByGameName(String gameName, PageCallback<SearchDataBean> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("gameName", gameName);
        return BaseNetWork.applyDyPostListener(getCommonDyNetApi().searchByGameName(params), listener);
    }

    /**
     * The boolean goes out as "true" or "false", and purposeType is sent under "operType".
     */
    public static Disposable sendGroupNotice(String toGroupId, boolean isSelf, int purposeType, PageCallback<ApiError> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("groupId", toGroupId);
        params.put("isSelf", String.valueOf(isSelf));
        params.put("operType", String.valueOf(purposeType));
        return BaseNetWork.applyDyPostListener(getCommonImNetApi().sendGroupNotice(params), listener);
    }

    public static Disposable getMusicInfo(String musicId, PageCallback<LyricInfoSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("musicId", musicId);
        return BaseNetWork.applyDyPostListener(getCommonCircleNetApi().getMusicInfo(params), listener);
    }

    /**
     * The master/apprentice helpers below all use the private apprentice proxy and, apart from
     * addMaster, awakeTudi, changeShareName and queryShareName, send no extra keys.
     */
    public static Disposable isBindNew(PageCallback<MasterBindBean> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getMasterImNetApi().isBindNew(params), listener);
    }

    public static Disposable addMaster(String code, PageCallback<ApiError> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("code", code);
        // The "clientFrom" value "dt" is fixed and sent with every addMaster call.
        params.put("clientFrom", "dt");
        return BaseNetWork.applyDyPostListener(getMasterImNetApi().addMaster(params), listener);
    }

    /**
     * Convenience overload that forwards with no extra fields.
     */
    public static Disposable advertiseStatistical(String advertiseShowSourceId, String advertiseId,
                                                  String advertisePostion, String advertisePostionId,
                                                  String advertiseSourceId, String advertiseTypeId,
                                                  String userActionId, String sourceId) {
        return advertiseStatistical(advertiseShowSourceId, advertiseId, advertisePostion,
                advertisePostionId, advertiseSourceId, advertiseTypeId, userActionId, sourceId, null);
    }

    public static Disposable advertiseStatistical(String advertiseShowSourceId, String advertiseId,
                                                  String advertisePostion, String advertisePostionId,
                                                  String advertiseSourceId, String advertiseTypeId,
                                                  String userActionId, String sourceId, Map<String, String> extend) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("advertiseShowSourceId", advertiseShowSourceId);
        params.put("advertiseId", advertiseId);
        params.put("advertisePostion", advertisePostion);
        params.put("advertisePostionId", advertisePostionId);
        params.put("advertiseSourceId", advertiseSourceId);
        params.put("advertiseTypeId", advertiseTypeId);
        params.put("sourceId", sourceId);
        params.put("userActionId", userActionId);
        // The current CPA user id is always taken from the SDK. It is not a parameter.
        params.put("cpaUserId", CpaOwnedSdk.getCpaUserId());
        // Extra fields are merged last, so a key already set above is overwritten. For example,
        // extend {"sourceId":"9"} replaces the sourceId argument with "9".
        if (extend != null && !extend.isEmpty()) {
            params.putAll(extend);
        }

        // A null listener is passed, so the statistics result is not reported to anyone. Only the
        // Disposable comes back.
        return BaseNetWork.applyDyPostListener(getCommonCircleNetApi().advertiseStatistical(params), null);
    }

    public static Disposable tudiList(PageCallback<ApprenticeSC> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getMasterImNetApi().tudiList(params), listener);
    }

    /**
     * cpaUserId is sent as "thisUserId" and type as "operationType" to the CPA relationship
     * endpoint.
     */
    public static Disposable relationshipManage(String cpaUserId, String type,
                                                PageCallback<ApiError> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("operationType", type);
        params.put("thisUserId", cpaUserId);

        return BaseNetWork.applyDyPostListener(getCommonCPANetApi().relationshipManage(params), listener);
    }

    public static Disposable getPartnerInfo(PageCallback<PartnerInfoSC> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getMasterImNetApi().partnerInfoNew(params), listener);
    }

    public static Disposable getEvaluatePartner(PageCallback<MasterEvaluateSC> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getMasterImNetApi().getEvaluatePartner(params), listener);
    }

    /**
     * The apprentice to wake is sent under "awakeUserId".
     */
    public static Disposable awakeTudi(String cpaUserId, PageCallback<ApiError> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("awakeUserId", cpaUserId);
        return BaseNetWork.applyDyPostListener(getMasterImNetApi().awakeTudi(params), listener);
    }

    public static Disposable getCustomerList(PageCallback<ApprenticeSC> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getMasterImNetApi().customerList(params), listener);
    }

    /**
     * Unlike the other setting updates, the boolean is handed to ParamsBuilder.put before build().
     * How it becomes text is decided by the builder.
     */
    public static Disposable updateUserSettingData(String qKey, boolean describe, PageCallback<ApiError> listener) {
        BaseNetWork.ParamsBuilder builder = new BaseNetWork.ParamsBuilder();
        builder.put(CHANGE_AFTER_STATUS, describe);
        builder.put("qKey", qKey);
        return BaseNetWork.applyDyPostListener(getCommonCPANetApi().updateUserSettingData(builder.build()), listener);
    }

    public static Disposable getAnotherSettingList(String isAnotherUserId, PageCallback<MoreFunctionInfoDataSC> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("thisUserId", isAnotherUserId);
        return BaseNetWork.applyDyPostListener(getCommonCPANetApi().getAnotherSettingList(params), listener);
    }

    /**
     * String.valueOf(boolean) sends "true" or "false" under changeAfterStatus. The setting belongs
     * to another user, named by thisUserId.
     */
    public static Disposable updateAnotherSettingList(boolean change, String qKey, String thisUserId, PageCallback<ApiError> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put(CHANGE_AFTER_STATUS, String.valueOf(change));
        params.put("qKey", qKey);
        params.put("thisUserId", thisUserId);
        return BaseNetWork.applyDyPostListener(getCommonCPANetApi().updateAnotherSettingList(params), listener);
    }

    public static Disposable getBlackList(PageCallback<BlackListDataSC> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getCommonCPANetApi().getBlackList(params), listener);
    }

    /**
     * Several keys are renamed: urlLink becomes "urlContent", description becomes "introduce" and
     * shareSourceType becomes "aboutData". The ints are concatenated into strings.
     */
    public static Disposable shareDynamicToIm(String circleContentId, String urlTitle, String urlIcon,
                                              String urlLink, String toFriendIds, String groupIds,
                                              String description, int objectType, int shareSourceType,
                                              PageCallback<ApiError> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("circleContentId", circleContentId);
        params.put("urlTitle", urlTitle);
        params.put("urlIcon", urlIcon);
        params.put("urlContent", urlLink);
        params.put("toFriendIds", toFriendIds);
        params.put("groupIds", groupIds);
        params.put("introduce", description);
        params.put("objectType", "" + objectType);
        params.put("aboutData", "" + shareSourceType);
        return BaseNetWork.applyDyPostListener(getCommonCircleNetApi().shareDynamicToIm(params), listener);
    }

    /**
     * The md5 of the package already on the device is sent. What the response holds is decided by
     * the server and reaches the listener as a LiveSoLibBean.
     */
    public static Disposable getLiveSdkPackage(String md5, PageCallback<LiveSoLibBean> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("md5", md5);
        return BaseNetWork.applyDyPostListener(getCommonDyNetApi().getLiveSdkPackage(params), listener);
    }

    public static Disposable getMayKnowFriends(PageCallback<FriendMayKnowDataSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getCommonCPANetApi().getMayKnowFriends(params), listener);
    }

    /**
     * The activity id is wrapped in a small fastjson object and sent as a single form field.
     * Activity "42" is sent as cr={"id":"42"}.
     */
    public static Disposable getClassRoomReadReward(String activityId, PageCallback<ApiError> listener) {
        JSONObject params = new JSONObject();
        params.put("id", activityId);
        Map<String, String> formParams = new BaseNetWork.ParamsBuilder().build();
        formParams.put("cr", params.toJSONString());
        return BaseNetWork.applyDyPostListener(getCommonImNetApi().classroomEvent(formParams), listener);
    }

    /**
     * The int objectId is sent as "subObjectType", title as "introduce" and text as
     * "articleTitle".
     */
    public static Disposable dynamicShare(int objectType, int objectId, String title, String text, int productServiceFlag, String circleContentServices, PageCallback<ApiError> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("objectType", objectType + "");
        params.put("subObjectType", objectId + "");
        params.put("introduce", title);
        params.put("articleTitle", text);
        params.put("productServiceFlag", String.valueOf(productServiceFlag));
        params.put("circleContentServices", circleContentServices);
        return BaseNetWork.applyDyPostListener(getCommonCircleNetApi().dynamicShare(params), listener);
    }

    /**
     * Sends a truth-game answer share for the given question and members to the IM backend, which
     * returns a GroupPromotionShareBean.
     */
    public static Disposable setTruthPromotionShare(String answerId, String bType,
                                                    String choiceQuestionId, String memberUserIds,
                                                    PageCallback<GroupPromotionShareBean> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("answerId", answerId);
        params.put("bType", bType);
        params.put("choiceQuestionId", choiceQuestionId);
        params.put("memberUserIds", memberUserIds);
        return BaseNetWork.applyDyPostListener(getCommonImNetApi().truthPromotionShare(params), listener);
    }

    public static Disposable queryShareName(PageCallback<ShareNameEntity> listener) {
        // Starts from an empty HashMap instead of ParamsBuilder. The request therefore carries
        // only userCertificate, and only when the stored user has a non-empty one; otherwise the
        // map stays empty.
        final Map<String, String> params = new HashMap<>();
        GameUserInfo gameUserInfo = StoreGameUserDatas.getInstance().getGameUserInfo();
        if (gameUserInfo != null && !TextUtils.isEmpty(gameUserInfo.userCertificate)) {
            params.put("userCertificate", gameUserInfo.userCertificate);
        }
        return BaseNetWork.applyDyPostListener(getMasterImNetApi().queryShareName(params), listener);
    }

    /**
     * Unlike queryShareName, this uses ParamsBuilder and adds only the new name.
     */
    public static Disposable changeShareName(String shareName, PageCallback<ApiError> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("shareName", shareName);
        return BaseNetWork.applyDyPostListener(getMasterImNetApi().changeShareName(params), listener);
    }

    public static Disposable syncUserInfo(PageCallback<ApiError> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getCommonImNetApi().syncUserInfo(params), listener);
    }

    /**
     * Eight values are sent under their own names. questionId is the only int and is turned into a
     * decimal string.
     */
    public static Disposable paySmsShare(int questionId, String answerNameStr, String mobile, String orderNo, String questionName, String sendMsg, String sourceType, String type,
                                         PageCallback<ApiError> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("questionId", String.valueOf(questionId));
        params.put("mobile", mobile);
        params.put("orderNo", orderNo);
        params.put("sendMsg", sendMsg);
        params.put("sourceType", sourceType);
        params.put("type", type);
        params.put("answerNameStr", answerNameStr);
        params.put("questionName", questionName);
        return BaseNetWork.applyDyPostListener(getCommonImNetApi().paySmsShare(params), listener);
    }

    public static Disposable getUserQrCode(PageCallback<UserQrDataSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getCommonCPANetApi().getUserQrCode(params), listener);
    }

    public static Disposable getRedpacketTimeInfo(PageCallback<RedPacketTimeInfoEntity> listener) {
        // The red-packet helpers use a plain HashMap and add appId and spUserId from GameConfig
        // meta info only when it is available. With no meta info, only the user fields are sent.
        final Map<String, String> params = new HashMap<>();
        GameConfig.MetaInfo metaInfo = GameConfig.getMetaInfo(ContextHolder.getContext());
        if (metaInfo != null) {
            params.put("appId", metaInfo.appId);
            params.put("spUserId", metaInfo.channelSid);
        }
        // Here the user id always comes from the SDK. The list, upload and rank helpers take it as
        // an argument instead.
        params.put("userId", CpaOwnedSdk.getCpaUserId());
        return BaseNetWork.applyDyPostListener(getCommonDyNetApi().getRedpacketTimeInfo(params), listener);
    }

    public static Disposable getRedpacketList(String activityId, String userId, PageCallback<RedPacketListEntity> listener) {
        final Map<String, String> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("userId", userId);
        GameConfig.MetaInfo metaInfo = GameConfig.getMetaInfo(ContextHolder.getContext());
        if (metaInfo != null) {
            params.put("appId", metaInfo.appId);
            params.put("spUserId", metaInfo.channelSid);
        }
        return BaseNetWork.applyDyPostListener(getCommonDyNetApi().getRedpacketList(params), listener);
    }

    public static Disposable uploadRedpacketList(String userId, String activityId, String redpacketIds, PageCallback<ApiError> listener) {
        // A null or empty id list never reaches the server. The listener gets onSuccess(null), and
        // the method returns a null Disposable that callers must tolerate.
        if (TextUtils.isEmpty(redpacketIds)) {
            if (listener != null) {
                listener.onSuccess(null);
            }
            return null;
        }
        StringBuffer bf = new StringBuffer();
        if (!TextUtils.isEmpty(redpacketIds)) {
            // Splits on commas, removes repeated ids and rejoins them with single commas. "3,5,3"
            // comes out with just the ids 3 and 5, in the order StringUtils.removeDuplicates
            // returns. String.split drops trailing empty entries, so "3,5," splits into just "3"
            // and "5".
            String redpacketIdsArry[] = redpacketIds.split(",");
            redpacketIdsArry = StringUtils.removeDuplicates(redpacketIdsArry);
            for (int i = 0; i < redpacketIdsArry.length; i++) {
                bf.append(redpacketIdsArry[i]);
                if (i < redpacketIdsArry.length - 1) {
                    bf.append(",");
                }
            }
        }
        final Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("activityId", activityId);
        params.put("redpacketIds", bf.toString());
        GameConfig.MetaInfo metaInfo = GameConfig.getMetaInfo(ContextHolder.getContext());
        if (metaInfo != null) {
            params.put("appId", metaInfo.appId);
            params.put("spUserId", metaInfo.channelSid);
        }
        return BaseNetWork.applyDyPostListener(getCommonDyNetApi().uploadRedpacketList(params), listener);
    }

    public static Disposable getRedpacketRankList(String userId, String activityId, PageCallback<RedShowerRankListEntity> listener) {
        final Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("activityId", activityId);
        GameConfig.MetaInfo metaInfo = GameConfig.getMetaInfo(ContextHolder.getContext());
        if (metaInfo != null) {
            params.put("appId", metaInfo.appId);
            params.put("spUserId", metaInfo.channelSid);
        }
        return BaseNetWork.applyDyPostListener(getCommonDyNetApi().getRedpacketRankList(params), listener);
    }

    /**
     * The boolean civi is sent as "true" or "false" under the key "bktdpyq". "v" and
     * "clientSendAgreePartyMsg" are always "1".
     */
    public static Disposable acceptFriendApply(String userId, boolean civi, String remarkName,
                                               PageCallback<AcceptInvitedSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("friendUserId", userId);
        params.put("bktdpyq", String.valueOf(civi));
        params.put("setRemarkName", remarkName);
        params.put("v", "1");
        params.put("clientSendAgreePartyMsg", "1");
        return BaseNetWork.applyDyPostListener(getCommonCPANetApi().acceptFriendApply(params), listener);
    }

    /**
     * Returns the IM package's UserInfoSC, not the market one imported above. "type" is always
     * "1".
     */
    public static Disposable getUserInforByHttp(String userId, PageCallback<com.mimeno.im.entity.UserInfoSC> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("thisUserId", userId);
        params.put("type", "1");
        return BaseNetWork.applyDyPostListener(getCommonCPANetApi().getUserInforByHttp(params), listener);
    }

    /**
     * The numeric id goes out under the capitalized key "Id".
     */
    public static Disposable getUploadBadLink(String source, int id, PageCallback<ApiError> listener) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("source", source);
        params.put("Id", String.valueOf(id));
        return BaseNetWork.applyDyPostListener(getCommonCircleNetApi().uploadBadLink(params), listener);
    }

    /**
     * Copies each field of the report into its own key. objectType is the only one converted with
     * String.valueOf.
     */
    public static Disposable reportCircleContent(ReportFinishData reportFinishData, PageCallback<ApiError> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("objectId", reportFinishData.objectId);
        params.put("circleContentId", reportFinishData.circleContentId);
        params.put("objectType", String.valueOf(reportFinishData.objectType));
        params.put("complainUserId", reportFinishData.complainUserId);
        params.put("complainType", reportFinishData.complainType);
        params.put("complainContent", reportFinishData.complainContent);
        params.put("commentId", reportFinishData.commentId);
        return BaseNetWork.applyDyPostListener(getCommonCircleNetApi().reportCircleContent(params), listener);
    }

    /**
     * Signed request: the app fields are added first, then "modules", then a signature over that
     * map. The current epoch milliseconds are passed to generateSign as its second argument.
     */
    public static Disposable isNeedCode(Context context, PageCallback<DuteIsNeedCodeDataSC> listener) {
        Map<String, String> params = new HashMap<>();
        setAppParams(context, params);
        params.put("modules", "needcaptcha:20");
        String time = String.valueOf((new Date().getTime()));
        // The map passed to generateSign does not yet contain "sign" or "time". Those two keys are
        // added only afterwards, so they fall outside the signed set.
        String sign = SignUtils.generateSign(params, String.valueOf(time));
        params.put("sign", sign);
        params.put("time", time);
        return BaseNetWork.applyDyPostListener(getCommonDuteNetApi().isNeedCode(params), listener);
    }

    /**
     * Same signing pattern with a fixed set of listing fields. The computed sign is also written
     * to the debug log before time is added.
     */
    public static Disposable menudata(Context context, PageCallback<ApiError> listener) {
        Map<String, String> params = new HashMap<>();
        setAppParams(context, params);
        params.put("listsiteid", "0");
        params.put("app_version", "3.0.6.5");
        params.put("thumbrate", "3");
        params.put("areas", "广东省,深圳市,南山区");
        params.put("modules", "common:2");
        params.put("slide", "0");
        params.put("pagesize", "20");
        params.put("menuid", "70");
        params.put("page", "1");
        params.put("memberid", "384104");
        String time = String.valueOf((new Date().getTime()));
        String sign = SignUtils.generateSign(params, String.valueOf(time));
        params.put("sign", sign);
        DyLog.logDebug("DuteSign", "sign == " + sign);
        params.put("time", time);
        return BaseNetWork.applyDyPostListener(getCommonDuteNetApi().menudata(params), listener);
    }

    public static Disposable duteSendSMS(Context context, String mobile, String code, PageCallback<DuteSendSMSDataSC> listener) {
        Map<String, String> params = new HashMap<>();
        setAppParams(context, params);
        params.put("mobile", mobile);
        // The captcha is added only when a code is given, so it is part of the signed parameters
        // only in that case.
        if (!TextUtils.isEmpty(code)) {
            params.put("captcha", code);
        }
        params.put("modules", "captcha:20");
        String time = String.valueOf((new Date().getTime()));
        String sign = SignUtils.generateSign(params, String.valueOf(time));
        params.put("sign", sign);
        params.put("time", time);
        return BaseNetWork.applyDyPostListener(getCommonDuteNetApi().duteSendSMS(params), listener);
    }

    public static Disposable forgetPwd(Context context, String password, String mobile, String code, String member, PageCallback<DuteforGetPwdDataSC> listener) {
        Map<String, String> params = new HashMap<>();
        setAppParams(context, params);
        params.put("modules", "needcaptcha:20");
        params.put("member", member);
        params.put("password", password);
        // The check value is built from password, code and member before signing, so it is covered
        // by the signature together with the plain code.
        params.put("check", CheckCodeUtils.buildCheck(password, code, member));
        params.put("code", code);

        String time = String.valueOf((new Date().getTime()));
        String sign = SignUtils.generateSign(params, String.valueOf(time));
        params.put("sign", sign);
        params.put("time", time);
        return BaseNetWork.applyDyPostListener(getCommonDuteNetApi().forgetPwd(params), listener);
    }

    /**
     * Fills the shared fields for the SMS/password backend. Both "type" and "system_name" are
     * "android", and device_id falls back to a fixed value when DeviceUtils.getDeviceId() returns
     * null. Callers must call this before computing the sign so these fields are signed.
     */
    private static void setAppParams(Context context, Map<String, String> params) {
        params.put("clientid", "1");
        params.put("device_id", DeviceUtils.getDeviceId() == null ? "CC:9F:7A:13:53:ED" : DeviceUtils.getDeviceId());
        params.put("ip", DeviceUtils.getIp(context));
        params.put("siteid", "10001");
        params.put("type", "android");
        params.put("system_name", "android");
    }

    /**
     * The last three helpers send only the ParamsBuilder base fields. They hit the circle, Dy and
     * red-envelope backends respectively.
     */
    public static Disposable getCircleComment(PageCallback<ReportDataSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getCommonCircleNetApi().getCircleComment(params), listener);
    }

    public static Disposable getBriefInfo(PageCallback<EnergyBriefInfoEntity> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getCommonDyNetApi().getBriefInfo(params), listener);
    }

    public static Disposable activityToEcRate(PageCallback<ActivityToEcRateEntity> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getCommonRedNetApi().activityToEcRate(params), listener);
    }
}
