/*
 * Serializable data for an image preview: the starting position, flags and a count describing
 * where the preview was opened from, and the list of images or videos, each with URLs, sizes,
 * duration, selection state and an optional in-memory bitmap.
 */
package com.mimeno.app.market.photo.bean;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

public class ImagePreviewBean implements Serializable {
    public int from = 0;
    public int position;
    public boolean isFromPhotoSelect;
    public int outCheckedCount;
    public List<ImageBean> imageList;

    public boolean isSinglePreview = false;

    public static class ImageBean implements Serializable {
        public String imageUrl;
        public String videoUrl;
        //视频的时长（s）
        public int videoTimeInSec;
        public int imageWidth;
        public int imageHeight;
        public boolean isSelect = false;
        public boolean isNetImage;
        public Bitmap saveBitmap;
        public String view_image_url;
        public int view_height;
        public int view_width;
        public long size;
    }

}
