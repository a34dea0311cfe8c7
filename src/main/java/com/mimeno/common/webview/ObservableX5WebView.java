/*
 * Turns raw scroll changes and touch events into list-style scroll states. The state is touch
 * scroll while a finger is down, fling while the page moves on its own, and idle once a polled
 * check finds the position still. Touch handling keeps the touching flag current. onScrollChanged
 * and touch release schedule a check on the main-looper handler, which reschedules itself every 80
 * ms until it sees the same scrollY twice with no finger down. Listeners hear a state only when it
 * changes, and every raw scroll change is forwarded as well.
 */
package com.mimeno.common.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;

import com.mimeno.common.util.SafeHandler;
import com.mimeno.common.webview.jsbridge.BridgeWebView;

/**
 * 可监听滚动位置与滚动状态变化的 WebView
 */

public class ObservableX5WebView extends BridgeWebView {

    /**
     * 手指是否处于拖动中
     */
    private boolean touching = false;

    /**
     * 滚动状态
     */
    private int scrollState = 0; //IDLE;

    /**
     * 多久验证一次滚动状态
     */
    private static final int SCHEDULE_MILLIS = 80;

    private final SafeHandler scrollChecker = new SafeHandler(Looper.getMainLooper(), new Handler.Callback() {

        // Sentinel meaning no sample yet, so the first check after a reset always schedules
        // another before idle can be reported.
        private int lastScrollY = Integer.MIN_VALUE;

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_SCROLL_CHECK: {
                    int scrollY = getScrollY();
                    // For example, when a fling stops at y 300, the next check stores 300 and
                    // reschedules, and the one 80 ms later sees 300 again and reports idle.
                    if (touching || lastScrollY != scrollY) {
                        lastScrollY = scrollY;
                        scheduleScrollCheck();
                    } else {
                        lastScrollY = Integer.MIN_VALUE; // reset
                        // 当滚动状态已惰性，检测状态为Idle
                        setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                    }
                    return true;
                }
                default:
                    return false;
            }
        }
    });

    private void scheduleScrollCheck() {
        // Dropping any pending check first keeps at most one queued, so steady scrolling keeps
        // pushing the check back.
        scrollChecker.removeMessages(WHAT_SCROLL_CHECK);
        scrollChecker.sendEmptyMessageDelayed(WHAT_SCROLL_CHECK, SCHEDULE_MILLIS);
    }

    public ObservableX5WebView(Context context) {
        super(context);
    }

    public ObservableX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableX5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // DOWN is recorded in the intercept step, which runs before any child sees the event.
        markTouchDown(ev);
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Release is recorded here as well, since a child may consume the event first.
        markTouchUp(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        markTouchUp(ev);
        return super.onTouchEvent(ev);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scrolling with a finger down is user-driven. Otherwise the content is moving by itself,
        // and a check is queued to detect when it stops.
        if (touching) {
            setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        } else {
            setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_FLING);
            scheduleScrollCheck();
        }
        if (scrollListener != null) {
            scrollListener.onScrollChanged3(l, t, oldl, oldt);
        }
    }


    private void markTouchDown(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            touching = true;
        }
    }

    private void markTouchUp(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            touching = false;
            scheduleScrollCheck();
        }
    }


    private void setScrollState(int state) {
        // Repeated states are filtered out, so a stream of scroll changes does not notify the
        // listener again and again.
        if (this.scrollState != state) {
            this.scrollState = state;
            if (this.scrollListener != null) {
                this.scrollListener.onScrollStateChanged(state);
            }
        }
    }

    public ScrollListener getOnScrollChangedCallback() {
        return scrollListener;
    }

    private ScrollListener scrollListener;

    public void setOnScrollChangedCallback(final ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onScrollStateChanged(int state);

        void onScrollChanged3(int left, int top, int oldLeft, int oldTop);
    }

    private static final int WHAT_SCROLL_CHECK = 1;
}
