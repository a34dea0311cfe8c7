/*
 * Falling sprite that shows a small money bitmap with a "+amount" label. It drifts left and down
 * and finishes once it passes the bottom of the canvas.
 */
package com.mimeno.app.redenvelope.myview.meteorshower;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil;

public class LineAnimSprite extends FallingSprite {

    private float scale = 0.1f;
    private double rewardAmount = 0;
    private Paint textPaint;

    public LineAnimSprite(Context context, int canvasWidth, int canvasHeight, double amount) {
        super(context, canvasWidth, canvasHeight);
        rewardAmount = amount;
        // The bitmap is scaled to 32 dp wide and the decoded original is recycled. A random start
        // position is set next, and setPosition can replace it.
        bitmap = scaleBitmap(BitmapFactory.decodeResource(context.getResources(), RedEnvelopeRes.DrawableRes.mimeno_red_envelopes_secretary_money_small), DensityUtil.dp2px(32), true);
        position = initPosition(true, 0, 0);
        // A negative x velocity drifts it left. With frame-count scaling, x moves by -0.6, -1.2,
        // -1.8 px on successive frames.
        velocityX = -0.6f;
        velocityY = 0.9f;
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#f7c947"));
        textPaint.setTextSize(DensityUtil.dp2px(15));
    }

    @Override
    public void update() {
        finished = true;
    }

    public void setPosition(int x, int y) {
        position[0] = x;
        position[1] = y;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        move();
        canvas.drawBitmap(bitmap, position[0], position[1], paint);
        // The label starts at the bitmap's right edge with its baseline on the bitmap's top, so
        // the text sits above that line.
        canvas.drawText("+" + rewardAmount, position[0] + bitmap.getWidth(), position[1], textPaint);
        canvas.restore();
    }

    @Override
    protected void move() {
        super.move();
        // Only leaving through the bottom finishes it; drifting off the side does not.
        if (position[1] > canvasHeight) {
            finished = true;
            DyLog.logDebug("LineAnimSprite", "isOver");
        }
    }
}
