/*
 * Starts three IM screens and packs each one's arguments into intent extras. The group QR screen
 * gets icon, name and id strings. The scan-to-join screen gets the group data. The true-words red
 * envelope detail gets two beans built from one history entry. Every call starts the activity from
 * the given context, which should be an Activity, because no FLAG_ACTIVITY_NEW_TASK is added.
 */
package com.mimeno.im.util;

import android.content.Context;
import android.content.Intent;

import com.mimeno.im.entity.ReceiverMsgContent;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.entity.StoreTrueWordRedEnvelopeHistoryBean;
import com.mimeno.im.entity.trueword.TrueWordHistoryBean;
import com.mimeno.im.ui.GroupQRActivity;
import com.mimeno.im.ui.ScanAddGroupActivity;
import com.mimeno.im.ui.TrueWordRedEnvelopeDetailActivity;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;

public class ImNavigator {

    private ImNavigator() {
    }

    public static ImNavigator getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 启动群二维码界面
     */
    public void startGroupQr(Context context, String groupIcon, String groupName, String groupId) {
        Intent intent = new Intent(context, GroupQRActivity.class);
        // sourcePage carries the fully qualified class name of the context that made the call.
        intent.putExtra("sourcePage", context.getClass().getName());
        intent.putExtra("group_icon", groupIcon);
        intent.putExtra("group_name", groupName);
        intent.putExtra("group_id", groupId);
        context.startActivity(intent);
    }

    /**
     * 启动扫描群二维码加群界面
     */
    public void startScanAddGroup(Context context, GroupManagementSC groupData) {
        Intent intent = new Intent(context, ScanAddGroupActivity.class);
        intent.putExtra("sourcePage", context.getClass().getName());
        // Only groupData.Data is sent. groupData must not be null, or the field access throws
        // NullPointerException.
        intent.putExtra(ScanAddGroupActivity.GROUP_INFO_KEY, groupData.Data);
        context.startActivity(intent);
    }

    /**
     * 跳转到真心话红包详情页
     */
    public void startTrueWordRedEnvelopeDetail(Context context, TrueWordHistoryBean trueWordHistoryBean, int
            msgFromType) {
        // This chat bean is built only to feed the detail screen. The red pack id goes into dataId
        // and the question name into msg, while type 2 and read state 1001 are fixed values.
        StoreChatBean chatBean = new StoreChatBean();
        chatBean.type = 2;
        ReceiverMsgContent contentBean = new ReceiverMsgContent();
        contentBean.dataId = trueWordHistoryBean.redpackId;
        contentBean.msg = trueWordHistoryBean.questionName;
        chatBean.msgContent = contentBean;
        chatBean.groupId = trueWordHistoryBean.groupId;
        chatBean.msgReadState = 1001;
        chatBean.msgFromType = msgFromType;
        StoreTrueWordRedEnvelopeHistoryBean historyBean = new StoreTrueWordRedEnvelopeHistoryBean();
        historyBean.groupId = trueWordHistoryBean.groupId;
        historyBean.heartQuestionId = trueWordHistoryBean.heartQuestionId;
        // showType is converted with String.valueOf because the history bean's field is a String.
        historyBean.showType = String.valueOf(trueWordHistoryBean.showType);
        historyBean.redPackId = trueWordHistoryBean.redpackId;
        Intent intent = new Intent(context, TrueWordRedEnvelopeDetailActivity.class);
        intent.putExtra("CHAT_OBJECT", chatBean);
        intent.putExtra("TRUEWORD_REDENVELOPE_DETAIL", historyBean);
        context.startActivity(intent);
    }

    private static class InstanceHolder {
        private static ImNavigator instance = new ImNavigator();
    }
}
