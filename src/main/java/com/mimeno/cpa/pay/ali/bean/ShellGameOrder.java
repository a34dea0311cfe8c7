package com.mimeno.cpa.pay.ali.bean;

import java.io.Serializable;

/**
 * 主工程传入的订单信息
 */
public class ShellGameOrder implements Serializable{

    /**
     * DYPaySDK.payOrder fills only the caller-facing fields; this one, userId, userCertificate and
     * payType stay at their defaults there.
     */
    public String deviceId;

    /**
     * 用户 ID
     */
    public String userId;

    /**
     * 点游为游戏 SDK 用户颁发的游戏中心登录凭证
     */
    public String userCertificate;

    /**
     * CP 订单号/点游订单号
     */
    public String cpOrderId;

    /**
     * CP 业务 ID
     */
    public String cpBussinessId;

    /**
     * CP 回调地址
     */
    public String cpCallbackUrl;

    /**
     * 游戏唯一标识
     */
    public String gameId;

    /**
     * 游戏 AppId
     */
    public String appId;

    /**
     * 游戏 VersionId
     */
    public String appVersionId;

    /**
     * 渠道编号
     */
    public String spUserId;

    /**
     * 商品描述
     */
    public String goodsDesc;

    /**
     * 商品名称
     */
    public String goodsName;

    /**
     * 金额 (单位 /元)
     */
    public double money;

    /**
     * 代币/人民币
     */
    public int payType;

}
