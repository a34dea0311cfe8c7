/*
 * ApiError response whose Data is a PageInfo page of RecruitContentBean entries in dataList.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

public class RecruitBean extends ApiError implements Serializable {
    public DataBean Data;
    public static class DataBean extends PageInfo implements Serializable{
        public List<RecruitContentBean> dataList;
    }
}
