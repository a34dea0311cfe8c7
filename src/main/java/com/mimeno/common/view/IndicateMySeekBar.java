/*
 * Draws a seek bar with an image above the bar. The image carries a text label and a small anchor
 * image, and a vertical tick line runs from it down toward the bar. The constructor reads the
 * styled attributes and loads both bitmaps. It then enlarges the top padding so the bar leaves
 * room for them. Each onDraw places the image over the current progress, clamps it to left and
 * right limits, and records the image area in touchBounds. onTouchEvent tests touches against that
 * last recorded area, so a touch on the image goes to the TipsClickListener instead of moving the
 * bar. Setup, drawing and the hit test each run only when UnityServiceDataHelper.getServiceLimit()
 * returns 1, and hideTips/showTips switch drawing and the hit test off and on.
 */
package com.mimeno.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.util.UnityServiceDataHelper;

/**
 * 可标识的SeekBar，在进度条上方绘制带文本的提示图片和刻度线<br/>
 * 文本在图片中的位置由{@link #gravity}决定
 */
public class IndicateMySeekBar extends AppCompatSeekBar {

    /**
     * 自定义属性
     */
    private int textColor = Color.WHITE; // 文本颜色
    private float textSize = 24;    // 文本字体大小
    /**
     * Given in dp here; the constructor overwrites it in place with the pixel value from
     * DensityUtil.dp2px, and it holds pixels from then on.
     */
    private int lineLength = 32; // 刻度线的长度
    /**
     * Selects the case in updateTextPosition; the constructor sets it to 0x0101 after the
     * attributes are read, so no attribute changes it.
     */
    private int gravity; // 文本所处图片中的位置
    private int imageResId = ResourceIds.DrawableRes.mimeno_qidong_title;// 提示图片资源id
    private String text = ""; // 文本

    private float tipsWidth;    // 提示图片的宽，单位像素
    private float tipsHeight;    // 提示图片的高，单位像素
    private Bitmap tipsBitmap;  // 提示图片资源

    private Bitmap anchorBitmap;  // 锚点图片资源
    private float anchorWidth;    // 锚点图片的宽，单位像素
    private float anchorHeight;    // 锚点图片的高，单位像素

    private Rect progressBounds; // 滑块进度Bounds

    private Paint textPaint;      //画笔
    private Paint linePaint;
    private Paint.FontMetrics fontMetrics;  //测量文本
    private float textWidth;
    /**
     * textX is computed by updateTextPosition, but onDraw places the text horizontally with its
     * own offsetX, so only textY is read when drawing.
     */
    private float textX;        //文本绘制坐标X
    private float textY;        //文本绘制坐标Y

    private TipsClickListener tipsClickListener;
    private int touchDownX = 0;
    private int touchDownY = 0;
    private int touchUpX = 0;
    private int touchUpY = 0;
    private boolean waitingUpEvent = false;
    private boolean waitingSingleClick = false;
    private boolean drawEnabled = true;
    /**
     * Hit area of the tips image in view coordinates, rewritten on every onDraw; before the first
     * draw all four edges are 0, so the strict comparisons in onTouchEvent cannot match.
     */
    private TouchBounds touchBounds = new TouchBounds();


    /**
     * ACTION_UP事件，延时处理程序
     */
    Runnable upEventTimer = new Runnable()
    {
        @Override
        public void run()
        {
            if (waitingUpEvent) {
                DyLog.logDebug("IndicateMySeekBar", "The mTimerForUpEvent has executed, so set the mIsWaitUpEvent as false");
                waitingUpEvent = false;
            } else {
                DyLog.logDebug("IndicateMySeekBar", "The mTimerForUpEvent has executed, mIsWaitUpEvent is false,so do nothing");
            }
        }
    };

    Runnable singleClickRunnable =new  Runnable(){
        @Override
        public void run() {
            if (waitingSingleClick){
                waitingSingleClick = false;
                DyLog.logDebug("IndicateMySeekBar","single Click");
                if (tipsClickListener != null) {
                    tipsClickListener.onTipsClick();
                }
            }
        }
    };

    /**
     * 监听
     */
    public interface TipsClickListener {
        void onTipsClick();
    }

    public IndicateMySeekBar(Context context) {
        this(context, null);
    }

