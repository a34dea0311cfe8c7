package com.mimeno.common.library.floatball;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The float ball of one activity: its view laid over the activity's window at a position and moved
 * with a finger. A press, the release (whether the ball was dragged, and where it rests) and a close
 * are told to the FloatBallListener; a tap without a drag goes to the click listener.
 */
public class FloatBall implements FloatBallController {
    private final Activity activity;
    private final View ball;
    private final FloatBallListener listener;
    private final View.OnClickListener clickListener;

    public FloatBall(Activity activity, View ball, FloatBallListener listener, View.OnClickListener clickListener) {
        this.activity = activity;
        this.ball = ball;
        this.listener = listener;
        this.clickListener = clickListener;
        ball.setOnTouchListener(new DragListener());
    }

    /** Lays the ball over the activity's window with its top left corner at (x, y). */
    public void show(int x, int y) {
        if (ball.getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(ball, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        ball.setX(x);
        ball.setY(y);
    }

    public void hide() {
        if (ball.getParent() != null) {
            ((ViewGroup) ball.getParent()).removeView(ball);
        }
    }

    /** The user closes the ball: it goes, and the listener hears it. */
    public void close() {
        hide();
        listener.onClose();
    }

    /** While music plays the ball takes its activated (music) look. */
    @Override
    public void updateState(boolean playing) {
        ball.setActivated(playing);
    }

    private class DragListener implements View.OnTouchListener {
        private final int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
        private float downX;
        private float downY;
        private float startX;
        private float startY;
        private boolean moved;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = v.getX();
                    startY = v.getY();
                    moved = false;
                    listener.onPress();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    if (moved || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                        moved = true;
                        v.setX(startX + dx);
                        v.setY(startY + dy);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    listener.onRelease(moved, (int) v.getX(), (int) v.getY());
                    if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        clickListener.onClick(v);
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
