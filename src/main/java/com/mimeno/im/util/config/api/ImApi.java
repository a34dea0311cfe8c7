/*
 * Declares the IM backend's HTTP endpoints as a Retrofit service interface. A Retrofit instance
 * generates the implementation, and every method POSTs its map as a form-urlencoded body to a
 * relative path resolved against that instance's base URL. Most methods return an RxJava
 * Observable, so nothing is sent until something subscribes. Three methods return a Retrofit Call
 * instead, for callers that execute or enqueue the request themselves, and two of those share a
 * path with an Observable method. Action endpoints decode into ApiError, and queries decode into
 * their own response beans.
 */
package com.mimeno.im.util.config.api;

import com.mimeno.data.paging.ApiError;
import com.mimeno.app.market.entity.VoiceTokenBean;
import com.mimeno.im.entity.AnnoyChatFreeTimesBeanSC;
import com.mimeno.im.entity.AnonyGroupInfoSc;
import com.mimeno.im.entity.AnonyPriceMsgBean;
import com.mimeno.im.entity.FileUploadSC;
import com.mimeno.im.entity.GroupListBeanSC;
import com.mimeno.im.entity.ImHttpDataSC;
import com.mimeno.im.entity.LiveUrlsSC;
import com.mimeno.im.entity.OpenRedPacketSC;
import com.mimeno.im.entity.PopupPromptDataSC;
import com.mimeno.im.entity.PrivateChatImageInfoBean;
import com.mimeno.im.entity.PrivateChatOtherInfoBean;
import com.mimeno.im.entity.PrivateChatTimeBean;
import com.mimeno.im.entity.RemoveGroupMemberSC;
import com.mimeno.im.entity.TrueWordsGroupInfoBean;
import com.mimeno.im.entity.UserInfoSC;
import com.mimeno.im.entity.trueword.DirtyQuestionSC;
import com.mimeno.im.entity.trueword.PublishTopicInfoSC;
import com.mimeno.im.entity.trueword.QuickJoinSC;
import com.mimeno.im.entity.trueword.RoomListBeanSC;
import com.mimeno.im.entity.trueword.RoomListTitleBeanSC;
import com.mimeno.im.entity.trueword.TrueWordHistorySC;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit throws IllegalArgumentException when the request is built if the map, or any key or
 * value in it, is null. Callers must leave absent fields out rather than store null.
 */
public interface ImApi {

    /**
     * The response body is turned into ApiError by whatever converter the Retrofit instance
     * registers, as with every other ApiError method here. The relative paths only resolve as
     * intended because Retrofit requires the base URL to end with a slash.
     */
    @FormUrlEncoded
    @POST(value = "v2/imGroup/shieldGroup.do")
    Observable<ApiError> shieldGroup(
        @FieldMap Map<String,String> items
    );

    /**
     * A plain FieldMap is not marked as encoded, so Retrofit URL-encodes every key and value
     * itself. Callers pass raw strings and must not pre-encode them, or they get encoded twice.
     */
    @FormUrlEncoded
    @POST(value = "v2/imGroup/mostFoulQuestionPage.do")
    Observable<DirtyQuestionSC> getMostFoulQuestionPage(
            @FieldMap Map<String, String> items
    );

    /**
     * Differs from getMostFoulQuestionPage only in path, so code that reads one DirtyQuestionSC
     * response reads the other.
     */
    @FormUrlEncoded
    @POST(value = "v2/imGroup/notLoginMostFoulQuestionPage.do")
    Observable<DirtyQuestionSC> getNotLoginMostFoulQuestionPage(
            @FieldMap Map<String, String> items
    );

    /**
     * The Observable is cold: each subscription sends its own POST, and disposing before the
     * response cancels the underlying call.
     */
    @FormUrlEncoded
    @POST(value = "v2/imGroup/anonyGroupAllUser.do")
    Observable<ApiError> getAnonyGroupAllUser(
            @FieldMap Map<String, String> items
    );

