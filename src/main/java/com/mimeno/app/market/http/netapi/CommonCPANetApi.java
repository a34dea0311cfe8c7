/*
 * Declares Retrofit endpoints for tokens, user info, remark names, friends and invitations, phone
 * binding and verification codes, payment and login passwords, privacy settings and contact sync.
 * Each request is a form-encoded POST built from the caller's field map. Methods returning
 * Observable send nothing until subscribed, and send a new request on every subscription, so the
 * Retrofit instance that creates this interface needs an RxJava 2 call adapter. Methods returning
 * Call send only when execute() or enqueue() is invoked. Several paths appear twice, once in each
 * style, so a caller can choose blocking or reactive use of the same request.
 */
package com.mimeno.app.market.http.netapi;

import com.mimeno.app.market.entity.AddFriendDataSC;
import com.mimeno.app.market.entity.CheckVerifiedBean;
import com.mimeno.app.market.entity.GameRechargeRecordDataBean;
import com.mimeno.app.market.entity.RemarkNameSC;
import com.mimeno.app.market.entity.VerifiedBean;
import com.mimeno.app.market.entity.user.UserInfoSC;
import com.mimeno.app.market.entity.user.UserQrDataSC;
import com.mimeno.app.market.entity.user.UserSettingSc;
import com.mimeno.app.redenvelope.entity.friend.FriendApplyDataSC;
import com.mimeno.app.redenvelope.entity.friend.FriendMayKnowDataSC;
import com.mimeno.app.redenvelope.entity.friend.SyncContactsListDataSC;
import com.mimeno.app.redenvelope.entity.friend.UserSearchSC;
import com.mimeno.data.paging.ApiError;
import com.mimeno.common.entity.FriendsListDataSC;
import com.mimeno.common.entity.NewMessageNoticeDataSC;
import com.mimeno.cpa.entity.BlackListDataSC;
import com.mimeno.cpa.entity.MoreFunctionInfoDataSC;
import com.mimeno.cpa.entity.PluginCPAUserDataBean;
import com.mimeno.cpa.entity.SendVerifityCodeBean;
import com.mimeno.cpa.entity.TokenBean;
import com.mimeno.cpa.entity.YunXingLoginInfoBean;
import com.mimeno.cpa.entity.openapi.RegistByUserTokenSC;
import com.mimeno.cpa.entity.openapi.SdkConfigSC;
import com.mimeno.im.entity.AcceptInvitedSC;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommonCPANetApi {

    /**
     * This is the blocking twin of createToken: same path, same TokenBean type. A Call instance
     * can be executed only once, so a retry needs clone().
     */
    @POST("token/createToken.do")
    @FormUrlEncoded
    Call<TokenBean> createTokenWithSync(
            @FieldMap() Map<String, String> options
    );

    /**
     * Shares its path and its im-package UserInfoSC type with getUserInforBySync. getGroupInfo and
     * info return UserInfoSC classes from other packages, so the three results are not
     * interchangeable.
     */
    @POST("user/getUserInfo.do")
    @FormUrlEncoded
    Observable<com.mimeno.im.entity.UserInfoSC> getUserInforByHttp(
            @FieldMap() Map<String, String> options
    );

    @POST("operate/getUserRemarkNameList.do")
    @FormUrlEncoded
    Observable<RemarkNameSC> getUserRemarkNameList(
            @FieldMap() Map<String, String> options
    );

    /**
     * The reply is parsed into ApiError, so the caller learns the outcome from that object and
     * gets no updated remark list back.
     */
    @POST("operate/setUserRemarkName.do")
    @FormUrlEncoded
    Observable<ApiError> setUserRemarkName(
            @FieldMap() Map<String, String> options
    );

    /**
     * This blocking variant calls the same path as getUserInforByHttp. On Android, execute() on
     * the main thread throws NetworkOnMainThreadException, so it must run on a worker thread.
     */
    @POST("user/getUserInfo.do")
    @FormUrlEncoded
    Call<com.mimeno.im.entity.UserInfoSC> getUserInforBySync(
            @FieldMap() Map<String, String> options
    );

    /**
     * The leading slash makes this path absolute, so it resolves against the host root and drops
     * any path segments in the base URL. For example, with a base URL ending in /api/, the request
     * goes to /v2/imGroup/getGroupUserInfos.do, not /api/v2/imGroup/getGroupUserInfos.do.
     */
    @POST("/v2/imGroup/getGroupUserInfos.do")
    @FormUrlEncoded
    Observable<UserInfoSC> getGroupInfo(
            @FieldMap() Map<String, String> options);

    /**
     * Blocking form of getFriendsListData; both parse the same friends-list path into
     * FriendsListDataSC.
     */
    @POST("userFriends/getUserFriendsList.do")
    @FormUrlEncoded
    Call<FriendsListDataSC> getUserFriendsListWithSync(
            @FieldMap() Map<String, String> options
    );

    @POST("userFriends/getUserFriendsList.do")
    @FormUrlEncoded
    Observable<FriendsListDataSC> getFriendsListData(@FieldMap() Map<String, String> options);

    /**
     * Returns the openapi-package UserInfoSC, a different class from the ones returned by
     * getUserInforByHttp and getGroupInfo.
     */
    @POST("my/info.do")
    @FormUrlEncoded
    Observable<com.mimeno.cpa.entity.openapi.UserInfoSC> info(@FieldMap() Map<String, String> options);

    @POST("userFriends/getBlackList.do")
    @FormUrlEncoded
    Observable<BlackListDataSC> getBlackList(@FieldMap() Map<String, String> options);

    /**
     * Posts to userFriends/deleteFriend.do. The separate friendInvited/delInvited.do path is
     * reached only through delInvited.
     */
    @POST("userFriends/deleteFriend.do")
    @FormUrlEncoded
    Observable<ApiError> deleteFriendApply(@FieldMap() Map<String, String> options);


    /**
     * Reads the configuration that updateNewMessageNoticeConfig posts. That update returns only
     * ApiError, so a caller that needs the stored values calls this method again.
     */
    @POST("userImSetup/getNewMessageNoticeConfig.do")
    @FormUrlEncoded
    Observable<NewMessageNoticeDataSC> getNewMessageNoticeConfig(
            @FieldMap() Map<String, String> options);

    @POST("userImSetup/updateNewMessageNoticeConfig.do")
    @FormUrlEncoded
    Observable<ApiError> updateNewMessageNoticeConfig(
            @FieldMap() Map<String, String> options);

    @POST("sdk/getSdkConfig.do")
    @FormUrlEncoded
    Observable<SdkConfigSC> getSdkConfig(@FieldMap() Map<String, String> options);

    /**
     * Parses the same PluginCPAUserDataBean type that CpaBindingNetApi's userBinding methods
     * return.
     */
    @POST("user/register.do")
    @FormUrlEncoded
    Observable<PluginCPAUserDataBean> register(@FieldMap() Map<String, String> options);

    /**
     * Each phone change here has a matching phoneCode path: getBindPhoneCode, getChangePhoneCode
     * and getUnBindPhoneVCode. Nothing in this interface enforces requesting a code first.
     */
    @POST("user/bindPhone.do")
    @FormUrlEncoded
    Observable<ApiError> bindPhone(@FieldMap() Map<String, String> options);

    @POST("user/changePhone.do")
    @FormUrlEncoded
    Observable<ApiError> changePhone(@FieldMap() Map<String, String> options);

    @POST("user/unBindPhoneForVCode.do")
    @FormUrlEncoded
    Observable<ApiError> unBindPhoneForVCode(@FieldMap() Map<String, String> options);

    @POST("user/editLoginName.do")
    @FormUrlEncoded
    Observable<ApiError> editLoginName(@FieldMap() Map<String, String> options);

    @POST("user/initPayPwd.do")
    @FormUrlEncoded
    Observable<ApiError> initPayPwd(@FieldMap() Map<String, String> options);

    @POST("user/verifyPayPwd.do")
    @FormUrlEncoded
    Observable<ApiError> verifyPayPwd(@FieldMap() Map<String, String> options);

    @POST("user/editPayPwd.do")
    @FormUrlEncoded
    Observable<ApiError> editPayPwd(@FieldMap() Map<String, String> options);

    @POST("user/resetPayPwd.do")
    @FormUrlEncoded
    Observable<ApiError> resetPayPwd(@FieldMap() Map<String, String> options);

    /**
     * These three code requests parse into ApiError. getEditPayPwdCode, getRegCode and
     * getFindPwdCode parse into SendVerifityCodeBean instead.
     */
    @POST("phoneCode/getBindPhoneCode.do")
    @FormUrlEncoded
    Observable<ApiError> getBindPhoneCode(@FieldMap() Map<String, String> options);

    @POST("phoneCode/getChangePhoneCode.do")
    @FormUrlEncoded
    Observable<ApiError> getChangePhoneCode(@FieldMap() Map<String, String> options);

    @POST("phoneCode/getUnBindPhoneVCode.do")
    @FormUrlEncoded
    Observable<ApiError> getUnBindPhoneVCode(@FieldMap() Map<String, String> options);

    @POST("user/modilyPassword.do")
    @FormUrlEncoded
    Observable<ApiError> modilyPassword(@FieldMap() Map<String, String> options);

    /**
     * Submits the verification data and parses VerifiedBean. getCheckUserVerified reads the status
     * back as CheckVerifiedBean from a separate path.
     */
    @POST("user/authentication.do")
    @FormUrlEncoded
    Observable<VerifiedBean> authentication(@FieldMap() Map<String, String> options);

    @POST("user/checkAuthentication.do")
    @FormUrlEncoded
    Observable<CheckVerifiedBean> getCheckUserVerified(@FieldMap() Map<String, String> options);

    @POST("phoneCode/getEditPayPwdCode.do")
    @FormUrlEncoded
    Observable<SendVerifityCodeBean> getEditPayPwdCode(@FieldMap() Map<String, String> options);

    /**
     * Posts to phoneCode/verifyCode.do and reports the outcome only through ApiError.
     */
    @POST("phoneCode/verifyCode.do")
    @FormUrlEncoded
    Observable<ApiError> verifyCode(@FieldMap() Map<String, String> options);

    @POST("phoneCode/getRegCode.do")
    @FormUrlEncoded
    Observable<SendVerifityCodeBean> getRegCode(@FieldMap() Map<String, String> options);

    @POST("phoneCode/getFindPwdCode.do")
    @FormUrlEncoded
    Observable<SendVerifityCodeBean> getFindPwdCode(@FieldMap() Map<String, String> options);

    @POST("user/findPassword.do")
    @FormUrlEncoded
    Observable<ApiError> findPassword(@FieldMap() Map<String, String> options);

    @POST("user/checkPassword.do")
    @FormUrlEncoded
    Observable<ApiError> checkPassword(@FieldMap() Map<String, String> options);

    @POST("user/logout.do")
    @FormUrlEncoded
    Observable<ApiError> logout(@FieldMap() Map<String, String> options);

    /**
     * getFriendApplyData and getGrabFriendApplyData send identical requests to
     * friendInvited/getInvitedList.do and parse the same type. Any difference in their results
     * comes only from the fields the caller puts in the map.
     */
    @POST("friendInvited/getInvitedList.do")
    @FormUrlEncoded
    Observable<FriendApplyDataSC> getFriendApplyData(@FieldMap() Map<String, String> options);

    @POST("friendInvited/getInvitedList.do")
    @FormUrlEncoded
    Observable<FriendApplyDataSC> getGrabFriendApplyData(@FieldMap() Map<String, String> options);

    /**
     * Unlike most write calls here, this one parses a dedicated AddFriendDataSC rather than
     * ApiError.
     */
    @POST("friendInvited/addFriend.do")
    @FormUrlEncoded
    Observable<AddFriendDataSC> getaddFriend(@FieldMap() Map<String, String> options);

    @POST("userFriends/toProveBeFriendsDute.do")
    @FormUrlEncoded
    Observable<FriendMayKnowDataSC> getMayKnowFriends(@FieldMap() Map<String, String> options);

    @POST("userFriends/searchUser.do")
    @FormUrlEncoded
    Observable<UserSearchSC> userSearch(@FieldMap() Map<String, String> options);

    /**
     * Accepting an invitation parses the im-package AcceptInvitedSC, while rejectFriendApply and
     * delInvited return only ApiError.
     */
    @POST("friendInvited/acceptInvited.do")
    @FormUrlEncoded
    Observable<AcceptInvitedSC> acceptFriendApply(@FieldMap() Map<String, String> options);

    @POST("friendInvited/rejectInvited.do")
    @FormUrlEncoded
    Observable<ApiError> rejectFriendApply(@FieldMap() Map<String, String> options);

    @POST("friendInvited/delInvited.do")
    @FormUrlEncoded
    Observable<ApiError> delInvited(@FieldMap() Map<String, String> options);

    @POST("userInfo/getUserQrCode.do")
    @FormUrlEncoded
    Observable<UserQrDataSC> getUserQrCode(@FieldMap() Map<String, String> options);

    @POST("recharge/chargeRecord.do")
    @FormUrlEncoded
    Observable<GameRechargeRecordDataBean> chargeRecord(@FieldMap() Map<String, String> options);

    @POST("privacySettings/getUserRadioSettingList.do")
    @FormUrlEncoded
    Observable<UserSettingSc> getUserSetting(@FieldMap() Map<String, String> options);

    @POST("privacySettings/updateUserRadioSetting.do")
    @FormUrlEncoded
    Observable<ApiError> updateUserSettingData(@FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("user/registByUserIDentifier.do")
    Observable<RegistByUserTokenSC> registByUserIDentifier(
            @FieldMap() Map<String, String> options);

    /**
     * syncContacts and compressUploadBooks both parse into SyncContactsListDataSC. Because field
     * values are Strings, any contact payload has to be encoded as text by the caller before it
     * goes into the map.
     */
    @FormUrlEncoded
    @POST("addressBookFriends/synchronization.do")
    Observable<SyncContactsListDataSC> syncContacts(
            @FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("addressBookFriends/compressUploadBooks.do")
    Observable<SyncContactsListDataSC> compressUploadBooks(
            @FieldMap() Map<String, String> options);

    /**
     * Reactive twin of createTokenWithSync, with the same path and TokenBean type.
     */
    @FormUrlEncoded
    @POST("token/createToken.do")
    Observable<TokenBean> createToken(
            @FieldMap() Map<String, String> options);

    /**
     * Reads the list that updateAnotherSettingList posts. The update returns only ApiError.
     */
    @FormUrlEncoded
    @POST("privacySettings/getAnotherSettingList.do")
    Observable<MoreFunctionInfoDataSC> getAnotherSettingList(
            @FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("privacySettings/updateAnotherSettingList.do")
    Observable<ApiError> updateAnotherSettingList(
            @FieldMap() Map<String, String> options);
    /**
     * Requests a token from a different path than createToken and parses it into
     * YunXingLoginInfoBean rather than TokenBean.
     */
    @FormUrlEncoded
    @POST("token/getYunXinToken.do")
    Observable<YunXingLoginInfoBean> getYunXinToken(
            @FieldMap() Map<String, String> options);

    /**
     * Posts to masterApprentice/relationshipManage.do; the outcome comes back only as ApiError.
     */
    @FormUrlEncoded
    @POST("masterApprentice/relationshipManage.do")
    Observable<ApiError> relationshipManage(
            @FieldMap() Map<String, String> options);

}
