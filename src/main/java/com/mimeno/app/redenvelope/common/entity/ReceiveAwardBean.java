/*
 * One task reward entry with a type code, icon and numeric value; WebViewPageData carries a list
 * of them in beanList.
 */
package com.mimeno.app.redenvelope.common.entity;

import java.io.Serializable;

/**
 * Description:领取任务奖励实体
 */

public class ReceiveAwardBean implements Serializable{
    private static final long serialVersionUID = 1920197442027220332L;
    public int type;//类型
    public String icon;//图标
    public double value;//值

    /**
     * Leaves type 0, icon null and value 0.0 until the fields are set.
     */
    public ReceiveAwardBean(){

    }

    public ReceiveAwardBean(int type, String icon, double value){
        this.type = type;
        this.icon = icon;
        this.value = value;
    }


}
