/*
 * ScrollView that takes a touch gesture away from its children once the finger has moved
 * vertically farther than the system touch slop. It records the raw position on down and compares
 * each move against it.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class FastScrollView extends ScrollView {

    private int lastRawX, lastRawY;
    /**
     * Device-scaled slop in pixels, the minimum drag treated as a scroll.
     */
    private int touchSlop;

    public FastScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop(context);
    }

    public FastScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public FastScrollView(Context context) {
        super(context);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context){
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:{
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE:{
                // Despite the name, this is the vertical distance. Raw screen coordinates are
                // used, so the reading does not shift as content scrolls under the finger.
                int moveX = Math.abs((int) event.getRawY() - lastRawY);
                if (moveX > touchSlop){
                    // Returning true intercepts the gesture: children receive a cancel and the
                    // remaining events go to this view's onTouchEvent.
                    return true;
                }
                break;
            }
        }
        // Small moves and all other actions fall back to ScrollView's normal interception.
        return super.onInterceptTouchEvent(event);
    }
}