    public IndicateMySeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicateMySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // When the limit is not 1, the constructor stops here and leaves the paints and bitmaps
        // null; onDraw and onTouchEvent repeat the same check before using them.
        if (UnityServiceDataHelper.getServiceLimit() != 1) {
            return;
        }
        //获取自定义属性数据
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.Styleable.SeekBar, defStyleAttr, 0);
        // TypedArray indexes only the attributes that carry a value, so unset ones keep the field
        // defaults above and the getter defaults are not reached for them.
        int indexCount = typedArray.getIndexCount();
        int attr = 0;

        // 获取自定义属性值
        for (int i = 0; i < indexCount; i++) {
            attr = typedArray.getIndex(i);
            if (attr == ResourceIds.Styleable.SeekBar_textsize) {
                textSize = typedArray.getDimension(attr, 12);
            } else if (attr == ResourceIds.Styleable.SeekBar_textcolor) {
                textColor = typedArray.getColor(attr, Color.WHITE);
            } else if (attr == ResourceIds.Styleable.SeekBar_img) {
                imageResId = typedArray.getResourceId(attr, ResourceIds.DrawableRes.mimeno_qidong_title);
            } else if (attr == ResourceIds.Styleable.SeekBar_text) {
                text = typedArray.getString(attr);
            }
        }
        typedArray.recycle();
        // Must run before the padding below, which adds this length in pixels.
        lineLength = DensityUtil.dp2px(context, lineLength);
        // 获得图片宽,高
        getImgWH();

        // 初始化画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);   // 抗锯齿
        textPaint.setTextSize(textSize); //设置字体大小
        textPaint.setColor(textColor);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(1);

        // 顶部内边距 = 提示图片高度 + 刻度线长度
        int newPaddingTop = (int) Math.ceil( tipsHeight) + lineLength;
        int newPaddingBottom = getPaddingBottom() ;

        //更新 SeekBar 的内边距
        setPadding(getPaddingLeft(), newPaddingTop, getPaddingRight(), newPaddingBottom);
        gravity = 0x0101;
    }

    /**
     * 获取图片宽高
     */
    private void getImgWH() {
        // Both bitmaps are loaded during construction because their sizes feed the padding above
        // and every placement step in onDraw.
        tipsBitmap = toBitmap(getResources().getDrawable(imageResId));
        tipsWidth = tipsBitmap.getWidth();
        tipsHeight = tipsBitmap.getHeight();

        anchorBitmap = toBitmap(getResources().getDrawable(
                ResourceIds.DrawableRes.mimeno_common_anchor));
        anchorWidth = anchorBitmap.getWidth();
        anchorHeight = anchorBitmap.getHeight();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (UnityServiceDataHelper.getServiceLimit() != 1) {
            return;
        }
        if (!drawEnabled){
            return;
        }
        //先确定最终文本位置，再绘制
        updateTextPosition();

        //获取滑块进度移动区域
        progressBounds = getProgressDrawable().getBounds();

        int progBoundWidth = progressBounds.width();//总进度条长度
        int pro = getProgress();
        // Example: a 600 px bounds width, progress 50 and max 100 give x = 300; integer arithmetic
        // truncates, and a max of 0 would throw ArithmeticException.
        int x = progBoundWidth * pro / getMax();    //滑块所在绘制，包含默认左右内边距

        // Computed in int before widening to float, e.g. width 600 and max 100 give 600; it serves
        // as the right limit for the image.
        float percentage = 100 * progBoundWidth / getMax();
        // 滑块所在 View 的位置
        // 这里获取到的是 view 的位置，而不是滑块实际的位置
        float imgX = x - tipsWidth / 2 + getPaddingLeft();
        if(imgX < getPaddingLeft()) {
            // 防止图片超出左边缘
            imgX = getPaddingLeft();
        } else if(imgX + tipsWidth >= percentage) {
            // 防止图片 超出右边缘
            imgX = percentage - tipsWidth + getPaddingRight();
        }

        float imgY = progressBounds.height();   //图的Y值从进度条开始绘制
        //给文本添加偏移量，X轴偏移量：图片宽的一半减去文本宽的一半，后面+imgX是偏移到滑块当前位置
        float offsetX = (tipsWidth - textWidth) / 2 + imgX + anchorWidth/2;

        canvas.drawBitmap(tipsBitmap, imgX, imgY, textPaint);  //滑块所在进度条的顶部
        canvas.drawBitmap(anchorBitmap, imgX + 10 , imgY + anchorHeight/2, textPaint);  //滑块所在进度条的顶部
        canvas.drawText(text, offsetX, textY + imgY, textPaint);
        // 绘制刻度线
        float startY = imgY + tipsHeight;
        float stopY = startY + lineLength;
        // Expanding offsetX, this equals imgX + tipsWidth / 2, so the tick hangs from the middle
        // of the image unless a branch below pins it to the thumb position.
        float startX = offsetX + textWidth/2 - anchorWidth/2;

        // Near the left edge the image is clamped and no longer centred on the thumb, so the tick
        // goes to x plus the left padding instead.
        if (imgX < tipsWidth /2) {
            startX = x + getPaddingLeft();

        }
        else if (imgX >= percentage - tipsWidth) {
            startX = x + getPaddingRight();
        }

        canvas.drawLine(startX, startY, startX, stopY, linePaint);
        //触摸检测区域：提示图片所在范围
        touchBounds.setLeft(imgX);
        touchBounds.setRight(imgX+tipsWidth);
        // The touch area reaches 10 px above the image to enlarge the target.
        touchBounds.setTop(imgY - 10);
        touchBounds.setBottom(imgY + tipsHeight);

    }

    /**
     * Besides hiding the image, this turns off the tip hit test, because onTouchEvent passes every
     * event straight to the SeekBar while drawEnabled is false.
     */
    public void hideTips(){
        drawEnabled = false;
        invalidate();
    }

    public void showTips(){
        drawEnabled = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (UnityServiceDataHelper.getServiceLimit() != 1) {
            return super.onTouchEvent(event);
        }
        if (!drawEnabled){
            return super.onTouchEvent(event);
        }
        // Redraws on every touch so the image and touchBounds follow the progress as it changes.
        invalidate();
        float x = event.getX();
        float y = event.getY();
        // Strict comparisons: a touch exactly on an edge falls through to the SeekBar; any action
        // type that lands inside, not only a tap, calls onTipsClick.
        if (x < touchBounds.getRight() && x > touchBounds.getLeft()
                && y < touchBounds.getBottom() && y > touchBounds.getTop()) {
            DyLog.logDebug("IndicateMySeekBar", "touch Area: map");
            if (tipsClickListener != null) {
                tipsClickListener.onTipsClick();
            }
            // The event is not passed to super, so touches on the image never change the progress;
            // returning false leaves it unconsumed, and for ACTION_DOWN Android then stops sending
            // the rest of that gesture to this view.
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * Holder of four float edges, written by onDraw and read by onTouchEvent.
     */
    class TouchBounds {
        float left;
        float top;
        float right;
        float bottom;

        public float getLeft() {
            return left;
        }

        public void setLeft(float left) {
            this.left = left;
        }

        public float getTop() {
            return top;
        }

        public void setTop(float top) {
            this.top = top;
        }

        public float getRight() {
            return right;
        }

        public void setRight(float right) {
            this.right = right;
        }

        public float getBottom() {
            return bottom;
        }

        public void setBottom(float bottom) {
            this.bottom = bottom;
        }
    }

    /**
     * 根据gravity更新文本位置
     */
    private void updateTextPosition() {
        fontMetrics = textPaint.getFontMetrics();
        textWidth = textPaint.measureText(text);    //文本宽度

        // Puts the baseline so the text's ascent-to-descent box is centred in the image: height
        // 60, ascent -22 and descent 6 give 30 - 6 + 14 = 38, so the box spans 16 to 44 around the
        // middle at 30.
        float offsetY = tipsHeight / 2 -fontMetrics.descent +
                (fontMetrics.descent - fontMetrics.ascent) / 2;

        // A gravity value not listed leaves textX and textY unchanged from the previous call.
        switch(gravity) {
            case 0x0101: // 左侧，垂直居中
                textX = textWidth / 2;
                textY = offsetY;
                break;
            case 0x0110: // 右侧，垂直居中
                textX = tipsWidth - textWidth / 2;
                textY = offsetY;
                break;
            case 0x10001: // 上左
                textX = textWidth / 2;
                // Negating the negative ascent puts the top of the tallest glyphs at the image's
                // top edge.
                textY = -fontMetrics.ascent;
                break;
            case 0x10010:// 上右
                textX = tipsWidth - textWidth / 2;
                textY = -fontMetrics.ascent;
                break;
            case 0x100001: // 下左
                textX = textWidth / 2;
                // Subtracting the font's bottom extent keeps the lowest glyph parts inside the
                // image's bottom edge.
                textY = tipsHeight - fontMetrics.bottom;
                break;
            case 0x100010: // 下右
                textX = tipsWidth - textWidth / 2;
                textY = tipsHeight - fontMetrics.bottom;
                break;
            case 0x1100: // 居中对齐
                textX = tipsWidth / 2;
                textY = offsetY;
                break;
            case 0x11000:// 上居中对齐显示
                textX = tipsWidth / 2;
                textY = -fontMetrics.ascent;
                break;
            case 0x101000: // 下居中对齐显示
                textX = tipsWidth / 2;
                textY = tipsHeight - fontMetrics.bottom;
                break;
        }
    }

    /**
     * Drawable转Bitmap
     */
    public static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable hands back its own bitmap; any other drawable is rendered once into a
        // new ARGB_8888 bitmap at its intrinsic size.
        if (drawable instanceof BitmapDrawable) {
            return ( (BitmapDrawable) drawable).getBitmap();
        }
        // Needs a positive intrinsic width and height, since Bitmap.createBitmap throws
        // IllegalArgumentException for sizes of 0 or less, as reported by drawables with no
        // intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * 设置提示语点击事件
     * @param tipsClickListener 提示语点击事件
     */
    public void setTipsClickEvent(TipsClickListener tipsClickListener) {
        // Replaces any earlier listener; passing null turns tip clicks into no-ops while touches
        // on the image still do not reach the SeekBar.
        this.tipsClickListener = tipsClickListener;
    }
}
