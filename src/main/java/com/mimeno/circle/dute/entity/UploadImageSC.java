/*
 * Adds a state flag and a data → common record to the inherited ApiError fields; common holds
 * version, id, file_identifier and url strings.
 */
package com.mimeno.circle.dute.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

/**
 * 上传图片
 */
public class UploadImageSC extends ApiError implements Serializable {

    public boolean state;
    public UploadImageData data;

    public static class UploadImageData implements Serializable {
        public UploadImageCommon common;
    }

    public static class UploadImageCommon implements Serializable {
        public String version;
        public String id;
        public String file_identifier;
        public String url;
    }

}
