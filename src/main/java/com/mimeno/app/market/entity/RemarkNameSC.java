/*
 * Response whose Data maps String keys to remark name strings.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

import java.util.Map;

/**
 * 陌生人备注名称实体类
 */
public class RemarkNameSC extends ApiError{
    public Map<String, String> Data;
}
