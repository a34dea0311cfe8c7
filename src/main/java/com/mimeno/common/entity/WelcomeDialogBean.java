package com.mimeno.common.entity;

import java.io.Serializable;

public class WelcomeDialogBean implements Serializable {

    public int masterGroupId; //群id  群窗口专用
    public String adminId;  //群管理员id或单聊点友id
    public String redPacketAmount; //红包金额   红包窗口专用
    public String protocol;//启动原生界面的协议
    /**
     * encryptType 1 means encryptData is plain and 2 encrypted; an unset 0 is neither.
     */
    public Parmas encryptParams; //协议加密参数
    public String chatName;//群名称（单聊不返回）
    public String extraJson;//服务透传内容（里面字段和键值互相约定）  单聊窗口专用
    public OtherParams shareParams;  //其它参数，动态Id、点赞红包对应的打赏等  打赏窗口专用
    /**
     * Reads 0 when unset, which matches no listed source type.
     */
    public int shareSourceType;  //动态1、超话2、视频3、看点4  打赏窗口专用

    public static class Parmas implements Serializable {
        public int encryptType;  //加密类型：1:普通，2:加密
        public String encryptData;   //加密内容
    }

    public static class OtherParams implements Serializable {
        public String memberUserIds;   //群成员用户id列表  群窗口
        public String bType;  //业务类型，单聊窗口
        public String answerId;    //回答内容id，真心话回答
        public String choiceQuestionId;  //问题id，真心话问题
        public String spreadCircleId;   //打赏窗口
    }
}
