/*
 * One VIP privilege: id, image URL, name, description, an integer isValid, and vipLevel held as a
 * String, unlike the int vipLevel in VipPrivilegeDataBean.
 */
package com.mimeno.app.redenvelope.entity.vip;

import java.io.Serializable;

/**
 * @ClassName VipPrivilegeEntity
 * @Description vip 特权列表
 **/
public class VipPrivilegeEntity implements Serializable {

    public int privilegeId;
    public String imgUrl;
    public String privilegeName;
    public String privilegeDescribe;
    public int isValid;
    public String vipLevel;

}
