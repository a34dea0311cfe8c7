/*
 * Serializable payment request parameters. Money and most other fields are strings, while the red
 * packet type, count, source and target group are ints.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class PayParamsBean implements Serializable {
    public String money;
    public String orderRemark;
    public String channelOrderNo;
    public String channelCallbackUrl;
    public String payType;
    public String sourceType;
    public String payScene;
    public String extraMsg;
    public String isPrivate;
    public int redType;
    public int redNum;
    public int fromType;//来源 ，1： 个人发红包 2：群红包 2：领红包主页发红包，3：追加红包，4：追加语音红包
    public String payToken;
    /**
     * SendRedPacketDialog's constructor overwrites goodsName and goodsDesc on this bean with its
     * fixed label.
     */
    public String goodsName;
    public String goodsDesc;
    public String orderNo;
    public String payAssets;
    public String msg;//追加时用
    public int sendGroupId;
    public String toUserId;
}
