/*
 * Serializable entry for one VIP level: its number, name, description and a double buyMoney
 * amount.
 */
package com.mimeno.app.redenvelope.entity.vip;

import java.io.Serializable;

/**
 * @ClassName VipLevelInfosEntity
 * @Description 如何升级弹窗底部item
 **/
public class VipLevelInfosEntity implements Serializable {

    public int vipLevel;
    public String vipName;
    public String vipDescribe;
    public double buyMoney;


}
