/*
 * A progress bar that draws an optional white, 8sp monospace label over its track. The label is
 * right-aligned near the right edge and centered vertically. setText stores the label and
 * invalidates, and each draw paints the bar and then the label.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.mimeno.app.market.util.DensityUtil;

/**
 * 自定义进度条，针对用户体验计划
 */
public class UserExperienceProgressBar extends ProgressBar {

    private Paint paint;
    private Context context;
    private String text;

    public UserExperienceProgressBar(Context context) {
        // Only this constructor forces the horizontal style. The attribute constructor uses
        // whatever style the attributes give.
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        this.context = context;
        initPaint();
    }


    public UserExperienceProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawText(canvas);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(DensityUtil.spToPx(context, 8.0F));
        paint.setTypeface(Typeface.MONOSPACE);
    }

    /**
     * 调整文字位置
     */
    private void drawText(Canvas canvas) {
        // Reads through the synchronized getter, so it sees the value last stored by setText.
        // Empty or null text draws nothing.
        String text = getText();

        if (TextUtils.isEmpty(text)) {
            return;
        } else {
            Rect rect =  new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            // getTextBounds ignores alignment, so centerX is about half the text width. For
            // example, a 300 px wide bar with bounds 0..40 gives x = 280, and with right alignment
            // the text ends there.
            float x = (float) getWidth() - rect.centerX();
            // The bounds' centerY is negative, above the baseline. For example, a height of 20
            // with bounds -10..0 gives y = 10 + 5 = 15, which centers the glyphs.
            float y = getHeight() / 2.0F - rect.centerY();
            canvas.drawText(text, x, y, paint);
        }
    }

    public synchronized void setText(String text) {
        this.text = text;
        this.invalidate();
    }

    public synchronized String getText() {
        return this.text;
    }

}
