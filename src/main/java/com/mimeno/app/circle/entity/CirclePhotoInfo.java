package com.mimeno.app.circle.entity;

import java.io.Serializable;

public class CirclePhotoInfo implements Serializable {
    public int circleContentId;
    public String circleContentImage;//原图
    public String compressImage;//缩略图
    public int width;
    public int height;
}
