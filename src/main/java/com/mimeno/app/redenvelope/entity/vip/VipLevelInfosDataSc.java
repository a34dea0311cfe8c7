/*
 * ApiError subclass whose Data is a list of VipLevelInfosEntity items, one per VIP level entry.
 */
package com.mimeno.app.redenvelope.entity.vip;

import com.mimeno.data.paging.ApiError;

import java.util.List;

/**
 * @ClassName VipLevelInfosDataSc
 * @Description 如何升级弹窗底部数据集合model
 **/
public class VipLevelInfosDataSc extends ApiError {

    public List<VipLevelInfosEntity> Data;



}
