package com.mimeno.app.market.util;

import android.content.Context;
import android.graphics.Color;

/**
 * 圆形图片（无边界）
 */
public class CircleCropTransformation extends CircleBorderTransformation {

    public CircleCropTransformation(Context context) {
        super(context, 0, Color.TRANSPARENT);
    }
}
