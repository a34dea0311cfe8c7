/*
 * Draws a rounded progress bar inside a TextView, with a background rectangle, a foreground
 * rectangle whose width is the progress fraction of the view width, and an optional centered
 * label, all read from fields set by XML attributes or setters. The view registers itself as its
 * own touch listener. A press tints the background gray, a release repaints it white, and a quick
 * release calls the ProgressClickListener. setProgress is the only setter that schedules a redraw;
 * the others only change fields read by the next onDraw.
 */
package com.mimeno.common.library.chat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mimeno.common.res.ResourceIds;

/**
 * TextView实现类似进度条形式
 */

public class ButtonProgressView extends TextView implements View.OnTouchListener{

    /**
     * Callback that onTouch fires after a short press and release.
     */
    public interface ProgressClickListener {
        void onProgressClick();
    }

    /** 当前进度 */
    private int progress = 0;
    /** 前景色 */
    private int foreground;
    /** 背景色 */
    private int background;
    /** 文字颜色 */
    private int textColor = Color.WHITE;
    /** 文字大小 */
    private float textSize = 10;
    /** 最大进度 */
    private int max = 100;
    /**文字 */
    private String text;
    /**圆角半径*/
    private int radius=5;
    /**
     * Time of the last ACTION_DOWN, read at ACTION_UP to measure how long the press lasted.
     */
    private long pressTime;
    private static final String TAG = "ButtonProgressView";
    private ProgressClickListener clickListener;

    public ButtonProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ButtonProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 通过xml方式初始化
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.mimeno_im_ButtonProgressView);
        // A color int of -1 is 0xFFFFFFFF, so the background defaults to opaque white. The text
        // size default of 20 is in pixels and replaces the field's initial 10.
        background = typedArray.getColor(ResourceIds.Styleable.mimeno_im_ButtonProgressView_mimeno_im_background, -1);
        foreground = typedArray.getColor(ResourceIds.Styleable.mimeno_im_ButtonProgressView_mimeno_im_foreground, Color.rgb(198, 199, 202));
        textColor = typedArray.getColor(ResourceIds.Styleable.mimeno_im_ButtonProgressView_mimeno_im_textcolor, Color.WHITE);
        max = typedArray.getInt(ResourceIds.Styleable.mimeno_im_ButtonProgressView_mimeno_im_max, 100);
        progress = typedArray.getInt(ResourceIds.Styleable.mimeno_im_ButtonProgressView_mimeno_im_progress, 0);
        text = typedArray.getString(ResourceIds.Styleable.mimeno_im_ButtonProgressView_mimeno_im_text);
        textSize = typedArray.getDimension(ResourceIds.Styleable.mimeno_im_ButtonProgressView_mimeno_im_textSize, 20);
        typedArray.recycle();
        // Self-registration makes press feedback and clicks work with no caller setup;
        // setOnTouchable(false) undoes it.
        setOnTouchListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // TextView draws its own content first, and the shapes and label below are painted over
        // it.
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5);
        RectF rectf = new RectF(0, 0, getWidth(), getHeight());
        paint.setColor(background);
        canvas.drawRoundRect(rectf, radius, radius, paint);
        paint.setColor(foreground);
        // While progress is no larger than the corner radius, the bar is inset vertically by
        // radius - progress and uses progress as its corner radius, so a tiny bar stays inside the
        // rounded background. With radius 5, progress 2, max 100 and a 200x40 view, the rect is
        // (0, 3, 4, 37) with corner 2. For progress 50 the bar is full height and 200*50/100 = 100
        // px wide.
        if (progress<=radius){
            RectF rectProgress = new RectF(0, radius-progress,  getWidth() * progress / max,(getHeight())-radius+progress);
            canvas.drawRoundRect(rectProgress, progress, progress, paint);
        }else{
            RectF rectProgress = new RectF(0, 0, getWidth() * progress / max, getHeight());
            canvas.drawRoundRect(rectProgress, radius, radius, paint);
        }
        if ("".equals(text) || text==null){
            return;
        }
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        paint.setColor(textColor);
        // Puts the middle of the ascent-to-descent box on the vertical center. With height 40,
        // ascent -18 and descent 5, the baseline is 20 - 5 + 11.5 = 26.5.
        float y = (getHeight()/2)-fontMetrics.descent+((fontMetrics.descent-fontMetrics.ascent)/2);
        canvas.drawText(text,(getMeasuredWidth()-paint.measureText(text)) / 2,y,paint);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setText(String text){
        this.text=text;
    }

    public void setForeground(int foreground) {
        this.foreground = foreground;
    }

    /**
     * Only stores the color used by onDraw. super is not called, so View's own background is left
     * untouched; setTextColor below works the same way.
     */
    @Override
    public void setBackgroundColor(int background){
        this.background=background;
    }
    public void setTextSize(int txtSize){
        this.textSize=txtSize;
    }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Values above max are dropped and the old progress is kept, with no clamping. postInvalidate
     * lets this be called from a thread other than the UI thread.
     */
    public void setProgress(int progress) {
        if (progress > max){
            return;
        }
        this.progress = progress;
        postInvalidate();
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundColor(Color.rgb(198, 199, 202));
                postInvalidate();
                pressTime=System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(Color.rgb(198, 199, 202));
                postInvalidate();
                break;
            // ACTION_UP always repaints the background white, whatever color XML or
            // setBackgroundColor set before the press.
            case MotionEvent.ACTION_UP:
                long timeNow = System.currentTimeMillis();
                timeNow = timeNow - pressTime;
                setBackgroundColor(Color.WHITE);
                postInvalidate();
                // Only a release within 200 ms of the press counts as a click. Nothing is called
                // when no listener is set.
                if (timeNow < 200 && clickListener != null){
                    clickListener.onProgressClick();
                }
                break;
            default:
                break;
        }

        // Returning true consumes the gesture, which lets ACTION_MOVE and ACTION_UP reach this
        // listener after ACTION_DOWN.
        return true;
    }

    /**
     * Passing false removes the listener, which stops both the gray press tint and the click
     * callback.
     */
    public void setOnTouchable(boolean switchc){
        if (switchc){
            setOnTouchListener(this);
        }else {
            setOnTouchListener(null);
        }
    }

    public void setOnProgressButtonClickListener(ProgressClickListener listener){
        this.clickListener=listener;
    }
}
