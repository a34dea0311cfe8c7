/*
 * Draws a translucent mask across the screen with a clear rectangular hole, then outlines the hole
 * with a white dashed border set slightly outside it. Callers pass the hole's top-left corner and
 * size through setData. init supplies the screen dimensions and the scaled border gap, and the
 * five-argument setData can override the screen size and redraw at once. onDraw reuses one Paint,
 * so it restores the fill state at the start of every pass, because the previous pass left the
 * paint in dashed stroke mode.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.cpa.helper.ScreenUtil;

public class MaskingView extends View {

    /**
     * Top-left corner of the clear hole in view coordinates; onDraw reads it without a null check,
     * so setData has to run before the first draw.
     */
    private Point origin;//控件的位置
    private int width, height;//控件的宽高
    private int screenWidth;//屏幕宽度
    private int screenHeight;//屏幕高度
    private Paint paint = new Paint();
    private int maskColor = AppResources.Color2.translucent80;//遮罩半透明区域的颜色
    private int padding = 10;

    public MaskingView(Context context) {
        super(context);
        init(context);
    }

    public MaskingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        //初始化遮罩颜色——半透明
        paint.setColor(context.getResources().getColor(maskColor));
        // The mask rectangles stretch to the screen size rather than to this view's measured size.
        screenWidth = ScreenUtil.getInstance(context).getScreenWidth();
        screenHeight = ScreenUtil.getInstance(context).getScreenHeight();
        // Gap between the hole edge and the dashed border, scaled from a base value of 10 and
        // replacing the unscaled default above.
        padding = ViewSizeUtils.scaleByMode(context, 10, 1);
    }

    /**
     * 设置中间透明区域的位置和大小
     *
     * @param origin 透明区域的左上角
     * @param width  宽度
     * @param height 高度
     */
    public void setData(Point origin, int width, int height) {
        this.origin = origin;
        this.width = width;
        this.height = height;
    }

    /**
     * Unlike the three-argument form, this one also replaces the screen extent and calls
     * invalidate so the change shows right away.
     */
    public void setData(Point origin, int screenWidth, int screenHeight, int width, int height) {
        this.origin = origin;
        this.width = width;
        this.height = height;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画笔在绘制边框时会变成白色虚线，这里恢复成半透明填充
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        // The previous pass left the paint white, so the mask colour is set again here. The four
        // rectangles that follow tile the screen around the hole without overlapping: top and
        // bottom span the full width, while left and right cover only the hole's rows. For
        // example, origin (100,200) with size 50x40 leaves x 100..150, y 200..240 clear.
        paint.setColor(getResources().getColor(maskColor));
        //画四个半透明矩形，围出中间的透明区域
        //首先画上下两个半透明区域，先上
        canvas.drawRect(0, 0, screenWidth, origin.y, paint);
        //再下
        canvas.drawRect(0, origin.y + height, screenWidth, screenHeight, paint);
        //再左
        canvas.drawRect(0, origin.y, origin.x, origin.y + height, paint);
        //再右
        canvas.drawRect(origin.x + width, origin.y, screenWidth, origin.y + height, paint);
        //绘制边框
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        //画虚线
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{8, 8}, 4);
        // Dashes are 8 pixels on and 8 off, and the pattern starts 4 pixels in.
        paint.setPathEffect(dashPathEffect);
        // The border grows the hole by padding on every side. With padding 10, origin (100,200)
        // and size 50x40, it runs from (90,190) to (160,250).
        float left = origin.x - padding;
        float top = origin.y - padding;
        float right = left + width + padding * 2;
        float bottom = top + height + padding * 2;
        canvas.drawRect(left, top, right, bottom, paint);
    }


}