    /**
     * With a body-typed Observable, a non-2xx HTTP status arrives as onError with an HttpException
     * and a network failure as an IOException. onNext only sees decoded success bodies.
     */
    @FormUrlEncoded
    @POST(value = "v2/imGroup/isOpenHeartRedSend.do")
    Observable<ApiError> isOpenHeartRedSend(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/shieldUserMsg.do")
    Observable<ApiError> shieldUserMsg(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/allGroupList.do")
    Observable<GroupListBeanSC> getAllGroupList(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/getFreePrivatechatNum.do")
    Observable<AnnoyChatFreeTimesBeanSC> getFreePrivatechatNum(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/isOveragePrivateChat.do")
    Observable<PrivateChatTimeBean> isOveragePrivateChat(
            @FieldMap Map<String, String> items
    );

    /**
     * Resubscribing, for example through retry, sends this request again, so a retry after a
     * timeout can repeat the action on the server.
     */
    @FormUrlEncoded
    @POST(value = "v2/imGroup/buyPrivateChats.do")
    Observable<ApiError> buyPrivateChats(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/getUserDetail.do")
    Observable<PrivateChatImageInfoBean> getUserDetail(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/shieldQuestions.do")
    Observable<ApiError> shieldQuestions(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/getAnonyPriceMsg.do")
    Observable<AnonyPriceMsgBean> getAnonyPriceMsg(
            @FieldMap Map<String, String> items
    );

    /** [发出招募] **/
    @FormUrlEncoded
    @POST(value = "v2/imTools/sendRecruit.do")
    Observable<ApiError> sendRecruit(
            @FieldMap Map<String,String> items
    );

    /** [同意拒绝招募] **/
    @FormUrlEncoded
    @POST(value = "v2/imTools/agreeOrRefuseRecruit.do")
    Observable<ApiError> agreeOrRefuseRecruit(
            @FieldMap Map<String,String> items
    );

    /** [发出换绑请求] **/
    @FormUrlEncoded
    @POST(value = "v2/imTools/sendSwapMobile.do")
    Observable<ApiError> sendSwapMobile(
            @FieldMap Map<String,String> items
    );

    /** [同意或拒绝换绑] **/
    @FormUrlEncoded
    @POST(value = "v2/imTools/agreOrRefSwapMob.do")
    Observable<ApiError> agreeOrRefSwapMob(
            @FieldMap Map<String,String> items
    );

    /**
     * The request runs on the thread chosen by the caller's subscribeOn or by the call adapter
     * configured on the Retrofit instance. Nothing in this interface picks a thread.
     */
    @FormUrlEncoded
    @POST(value = "v2/imTools/getPopupPrompt.do")
    Observable<PopupPromptDataSC> getPopupPrompt(
            @FieldMap Map<String,String> items
    );

    /** [发出邀约] **/
    @FormUrlEncoded
    @POST(value = "v2/imTools/sendInvite.do")
    Observable<ApiError> sendInvite(
            @FieldMap Map<String,String> items
    );

    /** [同意或拒绝赴约] **/
    @FormUrlEncoded
    @POST(value = "v2/imTools/agreOrRefapt.do")
    Observable<ApiError> agreeOrRefApt(
            @FieldMap Map<String,String> items
    );

    /**
     * This path lies outside the v2 prefix but still resolves against the same base URL as every
     * other method here.
     */
    @FormUrlEncoded
    @POST(value = "fm/flowMeadia/gfmu.do")
    Observable<LiveUrlsSC> getFlowMedia(
            @FieldMap Map<String,String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imTools/mergeAgreeOrDeny.do")
    Observable<ApiError> mergeAgreeOrDeny(
            @FieldMap Map<String,String> items
    );

    /**
     * Decodes into AnonyGroupInfoSc, whereas the other group-info methods decode into
     * GroupManagementSC.
     */
    @FormUrlEncoded
    @POST(value = "v2/imGroup/getGroupUserInfos.do")
    Observable<AnonyGroupInfoSc> getGroupUserInfos(
            @FieldMap Map<String,String> items
    );

    /** [添加备注] **/
    @FormUrlEncoded
    @POST(value = "v2/imGroup/addUserGroupRemark.do")
    Observable<ApiError> addUserGroupRemark(
            @FieldMap Map<String,String> items
    );

    /**
     * Also outside the v2 prefix; the path is sent exactly as written.
     */
    @FormUrlEncoded
    @POST(value = "voice/getVioceToken.do")
    Observable<VoiceTokenBean> getVoiceToken(
            @FieldMap Map<String,String> items
    );

    /**
     * heartRedPackDetail, openRedPack and redPackDetail all decode into OpenRedPacketSC, so one
     * parser handles all three.
     */
    @FormUrlEncoded
    @POST(value = "v2/imGroup/heartRedPackDetail.do")
    Observable<OpenRedPacketSC> heartRedPackDetail(
            @FieldMap Map<String,String> items
    );


    /**
     * A Call is run with execute on a worker thread, or with enqueue for a callback. Each Call
     * runs only once, and a second execute throws IllegalStateException, so a retry needs clone.
     */
    @FormUrlEncoded
    @POST(value = "v2/im/getOffLineMessage.do")
    Call<ImHttpDataSC> getOffLineMessage(
            @FieldMap Map<String,String> items
    );

    /**
     * 获取群组信息
     *
     * @param items items
     * @return 群组信息
     */
    @FormUrlEncoded
    @POST(value = "v2/imGroup/getGroupInfo.do")
    Observable<GroupManagementSC> getGroupInfo(
            @FieldMap Map<String, String> items
    );

    /**
     * 获取群组简单信息
     *
     * @param items items
     * @return 群组简单信息
     */
    @FormUrlEncoded
    @POST(value = "v2/imGroup/getSimpleGroupInfo.do")
    Observable<GroupManagementSC> getSimpleGroupInfo(
            @FieldMap Map<String, String> items
    );

    /**
     * Same path and fields as getSimpleGroupInfo. Only the return type differs, for callers that
     * need a Call rather than an Observable.
     */
    @FormUrlEncoded
    @POST(value = "v2/imGroup/getSimpleGroupInfo.do")
    Call<GroupManagementSC> getSimpleGroupInfoStream(
            @FieldMap Map<String, String> items
    );

    /**
     * 判断用户是否创建心语群
     *
     * @param items items
     */
    @FormUrlEncoded
    @POST(value = "v2/imGroup/isCreateHeartGroup.do")
    Observable<TrueWordsGroupInfoBean> isCreateHeartGroup(
            @FieldMap Map<String, String> items
    );

    /**
     * Returns the same TrueWordsGroupInfoBean as isCreateHeartGroup, so both checks can be read
     * with one code path.
     */
    @FormUrlEncoded
    @POST(value = "v2/imGroup/isCreatePrivateGroup.do")
    Observable<TrueWordsGroupInfoBean> isCreatePrivateGroup(
            @FieldMap Map<String, String> items
    );

    /**
     * As with other paying actions here, each subscription sends a new request.
     */
    @FormUrlEncoded
    @POST(value = "v2/imGroup/payBuyPrivateGroup.do")
    Observable<ApiError> payBuyPrivateGroup(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/getPriveOtherInfo.do")
    Observable<PrivateChatOtherInfoBean> getPriveOtherInfo(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/isAnswerOver.do")
    Observable<ApiError> isAnswerOver(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/inviteUserJoinGroup.do")
    Observable<ApiError> inviteUserJoinGroup(
            @FieldMap Map<String, String> items
    );

    /**
     * Unlike exitUserInGroup and destroyGroup, which return ApiError, removing a member returns
     * RemoveGroupMemberSC.
     */
    @FormUrlEncoded
    @POST(value = "v2/imGroup/delUserInGroup.do")
    Observable<RemoveGroupMemberSC> delUserInGroup(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/exitUserInGroup.do")
    Observable<ApiError> exitUserInGroup(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/destroyGroup.do")
    Observable<ApiError> destroyGroup(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/editGroupName.do")
    Observable<ApiError> editGroupName(
            @FieldMap Map<String, String> items
    );

    /**
     * Form fields carry only strings, so this request sends no file bytes; its FileUploadSC
     * response is whatever the server returns for those fields.
     */
    @FormUrlEncoded
    @POST("v2/common/createFile.do")
    Observable<FileUploadSC> createFile(
            @FieldMap Map<String, String> map
    );

    /**
     * Fields are written to the body in the map's iteration order.
     */
    @FormUrlEncoded
    @POST("v2/imGroup/sendAnswer.do")
    Observable<ApiError> sendAnswer(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/saveSatisfact.do")
    Observable<ApiError> saveSatisfact(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/applyJoinGroup.do")
    Observable<ApiError> applyJoinGroup(@FieldMap Map<String, String> map);

    /**
     * quickJoinGroup decodes into QuickJoinSC, while applyJoinGroup just above returns only
     * ApiError.
     */
    @FormUrlEncoded
    @POST("v2/imGroup/quickJoinGroup.do")
    Observable<QuickJoinSC> quickJoinGroup(@FieldMap Map<String, String> map);

    /**
     * roomList and notLoginRoomList both return RoomListBeanSC, differing only in path.
     */
    @FormUrlEncoded
    @POST("v2/imGroup/roomList.do")
    Observable<RoomListBeanSC> roomList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/notLoginRoomList.do")
    Observable<RoomListBeanSC> notLoginRoomList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/choiceQuestion.do")
    Observable<PublishTopicInfoSC> choiceQuestion(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/sendQuestion.do")
    Observable<ApiError> sendQuestion(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/heartQuestionHistoryList.do")
    Observable<TrueWordHistorySC> heartQuestionHistoryList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/anonymousUser.do")
    Observable<RoomListTitleBeanSC> anonymousUser(@FieldMap Map<String, String> map);

    /**
     * createGroup and checkGroupQrCode decode into GroupManagementSC, the same type as
     * getGroupInfo.
     */
    @FormUrlEncoded
    @POST("v2/imGroup/createGroup.do")
    Observable<GroupManagementSC> createGroup(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/checkGroupQrCode.do")
    Observable<GroupManagementSC> checkGroupQrCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/sendGroupNotice.do")
    Observable<ApiError> sendGroupNotice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/updateAnonyUserInfo.do")
    Observable<ApiError> updateAnonyUserInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/unlockHeartQuestion.do")
    Observable<ApiError> unlockHeartQuestion(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imUser/getUserInfo.do")
    Observable<UserInfoSC> getUserInfo(@FieldMap Map<String, String> map);

    /**
     * Call twin of getUserInfo on the same path; like every Call, run it once or clone it.
     */
    @FormUrlEncoded
    @POST("v2/imUser/getUserInfo.do")
    Call<UserInfoSC> getUserInfoStream(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imUser/deleteFriend.do")
    Observable<ApiError> deleteFriend(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imUser/setRemarkName.do")
    Observable<ApiError> setRemarkName(@FieldMap Map<String, String> map);

    /**
     * A resubscription, for example from retry or a second subscriber, posts sendRedPack again.
     */
    @FormUrlEncoded
    @POST("v2/imRedPack/sendRedPack.do")
    Observable<ApiError> sendRedPack(@FieldMap Map<String, String> map);

    /**
     * Resubscribing posts openRedPack again; the result uses the same OpenRedPacketSC shape as
     * redPackDetail.
     */
    @FormUrlEncoded
    @POST("v2/imRedPack/openRedPack.do")
    Observable<OpenRedPacketSC> openRedPack(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imRedPack/redPackDetail.do")
    Observable<OpenRedPacketSC> redPackDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imRedPack/checkRedPack.do")
    Observable<ApiError> checkRedPack(@FieldMap Map<String, String> map);

    /**
     * Each subscription is a separate buyBlessCard request, so retry operators repeat it.
     */
    @FormUrlEncoded
    @POST("v2/imTools/buyBlessCard.do")
    Observable<ApiError> buyBlessCard(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imTools/replyPassiveBless.do")
    Observable<ApiError> replyPassiveBless(@FieldMap Map<String, String> map);

    /**
     * As with the other ApiError methods, a success body reaches onNext and an HTTP error status
     * reaches onError.
     */
    @FormUrlEncoded
    @POST("v2/imTools/confirmCoverBless.do")
    Observable<ApiError> confirmCoverBless(@FieldMap Map<String, String> map);
}
