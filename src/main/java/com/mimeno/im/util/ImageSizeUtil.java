/*
 * Sizes images for display. scaleSize scales proportionally, then floors each side, and
 * getDefaultSize returns a fixed 113 by 180 whatever it is passed.
 */
package com.mimeno.im.util;

/**
 * scale size util
 */
public final  class ImageSizeUtil {


    /**
     * 等比缩放到最长边不超过 140，宽高最小为 30
     *
     * @return int[width, height]
     */
    public static int[] scaleSize(int width, int height) {
        int newWidth, newHeight;
        int maxWidth = 140;
        if (width > height) {
            if (width > maxWidth) {
                float scale = (float) maxWidth / width;
                newWidth = maxWidth;
                // The cast truncates: 150x100 scales by 140/150, so the height of 93.33 becomes
                // 93. A square such as 200x200 takes the height branch and gives 140x140.
                newHeight = (int) (height * scale);
            } else {
                newWidth = width;
                newHeight = height;
            }
        } else {
            if (height > maxWidth) {
                float scale = (float) maxWidth / height;
                newHeight = maxWidth;
                newWidth = (int) (width * scale);

            } else {
                newWidth = width;
                newHeight = height;
            }
        }

        // The floor can break the ratio. 700x100 scales by 0.2 to 140x20 and then becomes 140x30,
        // while 280x100 simply gives 140x50.
        if (newWidth < 30) {
            newWidth = 30;
        }
        if(newHeight < 30){
            newHeight = 30;
        }

        return new int[]{newWidth, newHeight};
    }

    /**
     * 如果获取宽,高失败,取默认值拍照尺寸
     */
    public static int[] getDefaultSize(int width, int height) {
        return new int[]{113, 180};
    }
}
