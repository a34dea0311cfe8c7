/*
 * Plays a GIF with android.graphics.Movie, scaled to fill the measured width and centred in the
 * view. Each unpaused onDraw computes the frame time from uptime elapsed since startTime, draws
 * that frame and asks for another draw while visible, so playback is a loop of invalidations. The
 * visibility and screen callbacks update the visible flag that gates that loop. With loop off and
 * a paused view set, the first full pass ends by hiding this view, pausing it and showing the
 * other view.
 */
package com.mimeno.app.market.myview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.mimeno.common.res.ResourceIds;

import java.io.IOException;
import java.io.InputStream;

public class GifView extends View {
    private Movie movie;
    // GIF文件的Resource ID
    private int resId;

    // 从GIF第一帧开始到现在所经过的时间
    private int movieTime = 0;

    // GIF宽和高
    private int viewWidth, viewHeight;
    // 放大比例
    private float scale;

    /**
     * Offsets that centre the scaled frame in the view's actual size, computed in onLayout and
     * used by drawFrame.
     */
    private float offsetX, offsetY;
    // 应用传给view的开始时间
    private long startTime;

    // view的可视状态
    private boolean visible = true;

    // 是否暂停
    private volatile boolean paused = false;

    // 是否循环播放
    private boolean loop;

    // 暂停后展示的view
    private View pausedEventView;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        // The style attribute from ResourceIds is passed as the default, so a theme can style
        // every GifView.
        this(context, attrs, ResourceIds.Styleable.CustomTheme_gifViewStyle);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @SuppressLint("NewApi")
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // force software rendering
        if (Build.VERSION.SDK_INT >= 11) {
            // On API 11 and up the view draws to a software layer, the path the Movie drawing here
            // relies on.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.GifView, defStyle, ResourceIds.Style.Widget_GifView);

        // -1 means no gif attribute; movie then stays null, onDraw draws nothing and onMeasure
        // uses the suggested minimum size.
        resId = a.getResourceId(ResourceIds.Styleable.GifView_gif, -1);
        paused = a.getBoolean(ResourceIds.Styleable.GifView_paused, false);
        a.recycle();

        if (resId != -1) {
            movie = decodeMovie(resId);
        }
    }

