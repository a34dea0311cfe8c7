package com.mimeno.common.library.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round gauge filled from the bottom to its value (0 to 100), the surface drawn as a wave; the
 * primary and the secondary wave (two colours) are shown or hidden separately.
 */
public class WaveProgress extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();
    private int value;
    private boolean showPrimary = true;
    private boolean showSecondary;

    public WaveProgress(Context context) {
        this(context, null);
    }

    public WaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        circlePaint.setColor(0xFFFFC21F);
        primaryPaint.setColor(0xFFFFC21F);
        secondaryPaint.setColor(0xFF4FC3F7);
    }

    public void setValue(int value) {
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    public void showPrimaryWave(boolean show) {
        showPrimary = show;
        invalidate();
    }

    public void showSecondaryWave(boolean show) {
        showSecondary = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = Math.min(w, h) / 2f;
        if (r <= 0) {
            return;
        }
        float cx = w / 2f;
        float cy = h / 2f;
        clipPath.reset();
        clipPath.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        float level = cy + r - 2 * r * value / 100f;
        if (showSecondary) {
            drawWave(canvas, cx - r, cx + r, level, r / 8f, cy + r, secondaryPaint, r / 2f);
        }
        if (showPrimary) {
            drawWave(canvas, cx - r, cx + r, level, r / 8f, cy + r, primaryPaint, 0);
        }
        canvas.restore();
        canvas.drawCircle(cx, cy, r - circlePaint.getStrokeWidth() / 2f, circlePaint);
    }

    private void drawWave(Canvas canvas, float left, float right, float level, float amplitude, float bottom,
                          Paint paint, float phase) {
        wavePath.reset();
        wavePath.moveTo(left, bottom);
        float width = right - left;
        for (float x = left; x <= right; x += 2) {
            double angle = 2 * Math.PI * (x - left + phase) / width;
            wavePath.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(right, bottom);
        wavePath.close();
        canvas.drawPath(wavePath, paint);
    }
}
