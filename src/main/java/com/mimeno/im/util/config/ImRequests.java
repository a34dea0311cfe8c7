package com.mimeno.im.util.config;

import com.mimeno.app.market.entity.VoiceTokenBean;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.retryfactory.ImRetryFactory;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.AnonyGroupInfoSc;
import com.mimeno.im.entity.AnonyUserInfo;
import com.mimeno.im.entity.AnonymityUserInfoBean;
import com.mimeno.im.entity.FileUploadSC;
import com.mimeno.im.entity.GroupListBeanSC;
import com.mimeno.im.entity.ImHttpDataSC;
import com.mimeno.im.entity.LiveUrlsSC;
import com.mimeno.im.entity.OpenRedPacketSC;
import com.mimeno.im.entity.PayParamsBean;
import com.mimeno.im.entity.PopupPromptDataSC;
import com.mimeno.im.entity.UserInfoSC;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.util.config.api.ImApi;

import java.io.IOException;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * The IM server's requests: each builds its parameter map and hands the call and its callback to
 * BaseNetWork.applyDyPostListener; the returned Disposable cancels it.
 */
public final class ImRequests {

    private ImRequests() {
    }

    /**
     * Built on every call from ApiConfig's base URL, so a base URL changed at run time applies to
     * the next request.
     */
    private static ImApi getNetApi() {
        return BaseNetWork.getCommonNetApi(ImApi.class, ApiConfig.getBaseUrl() + "/", new ImRetryFactory());
    }

    /**
     * 群二维码图片地址
     */
    public static String buildShareUrl(String groupId, int type) {
        return ApiConfig.getBaseUrl() + "/v2/imGroup/groupQrCode.do?groupId=" + groupId + "&type=" + type;
    }

