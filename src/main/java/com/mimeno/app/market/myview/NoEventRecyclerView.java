/*
 * A RecyclerView that never intercepts move events, which leaves them to its children. It turns
 * nested scrolling on only during moves and off for every other action, where normal interception
 * applies.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * <p>Description: 滑动时交给嵌套滑动处理、不拦截滑动事件的RecyclerView</p>
 */

public class NoEventRecyclerView extends RecyclerView {

    public NoEventRecyclerView(Context context) {
        this(context, null);
    }

    public NoEventRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // getAction is compared unmasked, so only plain move events take this branch; multi-touch
        // pointer actions fall through to the else branch.
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            setNestedScrollingEnabled(true);
            return false;
        } else {
            setNestedScrollingEnabled(false);
            return super.onInterceptTouchEvent(e);
        }
    }
}
