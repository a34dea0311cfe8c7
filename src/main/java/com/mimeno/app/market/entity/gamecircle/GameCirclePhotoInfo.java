/*
 * Pairs an image's original and thumbnail addresses with an int width and height, which stay zero
 * when not set.
 */
package com.mimeno.app.market.entity.gamecircle;

import java.io.Serializable;

public class GameCirclePhotoInfo implements Serializable {
    private static final long serialVersionUID = 7841006260810113347L;

    /** 动态原图地址 */
    public String circleContentImage;
    /** 缩略图地址 */
    public String compressImage;
    public int width;
    public int height;
}
