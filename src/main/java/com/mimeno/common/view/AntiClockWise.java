package com.mimeno.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A countdown text: shows the time left as mm:ss (HH:mm:ss from an hour up), takes a second off
 * every second while running, and tells its listener when it reaches zero.
 */
public class AntiClockWise extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long countdownMillis;
    private long remainingMillis;
    private boolean running;
    private OnTimeCompleteListener onTimeCompleteListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remainingMillis = Math.max(0, remainingMillis - 1000);
            showTime();
            if (remainingMillis == 0) {
                running = false;
                if (onTimeCompleteListener != null) {
                    onTimeCompleteListener.onTimeComplete();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public AntiClockWise(Context context) {
        this(context, null);
    }

    public AntiClockWise(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AntiClockWise(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        onTimeCompleteListener = listener;
    }

    /** The time to count down from, in seconds; shown at once, counted from the next start. */
    public void setCountdownTime(long seconds) {
        countdownMillis = Math.max(0, seconds) * 1000;
        remainingMillis = countdownMillis;
        showTime();
    }

    /** Counts down from the time left; does nothing while already running. */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        handler.postDelayed(tick, 1000);
    }

    /** Counts down again from the whole countdown time. */
    public void restart() {
        stop();
        remainingMillis = countdownMillis;
        showTime();
        start();
    }

    /** Sets the countdown in seconds and starts it. */
    public void startCountdown(long seconds) {
        stop();
        setCountdownTime(seconds);
        start();
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void showTime() {
        long seconds = (remainingMillis + 999) / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        setText(h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
