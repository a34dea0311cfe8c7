/*
 * VIP privilege payload: vipLevel, exclusivePrivilege text, integer showLivenessNum and surplusDay
 * values, and the list of VipPrivilegeEntity items.
 */
package com.mimeno.app.redenvelope.entity.vip;

import java.io.Serializable;
import java.util.List;

/**
 * @Description vip 特权 Data
 **/
public class VipPrivilegeDataBean implements Serializable {

    public int vipLevel;
    public String exclusivePrivilege;
    public int showLivenessNum;
    public int surplusDay;
    public List<VipPrivilegeEntity> vipPrivileges;


}
