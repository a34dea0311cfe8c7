/*
 * Upload response whose Data describes the stored file. It has the same fields as FileCheckResult
 * plus imageWidth and imageHeight.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

/**
 * <des> 文件上传
 */

public class FileUploadSC extends ApiError {
    public FileUploadBean Data;

    public static class FileUploadBean implements Serializable {

        /**
         * The id and url identify the uploaded file, and both image URL fields relate to image
         * uploads.
         */
        public String id;
        public String url;
        public int size;
        public int time_length;
        public String compress_image_url;
        public String view_image_url;
        public int imageWidth;
        public int imageHeight;
    }
}
