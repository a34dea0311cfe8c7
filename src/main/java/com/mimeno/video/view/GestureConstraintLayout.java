package com.mimeno.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mimeno.smallvideo.widget.GestureLayoutListener;

/**
 * Root of the short-video page. It hands every touch to the page's gesture detector and, once
 * dragging is enabled, lets the finger pull the page down: lifted past a quarter of the height it
 * shrinks into the region of the list item it was opened from (left, top, right, bottom, width,
 * height on screen) and reports onEndExit; otherwise it springs back and reports onEndResume.
 */
public class GestureConstraintLayout extends ConstraintLayout {

    private static final long ANIM_MS = 250;

    private GestureDetectorCompat gestureDetector;
    private GestureLayoutListener gestureListener;
    private boolean dragEnable;
    private boolean dragging;
    private float downX;
    private float downY;
    private final int[] region = new int[6];

    public GestureConstraintLayout(Context context) {
        super(context);
    }

    public GestureConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGesture(GestureDetectorCompat detector) {
        this.gestureDetector = detector;
    }

    public void setGestureListener(GestureLayoutListener listener) {
        this.gestureListener = listener;
    }

    public void setDragEnable(boolean enable) {
        this.dragEnable = enable;
    }

    public void setRegion(int left, int top, int right, int bottom, int width, int height) {
        region[0] = left;
        region[1] = top;
        region[2] = right;
        region[3] = bottom;
        region[4] = width;
        region[5] = height;
    }

    /** Puts the page back where it was, unscaled. */
    public void reset() {
        dragging = false;
        setTranslationX(0);
        setTranslationY(0);
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                if (dragEnable && dy > 0) {
                    dragging = true;
                    float scale = 1f - Math.min(0.5f, dy / Math.max(1, getHeight()));
                    setTranslationX(ev.getRawX() - downX);
                    setTranslationY(dy);
                    setScaleX(scale);
                    setScaleY(scale);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    boolean arrived = getTranslationY() > getHeight() / 4f;
                    if (gestureListener != null) {
                        gestureListener.onRelease(arrived);
                    }
                    if (arrived) {
                        exit();
                    } else {
                        resume();
                    }
                    dragging = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void resume() {
        animateTo(0, 0, 1f, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (gestureListener != null) {
                    gestureListener.onEndResume();
                }
            }
        });
    }

    private void exit() {
        float targetScale = region[4] > 0 && getWidth() > 0 ? (float) region[4] / getWidth() : 0.3f;
        float targetX = region[4] > 0 ? region[0] + region[4] / 2f - getWidth() / 2f : getTranslationX();
        float targetY = region[5] > 0 ? region[1] + region[5] / 2f - getHeight() / 2f : getHeight();
        animateTo(targetX, targetY, targetScale, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (gestureListener != null) {
                    gestureListener.onEndExit();
                }
            }
        });
    }

    private void animateTo(final float x, final float y, final float scale, AnimatorListenerAdapter end) {
        final float startX = getTranslationX();
        final float startY = getTranslationY();
        final float startScale = getScaleX();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIM_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                setTranslationX(startX + (x - startX) * f);
                setTranslationY(startY + (y - startY) * f);
                setScaleX(startScale + (scale - startScale) * f);
                setScaleY(startScale + (scale - startScale) * f);
            }
        });
        animator.addListener(end);
        animator.start();
    }
}
