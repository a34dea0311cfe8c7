package com.mimeno.app.redenvelope.entity;

/**
 * Describe:buff 数据实体类
 */

public class RedEnvelopeBuffEntity {
    /**
     * 从哪里进入的  福利 2  玩红包 3
     */
    public int tabId;
    /*
    buff状态类型。1祈福卡2-生日礼券
     */
    public int buffType;
    /**
     *    跳转到哪里  0 弹出道 toPage   1 跳转到一级界面   2 跳转到二级界面   3弹出弹窗
     */
    public int toPage;

    /*
        按钮
     */
    public String dialogButtonText;

    /**
     * Null until assigned, like dialogButtonText.
     */
    public String dialogTitle;

}
