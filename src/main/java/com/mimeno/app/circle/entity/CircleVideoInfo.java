package com.mimeno.app.circle.entity;

import java.io.Serializable;

public class CircleVideoInfo implements Serializable {
    public String videoUrl;
    public int videoLength;
    public CirclePhotoInfo videoImgInfo;
}
