/*
 * Serializable video record: a URL string, an int length and a CirclePhotoInfo for its image.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.app.circle.entity.CirclePhotoInfo;

import java.io.Serializable;

public class VideoInfoBean implements Serializable {

    public String videoUrl;
    public int videoLength;
    public CirclePhotoInfo videoImgInfo;

}
