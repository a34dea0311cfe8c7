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
import com.mimeno.im.entity.trueword.DirtyQuestionSC;
import com.mimeno.im.entity.trueword.PublishTopicInfoSC;
import com.mimeno.im.entity.trueword.QuickJoinSC;
import com.mimeno.im.entity.trueword.RoomListBeanSC;
import com.mimeno.im.entity.trueword.RoomListTitleBeanSC;
import com.mimeno.im.entity.trueword.TrueWordHistorySC;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;

import io.reactivex.k;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ImApi {

    @FormUrlEncoded
    @POST(value = "v2/imGroup/shieldGroup.do")
    k<ApiError> shieldGroup(
        @FieldMap Map<String,String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/mostFoulQuestionPage.do")
    k<DirtyQuestionSC> getMostFoulQuestionPage(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/notLoginMostFoulQuestionPage.do")
    k<DirtyQuestionSC> getNotLoginMostFoulQuestionPage(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/anonyGroupAllUser.do")
    k<ApiError> getAnonyGroupAllUser(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/isOpenHeartRedSend.do")
    k<ApiError> isOpenHeartRedSend(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/shieldUserMsg.do")
    k<ApiError> shieldUserMsg(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/allGroupList.do")
    k<GroupListBeanSC> getAllGroupList(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/getFreePrivatechatNum.do")
    k<AnnoyChatFreeTimesBeanSC> getFreePrivatechatNum(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/isOveragePrivateChat.do")
    k<PrivateChatTimeBean> isOveragePrivateChat(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/buyPrivateChats.do")
    k<ApiError> buyPrivateChats(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/getUserDetail.do")
    k<PrivateChatImageInfoBean> getUserDetail(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/shieldQuestions.do")
    k<ApiError> shieldQuestions(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/getAnonyPriceMsg.do")
    k<AnonyPriceMsgBean> getAnonyPriceMsg(
            @FieldMap Map<String, String> items
    );

    /** [发出招募] **/
    @FormUrlEncoded
    @POST(value = "v2/imTools/sendRecruit.do")
    k<ApiError> sendRecruit(
            @FieldMap Map<String,String> items
    );

    /** [同意拒绝招募] **/
    @FormUrlEncoded
    @POST(value = "v2/imTools/agreeOrRefuseRecruit.do")
    k<ApiError> agreeOrRefuseRecruit(
            @FieldMap Map<String,String> items
    );

    /** [发出换绑请求] **/
    @FormUrlEncoded
    @POST(value = "v2/imTools/sendSwapMobile.do")
    k<ApiError> sendSwapMobile(
            @FieldMap Map<String,String> items
    );

    /** [同意或拒绝换绑] **/
    @FormUrlEncoded
    @POST(value = "v2/imTools/agreOrRefSwapMob.do")
    k<ApiError> agreeOrRefSwapMob(
            @FieldMap Map<String,String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imTools/getPopupPrompt.do")
    k<PopupPromptDataSC> getPopupPrompt(
            @FieldMap Map<String,String> items
    );

    /** [发出邀约] **/
    @FormUrlEncoded
    @POST(value = "v2/imTools/sendInvite.do")
    k<ApiError> sendInvite(
            @FieldMap Map<String,String> items
    );

    /** [同意或拒绝赴约] **/
    @FormUrlEncoded
    @POST(value = "v2/imTools/agreOrRefapt.do")
    k<ApiError> agreeOrRefApt(
            @FieldMap Map<String,String> items
    );

    @FormUrlEncoded
    @POST(value = "fm/flowMeadia/gfmu.do")
    k<LiveUrlsSC> getFlowMedia(
            @FieldMap Map<String,String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imTools/mergeAgreeOrDeny.do")
    k<ApiError> mergeAgreeOrDeny(
            @FieldMap Map<String,String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/getGroupUserInfos.do")
    k<AnonyGroupInfoSc> getGroupUserInfos(
            @FieldMap Map<String,String> items
    );

    /** [添加备注] **/
    @FormUrlEncoded
    @POST(value = "v2/imGroup/addUserGroupRemark.do")
    k<ApiError> addUserGroupRemark(
            @FieldMap Map<String,String> items
    );

    @FormUrlEncoded
    @POST(value = "voice/getVioceToken.do")
    k<VoiceTokenBean> getVoiceToken(
            @FieldMap Map<String,String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/heartRedPackDetail.do")
    k<OpenRedPacketSC> heartRedPackDetail(
            @FieldMap Map<String,String> items
    );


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
    k<GroupManagementSC> getGroupInfo(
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
    k<GroupManagementSC> getSimpleGroupInfo(
            @FieldMap Map<String, String> items
    );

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
    k<TrueWordsGroupInfoBean> isCreateHeartGroup(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/isCreatePrivateGroup.do")
    k<TrueWordsGroupInfoBean> isCreatePrivateGroup(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/payBuyPrivateGroup.do")
    k<ApiError> payBuyPrivateGroup(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/getPriveOtherInfo.do")
    k<PrivateChatOtherInfoBean> getPriveOtherInfo(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/isAnswerOver.do")
    k<ApiError> isAnswerOver(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/inviteUserJoinGroup.do")
    k<ApiError> inviteUserJoinGroup(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/delUserInGroup.do")
    k<RemoveGroupMemberSC> delUserInGroup(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/exitUserInGroup.do")
    k<ApiError> exitUserInGroup(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/destroyGroup.do")
    k<ApiError> destroyGroup(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST(value = "v2/imGroup/editGroupName.do")
    k<ApiError> editGroupName(
            @FieldMap Map<String, String> items
    );

    @FormUrlEncoded
    @POST("v2/common/createFile.do")
    k<FileUploadSC> createFile(
            @FieldMap Map<String, String> map
    );

    @FormUrlEncoded
    @POST("v2/imGroup/sendAnswer.do")
    k<ApiError> sendAnswer(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/saveSatisfact.do")
    k<ApiError> saveSatisfact(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/applyJoinGroup.do")
    k<ApiError> applyJoinGroup(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/quickJoinGroup.do")
    k<QuickJoinSC> quickJoinGroup(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/roomList.do")
    k<RoomListBeanSC> roomList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/notLoginRoomList.do")
    k<RoomListBeanSC> notLoginRoomList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/choiceQuestion.do")
    k<PublishTopicInfoSC> choiceQuestion(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/sendQuestion.do")
    k<ApiError> sendQuestion(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/heartQuestionHistoryList.do")
    k<TrueWordHistorySC> heartQuestionHistoryList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/imGroup/anonymousUser.do")
    k<RoomListTitleBeanSC> anonymousUser(@FieldMap Map<String, String> map);
}
