/*
 * Listener contract through which chat-panel requests report their results back to the screen. It
 * covers group and user info, blessings, heart-topic checks, red-packet checks, phone-number
 * swaps, recruitment, merges and circle dynamics. Several operations pair a success method
 * carrying the parsed entity with a failure method carrying an error number and message. Others
 * report success only.
 */
package com.mimeno.im.ui.chatpanel.callback;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.data.paging.ApiError;
import com.mimeno.im.entity.ChatTableInforBean;
import com.mimeno.im.entity.PopupPromptDataSC;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.entity.TaskEnvelopeBean;
import com.mimeno.im.entity.TrueWordsGroupInfoBean;
import com.mimeno.im.entity.UserInfoSC;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;

import java.util.Map;

public interface ChatPanelCallback extends ResultListener {

    void sendInvite(ApiError error);

    void getPopupPromptSuccess(PopupPromptDataSC.PopupPromptMsg data, String url);

    /**
     * Success delivers both the group management data and the chat table info in one call.
     */
    void getGroupInforSuccess(GroupManagementSC groupInfo, ChatTableInforBean infor);
    void getGroupInforFailure(int errorNo, String strMsg);

    void getUserInforSuccess(UserInfoSC userInfor);

    void getUserInforFailure(int errorNo, String strMsg);

    /**
     * 赠送祝福功能
     */
    void giveBlessingSuccess();

    void giveBlessingFailure(int errorNo, String strMsg, String msg);

    /**
     * 被动赠送祝福功能
     */
    void passiveBlessReplyFailure(int errorNo, String strMsg, String msg);

    /**
     * 是否可以创建知心话题
     */
    void isCreateHeartGroupSuccess(TrueWordsGroupInfoBean.InfoBean data);

    void isCreateHeartGroupFailure(int errorNo, String strMsg);


    /**
     * 检测红包是否还有
     */
    void isRedPacketNotNullSuccess(StoreChatBean data);

    /**
     * Failure still hands back the StoreChatBean that was checked, together with the server code
     * and message.
     */
    void isRedPacketNotNullFailure(StoreChatBean data, int code, String msg);

    void buyBlessCardSuccess(String str);

    void agreOrRefSwapMobSuccess();

    void sendSwapMobileSuccess(String specifyMobile);

    void agreeOrRefuseRecruitSuccess();

    void sendRecruitFailure(int errorNo, String strMsg);

    void agreOrRefaptSuccess();

    void mergeAgreeOrDenySuccess();

    /**
     * 添加圈子动态
     */
    void addCircleDynamicSuccess(int type, Map<String, String> params);

    void playRedPacketStateSuccess(String content, TaskEnvelopeBean msgTaskInfo);
}
