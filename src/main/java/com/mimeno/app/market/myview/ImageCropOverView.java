/*
 * Draws a movable, resizable crop frame over another view and reports the chosen area in that
 * view's coordinates. setTargetView must be called before the first draw, because onDraw sizes and
 * centres the frame from the target the first time it runs. Touch handling edits the four edge
 * fields, either moving the whole frame or dragging one corner, and keeps them inside the target's
 * bounds. onDraw then copies those edges into cropRect and the four corner points, which the next
 * touch uses for hit testing and change detection. getRect converts the last drawn frame to
 * target-relative coordinates.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ImageCropOverView extends View {

    /**
     * Set only on ACTION_DOWN and never reset, so it and activeHandle keep their values after the
     * finger lifts.
     */
    private int touchMode;// 1拖动，2缩放

    /**
     * Snapshot of the frame as last drawn. onTouchEvent compares the live edge fields against it
     * to decide whether a redraw is needed, and uses its width and height when clamping a moved
     * frame.
     */
    private Rect cropRect;
    /**
     * The frame grown by half the stroke on each side, so the dark mask stops at the outer edge of
     * the white border instead of covering half of it.
     */
    private Rect clipRect;
    private Paint fillPaint;
    private Paint strokePaint;
    private int strokeWidth, handleRadius;
    /**
     * Points to one of the four corner Point objects below, not to a copy, so onTouchEvent can
     * identify the dragged corner with ==.
     */
    private Point activeHandle;
    /**
     * Corner centres, refreshed in onDraw from the edge fields. findHandleAt tests touches against
     * these, so hit testing follows the last drawn frame.
     */
    private Point topLeft = new Point();
    private Point topRight = new Point();
    private Point bottomLeft = new Point();
    private Point bottomRight = new Point();
    private int maskColor;
    private int lastX, lastY;
    private View targetView;
    /**
     * Zero means the frame has not been placed yet; onDraw sets it once, and later drags or
     * resizes do not change it.
     */
    private int cropSize;
    /**
     * Live frame edges in this view's pixel coordinates; touch handling writes them and onDraw
     * reads them.
     */
    private int cropLeft, cropRight, cropTop, cropBottom;
    private boolean enabled = true;


    public ImageCropOverView(Context context) {
        super(context);
        init();
    }

    public ImageCropOverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public ImageCropOverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        cropRect = new Rect(0, 0, 0, 0);
        clipRect = new Rect(0, 0, 0, 0);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Both sizes are dp converted to pixels. For example, at density 2 the stroke is 4 px and
        // the handle radius 20 px, so the many strokeWidth / 2 offsets below are 2 px.
        strokeWidth = dpToPx(getContext(), 2);
        handleRadius = dpToPx(getContext(), 10);
        strokePaint.setColor(Color.argb(255, 255, 255, 255));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        // Both colours use alpha 153 of 255, so the handles and the mask are partly see-through.
        fillPaint.setColor(Color.argb(153, 204, 204, 204));
        fillPaint.setStyle(Paint.Style.FILL);
        maskColor = Color.argb(153, 0, 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // targetView must already be set; it supplies both the size and the offset of the initial
        // frame.
        int w = targetView.getWidth();
        int h = targetView.getHeight();
        // Skips drawing only when both sizes are zero. A target with just one zero dimension
        // leaves cropSize at zero, so placement is retried on every draw.
        if (w == 0 && h == 0) {
            return;
        }
        int size = Math.min(w, h);

        // First placement is a square 80% of the shorter side, centred on the target. Example: a
        // 1000x600 target at left 0, top 100 gives cropSize 480, cropLeft (1000-480)/2+0 = 260 and
        // cropTop (600-480)/2+100 = 160, so the frame spans 260,160 to 740,640.
        if (cropSize == 0) {
            cropSize = (int) (size * 0.8);
            cropLeft = (w - cropSize) / 2 + targetView.getLeft();
            cropTop = (h - cropSize) / 2 + targetView.getTop();
            cropRight = cropLeft + cropSize;
            cropBottom = cropTop + cropSize;
        }
        // Copying the edges into cropRect here is what makes it the last-drawn snapshot used by
        // onTouchEvent and getRect.
        cropRect.left = cropLeft;
        cropRect.top = cropTop;
        cropRect.right = cropRight;
        cropRect.bottom = cropBottom;

        topLeft.set(cropLeft, cropTop);
        topRight.set(cropRight, cropTop);
        bottomLeft.set(cropLeft, cropBottom);
        bottomRight.set(cropRight, cropBottom);

        // Border, handles and grid are drawn first, then the mask is painted over everything
        // outside clipRect. save and restore keep the clip from affecting later drawing on this
        // canvas.
        canvas.drawRect(cropRect, strokePaint);
        drawHandles(cropRect, canvas);
        drawGrid(cropRect, canvas);
        canvas.save();
        clipRect.left = cropLeft - strokeWidth / 2;
        clipRect.top = cropTop - strokeWidth / 2;
        clipRect.right = cropRight + strokeWidth / 2;
        clipRect.bottom = cropBottom + strokeWidth / 2;
        // DIFFERENCE limits drawing to the area outside clipRect, so drawColor dims only the
        // surroundings and leaves the frame's interior clear.
        canvas.clipRect(clipRect, Region.Op.DIFFERENCE);
        canvas.drawColor(maskColor);
        canvas.restore();
    }


    /**
     * Draw the 4 resize handles
     */
    private void drawHandles(Rect cropArea, Canvas canvas) {
        // Each handle is a filled circle centred exactly on a corner, so the parts of it lying
        // outside clipRect are dimmed by the mask drawn afterwards.
        canvas.drawCircle(cropArea.left, cropArea.top, handleRadius, fillPaint);
        canvas.drawCircle(cropArea.right, cropArea.top, handleRadius, fillPaint);
        canvas.drawCircle(cropArea.left, cropArea.bottom, handleRadius, fillPaint);
        canvas.drawCircle(cropArea.right, cropArea.bottom, handleRadius, fillPaint);
    }

    private void drawGrid(Rect cropArea, Canvas canvas) {
        // Draws two vertical and two horizontal lines at the thirds, four floats per line.
        // Positions use integer division, so a 480 px wide frame at left 260 gets vertical lines
        // at x = 420 and 580.
        canvas.drawLines(new float[]{cropArea.left + (cropArea.width() / 3), cropArea.top, cropArea.left + (cropArea.width() / 3), cropArea.bottom,
                cropArea.left + (2 * cropArea.width() / 3), cropArea.top, cropArea.left + (2 * cropArea.width() / 3), cropArea.bottom,
                cropArea.left, cropArea.top + (cropArea.height() / 3), cropArea.right, cropArea.top + (cropArea.height() / 3),
                cropArea.left, cropArea.top + (2 * cropArea.height() / 3), cropArea.right, cropArea.top + (2 * cropArea.height() / 3)}, strokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        int deltaX, deltaY;

        // Only ACTION_DOWN and ACTION_MOVE change state. Every other action, such as ACTION_UP,
        // falls through to the lastX/lastY update and returns true.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                // A press that hits neither a handle nor the frame is passed to the base View, and
                // its result is returned directly without recording lastX/lastY.
                if (findHandleAt(eventX, eventY) == null && !isInRect(eventX, eventY, cropRect)) {
                    return super.onTouchEvent(event);
                }
                // Handles are checked before the interior, so a press near a corner resizes even
                // when it also lies inside the frame.
                if (findHandleAt(eventX, eventY) != null) {
                    touchMode = 2;
                    activeHandle = findHandleAt(eventX, eventY);
                } else {
                    touchMode = 1;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the previous event's position, which is why lastX/lastY
                // are updated at the end of every handled event.
                deltaX = eventX - lastX;
                deltaY = eventY - lastY;
                if (touchMode == 1) {// 拖动
                    cropLeft = cropLeft + deltaX;
                    cropRight = cropRight + deltaX;
                    cropTop = cropTop + deltaY;
                    cropBottom = cropBottom + deltaY;
                    // Move mode shifts all four edges, then tests the shifted frame, grown by half
                    // the stroke, against the target's bounds.
                    Rect tempRect = new Rect(cropLeft - strokeWidth / 2, cropTop - strokeWidth / 2, cropRight + strokeWidth / 2, cropBottom + strokeWidth / 2);
                    if (isOutOfBounds(tempRect)) {
                        // Each violated side is pinned to the target edge, and the opposite edge
                        // is rebuilt from cropRect's width or height, so the size is unchanged.
                        // Example with a 4 px stroke, target left 0 and a 480 px frame: a move
                        // that puts cropLeft at -10 gives tempRect.left -12, so cropLeft becomes 2
                        // and cropRight 482.
                        if (tempRect.left < targetView.getLeft()) {
                            cropLeft = strokeWidth / 2 + targetView.getLeft();
                            cropRight = cropRect.width() + cropLeft;
                        }
                        if (tempRect.right > targetView.getRight()) {
                            cropRight = targetView.getRight() - strokeWidth / 2;
                            cropLeft = cropRight - cropRect.width();
                        }
                        if (tempRect.top < targetView.getTop()) {
                            cropTop = strokeWidth / 2 + targetView.getTop();
                            cropBottom = cropRect.height() + cropTop;
                        }

                        if (tempRect.bottom > targetView.getBottom()) {
                            cropBottom = targetView.getBottom() - strokeWidth / 2;
                            cropTop = cropBottom - cropRect.height();
                        }
                    }
                } else if (touchMode == 2) {
                    // Resizing changes each axis independently, so the frame need not stay square.
                    // For the dragged corner's horizontal edge there are three outcomes: pin it to
                    // the target edge if it would cross it, move it if at least strokeWidth of
                    // width remains, or otherwise slide both edges together while the far edge
                    // stays inside. The vertical edge follows the same pattern.
                    if (activeHandle == topLeft) {
                        // 上下左右
                        if (cropLeft + deltaX - strokeWidth / 2 < targetView.getLeft()) {
                            cropLeft = strokeWidth / 2 + targetView.getLeft();
                        } else if (cropRight - (cropLeft + deltaX) >= strokeWidth) {
                            cropLeft = cropLeft + deltaX;
                        } else if (cropRight + deltaX <= targetView.getRight() - strokeWidth / 2) {
                            // Reached when moving the left edge alone would leave less than
                            // strokeWidth of width. Example with a 4 px stroke: cropLeft 100,
                            // cropRight 104 and deltaX 3 would leave width 1, so both edges slide
                            // to 103 and 107, provided 107 stays within the target's right edge
                            // minus 2.
                            cropLeft = cropLeft + deltaX;
                            cropRight = cropRight + deltaX;
                        }
                        if (cropTop + deltaY - strokeWidth / 2 < targetView.getTop()) {
                            cropTop = strokeWidth / 2 + targetView.getTop();
                        } else if (cropBottom - (cropTop + deltaY) >= strokeWidth) {
                            cropTop = cropTop + deltaY;
                        } else if (cropBottom + deltaY <= targetView.getBottom() - strokeWidth / 2) {
                            cropTop = cropTop + deltaY;
                            cropBottom = cropBottom + deltaY;
                        }
                    } else if (activeHandle == topRight) {
                        // 上下右左
                        if (cropRight + deltaX + strokeWidth / 2 > targetView.getRight()) {
                            // For the right edge the checks are mirrored: pin it to the target's
                            // right edge, else move it while the width stays at least strokeWidth,
                            // else slide both edges if the left one stays inside. The top edge
                            // reuses the top-left logic.
                            cropRight = targetView.getRight() - strokeWidth / 2;
                        } else if (cropRight + deltaX - cropLeft >= strokeWidth) {
                            cropRight = cropRight + deltaX;
                        } else if (cropLeft + deltaX >= targetView.getLeft() + strokeWidth / 2) {
                            cropLeft = cropLeft + deltaX;
                            cropRight = cropRight + deltaX;
                        }
                        if (cropTop + deltaY - strokeWidth / 2 < targetView.getTop()) {
                            cropTop = strokeWidth / 2 + targetView.getTop();
                        } else if (cropBottom - (cropTop + deltaY) >= strokeWidth) {
                            cropTop = cropTop + deltaY;
                        } else if (cropBottom + deltaY <= targetView.getBottom() - strokeWidth / 2) {
                            cropTop = cropTop + deltaY;
                            cropBottom = cropBottom + deltaY;
                        }
                    } else if (activeHandle == bottomLeft) {
                        // 下上左右
                        if (cropLeft + deltaX - strokeWidth / 2 < targetView.getLeft()) {
                            cropLeft = strokeWidth / 2 + targetView.getLeft();
                        } else if (cropRight - (cropLeft + deltaX) >= strokeWidth) {
                            cropLeft = cropLeft + deltaX;
                        } else if (cropRight + deltaX <= targetView.getRight() - strokeWidth / 2) {
                            cropLeft = cropLeft + deltaX;
                            cropRight = cropRight + deltaX;
                        }
                        // The bottom edge mirrors the top-edge logic: pin it to the target's
                        // bottom, else move it while the height stays at least strokeWidth, else
                        // slide top and bottom together if the top stays inside.
                        if (cropBottom + deltaY + strokeWidth / 2 > targetView.getBottom()) {
                            cropBottom = targetView.getBottom() - strokeWidth / 2;
                        } else if (cropBottom + deltaY - cropTop >= strokeWidth) {
                            cropBottom = cropBottom + deltaY;
                        } else if (cropTop + deltaY >= targetView.getTop() + strokeWidth / 2) {
                            cropTop = cropTop + deltaY;
                            cropBottom = cropBottom + deltaY;
                        }
                    } else if (activeHandle == bottomRight) {
                        // 下上右左
                        if (cropRight + deltaX + strokeWidth / 2 > targetView.getRight()) {
                            // Bottom-right combines the right-edge rules from top-right with the
                            // bottom-edge rules from bottom-left.
                            cropRight = targetView.getRight() - strokeWidth / 2;
                        } else if (cropRight + deltaX - cropLeft >= strokeWidth) {
                            cropRight = cropRight + deltaX;
                        } else if (cropLeft + deltaX >= targetView.getLeft() + strokeWidth / 2) {
                            cropLeft = cropLeft + deltaX;
                            cropRight = cropRight + deltaX;
                        }
                        if (cropBottom + deltaY + strokeWidth / 2 > targetView.getBottom()) {
                            cropBottom = targetView.getBottom() - strokeWidth / 2;
                        } else if (cropBottom + deltaY - cropTop >= strokeWidth) {
                            cropBottom = cropBottom + deltaY;
                        } else if (cropTop + deltaY >= targetView.getTop() + strokeWidth / 2) {
                            cropTop = cropTop + deltaY;
                            cropBottom = cropBottom + deltaY;
                        }
                    }
                }
                // No redraw happens when the edges still match the last drawn frame, for example
                // after a move that was fully clamped against the target's edge.
                if (cropLeft == cropRect.left && cropTop == cropRect.top
                        && cropRight == cropRect.right && cropBottom == cropRect.bottom) {
                    break;
                }
                // postInvalidate schedules onDraw, which refreshes cropRect and the corner points
                // used by the next move.
                postInvalidate();
                break;
        }

        lastX = eventX;
        lastY = eventY;


        // Every event that reaches this point is consumed, which keeps the rest of a move or
        // resize gesture coming to this view.
        return true;
    }

    // 判断是否在截图框内
    private boolean isInRect(int x, int y, Rect rect) {
        // Points exactly on an edge count as inside.
        return !(x < rect.left || x > rect.right || y < rect.top || y > rect.bottom);
    }

    private Point findHandleAt(int x, int y) {
        Point eventPoint = new Point(x, y);

        // Corners are checked in a fixed order, so when the frame is small enough for hit zones to
        // overlap, the first matching corner wins.
        if (isNear(eventPoint, topLeft)) {
            return topLeft;
        }

        if (isNear(eventPoint, topRight)) {
            return topRight;
        }

        if (isNear(eventPoint, bottomLeft)) {
            return bottomLeft;
        }

        if (isNear(eventPoint, bottomRight)) {
            return bottomRight;
        }

        return null;
    }

    private boolean isNear(Point point, Point handle) {
        // Compares squared distances to avoid a square root. The limit is twice handleRadius, so
        // with a 20 px radius any touch within 40 px of the corner hits.
        return (handle.x - point.x) * (handle.x - point.x) + (handle.y - point.y) * (handle.y - point.y) <= handleRadius * handleRadius * 4;
    }

    private boolean isOutOfBounds(Rect bounds) {
        // targetView's left/top/right/bottom are in its parent's coordinates while the crop edges
        // are in this view's coordinates, so the two agree only when this view's origin matches
        // that parent's origin.
        return bounds.left < targetView.getLeft()
                || bounds.right > targetView.getRight()
                || bounds.top < targetView.getTop()
                || bounds.bottom > targetView.getBottom();
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public Rect getRect() {
        // Subtracts the target's offset from the last drawn frame. Example: cropRect
        // 260,160,740,640 over a target at left 0, top 100 gives 260,60,740,540. Before the first
        // draw, cropRect is all zeros.
        return new Rect(cropRect.left - targetView.getLeft(), cropRect.top - targetView.getTop(), cropRect.right - targetView.getLeft(), cropRect.bottom - targetView.getTop());
    }

    private int dpToPx(Context context, int dp) {
        // Returns 0 px without a context; otherwise it rounds dp times density, so 10 dp at
        // density 1.5 gives 15.
        if (context == null) {
            return 0;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int value = Math.round(dp * density);
        return value;
    }
}
