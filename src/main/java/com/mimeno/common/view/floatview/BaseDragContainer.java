/*
 * Turns touches on a frame into drag callbacks without stealing taps from its children. On DOWN
 * the intercept step records the raw screen position and calls onDragStart. Once a MOVE strays
 * past the threshold on either axis, the container takes over the gesture, and onTouchEvent then
 * reports each move and the release as offsets from that DOWN point. A listener must be set before
 * the first touch arrives, since every callback goes straight to it.
 */
package com.mimeno.common.view.floatview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public abstract class BaseDragContainer extends FrameLayout {

    //手指按下的坐标
    private float downX, downY;
    /**
     * Set once the gesture belongs to this container, and cleared again on every DOWN.
     */
    private boolean dragging = false;

    /**
     * Pixels, not dp; init sets it from 2dp, e.g. 6 px at a display density of 3.0 after the int
     * cast.
     */
    private int moveThreshold;

    //拖动回调
    private DragListener dragListener;

    public interface DragListener {

        void onDragStart();

        void onDragMove(int dx, int dy);

        void onDragEnd(int dx, int dy);

    }

    public BaseDragContainer(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseDragContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseDragContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cleared so that each new gesture must cross the threshold again before it is
                // taken over.
                dragging = false;
                // Raw coordinates are screen-based, so offsets stay correct while the window
                // itself moves under the finger.
                downX = event.getRawX();
                downY = event.getRawY();
                this.dragListener.onDragStart();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                float y = event.getRawY();
                if (dragging)
                    return true;
                if (exceedsThreshold(this.moveThreshold, x - downX, y - downY)) {
                    // Returning true makes the framework send CANCEL to the child and route the
                    // rest of the gesture to onTouchEvent.
                    this.dragging = true;
                    return true;
                }
                break;
            default:
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Reached only when no child took the DOWN, so dragging starts at once with no
                    // threshold.
                    this.dragging = true;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getRawX();
                    float y = event.getRawY();
                    if (dragging) {
                        // Offsets are the total distance from DOWN, truncated toward zero by the
                        // int cast, not per-event steps.
                        this.dragListener.onDragMove((int) (x - this.downX), (int) (y - this.downY));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    float moveX = event.getRawX();
                    float moveY = event.getRawY();
                    if (dragging) {
                        this.dragListener.onDragEnd((int) (moveX - this.downX), (int) (moveY - this.downY));
                    }
                    break;
            }
        } catch (Exception e) {
        }
        return super.onTouchEvent(event);
    }

    protected boolean exceedsThreshold(int threshold, float dx, float dy) {
        // Strictly greater on either axis: with threshold 6, dx 7 and dy 0 exceeds it, but dx 6
        // and dy 6 does not.
        return Math.abs(dx) > threshold || Math.abs(dy) > threshold;
    }

    protected void init() {
        int dp = 2;
        this.setMoveThreshold(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    public void setMoveThreshold(int moveThreshold) {
        this.moveThreshold = moveThreshold;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

}
