/*
 * Callbacks that a chat settings screen implements to receive results. Free-time counts, the
 * background, the other party's info, message time settings and true-words group data each arrive
 * as a typed bean. The failure, status, notice, hint, warning and error callbacks all take the
 * same int code and message string, and the result callback also takes a method name. Extending
 * ResultListener adds that interface's methods to every implementer.
 */
package com.mimeno.im.ui.userinfo.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.im.entity.AnnoyChatFreeTimesBeanSC;
import com.mimeno.im.entity.PrivateChatImageInfoBean;
import com.mimeno.im.entity.PrivateChatOtherInfoBean;
import com.mimeno.im.entity.PrivateChatTimeBean;
import com.mimeno.im.entity.TrueWordsGroupInfoBean;

public interface ChatSettingsView extends ResultListener{
    /*显示免打扰免费次数*/
    void showFreeTimes(AnnoyChatFreeTimesBeanSC.FreeTimesBean dataBean);

    /*设置聊天背景*/
    void showChatBackground(PrivateChatImageInfoBean.BackgroundBean dataBean);

    /*备注空间 发言*/
    void showOtherChatInfo(PrivateChatOtherInfoBean.MessgeInfo dataBean);

    /*阅后即焚*/
    void showChatTime(PrivateChatTimeBean dataBean);

    /*获取当前群真心话的数据*/
    void showTrueWordsInfo(TrueWordsGroupInfoBean.InfoBean infoBean);

    /*隐藏进度条*/
    void hideLoading();

    void showChatFailure(int code,String msgStr);

    /*开启真心话暗号状态*/
    void showTrueWordsDetail(TrueWordsGroupInfoBean.InfoBean dataBean);

    void showChatStatus(int code,String msgStr);

    void showChatNotice(int code,String msgStr);

    void showChatHint(int code,String msgStr);

    void showChatWarning(int code,String msgStr);

    void showChatResult(int code,String msgStr,String methodName);

    void showChatError(int code,String msgStr);
}
