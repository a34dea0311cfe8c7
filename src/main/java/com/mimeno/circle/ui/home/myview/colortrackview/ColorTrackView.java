package com.mimeno.circle.ui.home.myview.colortrackview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A tab title whose text changes colour from left to right as the pager moves towards its page:
 * the part up to progress is drawn in the change colour, the rest in the origin colour. A small
 * red point can be shown at its top right.
 */
public class ColorTrackView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private String text = "";
    private int originColor = 0xFF333333;
    private int changeColor = 0xFFFF5548;
    private float progress;
    private boolean redPoint;

    public ColorTrackView(Context context) {
        this(context, null);
    }

    public ColorTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        pointPaint.setColor(Color.RED);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public String getText() {
        return text;
    }

    /** Text size in pixels. */
    public void setTextSize(float size) {
        paint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    public void setTextOriginColor(int color) {
        originColor = color;
        invalidate();
    }

    public void setTextChangeColor(int color) {
        changeColor = color;
        invalidate();
    }

    /** 0 draws all of the text in the origin colour, 1 all of it in the change colour. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public void setRedPoint(boolean show) {
        redPoint = show;
        invalidate();
    }

    /** Width of the text alone, without padding. */
    public int getTextWidth() {
        return (int) Math.ceil(paint.measureText(text));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.getTextBounds(text, 0, text.length(), textBounds);
        int w = getTextWidth() + getPaddingLeft() + getPaddingRight();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int h = fm.descent - fm.ascent + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int textWidth = getTextWidth();
        float x = (getWidth() - textWidth) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float y = (getHeight() - fm.bottom - fm.top) / 2f;
        float split = x + textWidth * progress;
        drawClipped(canvas, x, y, x, split, changeColor);
        drawClipped(canvas, x, y, split, x + textWidth, originColor);
        if (redPoint) {
            float r = getResources().getDisplayMetrics().density * 3;
            canvas.drawCircle(x + textWidth + r, y + fm.top + r, r, pointPaint);
        }
    }

    private void drawClipped(Canvas canvas, float x, float y, float from, float to, int color) {
        if (to <= from) {
            return;
        }
        canvas.save();
        canvas.clipRect(from, 0, to, getHeight());
        paint.setColor(color);
        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }
}
