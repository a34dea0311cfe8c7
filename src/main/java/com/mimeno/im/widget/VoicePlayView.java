/*
 * Custom view that draws a voice-message bubble: a three-frame speaker icon and the duration text,
 * mirrored for left or right alignment. Width comes from setPlayDuration, which maps seconds to a
 * width clamped between a fifth and half of the screen; height and a base width come from the
 * background image chosen in setBackground. play hands the file to PCMRecorderHelper with a
 * listener; once playback starts, a pooled task steps the frame index every 500 ms while
 * AudioPlayer reports playing and signals a callback that redraws, then resets to the resting
 * frame. On completion a hosting ChatPanelActivity is asked to play the next voice.
 */
package com.mimeno.im.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.library.chat.util.AudioPlayer;
import com.mimeno.common.library.chat.util.CallbackRunnable;
import com.mimeno.common.library.chat.util.HandlerCallback;
import com.mimeno.common.library.chat.util.PCMRecorderHelper;
import com.mimeno.common.library.chat.util.ThreadPoolManager;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.chatpanel.activity.ChatPanelActivity;
import com.mimeno.app.market.util.DensityUtil;

public class VoicePlayView extends View {

    private Paint paint;
    private DisplayMetrics displayMetrics;
    /**
     * Three pre-scaled icon frames for the current alignment; level indexes into them from 0 to 2.
     */
    private Bitmap[] levelBitmaps;

    /**
     * Current frame index, stepped by PlayTask on its worker thread; 2 is the resting frame used
     * outside playback.
     */
    private int level = 2;
    private int maxWidth;
    private int minWidth;

    private int playDuration;//语音时长
    private boolean leftAligned;//左对齐、右对齐

    private int bubbleWidth;
    private int bubbleHeight;
    private int textOffset = 20, padding = 10;//距离左边的文字偏移量
    private int textSize;
    private int iconMargin = 20;//距离右边时的间距

    public VoicePlayView(Context context) {
        super(context);
        initView(context, null);
    }

