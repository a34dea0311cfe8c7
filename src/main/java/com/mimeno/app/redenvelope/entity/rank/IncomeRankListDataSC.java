/*
 * Income-ranking response built as an ApiError subclass, with one nested class for each layer.
 * Data holds an IncomeRankListData, which carries userInComeValue and rankNum. Its page is an
 * IncomeRankListDataList, which adds a dataList of IncomeRankListBean rows to the PageInfo paging
 * fields.
 */
package com.mimeno.app.redenvelope.entity.rank;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 收益排行data
 */
public class IncomeRankListDataSC extends ApiError {

    /**
     * data
     */
    public IncomeRankListData Data;

    /**
     * @description: 收益排行实体类
     */
    public static class IncomeRankListBean implements Serializable {
        public int cpaUserId;
        public int userId;
        public int sex;
        public String userIcon;
        public String userName;
        public float inComeValue;
    }

    /**
     * @description: dataList包裹实体类
     */
    public static class IncomeRankListDataList extends PageInfo implements Serializable {
        public List<IncomeRankListBean> dataList;
    }

    /**
     * @description: data包裹实体类
     */
    public static class IncomeRankListData implements Serializable {
        /**
         * Float, the same type as each row's inComeValue.
         */
        public float userInComeValue;
        public int rankNum;
        public IncomeRankListDataList page;
    }

}
