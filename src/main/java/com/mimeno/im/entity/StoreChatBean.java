/*
 * Local chat record that also serves as a multi-type list item: getItemType maps the session type,
 * source flag and message type to a view-type code. Codes in the 100s are used for msgFromType
 * 2002 and codes in the 200s for 2001; the two tables run in parallel with matching last two
 * digits. 300 and 301 are notice-style rows. getItemType reads msgContent and can rewrite
 * msgContent.msg, so msgContent must be set before the call, and the call can change the stored
 * text.
 */
package com.mimeno.im.entity;

import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;
import com.mimeno.im.util.push.ChatMessageUtil;

import java.io.Serializable;

/**
 * 保存会话数据库
 *
 */
public class StoreChatBean implements MultiItemEntity, Serializable {

    public int type;// 会话类型
    public String groupId; //会话id
    public String msgId; //消息唯一id
    public String sendUserId; //发消息者id
    public String receiveUserId; //接收者id

    public int msgSendSource; //消息来源（app，电脑端，模拟器）（暂未用）
    public long dataTime; //消息发送时间
    /**
     * Defaults to 1, which getItemType treats as text, along with 17, 23, 27 and 35.
     */
    public int msgType = 1; //消息类型， 1文字 2图片 即imchattype

    public int imDataType; //分享的业务数据类型
    //消息来源表示id
    // 人人端2001，
    // 客户端2002
    // 汇报建议意见反馈3
    public int msgFromType;
    public boolean isRead;
    /**
     * Defaults to -1 until a send state is assigned.
     */
    public int sendMsgState = -1;

    //当弱网的情况从数据库中取出来时，只是发送过去，但是无法显示了，后期添加一个断网重连的机制，再定吧。
    public boolean isDute;//和上面原因一样
    //消息已读未读状态,区别于消息发送状态
    public int msgReadState = 1001;

    /**
     * getItemType dereferences this on the notice path, for msgType 39 and on the fallback, so it
     * must be non-null on those paths.
     */
    public ReceiverMsgContent msgContent;

    /**
     * Leaves every field at its default value, so msgContent stays null until it is assigned.
     */
    public StoreChatBean() {
    }

    /**
     * Returns the adapter view type. Notice-style messages are checked first, then rows are looked
     * up by source and message type; unmatched combinations fall through to a plain notice row
     * after the text has been replaced.
     */
    @Override
    public int getItemType() {

        // The notice path wins over the source: for example, type 8 with msgFromType 2001 and
        // msgType 1 returns 300 or 301, never 200.
        if (type == 8 || msgFromType == 3 || msgType == 41) {
            // Template content is checked before the revoke rewrite, so a templated msgType 41
            // message returns 301 and keeps its text.
            if (msgContent.talkNoticeType == 1 || msgContent.groupNoticeType == 8) {
                return 301;
            }
            if (msgType == 41) {
                // Replaces msg in place on each call, passing the current text to
                // ChatMessageUtil.getRevokeText.
                msgContent.msg = ChatMessageUtil.getRevokeText(type, msgFromType, msgContent.msg);
            }
            return 300;
        } else {
            // 系统标识 2001 人人端,2002 客户端,0:UC 1:Android 2:IOS 3:Exe
            if (msgFromType == 2001) {
                // Several message types share the text row: 1, 17, 23, 27 and 35 all give 200.
                if (msgType == 1 || msgType == 17 || msgType == 23 || msgType == 27 || msgType == 35) {
                    return 200;
                } else if (msgType == 2) {
                    return 202;
                } else if (msgType == 3) {
                    return 203;
                } else if (msgType == 7) {
                    return 201;//语音消息
                } else if (msgType == 19) {
                    return 204;
                } else if (msgType == 21) {
                    return 205;
                } else if (msgType == 20) {
                    return 206;
                } else if (msgType == 22) {
                    return 207;
                } else if (msgType == 25) {
                    return 209;
                } else if (msgType == 26) {
                    return 210;
                } else if (msgType == 30) {
                    return 211;//平台分享
                } else if (msgType == 31) {
                    return 212;//平台分享
                } else if (msgType == 32) {
                    return 213;//心得分享
                } else if (msgType == 34) {
                    return 214;//心得分享
                } else if (msgType == 38) {
                    return 217;//工作台应用消息
                } else if (msgType == 36) {
                    return 215;//新闻分享
                } else if (msgType == 37) {
                    return 216;//资讯分享
                } else if (msgType == 39) {
                    // For msgType 39 the row depends on msgContent.status. A status other than 2,
                    // 3, 4 or 6 matches none of these branches and drops through to the
                    // upgrade-prompt fallback, which returns 300.
                    if (msgContent.status == 2) {
                        return 218;//同意新朋友请求
                    } else if (msgContent.status == 3) {
                        return 219;//拒绝新朋友请求
                    } else if (msgContent.status == 4) {
                        return 220;//过期红包
                    } else if (msgContent.status == 6) {
                        return 221;//真话红包
                    }
                } else if (msgType == 40) {
                    return 222;
                } else if (msgType == 42) {
                    return 223; //模板化欢迎语
                } else if (msgType == 43) {
                    return 224; //模板化注意事项
                }
            } else if (msgFromType == 2002) {
                // This is the same table as for 2001 minus 100: msgType 2 gives 102 here against
                // 202 above, and msgType 7 gives 101 against 201.
                if (msgType == 1 || msgType == 17 || msgType == 23 || msgType == 27 || msgType == 35) {
                    return 100;
                } else if (msgType == 2) {
                    return 102;
                } else if (msgType == 3) {
                    return 103;
                } else if (msgType == 7) {
                    return 101;//语音消息
                } else if (msgType == 19) {
                    return 104;
                } else if (msgType == 21) {
                    return 105;
                } else if (msgType == 20) {
                    return 106;
                } else if (msgType == 22) {
                    return 107;
                } else if (msgType == 25) {
                    return 109;
                } else if (msgType == 26) {
                    return 110;
                } else if (msgType == 30) {
                    return 111;//平台分享
                } else if (msgType == 31) {
                    return 112;//平台分享
                } else if (msgType == 32) {
                    return 113;//心得分享
                } else if (msgType == 34) {
                    return 114;//心得分享
                } else if (msgType == 38) {
                    return 117;//工作台应用消息
                } else if (msgType == 36) {
                    return 115;//新闻分享
                } else if (msgType == 37) {
                    return 116;//资讯分享
                } else if (msgType == 39) {
                    // As in the 2001 table, a status other than 2, 3, 4 or 6 drops through to the
                    // fallback.
                    if (msgContent.status == 2) {
                        return 118;//同意新朋友请求
                    } else if (msgContent.status == 3) {
                        return 119;//拒绝新朋友请求
                    } else if (msgContent.status == 4) {
                        return 120;//过期红包
                    } else if (msgContent.status == 6) {
                        return 121;//真话红包
                    }
                } else if (msgType == 40) {
                    return 122;
                } else if (msgType == 42) {
                    return 123; //模板化欢迎语
                } else if (msgType == 43) {
                    return 124; //模板化注意事项
                }
            }
            // 未知的消息类型，提示升级客户端
            msgContent.msg = "您客户端版本过低，请先升级版本，您可以通过以下方式获得最新版本：" +
                    "<font color=\'#ff0000\'>个人中心→设置→检查更新</font>";
            // Reached when the source is neither 2001 nor 2002, when msgType is in neither table
            // (4, for example), or for an unmatched msgType 39 status. By this point msg has been
            // overwritten with an HTML upgrade prompt, so the original text is gone.
            return 300;
        }
    }
}
