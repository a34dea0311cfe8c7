package com.mimeno.circle.entity.home;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the unity search result of a single channel.
 */
public class UnitySearchDataListEntity<T> extends ApiError {
    private DataBean<T> Data;

    public DataBean<T> getData() {
        return Data;
    }

    public void setData(DataBean<T> data) {
        this.Data = data;
    }

    public static class DataBean<T> implements Serializable {
        private List<T> dataList;
        private int totalPage;

        public List<T> getDataList() {
            return dataList;
        }

        public void setDataList(List<T> dataList) {
            this.dataList = dataList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }
}
