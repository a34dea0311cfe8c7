package com.mimeno.app.redenvelope.entity.vip;

import com.mimeno.data.paging.ApiError;

/**
 * @ClassName VipPrivilegeDataSc
 * @Description vip 特权数据Model
 **/
public class VipPrivilegeDataSc extends ApiError {

    /**
     * Error fields come from ApiError; the privilege payload sits in Data.
     */
    public VipPrivilegeDataBean Data;


}
