/*
 * Image view whose measured size comes only from the w and h stored by setWH, ignoring the size
 * the parent offers; getW and getH return those stored values.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 固定宽高
 */
public class FixHWFilterImageView extends FilterImageView {


    private int w;
    private int h;

    public FixHWFilterImageView(Context context)
    {
        super(context);
    }

    public FixHWFilterImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FixHWFilterImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both parent specs are discarded, so until setWH runs w and h are 0 and the view measures as
     * 0 by 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    /**
     * Only stores the values and requests no layout, so they take effect at the next measure pass.
     */
    public void setWH(int w, int h)
    {
        this.w = w;
        this.h = h;
    }

    public int getW()
    {
        return w;
    }

    public int getH()
    {
        return h;
    }
}
