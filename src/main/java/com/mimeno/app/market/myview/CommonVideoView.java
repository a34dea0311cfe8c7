/*
 * A VideoView that fills whatever size its parent offers and reports start, pause, resume and stop
 * calls to an optional PlayPauseListener. Each override first runs the VideoView behavior and only
 * then notifies the listener, if one is set.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CommonVideoView extends VideoView {

    /**
     * Optional; while it is null the overrides behave like a plain VideoView.
     */
    private PlayPauseListener playPauseListener;

    /**
     * 设置监听器
     *
     * @param playPauseListener 监听器
     */
    public void setPlayPauseListener(PlayPauseListener playPauseListener) {
        this.playPauseListener = playPauseListener;
    }

    public interface PlayPauseListener {
        void onStart();

        void onPause();

        void onStop();

        void onResume();
    }

    public CommonVideoView(Context context) {
        super(context);
    }

    public CommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a default of 0 uses the spec size for EXACTLY and AT_MOST and 0 for
        // UNSPECIFIED, so the video's own aspect ratio plays no part in measuring.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void pause() {
        super.pause();
        if (playPauseListener != null)
            playPauseListener.onPause();
    }

    @Override
    public void start() {
        super.start();
        if (playPauseListener != null) {
            playPauseListener.onStart();
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (playPauseListener != null)
            playPauseListener.onResume();
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
        if (playPauseListener != null)
            playPauseListener.onStop();
    }
}
