/*
 * A ViewPager that ignores swipe gestures unless pagingEnabled is set. While it is off, the pager
 * neither intercepts nor consumes touches, so its children still receive them, and programmatic
 * page changes keep working.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NotSlideViewPager extends ViewPager {

    private boolean pagingEnabled = false; // 是否允许滑动翻页

    public NotSlideViewPager(Context context) {
        super(context);
    }

    public NotSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled)
            return super.onTouchEvent(event);
        // Returning false leaves the touch unconsumed, so it passes back to the parent views.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled)
            return super.onInterceptTouchEvent(event);
        return false;
    }

    /**
     * 是否允许滑动
     */
    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
