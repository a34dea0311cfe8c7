/*
 * Serializable details of an opened red packet: the sender, title, total amount, packet count,
 * payment method, timing, and each recipient with their amount and answer.
 */
package com.mimeno.im.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OpenRedPacketBean implements Serializable {

    public String sendUserIcon;
    public String title;
    public String sendUserId;
    public int receiveType;
    public long createTime;
    public int showType; //来源， 1:昵称广场列表， 2：昵称广场首页， 3：个人昵称广场，4，普通红包
    public double totalMoeny;
    public int redNum;
    public String sendUserName;
    public int payType;//支付方式 1：余额 2：宝石
    /**
     * Stored as a long, like createTime, while each recipient's receiveTime is a string.
     */
    public long totalReceiveTime;
    public List<UserBean> userList;
    public Map<String, String> answerRecord;//答案记录
    public int redType;//1查看全部记录，2关注公众号

    /**
     * One recipient entry. Its amount is a double, matching totalMoeny above.
     */
    public static class UserBean implements Serializable {
        public String id;
        public String userName;
        public String userIcon;
        public double moeny;
        public String answer;//回答
        public String receiveTime;//抢到红包时间
    }

}