    public VoicePlayView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context, attrs);
    }

    public VoicePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        displayMetrics = context.getResources().getDisplayMetrics();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ImResource.ImStyleable.mimeno_im_VoicePlayView);
        // A gravity value of 1, or no attribute at all, means left-aligned; any other value
        // selects right alignment and the right-facing icons.
        leftAligned = typedArray.getInt(ImResource.ImStyleable.mimeno_im_VoicePlayView_mimeno_im_play_gravity, 1) == 1;
        typedArray.recycle();

        // Bubble width bounds are half and a fifth of the screen width, e.g. 540 and 216 px on a
        // 1080 px screen.
        maxWidth = displayMetrics.widthPixels * 5 / 10;
        minWidth = displayMetrics.widthPixels * 2 / 10;

        Bitmap bitmap1 = loadBitmap(leftAligned ? ImResource.Drawable2.mimeno_im_ic_voice_1 : ImResource.Drawable2.mimeno_im_ic_voice_right_1);
        Bitmap bitmap2 = loadBitmap(leftAligned ? ImResource.Drawable2.mimeno_im_ic_voice_2 : ImResource.Drawable2.mimeno_im_ic_voice_right_2);
        Bitmap bitmap3 = loadBitmap(leftAligned ? ImResource.Drawable2.mimeno_im_ic_voice_3 : ImResource.Drawable2.mimeno_im_ic_voice_right_3);
        // scaleBitmap recycles each source bitmap, so only the scaled copies stay alive.
        levelBitmaps = new Bitmap[]{scaleBitmap(bitmap1), scaleBitmap(bitmap2), scaleBitmap(bitmap3)};

        textSize = DensityUtil.sp2px(getContext(), 15.0F);
        paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(Color.parseColor("#A6A6A6"));
    }

    /**
     * Picks one of four backgrounds by room flag and alignment, taking bubbleHeight from that
     * image and bubbleWidth from its width raised to at least minWidth; onMeasure relies on both,
     * and a later setPlayDuration overwrites bubbleWidth.
     */
    public void setBackground(boolean isRoom) {
        int bgResId;
        if (isRoom) {
            if (leftAligned) {
                bgResId = ImResource.Drawable2.mimeno_im_ic_room_left_bg;
            } else
                bgResId = ImResource.Drawable2.mimeno_im_ic_room_right_bg;
        } else {
            if (leftAligned) {
                bgResId = ImResource.Drawable2.mimeno_im_left_chat_bg;
            } else
                bgResId = ImResource.Drawable2.mimeno_im_right_chat_bg;
        }

        setBackgroundResource(bgResId);
        // Decoded only to read its size; the bitmap is not kept in a field.
        Bitmap bitmap = loadBitmap(bgResId);
        int width = bitmap.getWidth();
        bubbleWidth = width < minWidth ? minWidth : width;
        bubbleHeight = bitmap.getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs: the size is always bubbleWidth plus padding by bubbleHeight,
        // both 0 until setBackground or setPlayDuration sets them.
        setMeasuredDimension(bubbleWidth + padding, bubbleHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        DyLog.logDebug("VoicePlayView", "level:" + level);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centers the text vertically: with top -14 and bottom 4 in a 60 px view, baseline = (60 -
        // 4 - 14) / 2 + 14 = 35.
        int baseline = (getMeasuredHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;

        // Whole seconds followed by two apostrophes, e.g. 7''.
        String durationStr = playDuration + "''";
        Rect textRect = new Rect();
        paint.getTextBounds(durationStr, 0, durationStr.length(), textRect);
        if (leftAligned) {
            // Left bubble: the icon sits a fixed 40 px from the left edge, vertically centered,
            // and the duration sits near the right end.
            canvas.drawBitmap(levelBitmaps[level], 20 + iconMargin, (getHeight() - levelBitmaps[level].getHeight()) / 2, paint);

            // E.g. bubbleWidth 300 and textSize 45 give x = 235, drawn at 245 after padding;
            // durations of 10 s or more move 7 dp further left.
            int x = bubbleWidth - textOffset - textSize;
            if (playDuration >= 10)
                x -= DensityUtil.dp2px(getContext(), 7.0F);
            canvas.drawText(durationStr, x + padding, baseline, paint);
        } else {
            // The icon's x is computed from frame 2's width for every frame, so all frames share
            // one right-anchored position; text starts textOffset from the left.
            canvas.drawBitmap(levelBitmaps[level], bubbleWidth - (iconMargin + padding) - levelBitmaps[2].getWidth(), (getHeight() - levelBitmaps[level].getHeight()) / 2, paint);
            canvas.drawText(durationStr, textOffset, baseline, paint);
        }
    }

    private Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(getResources(), resId);
    }

    /**
     * Returns a filtered copy at 75% of each dimension, e.g. 40x32 becomes 30x24, and recycles the
     * source, so callers must not use old afterwards.
     */
    private Bitmap scaleBitmap(Bitmap old) {
        int width = old.getWidth();
        int height = old.getHeight();
        float newWidth = width;
        float newHeight = height;
        newWidth = newWidth * 0.75f;
        newHeight = newHeight * 0.75f;

        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBitmap = Bitmap.createBitmap(old, 0, 0, width, height, matrix, true);
        old.recycle();
        return newBitmap;
    }

    /**
     * Runs on the "playanimation" pool; it ends when AudioPlayer stops playing or the thread is
     * interrupted, and dispatches the reset in finally on either path.
     */
    private class PlayTask extends CallbackRunnable {

        PlayTask(HandlerCallback handlerCallback) {
            super(handlerCallback);
        }

        @Override
        public void process() {
            try {
                // The check comes before the sleep, so one more frame step can follow after
                // playback ends, just before the reset.
                while (isPlaying()) {
                    Thread.sleep(500);
                    int current = level;
                    // Steps 0 to 1 to 2 and back to 0; any value of 2 or more wraps to 0.
                    level = current >= 2 ? 0 : current + 1;

                    DyLog.logDebug("VoicePlayView", "PlayTask:level" + level);
                    // 1: redraw with the new level
                    dispatch(1);
                }
            } catch (InterruptedException e) {
                DyLog.logException("VoicePlayView", e);
                // Restores the interrupt flag after catching, so the pool thread still sees it.
                Thread.currentThread().interrupt();
            } finally {
                // 2: reset the level
                dispatch(2);
            }
        }

    }

    /**
     * One shared instance: every playback start submits this same object again.
     */
    private CallbackRunnable playTask = new PlayTask(new HandlerCallback() {
        @Override
        public void onMessage(int what, Object obj, int arg1, int arg2) {
            DyLog.logDebug("VoicePlayView", "ZTask:handleMessage" + level);
            // The what codes match those dispatched in PlayTask.process.
            if (what == 1)
                invalidate();
            else if (what == 2)
                resetLevel();
        }
    });

    private void startPlayTask() {
        ThreadPoolManager.getPool("playanimation").execute(playTask);
    }

    /**
     * Only resets the frame; the animation loop itself ends when AudioPlayer stops reporting
     * playing.
     */
    private void stopPlayback() {
        DyLog.logDebug("VoicePlayView", "stopPlay");
        resetLevel();
    }

    /**
     * Stops audio through PCMRecorderHelper, then shows the resting frame at once without waiting
     * for PlayTask's reset.
     */
    public void stop(){
        PCMRecorderHelper.getInstance().stopPlayback();
        stopPlayback();
    }

    private AudioPlayer.AudioPlayListener playListener = new AudioPlayer.AudioPlayListener() {
        @Override
        public void onPlayStart() {
            startPlayTask();
        }

        @Override
        public void onComplete() {
            stopPlayback();
            // Only inside ChatPanelActivity does the next voice play automatically; other hosts
            // just stop.
            if (getContext() instanceof ChatPanelActivity) {
                ChatPanelActivity activity = (ChatPanelActivity) getContext();
                if (activity != null)
                    activity.nextPlayVoice();
            }
        }

        @Override
        public void onStop() {

        }
    };

    /**
     * Maps duration to width in four bands; on a 1080 px screen, 5 s gives 216 + 5*21 = 321, 15 s
     * gives 432, 25 s gives 432 + 5*5 = 457 and 40 s gives 486 + 10*1 = 496 px, then the result is
     * clamped to minWidth..maxWidth.
     */
    private void updateWidth() {
        // Zero is treated as 1 s, so the drawn text also shows 1''.
        if (playDuration == 0)
            playDuration = 1;
        int screenWidth = displayMetrics.widthPixels;
        int tempW0 = screenWidth / 5;//最小宽度
        int tempW1 = screenWidth * 2 / 5;
        int tempW2 = screenWidth * 9 / 20;
        int w = 0;

        if (playDuration <= 10) {
            w = tempW0 + playDuration * (tempW0 / 10);
        } else if (playDuration <= 20) {
            w = tempW1;
        } else if (playDuration <= 30) {
            w = tempW1 + (playDuration - 20) * (screenWidth / 10 / 20);
        } else {
            w = tempW2 + (playDuration - 30) * (screenWidth / 30 / 20);
        }

        if (w <= maxWidth && w >= minWidth)
            bubbleWidth = w;
        else if (w > maxWidth)
            bubbleWidth = maxWidth;
        else bubbleWidth = minWidth;
        // The view must already have layout params, from a parent or set directly, before
        // setPlayDuration is called.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = bubbleWidth;
        setLayoutParams(lp);
        invalidate();
    }

    /**
     * Reads the shared AudioPlayer's state rather than this view's, so playback started anywhere
     * keeps PlayTask looping.
     */
    public boolean isPlaying(){
        return AudioPlayer.getInstance().isPlaying();
    }

    /**
     * Recomputes the width at once, replacing the width from setBackground, so calling
     * setBackground first and then this keeps the duration-based width.
     */
    public void setPlayDuration(int playDuration) {
        this.playDuration = playDuration;
        updateWidth();
    }

    /**
     * The frame animation starts from the listener's onPlayStart, not here.
     */
    public void play(String fileName) {
        PCMRecorderHelper.getInstance().playVoice(fileName, playListener);
    }

    /**
     * Frame 2 is the resting frame; invalidate redraws with it.
     */
    private void resetLevel() {
        level = 2;
        invalidate();
    }
}
