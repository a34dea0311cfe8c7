/*
 * A RelativeLayout forced to be square. It takes the size that the parent's measure spec offers on
 * one axis and measures its children with an exact spec of that size on both axes.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    /**
     * 2 makes the width decide the size; any other value makes the height decide.
     */
    private int baseOn = 2;//默认基于宽

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBaseOn(int baseOn) {
        this.baseOn = baseOn;
        // The side that decides the size has changed, so a new measure pass is requested.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 takes the spec's size for AT_MOST or EXACTLY and 0 when the spec
        // is UNSPECIFIED, so an unbounded deciding side yields a 0 by 0 layout.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (baseOn == 2) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = widthMeasureSpec;
        } else {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            widthMeasureSpec = heightMeasureSpec;
        }

        // Children are measured under the square EXACTLY spec, and the base measure then sets the
        // final size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
