package com.mimeno.music.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lyrics in LRC form ("[mm:ss.xx]text", several time tags a line allowed), one line a row, the
 * line being sung in the middle and highlighted. Dragging the lyrics and letting go asks the
 * listener to play from the line then in the middle. Without lyrics the label is shown.
 */
public class LrcView extends View {

    /** Told when the user picks a time by dragging, when lyrics finished loading, and on layout. */
    public interface OnPlayClickListener {
        /** Returns whether playing from this time (milliseconds) was taken. */
        boolean onPlayClick(long time);

        void onLoadLrcEnd();

        void onLayoutChange(boolean changed);
    }

    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,2}):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]");

    private final List<Line> lines = new ArrayList<>();
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final float lineHeight;
    private OnPlayClickListener listener;
    private String label = "";
    private int currentLine;
    private float dragOffset;
    private float downY;
    private boolean dragging;
    private boolean loading;
    private int adHeight;
    private Thread loader;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(Color.parseColor("#B0BEC5"));
        normalPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setTextSize(textSize);
        currentPaint.setColor(Color.WHITE);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        lineHeight = textSize * 2;
    }

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        this.listener = listener;
    }

    /** Reads the lyrics from a file path or an http(s) URL, off the main thread. */
    public void loadLrc(final String pathOrUrl) {
        reset();
        loader = null;
        loading = false;
        if (TextUtils.isEmpty(pathOrUrl)) {
            return;
        }
        loading = true;
        loader = new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = read(pathOrUrl);
                final Thread self = Thread.currentThread();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loader != self) {
                            return;
                        }
                        loading = false;
                        if (text != null) {
                            setLyric(text);
                        }
                        if (listener != null) {
                            listener.onLoadLrcEnd();
                        }
                    }
                });
            }
        }, "lrc-loader");
        loader.start();
    }

    /** Shows these lyrics (LRC text). */
    public void setLyric(String lrc) {
        lines.clear();
        lines.addAll(parse(lrc));
        currentLine = 0;
        dragOffset = 0;
        invalidate();
    }

    public boolean hasLyric() {
        return !lines.isEmpty();
    }

    public boolean hasLrc() {
        return hasLyric();
    }

    /** Lyrics are shown and not loading, so a time can be picked from them. */
    public boolean canSeek() {
        return hasLyric() && !loading;
    }

    /** Index of the line sung at this time (milliseconds); 0 before the first line. */
    public int getLineIndex(long time) {
        int index = 0;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).time <= time) {
                index = i;
            } else {
                break;
            }
        }
        return index;
    }

    public String getLineText(int index) {
        if (index < 0 || index >= lines.size()) {
            return "";
        }
        return lines.get(index).text;
    }

    /** Follows the song: the line of this time goes to the middle, unless the user is dragging. */
    public void updatePosition(long time) {
        if (!hasLyric() || dragging) {
            return;
        }
        int line = getLineIndex(time);
        if (line != currentLine) {
            currentLine = line;
            invalidate();
        }
    }

    /** Puts the line of this time in the middle at once (the animation time is not used). */
    public void scrollToPosition(long time, int duration) {
        currentLine = getLineIndex(time);
        dragOffset = 0;
        invalidate();
    }

    /** Text shown while there are no lyrics. */
    public void setLabel(String label) {
        this.label = label != null ? label : "";
        invalidate();
    }

    /** Keeps the lyrics above an ad of this height (pixels) at the bottom; 0 when none. */
    public void setIsHasAdView(int adHeight) {
        this.adHeight = Math.max(0, adHeight);
        invalidate();
    }

    public void reset() {
        lines.clear();
        currentLine = 0;
        dragOffset = 0;
        invalidate();
    }

    /** Stops loading; the view keeps nothing running. */
    public void release() {
        if (loader != null) {
            loader.interrupt();
            loader = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (listener != null) {
            listener.onLayoutChange(changed);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = (getHeight() - adHeight) / 2f;
        if (!hasLyric()) {
            canvas.drawText(label, centerX, centerY, currentPaint);
            return;
        }
        int highlighted = dragging ? centerLine() : currentLine;
        for (int i = 0; i < lines.size(); i++) {
            float y = centerY + (i - currentLine) * lineHeight - dragOffset;
            if (y < -lineHeight || y > getHeight() - adHeight + lineHeight) {
                continue;
            }
            canvas.drawText(lines.get(i).text, centerX, y, i == highlighted ? currentPaint : normalPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasLyric()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = downY - event.getY();
                if (!dragging && Math.abs(dy) > lineHeight / 4) {
                    dragging = true;
                }
                if (dragging) {
                    float min = -currentLine * lineHeight;
                    float max = (lines.size() - 1 - currentLine) * lineHeight;
                    dragOffset = Math.max(min, Math.min(max, dy));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    int line = centerLine();
                    dragging = false;
                    boolean taken = listener != null && listener.onPlayClick(lines.get(line).time);
                    if (!taken) {
                        dragOffset = 0;
                    }
                    invalidate();
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int centerLine() {
        int line = currentLine + Math.round(dragOffset / lineHeight);
        return Math.max(0, Math.min(lines.size() - 1, line));
    }

    static List<Line> parse(String lrc) {
        List<Line> result = new ArrayList<>();
        if (TextUtils.isEmpty(lrc)) {
            return result;
        }
        for (String raw : lrc.split("\\r?\\n")) {
            Matcher matcher = TIME_TAG.matcher(raw);
            List<Long> times = new ArrayList<>();
            int end = 0;
            while (matcher.find() && matcher.start() == end) {
                long min = Long.parseLong(matcher.group(1));
                long sec = Long.parseLong(matcher.group(2));
                String fraction = matcher.group(3);
                long ms = 0;
                if (fraction != null) {
                    ms = Long.parseLong(fraction);
                    if (fraction.length() == 1) {
                        ms *= 100;
                    } else if (fraction.length() == 2) {
                        ms *= 10;
                    }
                }
                times.add((min * 60 + sec) * 1000 + ms);
                end = matcher.end();
            }
            String text = raw.substring(end).trim();
            if (times.isEmpty() || text.isEmpty()) {
                continue;
            }
            for (Long time : times) {
                result.add(new Line(time, text));
            }
        }
        Collections.sort(result);
        return result;
    }

    private static String read(String pathOrUrl) {
        InputStream in = null;
        HttpURLConnection connection = null;
        try {
            if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) {
                connection = (HttpURLConnection) new URL(pathOrUrl).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                in = connection.getInputStream();
            } else {
                File file = new File(pathOrUrl);
                if (!file.exists()) {
                    return null;
                }
                in = new FileInputStream(file);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // closing anyway
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    static final class Line implements Comparable<Line> {
        final long time;
        final String text;

        Line(long time, String text) {
            this.time = time;
            this.text = text;
        }

        @Override
        public int compareTo(Line other) {
            return Long.compare(time, other.time);
        }
    }
}
