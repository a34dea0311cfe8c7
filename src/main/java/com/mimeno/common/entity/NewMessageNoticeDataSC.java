/*
 * Response carrying three int switches, for call reminders, new-message notices and push content.
 * Each is read as 0 or 1, and an unset field reads 0.
 */
package com.mimeno.common.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class NewMessageNoticeDataSC extends ApiError {

    public NewMessageNoticeData Data;

    public static class NewMessageNoticeData implements Serializable{
        public int  noStartWhenCallRemindRes;//< 非老板通信来电服务开关，值为0时开不开启，值为1时开启 -->
        public int  noStartWhenNewMessageNotice;//< 非老板新信息提醒开关，值为0时不开启，值为1时开启 -->
        public int  newMessagePushShow;//< 新消息推送显示内容开关  值为0时显示消息记录(默认)，值为1只显示点游
    }
}
