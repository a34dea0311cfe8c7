/*
 * Response carrying one share image URL inside Data. getData returns null until a payload is set,
 * so check it before calling getShareImgUrl.
 */
package com.mimeno.common.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class UserShareImgEntity extends ApiError {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String shareImgUrl;

        public String getShareImgUrl() {
            return shareImgUrl;
        }

        public void setShareImgUrl(String shareImgUrl) {
            this.shareImgUrl = shareImgUrl;
        }
    }
}
