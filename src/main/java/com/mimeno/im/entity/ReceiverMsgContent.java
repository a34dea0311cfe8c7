package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * Message payload carried by both the sent and the stored message beans; which fields are filled
 * depends on newsType.
 */
public class ReceiverMsgContent implements Serializable {
    public String msgId;//每一条消息的唯一标识
    public String sendUser;//消息的发送者的id
    public String groupId;//群组的id，如果是个人聊天时，群组id为0
    public int newsType;//消息类型 1.文字 2.图片 3.图文 4.语音 5 通知 6 公告 7 视频 8 红包 9 邮件 10 黏贴表情 11 分享名片
    // 12 位置信息 13 文件 14用户、团队、应用名称4类的分享活动 15新闻分享 16资讯分享 17消息撤回;
    // 18团队、应用、专题分享 19工作台应用消息
    public int noticeType;//只有当type是5的时候才有这个字段
    public int groupType;//只有当type是5的时候才有这个字段 通知类型：
    public String msg;//消息内容
    public String extend; //消息扩展
    public String btype;//发消息的人员类属
    public String userName;
    public int status;
    public String aboutData;//业务相关数据
    public String dataId;//业务数据主键ID
    public String introduction;//风采
    public String userImg;//头像
    public String dataIcon;//logo图标url
    /**
     * Starts at -1 rather than 0, so a value that was never set can be told apart from a score of
     * 0.
     */
    public int satisfaction = -1;

    public int mailType;//邮件信件类型
    public String mailContent;//邮件内容
    public String mailId;//邮件主键ID
    public String mailTheme;//邮件主题

    public ReceiverMsgFileBean fileInfo;//文件信息

    //=========================下面是任务红包的字段======================
    public String task_noticeType;  //任务红包专属
    public String task_aboutData;  //任务红包专属
    public String task_dataId;  //任务红包专属
    public String task_dataIcon; //任务红包专属
    public String task_introduction; //任务红包专属

    //=========================下面是用来区分消息是否模板化消息的。=============================
    public int talkNoticeType;// 1欢迎语
    /**
     * StoreChatBean.getItemType checks talkNoticeType 1 or groupNoticeType 8 to give notice rows
     * item type 301.
     */
    public int groupNoticeType;// 8 模板化消息

    //=========================下面是新朋友消息需要用的字段==================
    public int attachFlag;
    public String questionUserId;

}
