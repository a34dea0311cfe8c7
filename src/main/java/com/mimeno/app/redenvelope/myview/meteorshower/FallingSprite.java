/*
 * Sprite whose per-frame step grows with the frame count, so it accelerates. Each draw advances
 * one frame, and update simply marks it finished.
 */
package com.mimeno.app.redenvelope.myview.meteorshower;

import android.content.Context;
import android.graphics.Canvas;

public class FallingSprite extends MeteorSprite {
    protected float velocityX = 0;
    protected float velocityY = 0.8f;

    public FallingSprite(Context context, int canvasWidth, int canvasHeight) {
        super(context, canvasWidth, canvasHeight);
    }

    @Override
    public void update() {
        finished = true;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        move();
        canvas.drawBitmap(bitmap, position[0], position[1], paint);
        canvas.restore();
    }

    /**
     * Example: with velocityY 0.8 it moves 0.8, then 1.6, then 2.4 px, a total of 4.8 px after
     * three frames.
     */
    protected void move() {
        frameCount++;
        position[0] += (velocityX * frameCount);
        position[1] += (velocityY * frameCount);

    }

    @Override
    public void release() {
    }
}