    private Movie decodeMovie(int id) {
        // The raw stream is closed in finally even when decoding throws, and a failure to close is
        // ignored; a null result leaves the view blank like a missing resource.
        InputStream is = getResources().openRawResource(id);
        try {
            return Movie.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Sets a new movie resource to the the View.
     *
     * @param movieResId The Movie Resource ID.
     */
    public void setMovieResource(int movieResId) {
        this.resId = movieResId;
        movie = decodeMovie(resId);
        // requestLayout is needed because the measured height depends on the new movie's size.
        requestLayout();
    }

    /**
     * 暂停后展示的视图
     *
     * @param pausedEventView 要展示的视图
     */
    public void setPausedEventView(View pausedEventView) {
        this.pausedEventView = pausedEventView;
    }

    /**
     * Gets the movie displayed by the View
     *
     * @return The movie displayed by the View
     */
    public Movie getMovie() {
        return movie;
    }


    /**
     * Sets the Movie instance to use when drawing the View
     *
     * @param movie The Movie that the View should use
     */
    public void setMovie(Movie movie) {
        this.movie = movie;
        requestLayout();
    }

    /**
     * Sets the position to start the movie from.
     *
     * @param time The position to start the movie from
     */
    public void setMovieTime(int time) {
        // While paused this frame is what gets drawn, and setPaused(false) later resumes from it;
        // while playing, the next updateTime overwrites it.
        movieTime = time;
        invalidate();
    }

    /**
     * 设置循环播放标志位
     *
     * @param loop 循环展示
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * Sets whether or not the movie is paused
     *
     * @param paused Whether or not the movie is paused
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        if (!paused) {
            // Resuming moves startTime back by the frame position: paused at movieTime 400 with
            // uptime 10000 gives startTime 9600, so playback continues from 400 ms.
            startTime = SystemClock.uptimeMillis() - movieTime;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();
            int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
            // scale is the available width divided by the GIF width: a 200x100 GIF with 600 px
            // available gives scale 3 and a 600x300 view. The height spec and spec modes are not
            // consulted.
            scale = 1f / ((float) movieWidth / (float) maximumWidth);
            viewWidth = maximumWidth;
            viewHeight = (int) (movieHeight * scale);
            setMeasuredDimension(viewWidth, viewHeight);
        } else {
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The offsets are zero when the parent accepts the measured size, and positive only when
        // the view is laid out larger than measured.
        offsetX = (float) (getWidth() - viewWidth) / 2f;
        offsetY = (float) (getHeight() - viewHeight) / 2f;
        visible = getVisibility() == VISIBLE;
    }

    // 绘制GIF帧
    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null) {
            if (!paused) {
                updateTime(); // 更新从GIF的第一帧到现在所经过的时间
                drawFrame(canvas); // 绘制GIF帧
                // Scheduling the next draw from inside onDraw keeps the animation running for as
                // long as it is unpaused and visible.
                postRedraw(); // 强制重绘
            } else {
                // When paused the current frame is drawn once and no further redraw is scheduled.
                drawFrame(canvas);
            }
        }
    }

    @SuppressLint("NewApi")
    private void postRedraw() {
        // When not visible no redraw is posted, which stops the loop until a visibility callback
        // calls postRedraw again.
        if (visible) {
            if (Build.VERSION.SDK_INT >= 16) {
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    // 计算GIF已经播放到的帧的位置  即时间长短
    private void updateTime() {
        long sysTime = SystemClock.uptimeMillis();

        // A startTime of 0 means playback has not started yet, so the first drawn frame anchors
        // the clock.
        if (startTime == 0) {
            startTime = sysTime;
        }

        int duration = movie.duration();

        // A duration of 0 is replaced by 1000 ms, which keeps the modulo below from dividing by
        // zero.
        if (duration == 0) {
            duration = 1000;
        }

        // 获取现在已经播放到多长时   即帧位置
        movieTime = (int) ((sysTime - startTime) % duration);

        if (!loop) { // 不循环播放的逻辑
            // Without a paused view this only returns; movieTime was already wrapped above, so
            // drawing goes on cycling as in loop mode.
            if (sysTime - startTime >= duration) {
                if (pausedEventView == null) { // 未设置暂停后展示的view，则直接返回
                    return;
                } else {
                    // The view is hidden before pausing, and setPaused(true) leaves startTime
                    // alone, so the last computed frame remains the paused frame.
                    setVisibility(View.GONE);
                    setPaused(true);
                    showPausedView();
                }
            }
        }
    }

    // 在view上显示GIF帧
    private void drawFrame(Canvas canvas) {
        // 设置movie所应该对应的播放时间点
        movie.setTime(movieTime);
        // save and restore bracket the scale so it does not affect later drawing; the offsets are
        // divided by scale because they are in view pixels but applied on the scaled canvas.
        canvas.save();
        // 放大到屏幕最大宽度，并根据需要适当裁剪
        canvas.scale(scale, scale);
        // 将GIF帧画在canvas上
        movie.draw(canvas, offsetX / scale, offsetY / scale);
        canvas.restore();
    }

    @SuppressLint("NewApi")
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // A screen-off state stops the redraw loop and screen-on restarts it through postRedraw.
        visible = screenState == SCREEN_STATE_ON;
        postRedraw();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The callback also fires for ancestors, so visible follows the reported visibility of
        // whichever view changed.
        visible = visibility == VISIBLE;
        postRedraw();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        postRedraw();
    }

    /**
     * 展示view
     */
    public void showPausedView() {
        // Without a paused view this does nothing.
        if (pausedEventView == null) {
            return;
        }
        pausedEventView.setVisibility(VISIBLE);
    }
}
