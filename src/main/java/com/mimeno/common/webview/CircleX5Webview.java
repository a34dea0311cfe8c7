/*
 * Gives the web view rounded corners by drawing it offscreen and erasing each corner before
 * showing the result. Each draw renders the view into a fresh bitmap the size of the last
 * measurement. Four DST_OUT paths then cut corner areas to transparent, each area being the square
 * corner minus a quarter circle of the radius. The bitmap is then drawn onto the real canvas. The
 * scroll offset is read at the start of draw and shared with the corner helpers through fields, so
 * they must run after it is read in the same draw.
 */
package com.mimeno.common.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class CircleX5Webview extends WebView {

    /**
     * DST_OUT removes destination pixels wherever this paint draws, leaving the corners
     * transparent; only the paint's full alpha matters, not its white colour.
     */
    private Paint clipPaint;
    private Paint drawPaint;
    private int scrollOffsetX;
    private int scrollOffsetY;

    private int viewHeight;
    private int viewWidth;
    /**
     * Corner radius in pixels; setRadius takes effect on the next draw.
     */
    private float radius = 20;

    public CircleX5Webview(Context context) {
        this(context, null);
    }

    public CircleX5Webview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleX5Webview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    private void initPaints(Context context) {
        clipPaint = new Paint();
        clipPaint.setColor(Color.WHITE);
        clipPaint.setAntiAlias(true);
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        drawPaint = new Paint();
        drawPaint.setXfermode(null);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for draw, which sizes its bitmap from these values and relies on them being
        // nonzero, since createBitmap rejects zero dimensions.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    public void draw(Canvas canvas) {

        // Content is drawn shifted by the scroll offset. The bitmap therefore covers only the
        // visible area, its canvas is translated back by the scroll, and the corners are placed
        // at the scrolled offset so they land on the visible area.
        scrollOffsetX = getScrollX();
        scrollOffsetY = getScrollY();

        // A new ARGB_8888 bitmap per frame costs width × height × 4 bytes, e.g. about 8.3 MB for
        // 1080 × 1920; it is recycled at the end of draw.
        Bitmap mBitmap = Bitmap.createBitmap(
                viewWidth,
                viewHeight,
                Bitmap.Config.ARGB_8888);

        Canvas mCanvas = new Canvas(mBitmap);
        mCanvas.translate(-scrollOffsetX, -scrollOffsetY);

        super.draw(mCanvas);

        drawTopLeftCorner(mCanvas);
        drawTopRightCorner(mCanvas);
        drawBottomLeftCorner(mCanvas);
        drawBottomRightCorner(mCanvas);

        // Drawing at the scroll offset keeps the bitmap's coordinates aligned with those super.draw
        // used on the offscreen canvas.
        canvas.drawBitmap(mBitmap, scrollOffsetX, scrollOffsetY, drawPaint);

        mBitmap.recycle();
    }

    private void drawTopLeftCorner(Canvas canvas) {
        Path path = new Path();
        // The path runs up the left edge to the corner and along the top edge, then arcs back.
        // With radius 20 it goes from (0,20) to (0,0) to (20,0), then the arc of oval (0,0,40,40),
        // starting at -90° and sweeping -90°, returns to (0,20).
        path.moveTo(scrollOffsetX, radius + scrollOffsetY);
        path.lineTo(scrollOffsetX, scrollOffsetY);
        path.lineTo(radius + scrollOffsetX, scrollOffsetY);

        RectF oval = new RectF(scrollOffsetX, scrollOffsetY,
                scrollOffsetX + radius * 2, scrollOffsetY + radius * 2);
        path.arcTo(oval, -90, -90);
        path.close();
        canvas.drawPath(path, clipPaint);
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(scrollOffsetX, scrollOffsetY + viewHeight - radius);
        path.lineTo(scrollOffsetX, scrollOffsetY + viewHeight);
        path.lineTo(scrollOffsetX + radius, scrollOffsetY + viewHeight);

        RectF oval = new RectF(scrollOffsetX, scrollOffsetY + viewHeight - radius
                * 2, scrollOffsetX + radius * 2, scrollOffsetY + viewHeight);
        // Starting at 90° (the oval's bottom point) and sweeping 90° toward 180° traces the
        // quarter circle from the bottom edge back up to the left edge.
        path.arcTo(oval, 90, 90);
        path.close();
        canvas.drawPath(path, clipPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(scrollOffsetX + viewWidth - radius,
                scrollOffsetY + viewHeight);
        path.lineTo(scrollOffsetX + viewWidth, scrollOffsetY + viewHeight);
        path.lineTo(scrollOffsetX + viewWidth, scrollOffsetY + viewHeight
                - radius);

        RectF oval = new RectF(scrollOffsetX + viewWidth - radius * 2,
                scrollOffsetY + viewHeight - radius * 2, scrollOffsetX
                + viewWidth, scrollOffsetY + viewHeight);
        path.arcTo(oval, 0, 90);
        path.close();
        canvas.drawPath(path, clipPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(scrollOffsetX + viewWidth, scrollOffsetY + radius);
        path.lineTo(scrollOffsetX + viewWidth, scrollOffsetY);
        path.lineTo(scrollOffsetX + viewWidth - radius, scrollOffsetY);

        RectF oval = new RectF(scrollOffsetX + viewWidth - radius * 2,
                scrollOffsetY, scrollOffsetX + viewWidth, scrollOffsetY + radius
                * 2);
        // Starting at -90° (the oval's top point) and sweeping 90° to 0° ends on the right edge at
        // the path's start, enclosing the top-right corner.
        path.arcTo(oval, -90, 90);
        path.close();
        canvas.drawPath(path, clipPaint);
    }

}
