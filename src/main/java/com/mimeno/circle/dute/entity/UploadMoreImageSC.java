/*
 * Adds one untyped moreImages list to the inherited ApiError fields.
 */
package com.mimeno.circle.dute.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

/**
 * 上传更多图片
 */
public class UploadMoreImageSC extends ApiError implements Serializable {

    public List<Object> moreImages;
}
