/*
 * Plays a sequence of drawable resources as the background of an ImageView by chaining postDelayed
 * calls, where each runnable shows one frame and schedules the next. Construction starts playback,
 * so the first frame appears one frameDelay after the constructor, and setListener must be called
 * before that delay passes to receive the first onStart. The stopped flag set by stop makes the
 * next scheduled runnable return without showing its frame or scheduling another.
 */
package com.mimeno.common.util;

import android.widget.ImageView;

/**
 * 播放动画
 */
public class FrameAnimator {
    private int frameDelay;
    private int[] frames;
    private ImageView imageView;
    private int pendingIndex;
    private int lastIndex;
    private boolean loop;
    private int pendingState;
    private FrameListener listener;
    private boolean stopped;

    public FrameAnimator(ImageView imageView, int[] frames, int frameDelay,
                         boolean loop) {
        this.imageView = imageView;
        this.frames = frames;
        this.frameDelay = frameDelay;
        lastIndex = frames.length - 1;
        this.loop = loop;
        showFrame(0);
    }

    private void showFrame(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (stopped) {
                    if (stopped) {
                        pendingState = 4;
                        pendingIndex = index;
                        return;
                    }
                    return;
                }

                if (index == 0 && listener != null) {
                    listener.onStart();
                }
                imageView.setBackgroundResource(frames[index]);
                // Example with three frames and loop on: indexes 0, 1 and 2 show, onLoop fires,
                // then index 0 shows again and calls onStart again. With loop off, onEnd fires
                // after index 2 and nothing more is posted.
                if (index == lastIndex) {
                    if (loop) {
                        if (listener != null) {
                            listener.onLoop();
                        }
                        showFrame(0);
                    } else {
                        if (listener != null) {
                            listener.onEnd();
                        }
                    }
                } else {
                    showFrame(index + 1);
                }
            }
        }, frameDelay);
    }


    public void setListener(FrameListener listener) {
        this.listener = listener;
    }

    public void stop() {
        setStopped();
    }

    public void setStopped() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * 帧动画回调
     */
    public interface FrameListener {
        void onStart();

        void onEnd();

        void onLoop();
    }
}