    /**
     * 同步获取群组简单信息; null on a network error
     */
    public static GroupManagementSC getGroupInforWithSync(String groupId) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", groupId).build();
        try {
            return getNetApi().getSimpleGroupInfoStream(params).execute().body();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 同步获取离线消息; null on a network error. An expired session is bound again (as ImRetryFactory
     * does for the other calls) and the request repeated once.
     */
    public static ImHttpDataSC getOffLineMessageWithSync() {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        try {
            ImHttpDataSC sc = getNetApi().getOffLineMessage(params).execute().body();
            if (sc != null && sc.resultCode == 301 && HttpClientCommon.userBindingWithSync()) {
                sc = getNetApi().getOffLineMessage(params).execute().body();
            }
            return sc;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 同步获取用户信息; null on a network error. An expired session is bound again and the request
     * repeated once, as in getOffLineMessageWithSync.
     */
    public static UserInfoSC getUserInforBySync2(String userId) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("userId", userId).build();
        try {
            UserInfoSC sc = getNetApi().getUserInfoStream(params).execute().body();
            if (sc != null && sc.resultCode == 301 && HttpClientCommon.userBindingWithSync()) {
                sc = getNetApi().getUserInfoStream(params).execute().body();
            }
            return sc;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 获取群组信息
     */
    public static Disposable getGroupInfo(String groupId, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", groupId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().getGroupInfo(params), callback);
    }

    /**
     * 获取群组列表
     */
    public static Disposable getGroupList(int pageIndex, int pageSize, int pageSource, PageCallback<GroupListBeanSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("curPage", pageIndex).put("pageData", pageSize).put("pageSource", pageSource).build();
        return BaseNetWork.applyDyPostListener(getNetApi().getAllGroupList(params), callback);
    }

    /**
     * 上传文件
     */
    public static Disposable uploadFile(Map<String, String> paramsMap, PageCallback<FileUploadSC> callback) {
        return BaseNetWork.applyDyPostListener(getNetApi().createFile(paramsMap), callback);
    }

    /**
     * 获取匿名群的用户信息
     */
    public static Disposable getAnonyGroupInfo(String groupIds, PageCallback<AnonyGroupInfoSc> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupIds", groupIds).build();
        return BaseNetWork.applyDyPostListener(getNetApi().getGroupUserInfos(params), callback);
    }

    /**
     * 扫码校验群二维码
     */
    public static Disposable checkGroupQrCode(String ciphertext, PageCallback<GroupManagementSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("ciphertext", ciphertext).build();
        return BaseNetWork.applyDyPostListener(getNetApi().checkGroupQrCode(params), callback);
    }

    /**
     * 通过邀请(或房间口令)加入群
     */
    public static Disposable joinGroupByInvite(String keyword, String groupId, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("keyword", keyword).put("groupId", groupId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().applyJoinGroup(params), callback);
    }

    /**
     * 邀请好友入群
     */
    public static Disposable inviteGroupMembers(String groupId, String userIds, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", groupId).put("userIds", userIds).build();
        return BaseNetWork.applyDyPostListener(getNetApi().inviteUserJoinGroup(params), callback);
    }

    /**
     * 移除群成员
     */
    public static Disposable removeGroupMember(String groupId, String userId, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", groupId).put("userId", userId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().delUserInGroup(params), callback);
    }

    /**
     * 修改群名称
     */
    public static Disposable renameGroup(String groupId, String groupName, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", groupId).put("groupName", groupName).build();
        return BaseNetWork.applyDyPostListener(getNetApi().editGroupName(params), callback);
    }

    /**
     * 退出群
     */
    public static Disposable quitGroup(String groupId, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", groupId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().exitUserInGroup(params), callback);
    }

    /**
     * 删除并退出群(群主解散群)
     */
    public static Disposable deleteGroup(String groupId, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", groupId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().destroyGroup(params), callback);
    }

    /**
     * 发题前的请求: 房间的题目是否已答完(发题页发送前调用, 之后在同一房间提交题目)
     */
    public static Disposable disbandGroup(String roomId, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", roomId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().isAnswerOver(params), callback);
    }

    /**
     * 屏蔽群消息
     */
    public static Disposable shieldGroup(String flag, String groupId, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("flag", flag).put("groupId", groupId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().shieldGroup(params), callback);
    }

    /**
     * 屏蔽群里的真心话题目
     */
    public static Disposable setGroupShield(String groupId, int flag, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", groupId).put("flag", flag).build();
        return BaseNetWork.applyDyPostListener(getNetApi().shieldQuestions(params), callback);
    }

    /**
     * 开启或关闭真心话红包
     */
    public static Disposable setHeartRedSend(String groupId, int flag, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", groupId).put("flag", flag).build();
        return BaseNetWork.applyDyPostListener(getNetApi().isOpenHeartRedSend(params), callback);
    }

    /**
     * 修改我在群里的备注（群昵称）
     */
    public static Disposable setGroupRemark(String groupId, String remark, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", groupId).put("remark", remark).build();
        return BaseNetWork.applyDyPostListener(getNetApi().addUserGroupRemark(params), callback);
    }

    /**
     * 解锁真心话题目
     */
    public static Disposable unlockTrueWordTopic(String groupId, String boxId, String answers, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", groupId).put("boxId", boxId).put("answers", answers).build();
        return BaseNetWork.applyDyPostListener(getNetApi().unlockHeartQuestion(params), callback);
    }

    /**
     * 屏蔽用户消息
     */
    public static Disposable shieldUser(String target, String shieldTargetId, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("target", target).put("shieldTargetId", shieldTargetId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().shieldUserMsg(params), callback);
    }

    /**
     * 获取用户信息
     */
    public static Disposable getUserInfo(String userId, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("userId", userId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().getUserInfo(params), callback);
    }

    /**
     * 获取用户信息(聊天面板)
     */
    public static Disposable getUserInfoByHttp(String userId, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("userId", userId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().getUserInfo(params), callback);
    }

    /**
     * 删除好友
     */
    public static Disposable deleteContact(String userId, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("friendId", userId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().deleteFriend(params), callback);
    }

    /**
     * 设置好友备注
     */
    public static Disposable setUserRemarkName2(String userId, String remarkName, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("friendId", userId).put("remarkName", remarkName).build();
        return BaseNetWork.applyDyPostListener(getNetApi().setRemarkName(params), callback);
    }

    /**
     * 语音识别token
     */
    public static Disposable getVoiceToken(PageCallback<VoiceTokenBean> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getNetApi().getVoiceToken(params), callback);
    }

    /**
     * 远程演示直播地址
     */
    public static Disposable getLiveUrls(PageCallback<LiveUrlsSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getNetApi().getFlowMedia(params), callback);
    }

    /**
     * 发红包
     */
    public static Disposable payRedPacket(PayParamsBean payParams, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder()
                .put("money", payParams.money)
                .put("orderRemark", payParams.orderRemark)
                .put("channelOrderNo", payParams.channelOrderNo)
                .put("payType", payParams.payType)
                .put("sourceType", payParams.sourceType)
                .put("payScene", payParams.payScene)
                .put("extraMsg", payParams.extraMsg)
                .put("isPrivate", payParams.isPrivate)
                .put("redType", payParams.redType)
                .put("redNum", payParams.redNum)
                .put("fromType", payParams.fromType)
                .put("payToken", payParams.payToken)
                .put("orderNo", payParams.orderNo)
                .put("payAssets", payParams.payAssets)
                .put("msg", payParams.msg)
                .put("sendGroupId", payParams.sendGroupId)
                .put("toUserId", payParams.toUserId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().sendRedPack(params), callback);
    }

    /**
     * 拆红包
     */
    public static Disposable openRedPacket(String msg, String msgId, String redPackId, String groupId, PageCallback<OpenRedPacketSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("msg", msg).put("msgId", msgId).put("redPackId", redPackId).put("groupId", groupId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().openRedPack(params), callback);
    }

    /**
     * 群红包详情
     */
    public static Disposable openRedPacketInGroup(String redPackId, String groupId, PageCallback<OpenRedPacketSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("redPackId", redPackId).put("groupId", groupId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().redPackDetail(params), callback);
    }

    /**
     * 查看红包状态
     */
    public static Disposable receiveRedPacket(String redPackId, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("redPackId", redPackId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().checkRedPack(params), callback);
    }

    /**
     * 真心话红包详情
     */
    public static Disposable answerHeartQuestion(String redPackId, String groupId, String heartQuestionId, String showType, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("redPackId", redPackId).put("groupId", groupId).put("heartQuestionId", heartQuestionId).put("showType", showType).build();
        return BaseNetWork.applyDyPostListener(getNetApi().heartRedPackDetail(params), callback);
    }

    /**
     * 购买祝福卡
     */
    public static Disposable buyBlessCard2(PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getNetApi().buyBlessCard(params), callback);
    }

    /**
     * 回复被动祝福
     */
    public static Disposable replyPassiveBless(String groupId, String blessId, String content, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", groupId).put("blessId", blessId).put("content", content).build();
        return BaseNetWork.applyDyPostListener(getNetApi().replyPassiveBless(params), callback);
    }

    /**
     * 确认覆盖祝福
     */
    public static Disposable confirmCoverBless2(String groupId, String memberId, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", groupId).put("memberId", memberId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().confirmCoverBless(params), callback);
    }

    /**
     * 提交免费回答
     */
    public static Disposable submitFreeAnswer(String sex, String age, String img, String description, String salary, String education, String mobile, String content, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("sex", sex).put("age", age).put("img", img).put("description", description).put("salary", salary).put("education", education).put("mobile", mobile).put("content", content).build();
        return BaseNetWork.applyDyPostListener(getNetApi().sendAnswer(params), callback);
    }

    /**
     * 保存回答满意度
     */
    public static Disposable updateAnswerStatus(String sex, String age, String realName, String isAppetite, String mobile, String isRobotReply, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("sex", sex).put("age", age).put("realName", realName).put("isAppetite", isAppetite).put("mobile", mobile).put("isRobotReply", isRobotReply).build();
        return BaseNetWork.applyDyPostListener(getNetApi().saveSatisfact(params), callback);
    }

    /**
     * 回答房间里的真心话问题：选项或自由回答的内容
     */
    public static Disposable sendAnswer(String groupId, int heartQuestionId, String content, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", groupId).put("heartQuestionId", heartQuestionId).put("content", content).build();
        return BaseNetWork.applyDyPostListener(getNetApi().sendAnswer(params), callback);
    }

    /**
     * 提问者评价回答：0 满意，1 不满意
     */
    public static Disposable saveSatisfaction(String groupId, String dataId, int satisfaction, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", groupId).put("dataId", dataId).put("satisfaction", satisfaction).build();
        return BaseNetWork.applyDyPostListener(getNetApi().saveSatisfact(params), callback);
    }

    /**
     * 发出招募
     */
    public static Disposable bindCpaUser(String sex, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("sex", sex).build();
        return BaseNetWork.applyDyPostListener(getNetApi().sendRecruit(params), callback);
    }

    /**
     * 同意或拒绝招募
     */
    public static Disposable updateCpaUserType(String bindId, int status, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("bindId", bindId).put("status", status).build();
        return BaseNetWork.applyDyPostListener(getNetApi().agreeOrRefuseRecruit(params), callback);
    }

    /**
     * 发出换绑请求
     */
    public static Disposable bindCpaUserById(String userId, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("userId", userId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().sendSwapMobile(params), callback);
    }

    /**
     * 同意或拒绝换绑
     */
    public static Disposable updateUserType(String bindId, int status, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("bindId", bindId).put("status", status).build();
        return BaseNetWork.applyDyPostListener(getNetApi().agreeOrRefSwapMob(params), callback);
    }

    /**
     * 发出邀约
     */
    public static Disposable submitBusinessBind(String userName, String pushKey, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("userName", userName).put("pushKey", pushKey).build();
        return BaseNetWork.applyDyPostListener(getNetApi().sendInvite(params), callback);
    }

    /**
     * 同意或拒绝赴约
     */
    public static Disposable updateCpaUserTypeInfo(String bindId, String cpaBindType, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("bindId", bindId).put("cpaBindType", cpaBindType).build();
        return BaseNetWork.applyDyPostListener(getNetApi().agreeOrRefApt(params), callback);
    }

    /**
     * 同意或拒绝入群邀请
     */
    public static Disposable inviteGroupUser(String xmppId, String result, String genealogyId, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("xmppId", xmppId).put("result", result).put("genealogyId", genealogyId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().mergeAgreeOrDeny(params), callback);
    }

    /**
     * 弹窗提示
     */
    public static Disposable getPopupPrompt(String groupId, String promptType, PageCallback<PopupPromptDataSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", groupId).put("promptType", promptType).build();
        return BaseNetWork.applyDyPostListener(getNetApi().getPopupPrompt(params), callback);
    }

    /**
     * 申请入群
     */
    public static Disposable quickJoinGroup(String userName, String pushKey, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("userName", userName).put("pushKey", pushKey).build();
        return BaseNetWork.applyDyPostListener(getNetApi().applyJoinGroup(params), callback);
    }

    /**
     * 快速加入真心话房间
     */
    public static Disposable quickJoinGroup(PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getNetApi().quickJoinGroup(params), callback);
    }

