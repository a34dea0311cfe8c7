package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;

public class DiamondsGoodsBean implements Serializable{

    /**
     * buyMoney is a double. Amounts like 0.1 are not exact, so round before showing or summing.
     */
    public double buyMoney; //金额
    public int classifyId; //类别id
    public String goodsDescribe; //商品描述
    public String goodsImg; //商品图片
    public String goodsName; //商品名称
    public int id; //商城id
    public String goodsTitle; //商品标题
}
