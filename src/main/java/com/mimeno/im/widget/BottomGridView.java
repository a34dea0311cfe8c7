/*
 * Grid view that consumes every ACTION_MOVE event in dispatch, so finger drags never scroll the
 * grid, while down, up and other events still reach it normally.
 */
package com.mimeno.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class BottomGridView extends GridView {
    public BottomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BottomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomGridView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning true marks the move as handled, so neither GridView's scrolling nor its
            // children see it.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
