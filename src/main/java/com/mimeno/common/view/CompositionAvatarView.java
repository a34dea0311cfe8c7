package com.mimeno.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A round avatar made of up to five pictures (a group's members), each put in under its own key:
 * one fills the circle, two share it left and right, three and more fill the quarters.
 */
public class CompositionAvatarView extends View {

    private static final int MAX_DRAWABLES = 5;

    private final SparseArray<Drawable> drawables = new SparseArray<>();
    private final List<Integer> order = new ArrayList<>();
    private final Path clip = new Path();

    public CompositionAvatarView(Context context) {
        this(context, null);
    }

    public CompositionAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompositionAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Puts the picture under the key, replacing the one the key had; up to five keys. */
    public void putDrawable(int key, Drawable drawable) {
        Drawable old = drawables.get(key);
        if (old != null) {
            old.setCallback(null);
        } else {
            if (order.size() >= MAX_DRAWABLES) {
                return;
            }
            order.add(key);
        }
        drawables.put(key, drawable);
        if (drawable != null) {
            drawable.setCallback(this);
        }
        invalidate();
    }

    public void clearDrawables() {
        for (int i = 0; i < drawables.size(); i++) {
            Drawable d = drawables.valueAt(i);
            if (d != null) {
                d.setCallback(null);
            }
        }
        drawables.clear();
        order.clear();
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        return drawables.indexOfValue(who) >= 0 || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        int size = Math.min(w, h);
        if (size <= 0 || order.isEmpty()) {
            return;
        }
        int left = getPaddingLeft() + (w - size) / 2;
        int top = getPaddingTop() + (h - size) / 2;
        clip.reset();
        clip.addCircle(left + size / 2f, top + size / 2f, size / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        int n = Math.min(order.size(), 4);
        int half = size / 2;
        for (int i = 0; i < n; i++) {
            Drawable d = drawables.get(order.get(i));
            if (d == null) {
                continue;
            }
            if (n == 1) {
                d.setBounds(left, top, left + size, top + size);
            } else if (n == 2) {
                d.setBounds(left + i * half, top, left + (i + 1) * half, top + size);
            } else {
                int col = i % 2;
                int row = i / 2;
                int cellHeight = n == 3 && i == 2 ? size - half : half;
                int cellWidth = n == 3 && i == 2 ? size : half;
                d.setBounds(left + col * half, top + row * half, left + col * half + cellWidth, top + row * half + cellHeight);
            }
            d.draw(canvas);
        }
        canvas.restore();
    }
}