    /**
     * 真心话房间列表
     */
    public static Disposable getRoomList(int pageNo, int pageSize, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("curPage", pageNo).put("pageData", pageSize).build();
        return BaseNetWork.applyDyPostListener(getNetApi().roomList(params), callback);
    }

    /**
     * 按红包金额排序的真心话房间列表
     */
    public static Disposable getRecommendRoomList(int pageNo, int pageSize, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("curPage", pageNo).put("pageData", pageSize).put("sortType", "money").build();
        return BaseNetWork.applyDyPostListener(getNetApi().notLoginRoomList(params), callback);
    }

    /**
     * 房间列表头部(匿名身份)
     */
    public static Disposable getRoomListTitles(PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getNetApi().anonymousUser(params), callback);
    }

    /**
     * 最污问题
     */
    public static Disposable getDirtyQuestions(int pageNo, int pageSize, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("curPage", pageNo).put("pageData", pageSize).build();
        return BaseNetWork.applyDyPostListener(getNetApi().getMostFoulQuestionPage(params), callback);
    }

    /**
     * 最污问题(未登录)
     */
    public static Disposable getDirtyQuestionList(int pageNo, int pageSize, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("curPage", pageNo).put("pageData", pageSize).build();
        return BaseNetWork.applyDyPostListener(getNetApi().getNotLoginMostFoulQuestionPage(params), callback);
    }

    /**
     * 创建真心话房间
     */
    public static Disposable createGroup2(String groupName, int money, String sourceType, String orderNo, int groupType, String userId, int discount, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupName", groupName).put("money", money).put("sourceType", sourceType).put("orderNo", orderNo).put("groupType", groupType).put("userId", userId).put("discount", discount).build();
        return BaseNetWork.applyDyPostListener(getNetApi().createGroup(params), callback);
    }

    /**
     * 选题
     */
    public static Disposable getPublishTopicInfo(String roomId, int answerMode, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", roomId).put("answerMode", answerMode).build();
        return BaseNetWork.applyDyPostListener(getNetApi().choiceQuestion(params), callback);
    }

    /**
     * 发布真心话题目(付费)
     */
    public static Disposable payForQuestion(String sourceType, String orderNo, String questionId, String questionName, String roomId, String payMoney, int payType, int answerMode, int isReplyVisible, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("sourceType", sourceType).put("orderNo", orderNo).put("questionId", questionId).put("questionName", questionName).put("groupId", roomId).put("payMoney", payMoney).put("payType", payType).put("answerMode", answerMode).put("isReplyVisible", isReplyVisible).build();
        return BaseNetWork.applyDyPostListener(getNetApi().sendQuestion(params), callback);
    }

    /**
     * 真心话历史题目
     */
    public static Disposable getTrueWordHistory(String roomId, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", roomId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().heartQuestionHistoryList(params), callback);
    }

    /**
     * 真心话群信息
     */
    public static Disposable getTrueWordsGroupInfo(String groupId, String userId, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("groupId", groupId).put("userId", userId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().isCreatePrivateGroup(params), callback);
    }

    /**
     * 用户的心语群
     */
    public static Disposable getTrueWordsGroupByUser(AnonymityUserInfoBean anonUser, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("userId", anonUser.userId).put("businessId", anonUser.businessId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().isCreateHeartGroup(params), callback);
    }

    /**
     * 修改匿名身份
     */
    public static Disposable updateAnonyUserInfo(AnonyUserInfo anonyUserInfo, String prevGroupId, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("anonyIcon", anonyUserInfo.anonyIcon).put("anonyName", anonyUserInfo.anonyName).put("userId", anonyUserInfo.userId).put("bId", anonyUserInfo.bId).put("bType", anonyUserInfo.bType).put("groupId", prevGroupId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().updateAnonyUserInfo(params), callback);
    }

    /**
     * 私聊对方信息
     */
    public static Disposable getPrivateChatOtherInfo(AnonymityUserInfoBean anonUser, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("userId", anonUser.userId).put("businessId", anonUser.businessId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().getPriveOtherInfo(params), callback);
    }

    /**
     * 免费私聊次数
     */
    public static Disposable getAnnoyChatFreeTimes(PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getNetApi().getFreePrivatechatNum(params), callback);
    }

    /**
     * 私聊是否超时
     */
    public static Disposable getPrivateChatTime(PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getNetApi().isOveragePrivateChat(params), callback);
    }

    /**
     * 购买私聊
     */
    public static Disposable payPrivateChatOrder(int fromType, String money, String orderNo, String payType, String sourceType, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("fromType", fromType).put("money", money).put("orderNo", orderNo).put("payType", payType).put("sourceType", sourceType).build();
        return BaseNetWork.applyDyPostListener(getNetApi().buyPrivateChats(params), callback);
    }

    /**
     * 私聊用户详情
     */
    public static Disposable getPrivateChatImageInfo(String contactId, String showLocation, PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("contactId", contactId).put("showLocation", showLocation).build();
        return BaseNetWork.applyDyPostListener(getNetApi().getUserDetail(params), callback);
    }

    /**
     * 匿名价格说明
     */
    public static Disposable getAnonyPriceMsg(PageCallback callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getNetApi().getAnonyPriceMsg(params), callback);
    }
}
