/*
 * Draws outlined text by keeping a second, unattached TextView built from the same attributes,
 * with its paint set to stroke style and the stroke color. Text, layout params, measure and layout
 * are mirrored onto that copy, and onDraw paints the copy first and the superclass text over it,
 * so the fill hides the inner half of the stroke. Once setTextBorderGone is called, all mirroring
 * and outline drawing stop, and this class has no way to turn them back on.
 */
package com.mimeno.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeno.common.res.ResourceIds;

/**
 * 带描边的文字
 */

public class StrokeAntiClockWise extends AntiClockWise {

    // 内置一个TextView的作为描边层
    private TextView strokeText = null;

    // 描边线颜色
    private int strokeColor = Color.BLACK;

    // 描边线宽
    private int strokeWidth = 4;

    /**
     * Checked in setLayoutParams, onMeasure, onLayout and onDraw; once true, strokeText is no
     * longer updated or drawn.
     */
    private boolean textBorderGone = false;

    public StrokeAntiClockWise(Context context) {
        this(context,null);

    }

    public StrokeAntiClockWise(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeAntiClockWise(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if(attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.styleable.StrokeTextView);
            // Read with getInt, so the width is a plain pixel count, not a dimension; it falls
            // back to 4.
            strokeWidth = a.getInt(ResourceIds.styleable.StrokeTextView_stroke_width, 4);
            strokeColor = a.getColor(ResourceIds.styleable.StrokeTextView_stroke_color, Color.BLACK);
            a.recycle();
        }

        //在初始化之前复制一份Paint设置
        strokeText = new TextView(context, attrs, defStyle);

        // Must run after strokeText is created, since it writes straight into that view's paint.
        applyStrokeStyle();
    }

    //设置描边样式
    public void applyStrokeStyle(){
        //设定TextView的stroke宽度，以及颜色
        TextPaint tp = strokeText.getPaint();
        // The width only shows because the style below is STROKE, which draws glyph outlines
        // instead of filling them.
        tp.setStrokeWidth(strokeWidth);
        tp.setStyle(Paint.Style.STROKE);

        //设置TextView的文本及颜色
        strokeText.setTextColor(strokeColor);

        //段落对齐方式
        strokeText.setGravity(getGravity());
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The copy gets the same params so it sizes the same way as this view.
        super.setLayoutParams(params);

        //同步LayoutParams到StrokeText
        if(!textBorderGone)
            strokeText.setLayoutParams(params);
    }

    //同步测量文字
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(!textBorderGone) {
            //同步Text
            CharSequence sbText = strokeText.getText();
            // Text is copied only when it differs, so an unchanged text doesn't reset the copy on
            // every measure pass.
            if (sbText == null || !sbText.equals(this.getText())) {
                strokeText.setText(this.getText());
                postInvalidate();//防止出现内容变化的问题
            }
        }
        // This view is measured first, then the copy with the same specs, so both come out the
        // same size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(!textBorderGone)
        strokeText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The copy gets the same bounds as this view, so the outline lines up with the fill.
        if(!textBorderGone)
        strokeText.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //先绘制描边，再绘制叠加文字
        if(!textBorderGone)
        strokeText.draw(canvas);
        // Drawn after the outline so the fill sits on top of it.
        super.onDraw(canvas);
    }

    public void setTextBorderGone() {
        // invalidate redraws without the outline; nothing is remeasured.
        this.textBorderGone = true;
        invalidate();
    }
}
