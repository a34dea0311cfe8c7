package com.mimeno.common.entity;

import com.mimeno.data.paging.ApiError;

/**
 * The name the user shares under (queryShareName).
 */
public class ShareNameEntity extends ApiError {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        this.Data = data;
    }

    public static class DataBean {
        private String shareName;

        public String getShareName() {
            return shareName;
        }

        public void setShareName(String shareName) {
            this.shareName = shareName;
        }
    }
}
