/*
 * An ImageView that measures normally and then forces its height to equal the measured width, so
 * it is always square and sized by its width.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 类描述：重置ImageView的宽高，使高度等于宽度
 */

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measures first so the width respects the parent's limits, then reuses that width as the
     * height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        setMeasuredDimension(measuredWidth, measuredWidth);//直接给定宽或者高即可
    }
}
