/*
 * Image view that draws two optional overlays over its image. One is a play-icon bitmap centred in
 * the view. The other is a text badge anchored to the bottom-right corner inside a filled rounded
 * box. Sizes are stored in pixels, converted from dp and sp through display metrics that initPaint
 * reads before initSizes runs. The one-argument setTag restores the default padded sizes and
 * clears the icon. The five-argument setTag sets a custom text size and margins with zero padding
 * and leaves the icon alone.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class FilterImageView extends AppCompatImageView{

    //背景颜色
    private int backgroundColor = Color.parseColor("#80000000");
    //字体颜色
    private int textColor = Color.WHITE;
    //字号
    private int textSizePx;
    //画笔
    private Paint paint;
    //角标背景矩形
    private RectF backgroundRect;
    //角标文字区域的矩形
    private Rect textBounds;
    //角标文字
    private String tag;
    //间距
    private float paddingLeft, paddingTop, paddingRight, paddingBottom;
    /**
     * Gaps between the badge box and the view's right and bottom edges, in pixels.
     */
    private float marginRight, marginBottom;
    //加载资源
    private Resources resources;
    //获取屏幕相关信息，dp转px用
    private DisplayMetrics displayMetrics;
    //是否显示角标矩形背景
    private boolean showBackground = true;
    //图标图片
    private Bitmap playIcon;
    //图标资源id
    private int playIconResId;

    public FilterImageView(Context context) {
        this(context, null);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        backgroundRect = new RectF();
        textBounds = new Rect();
        resources = getResources();
        displayMetrics = resources.getDisplayMetrics();
        initSizes();
    }

    private void initSizes() {
        // For example, at density 2, 3dp becomes 6px and 8dp becomes 16px.
        marginBottom = marginRight = dpToPx(3f);
        paddingLeft = paddingRight = dpToPx(8f);
        paddingTop = paddingBottom = dpToPx(3f);
        textSizePx = spToPx(9f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();
        float x2;
        float y2;
        float x1;
        float y1;
        //画图标图片
        if(playIcon != null){
            // Centres the icon; an icon larger than the view gets negative offsets and is clipped
            // at the edges.
            x2 = (width - playIcon.getWidth()) / 2.f;
            y2 = (height - playIcon.getHeight()) / 2.f;
            canvas.drawBitmap(playIcon, (int) x2, (int) y2, paint);
        }

        // With no tag, only the icon (if any) is drawn.
        if(TextUtils.isEmpty(tag)){
            return;
        }

        paint.setTextSize(textSizePx);
        // Bounds must be measured after the text size is set, because the box is sized from them.
        paint.getTextBounds(tag, 0, tag.length(), textBounds);

        float textWidth = textBounds.width();
        float textHeight = textBounds.height();

        // Box size is padding plus text. For a 40x12 px text with default padding at density 2,
        // the box is 16+40+16 = 72 by 6+12+6 = 24 px.
        float w = paddingLeft + textWidth + paddingRight;
        float h = paddingTop + textHeight + paddingBottom;
        // The box is right- and bottom-aligned, inset by the margins.
        x1 = width - marginRight - w;
        y1 = height - marginBottom - h;
        x2 = width - marginRight;
        y2 = height - marginBottom;
        // A fixed 20dp radius, independent of the box size.
        float radius = dpToPx(20f);

        backgroundRect.set(x1, y1, x2, y2);

        //画背景
        if(this.showBackground) {
            paint.setColor(backgroundColor);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawRoundRect(backgroundRect, radius, radius, paint);
        }

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        // Puts the middle of the font's top-to-bottom span at the box centre. With top=-20,
        // bottom=5 and a centre of 100, the baseline is 100+12.5-5 = 107.5.
        float baseLineY = (y2 + y1) / 2 + (Math.abs(top) + bottom) / 2 - bottom;
        // The same paint drew the background, so the colour must be switched back to the text
        // colour. CENTER alignment makes the x value the box's horizontal middle.
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        //画文字
        canvas.drawText(tag, (x1 + x2) / 2f, baseLineY, paint);
    }

    /**
     * 设置标签并隐藏图标
     * @param tag 标签值
     */
    public void setTag(String tag){
        // A String argument selects this overload rather than View.setTag(Object), so the view's
        // generic tag is not set.
        this.tag = tag;
        // Resets padding, margins and text size that the five-argument overload may have changed;
        // showBackground keeps its last value.
        initSizes();
        //隐藏图标
        setShowPlayIcon(false, -1);
        invalidate();
    }

    /**
     * 设置标签
     * @param tag 标签值
     * @param showBackground 是否显示背景方块，false表示不显示，只有文字
     * @param textSize 文字大小（单位是sp）
     * @param marginRight 相对右间距
     * @param marginBottom 相对下间距
     */
    public void setTag(String tag, boolean showBackground, int textSize, float marginRight, float marginBottom){
        this.tag = tag;
        this.showBackground = showBackground;

        // The text size is taken in sp and the margins in dp, and all are converted to pixels
        // here.
        this.textSizePx = spToPx(textSize);
        this.marginRight = dpToPx(marginRight);
        this.marginBottom = dpToPx(marginBottom);

        this.paddingLeft = 0;
        this.paddingTop = 0;
        this.paddingRight = 0;
        this.paddingBottom = 0;

        invalidate();
    }

    /**
     * 是否显示图标
     * @param showPlayIcon 是否显示
     * @param resId 图标res下的资源id
     */
    public void setShowPlayIcon(boolean showPlayIcon, int resId){
        // Hiding the icon, or passing a negative id, drops the bitmap. This method does not
        // invalidate, so the change appears on the next draw.
        if(!showPlayIcon || resId < 0){
            this.playIcon = null;
            this.playIconResId = -1;
        }else{
            // Skips decoding again when the same resource is already loaded.
            if(this.playIconResId == resId){
                return;
            }

            this.playIconResId = resId;

            // If the resource cannot be decoded, the result is null and no icon is drawn.
            this.playIcon = BitmapFactory.decodeResource(resources, resId);
        }
    }

    private int dpToPx(float dp){
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
    }

    private int spToPx(float sp){
        // Adding 0.5 before truncating rounds to the nearest pixel for positive sizes, for example
        // 9sp at scale 2.5 gives 22.5+0.5 = 23px.
        return (int) (sp * displayMetrics.scaledDensity + 0.5f);
    }

}
