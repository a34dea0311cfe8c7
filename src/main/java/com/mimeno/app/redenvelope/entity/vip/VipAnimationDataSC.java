/*
 * ApiError subclass whose Data is a list of VipAnimationDataBean items.
 */
package com.mimeno.app.redenvelope.entity.vip;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class VipAnimationDataSC extends ApiError {

    public List<VipAnimationDataBean> Data;

}
