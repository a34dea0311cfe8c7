/*
 * Response for a newly added circle post: the ApiError base carries the error fields and Data
 * holds the returned content id.
 */
package com.mimeno.common.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

/**
 * 新增动态返回数据
 */

public class AddCircleDynamicSC extends ApiError {
    public AddCircleDynamicData Data;

    public static class AddCircleDynamicData implements Serializable {
        public int contentid; //内容ID
    }
}
